/*
 * Lets the user pick the last-period date and, on OK, saves it and rewrites the home screen's
 * views directly, because the caller hands in those views instead of taking a result back. The
 * Calendar passed in only presets the picker and is never changed here. Nothing is saved or
 * updated unless OK is pressed.
 */
package com.telvadex.babauenglish.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.ActionDate;
import com.telvadex.babauenglish.utils.PreferenceUtil;

import java.util.Calendar;

/**
 * Picks the date of the last period. OK stores it under "key1" and updates the home screen's
 * date, due date, weeks-and-days text and progress bar by the same rules as HomeFragment.
 */
public class Dialogngaykinhcuoi extends Dialog implements
        android.view.View.OnClickListener {
    public Activity c;
    private Calendar date;
    private TextView tvngaykinhcuoi, tvdudoan, tvthanhdo, tvtinhtuoi;
    private LinearLayout lnthanhdo;
    private DatePicker dpngaykinhcuoi;

    public Dialogngaykinhcuoi(Activity activity, Calendar date, TextView tvngaykinhcuoi,
            TextView tvdudoan, LinearLayout lnthanhdo, TextView tvthanhdo, TextView tvtinhtuoi) {
        super(activity);
        c = activity;
        this.date = date;
        this.tvngaykinhcuoi = tvngaykinhcuoi;
        this.tvdudoan = tvdudoan;
        this.lnthanhdo = lnthanhdo;
        this.tvthanhdo = tvthanhdo;
        this.tvtinhtuoi = tvtinhtuoi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ngaykinhcuoi);
        dpngaykinhcuoi = findViewById(R.id.dpngaykinhcuoi);
        // DatePicker months are 0-based like Calendar's, so the values pass across unchanged.
        dpngaykinhcuoi.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        Button btok = findViewById(R.id.btok);
        btok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btok:
                // set(year, month, day) leaves the current hour, minute and second in place, so
                // ngaychon carries the time of the tap.
                Calendar ngaychon = Calendar.getInstance();
                ngaychon.set(dpngaykinhcuoi.getYear(), dpngaykinhcuoi.getMonth(),
                        dpngaykinhcuoi.getDayOfMonth());
                String ngay = ActionDate.convertDateToString(ngaychon);
                PreferenceUtil.setPreference(c, "key1", ngay);
                // The branches below treat kc as the days from the chosen date to today, so a
                // negative kc means a date in the future.
                int kc = ActionDate.khoangcach2ngay(Calendar.getInstance(), ngaychon);
                tvngaykinhcuoi.setText(ngay);
                // congngay moves ngaychon itself, so it runs after the distance is taken.
                tvdudoan.setText(ActionDate.convertDateToString(ActionDate.congngay(ngaychon, 280)));
                if (kc < 0) {
                    tvtinhtuoi.setText("You're not pregnant yet.");
                } else if (kc <= 280) {
                    // For example, kc = 100 gives 14 weeks and 2 days.
                    tvtinhtuoi.setText((kc / 7) + " weeks and " + (kc % 7)
                            + " days have passed since the start of your pregnancy");
                } else {
                    // Past 280 days the count restarts at the birth: kc = 300 gives 20 days, shown
                    // as 2 weeks and 6 days.
                    tvtinhtuoi.setText(((kc - 280) / 7) + " weeks and " + ((kc - 280) % 7)
                            + " days have passed since the baby was born.");
                }
                // Any day after the chosen date switches the bar to the thanhdo2 drawable, while
                // zero or negative keeps thanhdo.
                tvthanhdo.setBackgroundResource(kc > 0 ? R.drawable.thanhdo2 : R.drawable.thanhdo);
                // The bar fills lnthanhdo's width in proportion to the 280 days.
                int width = lnthanhdo.getLayoutParams().width;
                // kc is clamped to 0..280, so the bar never shrinks below nothing or grows past
                // full. With a width of 560 and kc = 70, the bar is 560 * 70 / 280 = 140 wide.
                tvthanhdo.setLayoutParams(new LinearLayout.LayoutParams(
                        width * Math.max(0, Math.min(kc, 280)) / 280,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                dismiss();
                break;
            default:
                break;
        }
    }
}
