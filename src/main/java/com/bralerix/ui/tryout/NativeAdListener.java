package com.bralerix.ui.tryout;

import app.nativead.layout.AdListener;

/**
 * The tryout screen's listener on its native ad placement; it keeps the default handling.
 */
public final class NativeAdListener extends AdListener {
}
