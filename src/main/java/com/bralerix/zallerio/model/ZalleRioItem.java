package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/**
 * A cool font in the cool font menu.
 */
public final class ZalleRioItem extends Item {
    public final ZalleRioResouce resource;

    public ZalleRioItem(ZalleRioResouce resource) {
        this.resource = resource;
    }
}
