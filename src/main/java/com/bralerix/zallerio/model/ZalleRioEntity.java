package com.bralerix.zallerio.model;

import java.util.List;

/**
 * The server's list of popular cool fonts.
 */
public final class ZalleRioEntity {
    private List<ZalleRioResouce> list;

    public List<ZalleRioResouce> getList() {
        return list;
    }
}
