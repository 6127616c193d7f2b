/*
 * Shows one image per entry of itemList.pro_rm3oz in a RecyclerView, loading each entry's link
 * with Universal Image Loader. The constructor reads the display size once through
 * G.currentActivity, so that activity must be set before the adapter is built. Each bind then sets
 * the image view's height from that stored width before it starts the load, and later size changes
 * are not picked up.
 */
package ramz.chu.chuapplication.Adapters;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.ImageLoader;

import ramz.chu.chuapplication.G;
import ramz.chu.chuapplication.R;
import ramz.chu.chuapplication.structs.StructGallery;

public class AdapterGallery extends RecyclerView.Adapter<AdapterGalleryViewHolders> {

    private StructGallery itemList;
    private Context context;
    private int measuredWidth = 0;
    private int measuredHeight = 0;

    public AdapterGallery(Context context, StructGallery itemList) {
        this.itemList = itemList;
        this.context = context;

        WindowManager w = G.currentActivity.getWindowManager();
        // HONEYCOMB_MR2 (API 13) added Display.getSize; older devices fall back to the deprecated
        // getWidth and getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
        {
            Point size = new Point();
            w.getDefaultDisplay().getSize(size);
            measuredWidth = size.x;
            measuredHeight = size.y;
        }
        else
        {
            Display d = w.getDefaultDisplay();
            measuredWidth = d.getWidth();
            measuredHeight = d.getHeight();
        }
    }

    @Override
    public AdapterGalleryViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_download, null);
        return new AdapterGalleryViewHolders(layoutView, itemList);
    }

    @Override
    public void onBindViewHolder(AdapterGalleryViewHolders holder, int position) {
        ViewGroup.LayoutParams params = holder.imgGallery.getLayoutParams();
        // The height is half of the width less 36 pixels, using integer division: a
        // 1080-pixel-wide screen gives (1080 - 36) / 2 = 522.
        int layoutWidth = measuredWidth - 36;
        params.height = layoutWidth / 2;
        holder.imgGallery.setLayoutParams(params);
        ImageLoader.getInstance().displayImage(itemList.pro_rm3oz.get(position).link, holder.imgGallery);
    }

    @Override
    public int getItemCount() {
        return itemList.pro_rm3oz.size();
    }


}
