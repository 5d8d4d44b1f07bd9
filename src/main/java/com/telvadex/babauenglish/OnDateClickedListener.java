package com.telvadex.babauenglish;

public interface OnDateClickedListener {

    /**
     * Called with the position of the clicked row.
     */
    public void onDateClickedListener(int position);
}
