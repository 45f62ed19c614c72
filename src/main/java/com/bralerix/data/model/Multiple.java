package com.bralerix.data.model;

/**
 * A row of a list with several kinds of rows.
 */
public interface Multiple {

    int getItemType();
}
