package com.telvadex.babauenglish.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.database.DataAdapter;
import com.telvadex.babauenglish.model.MonthObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The diary's month grid in whole weeks from Sunday to Saturday: the last days of the previous
 * month come before the 1st and the first days of the next month after the last day. Cells of
 * other months are grey, a day that holds a diary entry is bold red, and the chosen day of this
 * month is highlighted.
 */
public class GridCellAdapter extends BaseAdapter {
    private final Context mContext;
    private final int textViewResourceId;
    /**
     * 1-based, like the month part of the diary keys.
     */
    private final int month;
    private final ArrayList<MonthObject> mLstDay = new ArrayList<>();
    private final DataAdapter db;
    private int currentDaySelect = -1;

    public GridCellAdapter(Context context, int textViewResourceId, int month, int year) {
        mContext = context;
        this.textViewResourceId = textViewResourceId;
        this.month = month;
        db = new DataAdapter(context);
        Calendar cal = new GregorianCalendar(year, month - 1, 1);
        int leading = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int cells = (leading + cal.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        cal.add(Calendar.DAY_OF_MONTH, -leading);
        for (int i = 0; i < cells; i++) {
            mLstDay.add(new MonthObject(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH),
                    cal.get(Calendar.YEAR)));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public int getCurrentDaySelect() {
        return currentDaySelect;
    }

    /**
     * -1 highlights no day.
     */
    public void setCurrentDaySelect(int day) {
        currentDaySelect = day;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLstDay.size();
    }

    @Override
    public MonthObject getItem(int position) {
        return mLstDay.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = LayoutInflater.from(mContext).inflate(R.layout.item_calendar, parent, false);
        }
        TextView cell = (TextView) rowView.findViewById(textViewResourceId);
        MonthObject item = mLstDay.get(position);
        boolean thisMonth = item.month == month - 1;
        boolean selected = thisMonth && item.day == currentDaySelect;
        // Same "day/month/year" key as NhatKyFragment uses.
        boolean hasEntry = thisMonth
                && db.GetCountnk(item.day + "/" + month + "/" + item.year) > 0;

        cell.setText(String.valueOf(item.day));
        cell.setTypeface(null, hasEntry ? Typeface.BOLD : Typeface.NORMAL);
        if (!thisMonth) {
            cell.setTextColor(Color.GRAY);
        } else if (hasEntry) {
            cell.setTextColor(Color.RED);
        } else if (selected) {
            cell.setTextColor(mContext.getResources().getColor(R.color.select_list));
        } else {
            cell.setTextColor(Color.WHITE);
        }
        if (selected) {
            cell.setBackgroundResource(R.drawable.select_trieutrung);
        } else {
            cell.setBackgroundColor(Color.TRANSPARENT);
        }
        return rowView;
    }
}
