package com.bralerix.menu.model;

/**
 * An entry of a keyboard menu's list.
 */
public abstract class Item {
}
