/*
 * Holds one row's title view. On a tap it opens ActivityProducts2 for the entry at the holder's
 * adapter position in the shared StructProduct1 list, and it launches the activity through
 * G.currentActivity.
 */
package ramz.chu.chuapplication.Adapters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ramz.chu.chuapplication.ActivityProducts2;
import ramz.chu.chuapplication.G;
import ramz.chu.chuapplication.R;
import ramz.chu.chuapplication.structs.StructProduct1;

public class AdapterProductViewHolders1 extends RecyclerView.ViewHolder implements View.OnClickListener {
    StructProduct1 itemList;
    public TextView txtName;

    public AdapterProductViewHolders1(View itemView, StructProduct1 itemList) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.itemList = itemList;
        txtName = (TextView) itemView.findViewById(R.id.txtTitle);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();

        // The receiving activity gets the entry under the keys "id" and "title", so those keys
        // must match the ones it reads.
        Intent intent = new Intent(G.currentActivity.getApplicationContext(), ActivityProducts2.class);
        intent.putExtra("id", itemList.pro_rm3oz.get(position).id);
        intent.putExtra("title", itemList.pro_rm3oz.get(position).title);
        G.currentActivity.startActivity(intent);
    }

}
