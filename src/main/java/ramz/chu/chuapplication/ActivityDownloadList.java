/*
 * Shows one item's detail screen. The title and main image come from the launching intent's
 * extras, and a single web request fetches the item's download list and up to three extra images.
 * onCreate wires the views, builds the request URL from the id extra and starts the request. The
 * listener later parses the JSON into a StructDownload on the UI thread, binds it to an
 * AdapterDownload, loads the thumbnails, and makes each thumbnail replace the main image when
 * tapped. setImageViewParams reads the window through G.currentActivity, so that field must be set
 * before it runs.
 */
package ramz.chu.chuapplication;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ramz.chu.chuapplication.Adapters.AdapterDownload;
import ramz.chu.chuapplication.Adapters.AdapterGallery;
import ramz.chu.chuapplication.modules.ModuleWebService;
import ramz.chu.chuapplication.structs.StructDownload;

public class ActivityDownloadList extends AppCompatActivity {

    private RecyclerView rcvProList;
    private StaggeredGridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager gridLayoutManagerHorizontal;
    private ModuleWebService.Listener downloadListener;
    private String downloadUrl;
    private AdapterDownload rcAdapter ;
    private AdapterGallery rcAdapterGallery ;
    private String id;
    private String imgLink;
    private TextView txtDescription;
    private String galleryUrl;
    private RecyclerView rcvGallery;
    private LinearLayout lilImages;
    private ImageView imgItem, img1, img2, img3;
    private ModuleWebService.Listener galleryListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download_list);
        // Must come before the setImageViewParams calls below, because that method takes the
        // window manager from G.currentActivity rather than from this activity.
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
        // Loaded once and shared by the success and failure paths, which both end by playing it on
        // the waiting layout.
        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);

        txtDescription = (TextView) findViewById(R.id.txtDescription);
        lilImages = (LinearLayout) findViewById(R.id.lilImages);

        // Extras may be absent; then id and imgLink stay null and the description keeps its layout
        // text.
        Bundle bundle = getIntent().getExtras();
        if(bundle !=null){
            id = bundle.getString("id");
            imgLink = bundle.getString("img");
            String name = bundle.getString("title");
            txtDescription.setText(name);
        }

        imgItem = (ImageView) findViewById(R.id.imgItem);
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);

        // With numberImg 1 the main image's height equals the full screen width, e.g. 1080 px on a
        // 1080 px wide display.
        setImageViewParams(imgItem,1);
        G.imageLoader2.getInstance().displayImage(imgLink, imgItem);


        // The id extra is appended as is, with no encoding, so it is the only per-item part of the
        // query.
        downloadUrl = "http://srv1.shop.example/chm/chm.php?data=&method=download&id=" +id;

        rcvProList   = (RecyclerView) findViewById(R.id.rcvProList);
        rcvProList.setHasFixedSize(true);
        gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rcvProList.setLayoutManager(gridLayoutManager);

        downloadListener = new ModuleWebService.Listener() {

            @Override
            public void onDataProgress() {

            }

            @Override
            public void onDataReceive(String cachePath, String data) {

                // Views may only be changed on the UI thread, so parsing and binding are posted
                // there.
                runOnUiThread(new Runnable() {
                    public void run() {

                        try {
                            // Declared final so the thumbnail click listeners below can capture
                            // it. Any exception from parsing or binding goes to the catch, which
                            // shows G's failure toast and skips the remaining steps.
                            final StructDownload download = G.gson.fromJson(data, StructDownload.class);
                            rcAdapter = new AdapterDownload(G.context, download);
                            rcvProList.setAdapter(rcAdapter);

                            // The thumbnail row is revealed only when at least one of the three
                            // links is present; otherwise it keeps its layout visibility.
                            if (download.img.img1 != null || download.img.img2 != null || download.img.img3 != null){
                                lilImages.setVisibility(lilImages.VISIBLE);
                            }

                            // The three thumbnails share the width. On a 1080 px screen the
                            // spacing is (3+1)*12 = 48, so each gets a height of (1080-48)/3 = 344
                            // px.
                            setImageViewParams(img1,3);
                            G.imageLoader1.getInstance().displayImage(download.img.img1, img1);

                            setImageViewParams(img2,3);
                            G.imageLoader1.getInstance().displayImage(download.img.img2, img2);

                            setImageViewParams(img3,3);
                            G.imageLoader1.getInstance().displayImage(download.img.img3, img3);


                            lilWaiting.startAnimation(animation);

                            // Each link is checked again at tap time, so tapping a thumbnail with
                            // no link leaves the main image unchanged.
                            img1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (download.img.img1 != null)
                                        setImage(download.img.img1);
                                }
                            });
                            img2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (download.img.img2 != null)
                                        setImage(download.img.img2);
                                }
                            });
                            img3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (download.img.img3 != null)
                                        setImage(download.img.img3);
                                }
                            });
                        } catch (Exception e) {
                            G.failedToast();
                        }
                    }
                });
            }

            @Override
            public void onFail(final String error) {
                // The error text is not used. Every failure shows the same toast and still plays
                // the waiting animation.
                runOnUiThread(new Runnable() {
                    public void run() {

                        Toast.makeText(G.context, "no internet connection!", Toast.LENGTH_LONG).show();
                        lilWaiting.startAnimation(animation);
                    }
                });
            }
        };

        ModuleWebService requestCheck = new ModuleWebService();
        requestCheck.url(downloadUrl).headers("no-cache, no-store, must-revalidate", "no-cache", "", "")
                .pathName("download")
                .listener(downloadListener)
                .connect();

    }

    /**
     * Swaps the main image to the given link; null or empty links are ignored, so the current
     * image stays.
     */
    private void setImage(String myImg) {
        if (myImg != null && !myImg.equals("") )
            G.imageLoader1.getInstance().displayImage(myImg, imgItem);
    }

    /**
     * Sets only the height of an image view from the default display width, leaving its width to
     * the layout. numberImg 1 gives the full width; any other count n subtracts (n+1)*12 px of
     * spacing and divides the rest by n. The view must already have layout params, as views
     * inflated from a layout do.
     */
    private void setImageViewParams(ImageView imageView, int numberImg){

        int mWidth;
        WindowManager wm = G.currentActivity.getWindowManager();
        // getSize exists from HONEYCOMB_MR2 on; older systems fall back to the deprecated
        // getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            mWidth = size.x;
        } else {
            Display display = wm.getDefaultDisplay();
            mWidth = display.getWidth();
        }

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int someWidth;

        if (numberImg == 1)
            someWidth = 0;
        else
            someWidth = (numberImg+1)*12;

        int px = mWidth - someWidth;
        if (numberImg == 1)
            params.height = px;
        else
            params.height = px / numberImg;

        imageView.setLayoutParams(params);
    }
}
