package com.telvadex.babauenglish;

public interface OnDateClickedListener {

    /**
     * Called with a single int, passed as thang.
     */
    public void onDateClickedListener(int thang);
}
