package com.telvadex.babauenglish.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;

/**
 * Sends text to other apps through the system chooser.
 */
public class SmartShare {

    public static void shareAction(Activity activity, String subject, String body) {
        share(activity, subject, body);
    }

    public static void shareDetailString(Activity activity, String subject, String text) {
        share(activity, subject, text);
    }

    /**
     * Shares styled text, such as what fromHtml returns for a detail page.
     */
    public static void shareDetailHtml(Activity activity, String subject, Spanned text) {
        share(activity, subject, text);
    }

    /**
     * Turns the detail pages' HTML into styled text; a <br/> becomes a line break.
     */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html);
    }

    private static void share(Activity activity, String subject, CharSequence text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
