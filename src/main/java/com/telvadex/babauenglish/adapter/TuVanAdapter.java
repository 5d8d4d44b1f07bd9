/*
 * Builds list rows that pair a BaBau title with its soluong value, both in one custom font loaded
 * once from assets. Rows are inflated from item_tuvan and recycled through a ViewHolder that holds
 * the two TextViews.
 */
package com.telvadex.babauenglish.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.model.BaBau;

import java.util.ArrayList;

public class TuVanAdapter extends ArrayAdapter<BaBau> {
    Context mContext;
    ArrayList<BaBau> mLstBaBau = new ArrayList<>();
    private Typeface titleFont;
    public TuVanAdapter(Context context, int resource,
                             ArrayList<BaBau> objects) {
        super(context, resource, objects);
        mContext = context;
        // Rows are read from this copy, while ArrayAdapter counts items in the list passed to
        // super, so both must hold the same items.
        mLstBaBau = new ArrayList<>(objects);
        titleFont = Typeface.createFromAsset(mContext.getAssets(),"fonts/UVNLAXANH_R_0.TTF");
    }
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View rowView;
        final ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; otherwise the cached
        // ViewHolder is taken from the view's tag.
        if (convertView == null) {

            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item_tuvan, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.tvtitle = (TextView) rowView.findViewById(R.id.tvtitle);
            viewHolder.tvsoluong = (TextView) rowView.findViewById(R.id.tvsoluong);
            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final BaBau cnbabau = mLstBaBau.get(position);

        viewHolder.tvtitle.setText(cnbabau.getTitle());
        // Both fields are rewritten on every bind, so a recycled row never shows the previous
        // item's text.
        viewHolder.tvsoluong.setText(cnbabau.getSoluong());

        viewHolder.tvtitle.setTypeface(titleFont);
        viewHolder.tvsoluong.setTypeface(titleFont);

        return rowView;
    }


    static class ViewHolder{
        TextView tvtitle,tvsoluong;
    }
}
