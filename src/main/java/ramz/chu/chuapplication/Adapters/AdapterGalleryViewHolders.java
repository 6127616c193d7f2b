/*
 * Holds the ImageView that AdapterGallery sizes and fills during binding, found by R.id.imgGallery
 * in the row view. It also keeps a reference to the adapter's StructGallery and registers itself
 * as the row's click listener.
 */
package ramz.chu.chuapplication.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import ramz.chu.chuapplication.R;
import ramz.chu.chuapplication.structs.StructGallery;

/**
 * Holds the gallery image view; a tap on the row does nothing.
 */
public class AdapterGalleryViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
    StructGallery itemList;
    public ImageView imgGallery;

    public AdapterGalleryViewHolders(View itemView, StructGallery itemList) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.itemList = itemList;
        imgGallery = (ImageView) itemView.findViewById(R.id.imgGallery);
    }

    @Override
    public void onClick(View view) {
    }

}
