/*
 * Feeds a RecyclerView with one row per entry in itemList.pro_rm3oz, each row showing the entry's
 * title as a tappable link to its link field. onCreateViewHolder inflates the adapter_download
 * layout and hands the same list to an AdapterDownloadViewHolders. onBindViewHolder then builds an
 * HTML anchor for the row's position, turns it into spans and puts the result in the holder's
 * txtName.
 */
package ramz.chu.chuapplication.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ramz.chu.chuapplication.R;
import ramz.chu.chuapplication.structs.StructDownload;

public class AdapterDownload extends RecyclerView.Adapter<AdapterDownloadViewHolders> {

    private StructDownload itemList;
    private Context context;

    public AdapterDownload(Context context, StructDownload itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public AdapterDownloadViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_download, null);
        return new AdapterDownloadViewHolders(layoutView, itemList);
    }

    @Override
    public void onBindViewHolder(AdapterDownloadViewHolders holder, int position) {
        // The anchor text is the title followed by a space, so an entry with link L and title T
        // yields <a href=L >T </a>.
        String html = "<a href="+itemList.pro_rm3oz.get(position).link+" >"+itemList.pro_rm3oz.get(position).title+" </a>";
        Spannable s = (Spannable) Html.fromHtml(html);
        // Collects every link span that Html.fromHtml produced, so each can get a matching span
        // over the same start and end.
        URLSpan[] us = s.getSpans(0, s.length(), URLSpan.class);
        // hide the underline of each link
        for (URLSpan u: us) {
            s.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint tp) {
                    tp.setUnderlineText(false);
                }
            }, s.getSpanStart(u), s.getSpanEnd(u), 0);
        }

        holder.txtName.setText(s);
        // Without LinkMovementMethod the URLSpan would be drawn, but taps on it would not open the
        // link.
        holder.txtName.setMovementMethod(LinkMovementMethod.getInstance());
        holder.txtName.setLinkTextColor(Color.parseColor("#555555"));
    }

    @Override
    public int getItemCount() {
        return itemList.pro_rm3oz.size();
    }


}
