package com.bralerix.ui.store.singlecategory.model;

/**
 * A theme card of the store list.
 */
public final class SingleCategoryThemeThumb {
    public final String previewUrl;
    public final String method;
    public final String pkgName;
    public final String downloadUrl;
    public final String key;
    public final String name;
    /** True for a card in the left column. */
    public final boolean isLeft;

    public SingleCategoryThemeThumb(String previewUrl, String method, String pkgName, String downloadUrl, String key,
                                    String name, boolean isLeft) {
        this.previewUrl = previewUrl;
        this.method = method;
        this.pkgName = pkgName;
        this.downloadUrl = downloadUrl;
        this.key = key;
        this.name = name;
        this.isLeft = isLeft;
    }
}
