/*
 * Lists the title of each entry in itemList.pro_rm3oz in a RecyclerView, using the adapter_items
 * layout. Each AdapterProductViewHolders receives the same StructProduct instance the adapter
 * binds from. When a row is tapped, the holder looks up the entry at its adapter position in that
 * list and opens ActivityProducts1 for it.
 */
package ramz.chu.chuapplication.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ramz.chu.chuapplication.R;
import ramz.chu.chuapplication.structs.StructProduct;

public class AdapterProduct extends RecyclerView.Adapter<AdapterProductViewHolders> {

    private StructProduct itemList;
    private Context context;

    public AdapterProduct(Context context, StructProduct itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public AdapterProductViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_items, null);
        return new AdapterProductViewHolders(layoutView, itemList);
    }

    @Override
    public void onBindViewHolder(AdapterProductViewHolders holder, int position) {
        holder.txtName.setText(itemList.pro_rm3oz.get(position).title);
    }

    @Override
    public int getItemCount() {
        return itemList.pro_rm3oz.size();
    }


}
