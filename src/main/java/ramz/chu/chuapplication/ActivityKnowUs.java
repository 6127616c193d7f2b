/*
 * Shows either the contact text or the about text in one text view, chosen by the type extra.
 * onCreate picks the request URL from type and starts one web request. The listener then parses
 * the JSON into StructContact or StructAbout on the UI thread and renders the first entry's text
 * as HTML. The same type value steers both the URL choice and the parse, so each response is read
 * with the struct that matches its request.
 */
package ramz.chu.chuapplication;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ramz.chu.chuapplication.modules.ModuleWebService;
import ramz.chu.chuapplication.structs.StructAbout;
import ramz.chu.chuapplication.structs.StructContact;

public class ActivityKnowUs extends AppCompatActivity {

    private ModuleWebService.Listener knowUsListener;
    private String knowUsUrl;
    private String type;
    private TextView txtDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_know_us);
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

        txtDescription = (TextView) findViewById(R.id.txtDescription);

        Bundle bundle = getIntent().getExtras();
        if(bundle !=null){
            type = bundle.getString("type");
        }

        // Only the exact string "contact" selects the contact page; any other value falls to the
        // about page.
        if(type.equals("contact"))
            knowUsUrl = "http://srv1.shop.example/chm/chm.php?data=&method=contactus";
        else
            knowUsUrl = "http://srv1.shop.example/chm/chm.php?data=&method=aboutus";

        knowUsListener = new ModuleWebService.Listener() {

            @Override
            public void onDataProgress() {

            }

            @Override
            public void onDataReceive(String cachePath, String data) {

                // View updates must happen on the UI thread, hence the post from the listener
                // callback.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (type.equals("contact")) {
                            try {
                                StructContact contact = G.gson.fromJson(data, StructContact.class);

                                // Only the first element of the list is shown, and Html.fromHtml
                                // turns its markup into styled text. An empty list throws, and the
                                // catch turns that into G's failure toast.
                                txtDescription.setText(Html.fromHtml(contact.pro_rm3oz.get(0).contactus));
                                lilWaiting.startAnimation(animation);
                            } catch (Exception e) {
                                G.failedToast();
                            }
                        } else {
                            try {
                                // Same steps as the contact branch, but reading the aboutus field
                                // of the first entry.
                                StructAbout about = G.gson.fromJson(data, StructAbout.class);

                                txtDescription.setText(Html.fromHtml(about.pro_rm3oz.get(0).aboutus));
                                lilWaiting.startAnimation(animation);
                            } catch (Exception e) {
                                G.failedToast();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFail(final String error) {
                runOnUiThread(new Runnable() {
                    public void run() {

                        // Every failure shows the same message whatever the error text, then still
                        // plays the waiting animation.
                        Toast.makeText(G.context, "no internet connection!", Toast.LENGTH_LONG).show();
                        lilWaiting.startAnimation(animation);
                    }
                });
            }
        };

        ModuleWebService requestCheck = new ModuleWebService();
        requestCheck.url(knowUsUrl).headers("no-cache, no-store, must-revalidate", "no-cache", "", "")
                .pathName("product")
                .listener(knowUsListener)
                .connect();

    }
}
