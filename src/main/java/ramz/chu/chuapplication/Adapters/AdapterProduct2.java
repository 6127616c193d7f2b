/*
 * Shows each entry of a StructProduct2's pro_rm3oz list as a title with an image loaded from its
 * img field, using the adapter_items_2 layout. The screen size is read once in the constructor
 * through G.currentActivity, which therefore has to be set first, and every bind reuses the stored
 * width to size the image. Holders share the adapter's list, so a tap can open
 * ActivityDownloadList for the bound entry.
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
import ramz.chu.chuapplication.structs.StructProduct2;

public class AdapterProduct2 extends RecyclerView.Adapter<AdapterProductViewHolders2> {

    private StructProduct2 itemList;
    private Context context;
    private int measuredWidth = 0;
    private int measuredHeight = 0;

    public AdapterProduct2(Context context, StructProduct2 itemList) {
        this.itemList = itemList;
        this.context = context;

        WindowManager w = G.currentActivity.getWindowManager();
        // Display.getSize needs API 13 (HONEYCOMB_MR2); below that level the deprecated getWidth
        // and getHeight are used instead.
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
    public AdapterProductViewHolders2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_items_2, null);
        return new AdapterProductViewHolders2(layoutView, itemList);
    }

    @Override
    public void onBindViewHolder(AdapterProductViewHolders2 holder, int position) {
        holder.txtName.setText(itemList.pro_rm3oz.get(position).title);
        ViewGroup.LayoutParams params = holder.imgItem.getLayoutParams();
        // The image height is (width - 36) / 2 with integer division, so a 720-pixel-wide display
        // yields 342.
        int layoutWidth = measuredWidth - 36;
        params.height = layoutWidth / 2;
        holder.imgItem.setLayoutParams(params);
        ImageLoader.getInstance().displayImage(itemList.pro_rm3oz.get(position).img, holder.imgItem);
    }

    @Override
    public int getItemCount() {
        return itemList.pro_rm3oz.size();
    }


}
