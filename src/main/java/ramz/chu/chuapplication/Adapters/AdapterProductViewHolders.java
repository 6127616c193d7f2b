/*
 * Holds one product row's title view and turns a tap into navigation. The click handler reads the
 * entry at the holder's current adapter position from the shared StructProduct list, then starts
 * ActivityProducts1 from G.currentActivity with that entry's id and title.
 */
package ramz.chu.chuapplication.Adapters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ramz.chu.chuapplication.ActivityProducts1;
import ramz.chu.chuapplication.G;
import ramz.chu.chuapplication.R;
import ramz.chu.chuapplication.structs.StructProduct;

public class AdapterProductViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
    StructProduct itemList;
    public TextView txtName;

    public AdapterProductViewHolders(View itemView, StructProduct itemList) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.itemList = itemList;
        txtName = (TextView) itemView.findViewById(R.id.txtTitle);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition is read at click time rather than stored at bind time, so it reflects
        // the row's current place in the list.
        int position = getAdapterPosition();

        Intent intent = new Intent(G.currentActivity.getApplicationContext(), ActivityProducts1.class);
        intent.putExtra("id", itemList.pro_rm3oz.get(position).id);
        intent.putExtra("title", itemList.pro_rm3oz.get(position).title);
        G.currentActivity.startActivity(intent);
    }

}
