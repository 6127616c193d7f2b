/*
 * Lists the products under one parent id, passed in the id extra, as a single-column list.
 * onCreate reads the id, appends it to the product1 request URL, sets up the RecyclerView and
 * sends one request. The listener parses the reply into StructProduct1 on the UI thread, binds it
 * through AdapterProduct1, then plays the fade_out animation on the waiting layout. Parse errors
 * show G's failure toast, and request failures show a no-connection toast.
 */
package ramz.chu.chuapplication;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import ramz.chu.chuapplication.Adapters.AdapterProduct1;
import ramz.chu.chuapplication.modules.ModuleWebService;
import ramz.chu.chuapplication.structs.StructProduct1;

public class ActivityProducts1 extends AppCompatActivity {

    private RecyclerView rcvProList;
    private StaggeredGridLayoutManager gridLayoutManager;
    private ModuleWebService.Listener productListener;
    private String productUrl;
    private AdapterProduct1 rcAdapter ;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product1);
        G.currentActivity = this;

        ImageView imgClose = (ImageView) findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        int color = Color.parseColor("#ffffff"); //The color u want
        imgClose.setColorFilter(color);

        final LinearLayout lilWaiting = (LinearLayout) findViewById(R.id.lilWaiting);
        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        // Extras are optional; without them id stays null when the URL is built.
        Bundle bundle = getIntent().getExtras();
        if(bundle !=null){
            id = bundle.getString("id");
        }

        // The id extra is the only input to the query and is appended unencoded.
        productUrl = "http://srv1.shop.example/chm/chm.php?data=&method=product1&id=" +id;

        rcvProList   = (RecyclerView) findViewById(R.id.rcvProList);
        rcvProList.setHasFixedSize(true);
        // One vertical span gives one item per row; ActivityProducts2 uses two.
        gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rcvProList.setLayoutManager(gridLayoutManager);

        productListener = new ModuleWebService.Listener() {

            @Override
            public void onDataProgress() {

            }

            @Override
            public void onDataReceive(String cachePath, String data) {

                // The callback's data is bound on the UI thread because adapter and view changes
                // must happen there.
                runOnUiThread(new Runnable() {
                    public void run() {

                        try {
                            StructProduct1 category = G.gson.fromJson(data, StructProduct1.class);
                            rcAdapter = new AdapterProduct1(G.context, category);
                            rcvProList.setAdapter(rcAdapter);
                            lilWaiting.startAnimation(animation);
                        } catch (Exception e) {
                            G.failedToast();
                        }
                    }
                });
            }

            @Override
            public void onFail(final String error) {
                runOnUiThread(new Runnable() {
                    public void run() {

                        // Every failure shows the same message whatever the error text, and still
                        // plays the waiting animation.
                        Toast.makeText(G.context, "no internet connection!", Toast.LENGTH_LONG).show();
                        lilWaiting.startAnimation(animation);
                    }
                });
            }
        };

        ModuleWebService requestCheck = new ModuleWebService();
        // The request is sent once per onCreate; only the URL and pathName differ from the other
        // product screens.
        requestCheck.url(productUrl).headers("no-cache, no-store, must-revalidate", "no-cache", "", "")
                .pathName("product1")
                .listener(productListener)
                .connect();

    }
}
