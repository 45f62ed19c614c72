package com.bralerix.data.model;

/**
 * A native ad row: the ad placement it shows.
 */
public final class NativeAdItem implements Item {
    private final String ad;

    public NativeAdItem(String ad) {
        this.ad = ad;
    }

    public String getAd() {
        return ad;
    }
}
