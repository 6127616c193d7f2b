/*
 * Holds the title and image views that AdapterProduct2 fills. On a tap it starts
 * ActivityDownloadList for the entry at the holder's adapter position in the shared StructProduct2
 * list.
 */
package ramz.chu.chuapplication.Adapters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ramz.chu.chuapplication.ActivityDownloadList;
import ramz.chu.chuapplication.G;
import ramz.chu.chuapplication.R;
import ramz.chu.chuapplication.structs.StructProduct2;

public class AdapterProductViewHolders2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    StructProduct2 itemList;
    public TextView txtName;
    public ImageView imgItem;

    public AdapterProductViewHolders2(View itemView, StructProduct2 itemList) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.itemList = itemList;
        txtName = (TextView) itemView.findViewById(R.id.txtTitle);
        // Both views are found once here, so binding does not repeat the lookup for each recycled
        // row.
        imgItem = (ImageView) itemView.findViewById(R.id.imgItem);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();

        Intent intent = new Intent(G.currentActivity.getApplicationContext(), ActivityDownloadList.class);
        // Unlike the other product holders, this one also passes the img value under the key
        // "img", along with "id" and "title".
        intent.putExtra("id", itemList.pro_rm3oz.get(position).id);
        intent.putExtra("img", itemList.pro_rm3oz.get(position).img);
        intent.putExtra("title", itemList.pro_rm3oz.get(position).title);
        G.currentActivity.startActivity(intent);
    }

}
