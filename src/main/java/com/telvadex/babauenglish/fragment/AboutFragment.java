/*
 * Shows a static about screen: seven title views in a bundled asset font, a back button, and a
 * WebView that renders a built-in introduction. onCreateView inflates the layout, then runs initUI
 * before initData. That order matters because initData loads into wvDetail, which only initUI
 * looks up. The page is assembled from a head that declares the same asset font through CSS
 * @font-face, then the introduction text, then the closing tags. The back button defers to the
 * hosting MainActivity's back handling.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.MainActivity;

@SuppressLint("NewApi")
public class AboutFragment extends Fragment implements View.OnClickListener {

    private View parentView;
    private MainActivity parentActivity;
    private String strIntroduction;
    private WebView wvDetail;
    private String myHTML;
    private Typeface titleFont;
    TextView tvtitle, tvtitle2, tvtitle3, tvtitle4, tvtitle5, tvtitle6, tvtitle7;
    Button btback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_about, container, false);
        // The cast requires the fragment to be attached to MainActivity; any other host throws
        // ClassCastException here.
        parentActivity = (MainActivity) getActivity();
        initUI();
        initData();
        return parentView;
    }

    private void initUI() {
        titleFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/UVNLAXANH_R_0.TTF");
        tvtitle = parentView.findViewById(R.id.tvtitle);
        tvtitle2 = parentView.findViewById(R.id.tvtitle2);
        tvtitle3 = parentView.findViewById(R.id.tvtitle3);
        tvtitle4 = parentView.findViewById(R.id.tvtitle4);
        tvtitle5 = parentView.findViewById(R.id.tvtitle5);
        tvtitle6 = parentView.findViewById(R.id.tvtitle6);
        tvtitle7 = parentView.findViewById(R.id.tvtitle7);

        btback = parentView.findViewById(R.id.btback);
        btback.setOnClickListener(this);

        // A TextView only scrolls as a marquee while it is selected, so this enables scrolling for
        // tvtitle6 if its layout ellipsizes with marquee.
        tvtitle6.setSelected(true);

        tvtitle.setTypeface(titleFont);
        tvtitle2.setTypeface(titleFont);
        tvtitle3.setTypeface(titleFont);
        tvtitle4.setTypeface(titleFont);
        tvtitle5.setTypeface(titleFont);
        tvtitle6.setTypeface(titleFont);
        tvtitle7.setTypeface(titleFont);

        wvDetail = parentView.findViewById(R.id.wvDetail);
        wvDetail.setBackgroundResource(R.drawable.content_zoom2);
        WebSettings settings = wvDetail.getSettings();
        settings.setJavaScriptEnabled(true);
        // On a WebView this colour applies to the page itself, so the drawable set above stays
        // visible behind transparent content.
        wvDetail.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initData() {
        // The CSS registers the asset font under the name MyFont and applies it to body with
        // medium, justified text, so the page matches the typeface of the title views.
        String pish = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
                + "<html><head>"
                + "<style type=\"text/css\">"
                + "@font-face {"
                + "font-family: MyFont;"
                + "src: url(\"file:///android_asset/fonts/UVNLAXANH_R_0.TTF\")"
                + "}"
                + "body {"
                + "font-family: MyFont;"
                + "font-size: medium;"
                + "text-align: justify;"
                + "}"
                + "</style></head>" + "<body>";
        // Line breaks are written as br tags, and the bullet and ellipsis characters as Unicode
        // escapes, so the text renders as a simple bulleted list inside the body.
        strIntroduction = "Pregnancy Tracker & Guidelines is one of the best apps for parents expecting a child. Our app will guide "
                + "you through the very first stage to the last stage of the pregnancy with some of the best tips for both the mother and the child."
                + "<br/>"
                + "9 months of pregnancy - 9 months of happiness for every couple. How amazing it is when a little angel "
                + "grows inside the mother. Little babies keep growing up every single day, surrounded by love and care from their family. <br/>"
                + "How will your baby develop? What do you need to prepare? What is the best for both the mother and the child? All of the answers "
                + "are included in our app. <br/>"
                + "Main features:"
                + "<br/>"
                + "-\tUseful information and tips during pregnancy including:"
                + "<br/>"
                + "\u2022\tPregnancy signs<br/>"
                + "\u2022\tSymptoms of each trimester<br/>"
                + "\u2022\tBaby Cognitive Development<br/>"
                + "\u2022\tand many more\u2026<br/>"
                + "-\tDetailed week-by-week pregnancy for both the mother and the child<br/>"
                + "-\tA list of over  100 names for boys and girls to choose from<br/>"
                + "-\tPregnancy diary: saving the best and greatest memories of the mother and father<br/>"

                + "DOWNLOAD NOW AND HAVE FUN WITH YOUR PREGNANCY!<br/>"
                + "Please send us your feedback to email: support@company.example<br/>"
                + "Thank you and best regards!<br/>"
                + "DEVELOPER TEAM!<br/>";
        String pas = "</body></html>";
        myHTML = pish + strIntroduction + pas;
        // The base URL points at the images asset folder, so relative image paths in the markup
        // resolve there; the font URL in the CSS is absolute and does not depend on it.
        wvDetail.loadDataWithBaseURL("file:///android_asset/images", myHTML, "text/html", "utf-8", null);
        // These settings apply to the WebView after the load call. The software layer draws it
        // without hardware acceleration, and LOAD_NO_CACHE bypasses the cache for any resource the
        // page fetches.
        wvDetail.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        wvDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvDetail.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btback:
                // Closing goes through the activity's back handling rather than the fragment
                // removing itself.
                parentActivity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
