/*
 * Renders each BaBau as a title row in a custom font and highlights one selected row in red.
 * Clicking a title stores its position through setSelectedIndex, which redraws the list, and then
 * reports the position to the OnDateClickedListener passed to the constructor.
 */
package com.telvadex.babauenglish.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telvadex.babauenglish.OnDateClickedListener;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.model.BaBau;

import java.util.ArrayList;

public class NhacAdapter extends ArrayAdapter<BaBau> {
    Context mContext;
    ArrayList<BaBau> mLstBaBau = new ArrayList<>();
    private Typeface titleFont;
    private OnDateClickedListener clickedListener;
    /**
     * Position of the highlighted row; -1 means no row is highlighted.
     */
    private int selectedIndex = -1;
    public NhacAdapter(Context context, OnDateClickedListener clickedListener, int resource,
                       ArrayList<BaBau> objects) {
        super(context, resource, objects);
        mContext = context;
        // getView reads rows from this copy, while ArrayAdapter counts items in the list passed to
        // super, so both must hold the same items.
        mLstBaBau = new ArrayList<>(objects);
        this.clickedListener = clickedListener;
        titleFont = Typeface.createFromAsset(mContext.getAssets(),"fonts/UVNLAXANH_R_0.TTF");
    }
    public void setSelectedIndex(int ind)
    {
        selectedIndex = ind;
        // Redraws the visible rows so the old selection turns black and the new one turns red.
        notifyDataSetChanged();
    }
    @SuppressLint("ResourceAsColor")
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
        if(selectedIndex != -1 && selectedIndex == position)
        {
            viewHolder.tvtitle.setTextColor(Color.RED);
        }
        else
        {
            // Resetting to black is needed because a recycled row may still be red from the
            // position it showed before.
            viewHolder.tvtitle.setTextColor(Color.BLACK);
        }

        // The listener is replaced on every bind so it captures this row's current position;
        // tapping row 3 selects 3 and reports 3.
        viewHolder.tvtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedIndex(position);
                clickedListener.onDateClickedListener(position);
            }
        });
        return rowView;
    }

    static class ViewHolder{
        TextView tvtitle;
    }
}
