/*
 * Sets up process-wide shared state when the application starts: the application context, a Gson
 * instance, app directories on external storage, and Universal Image Loader configured for bitmaps
 * with 10 dp rounded corners. Activities read these static fields directly and write
 * currentActivity in their own onCreate. The statics are therefore usable only after this class's
 * onCreate has run.
 */
package ramz.chu.chuapplication;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;

public class G extends Application {

    public static Context context;
    public static Activity currentActivity;
    /**
     * Computed when the class loads; DIR_APP and DIR_CACHE build on it, so the cache folder sits
     * inside the app folder.
     */
    public static final String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String DIR_APP = SDCARD + "/testWebserviceModule";
    public static final String DIR_CACHE = DIR_APP + "/cache";
    public static Gson gson;
    public static ImageLoader imageLoader1, imageLoader2;
    private static G mInstance;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because convertDipToPixels, called below, reads it.
        context = getApplicationContext();
        mInstance = this;
        gson = new Gson();

        (new File(DIR_APP)).mkdirs();
        (new File(DIR_CACHE)).mkdirs();

        // Download Image Setting
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new RoundedBitmapDisplayer(convertDipToPixels(10)))
                .build();
        // Both loader setups use ARGB_8888 bitmaps and a 10 dp corner radius, e.g. 20 px at
        // density 2.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(options)
                .build();
        imageLoader1.getInstance().init(config);


        DisplayImageOptions options2 = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new RoundedBitmapDisplayer(convertDipToPixels(10)))
                .build();
        ImageLoaderConfiguration config2 = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(options2)
                .build();
        imageLoader2.getInstance().init(config2);
    }


    /**
     * Returns the instance stored in onCreate, which is null before the application is created.
     */
    public static synchronized G getInstance() {
        return mInstance;
    }

    /**
     * Uses the application context, so any screen can call it without passing an activity.
     */
    public static void failedToast() {
        Toast.makeText(context, "connection failed!", Toast.LENGTH_LONG).show();
    }

    /**
     * Scales dp by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel: 10 dp at density 1.5 gives 15.5, truncated to 15, and at
     * density 0.75 gives 8.0, kept as 8. It needs context, so it only works once onCreate has set
     * it.
     */
    public static int convertDipToPixels(float dips) {
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
