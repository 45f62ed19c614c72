package com.bralerix.data.model;

/**
 * The row shown while more items load.
 */
public final class LoadingItem implements Item {
}
