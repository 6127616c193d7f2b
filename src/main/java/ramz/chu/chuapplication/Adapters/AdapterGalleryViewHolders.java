package ramz.chu.chuapplication.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import ramz.chu.chuapplication.R;
import ramz.chu.chuapplication.structs.StructGallery;

/**
 * Holds the gallery image view; the row click only reads the position.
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
        // NO_POSITION (-1) is returned when the item has been removed, so it needs a check before
        // indexing.
        int position = getAdapterPosition();
    }

}
