package com.telvadex.ads;

import android.content.Context;
import android.preference.PreferenceManager;

public class BHUtils {

    public static String ADS_STATE = "ads_state_bhads";

    /**
     * Whether ads are enabled: a stored flag that is on until something stores false.
     */
    public static boolean getAdsState(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(ADS_STATE, true);
    }
}
