/*
 * Shows each BaBau as a row with its content text and a thumbnail picture. The picture is found by
 * the item's title: getView asks getBitmapFromAsset for the title plus ".jpg". That method opens
 * the file under the thump folder in the app assets, decodes it into a Bitmap and closes the
 * stream. The picture is decoded again on every bind, inside getView itself.
 */
package com.telvadex.babauenglish.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.model.BaBau;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class VideoAdapter extends ArrayAdapter<BaBau> {
    Context mContext;
    ArrayList<BaBau> mLstBaBau = new ArrayList<>();
    public VideoAdapter(Context context, int resource,
                           ArrayList<BaBau> objects) {
        super(context, resource, objects);
        mContext = context;
        mLstBaBau = new ArrayList<>(objects);
    }
    @SuppressLint("ResourceAsColor")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View rowView;
        final ViewHolder viewHolder;
        if (convertView == null) {

            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item_videobe, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.tvcontent = (TextView) rowView.findViewById(R.id.tvcontent);
            viewHolder.ivimage = (ImageView) rowView.findViewById(R.id.ivimage);
            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final BaBau cnbabau = mLstBaBau.get(position);

        viewHolder.tvcontent.setText(cnbabau.getContent());

        // For a title "abc" this loads the asset "thump/abc.jpg".
        Bitmap bitmap = getBitmapFromAsset(cnbabau.getTitle()+".jpg");

        viewHolder.ivimage.setImageBitmap(bitmap);

        return rowView;
    }
    static class ViewHolder{
        TextView tvcontent;
        ImageView ivimage;
    }
    public Bitmap getBitmapFromAsset(String strName)
    {
        AssetManager assetManager = mContext.getAssets();

        InputStream istr = null;
        // If opening fails, the stack trace is printed, istr stays null, and that null is then
        // passed to decodeStream.
        try {
            istr = assetManager.open("thump/"+strName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(istr);

        // The stream is closed only after decoding has read it, and only when opening succeeded.
        if (istr != null) {
            try {
                istr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }
}
