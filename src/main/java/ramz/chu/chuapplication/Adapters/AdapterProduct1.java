/*
 * Lists the title of each entry in a StructProduct1's pro_rm3oz list, using the adapter_items
 * layout just as AdapterProduct does. Holders of type AdapterProductViewHolders1 share the
 * adapter's list, so a tap finds the tapped row's entry in the same data that was bound and opens
 * ActivityProducts2 for it. The row count is the size of that list.
 */
package ramz.chu.chuapplication.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ramz.chu.chuapplication.R;
import ramz.chu.chuapplication.structs.StructProduct1;

public class AdapterProduct1 extends RecyclerView.Adapter<AdapterProductViewHolders1> {

    private StructProduct1 itemList;
    private Context context;

    public AdapterProduct1(Context context, StructProduct1 itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public AdapterProductViewHolders1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_items, null);
        return new AdapterProductViewHolders1(layoutView, itemList);
    }

    @Override
    public void onBindViewHolder(AdapterProductViewHolders1 holder, int position) {
        holder.txtName.setText(itemList.pro_rm3oz.get(position).title);
    }

    @Override
    public int getItemCount() {
        return itemList.pro_rm3oz.size();
    }


}
