package com.bralerix.themecreator.model;

import java.util.List;

/**
 * The server's lists for the theme creator.
 */
public final class CreatorItems {
    public List<ButtonItem> backgrounds;
    public List<ButtonItem> buttons;
    public List<ButtonItem> effects;
}
