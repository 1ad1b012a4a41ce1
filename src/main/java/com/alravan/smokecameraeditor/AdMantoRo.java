/*
 * Holds ad unit identifiers, a privacy page address and counters that pace interstitial and native
 * ads. Classes that implement this interface, such as DBActivity, read these values unqualified.
 */
package com.alravan.smokecameraeditor;

public interface AdMantoRo {
    public static final String APP_ID = "YOUR_ADMOB_APP_ID";
    public static final String AD_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String ADMOB_BANNER ="YOUR_ADMOB_BANNER_ID";
    public static final String ADMOB_BANNER2 ="YOUR_ADMOB_BANNER_ID";
    public static final String TEST_DEVICE ="ddd";
    public static final String ADMOB_REWARD= "YOUR_ADMOB_REWARD_ID";
    public static final String ADMOB_NATVE_SMALL_ID = "GANTI KODE NATIVE";

    String PRIVACY="https://privacy-policy.example/home";
    /**
     * CountInterstitial shows an interstitial each time its persisted counter is a multiple of
     * this value, which here means every second call.
     */
    int INTERS_COUNT=2;
    //RANDOM NATIVE
    int NATIVE_FIRST_FROM_INDEX = 1;
    int NATIVE_BETWEEN_DATA = 5;
    int NATIVE_LIMIT_ADS = 3;

}
