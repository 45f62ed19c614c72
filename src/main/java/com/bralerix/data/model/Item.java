package com.bralerix.data.model;

/**
 * An item of the app's mixed lists; its class picks the row it is shown in.
 */
public interface Item {
}
