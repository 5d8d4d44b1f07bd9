/*
 * Fills a month-by-month list row from a TriTue: a month heading and five HTML-formatted lines for
 * height, weight and three skill groups. Each line is a bold, underlined label followed by the
 * record's values, and Html.fromHtml parses it before it is set on its TextView. Rows are recycled
 * through a ViewHolder. The two typefaces are loaded once in the constructor and applied only when
 * a row is first inflated.
 */
package com.telvadex.babauenglish.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.model.TriTue;

import java.util.ArrayList;

public class TriTueAdapter extends ArrayAdapter<TriTue> {
    Context mContext;
    ArrayList<TriTue> mLstTriTue = new ArrayList<>();
    private Typeface titleFont,titleFont2;

    public TriTueAdapter(Context context, int resource,
                         ArrayList<TriTue> objects) {
        super(context, resource, objects);
        mContext = context;
        // Rows are read from this copy, while ArrayAdapter counts items in the list passed to
        // super, so both must hold the same items.
        mLstTriTue = new ArrayList<>(objects);
        titleFont = Typeface.createFromAsset(mContext.getAssets(),"fonts/UVNLAXANH_R_0.TTF");
        // The second typeface is used only for the month heading; the first is used for the five
        // content lines.
        titleFont2 = Typeface.createFromAsset(mContext.getAssets(),"fonts/UVNLAXANH.TTF");
    }
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View rowView;
        final ViewHolder viewHolder;
        if (convertView == null) {

            LayoutInflater inflate = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflate.inflate(R.layout.item_tritue, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.tvthang = (TextView) rowView.findViewById(R.id.tvthang);
            viewHolder.tvchieucaocontent = (TextView) rowView.findViewById(R.id.tvchieucaocontent);
            viewHolder.tvcannangcontent = (TextView) rowView.findViewById(R.id.tvcannangcontent);
            viewHolder.tvkynang1content = (TextView) rowView.findViewById(R.id.tvkynang1content);
            viewHolder.tvkynang2content = (TextView) rowView.findViewById(R.id.tvkynang2content);
            viewHolder.tvkynang3content = (TextView) rowView.findViewById(R.id.tvkynang3content);

            // Typefaces are set only here, because a recycled row keeps the ones it was given when
            // it was inflated.
            viewHolder.tvthang.setTypeface(titleFont2);
            viewHolder.tvchieucaocontent.setTypeface(titleFont);
            viewHolder.tvcannangcontent.setTypeface(titleFont);
            viewHolder.tvkynang1content.setTypeface(titleFont);
            viewHolder.tvkynang2content.setTypeface(titleFont);
            viewHolder.tvkynang3content.setTypeface(titleFont);

            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TriTue tt = mLstTriTue.get(position);

        String htmlchieucaotop = "- <b><u>Height:</u></b> ";
        // Boy and girl values share one line: if getChieucao1 gives A and getChieucao2 gives B,
        // the line reads "- Height: A (boy), B (girl)" with the label bold and underlined.
        String htmlchieucaocontent = tt.getChieucao1()+" (boy), "+tt.getChieucao2()+" (girl)";
        String htmlchieucao = htmlchieucaotop+htmlchieucaocontent;

        String htmlcannangtop = "- <b><u>Weight:</u></b> ";
        String htmlcannangcontent = tt.getCannang1()+" (boy), "+tt.getCannang2()+" (girl)";
        String htmlcannang = htmlcannangtop+htmlcannangcontent;

        String htmlkynangtop = "- <b><u>Essential skills:</u></b> ";
        // Skill texts are appended as they are, so Html.fromHtml also interprets any HTML tags
        // inside them.
        String htmlkynangcontent = tt.getKynang1();
        String htmlkynang = htmlkynangtop+htmlkynangcontent;

        String htmlkynang2top = "- <b><u>Basic skills:</u></b> ";
        String htmlkynang2content = tt.getKynang2();
        String htmlkynang2 = htmlkynang2top+htmlkynang2content;

        String htmlkynang3top = "- <b><u>Difficult skills:</u></b> ";
        String htmlkynang3content = tt.getKynang3();
        String htmlkynang3 = htmlkynang3top+htmlkynang3content;

        // The month heading is set as plain text, with no HTML parsing.
        viewHolder.tvthang.setText(tt.getThang());
        viewHolder.tvchieucaocontent.setText(Html.fromHtml(htmlchieucao));
        viewHolder.tvcannangcontent.setText(Html.fromHtml(htmlcannang));
        viewHolder.tvkynang1content.setText(Html.fromHtml(htmlkynang));
        viewHolder.tvkynang2content.setText(Html.fromHtml(htmlkynang2));
        viewHolder.tvkynang3content.setText(Html.fromHtml(htmlkynang3));

        return rowView;
    }
    static class ViewHolder {

        TextView tvthang,tvchieucaocontent,tvkynang1content,tvkynang2content,
                tvkynang3content,tvcannangcontent;
    }
}
