// Stand-in for the AdMob SDK (see README): no ad service is reached.
package com.google.android.gms.ads;

public final class AdSize {

    /** Width in dp; -1 takes the whole width offered. */
    final int width;
    final int height;

    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    /**
     * Height fixed at 50 dp; AdMob picks it by screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
