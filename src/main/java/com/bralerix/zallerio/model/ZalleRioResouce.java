package com.bralerix.zallerio.model;

/**
 * A cool font: its preview, "Abc" written in it, which also tells fonts apart.
 */
public final class ZalleRioResouce {
    public String mPreview;

    public ZalleRioResouce(String preview) {
        mPreview = preview;
    }
}
