/*
 * Shows the BaBau items as a ViewPager, one full-page image each, built only when the pager asks
 * for that page. instantiateItem inflates an ImageView, fills it from the assets, adds it to the
 * container and returns the view itself as the page key. That is why isViewFromObject can compare
 * by identity and destroyItem can cast the key back to a View to remove it. The adapter keeps the
 * caller's list rather than a copy, so getCount follows whatever that list holds.
 */
package com.telvadex.babauenglish.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.model.BaBau;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * One page per item, showing the asset picture hinhbe/<title>.jpg, e.g. hinhbe/Baby1.jpg.
 */
public class HinhBeAdapter extends PagerAdapter {
    Context mContext;
    ArrayList<BaBau> mLstBaBau;

    public HinhBeAdapter(Context context, ArrayList<BaBau> objects) {
        mContext = context;
        mLstBaBau = objects;
    }

    @Override
    public int getCount() {
        return mLstBaBau.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView ivhinhbe = (ImageView) LayoutInflater.from(mContext)
                .inflate(R.layout.item_hinhbe, container, false);
        // The picture is decoded again each time a page is created, so a page scrolled away and
        // back reads its file once more.
        ivhinhbe.setImageBitmap(getBitmapFromAsset(mLstBaBau.get(position).getTitle() + ".jpg"));
        container.addView(ivhinhbe);
        return ivhinhbe;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * A missing picture prints its error and leaves the page empty.
     */
    private Bitmap getBitmapFromAsset(String strName) {
        try (InputStream istr = mContext.getAssets().open("hinhbe/" + strName)) {
            return BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
