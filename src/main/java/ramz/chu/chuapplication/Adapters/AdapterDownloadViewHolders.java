package ramz.chu.chuapplication.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ramz.chu.chuapplication.R;
import ramz.chu.chuapplication.structs.StructDownload;

/**
 * Holds the title TextView for one download row; a tap on the row does nothing.
 */
public class AdapterDownloadViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
    StructDownload itemList;
    public TextView txtName;

    public AdapterDownloadViewHolders(View itemView, StructDownload itemList) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.itemList = itemList;
        txtName = (TextView) itemView.findViewById(R.id.txtTitle);
    }

    @Override
    public void onClick(View view) {
    }

}
