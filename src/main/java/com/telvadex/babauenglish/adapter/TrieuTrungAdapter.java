/*
 * Shows each BaBau as a single title row in a custom font, recycling rows through a ViewHolder
 * that caches the TextView.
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

public class TrieuTrungAdapter extends ArrayAdapter<BaBau> {
    Context mContext;
    ArrayList<BaBau> mLstBaBau = new ArrayList<>();
    private Typeface titleFont;
    public TrieuTrungAdapter(Context context, int resource,
                           ArrayList<BaBau> objects) {
        super(context, resource, objects);
        mContext = context;
        // getView reads rows from this copy taken at construction, while ArrayAdapter counts items
        // in the list passed to super, so both must hold the same items.
        mLstBaBau = new ArrayList<>(objects);
        // The typeface is loaded from assets once here, not once for every row.
        titleFont = Typeface.createFromAsset(mContext.getAssets(),"fonts/UVNLAXANH_R_0.TTF");
    }
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View rowView;
        final ViewHolder viewHolder;
        if (convertView == null) {

            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item_trieutrung, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.tvtitle = (TextView) rowView.findViewById(R.id.tvtitle);
            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final BaBau cnbabau = mLstBaBau.get(position);

        viewHolder.tvtitle.setText(cnbabau.getTitle());
        viewHolder.tvtitle.setTypeface(titleFont);
        // The TextView is marked selected on every bind, because a TextView will only scroll a
        // marquee-ellipsized title while it is selected.
        viewHolder.tvtitle.setSelected(true);

        return rowView;
    }
    static class ViewHolder{
        TextView tvtitle;
    }
}
