package com.kika.kikaguide.moduleBussiness.theme.model;

import java.util.List;

/**
 * A page of the server's theme list.
 */
public class ThemeList {
    public List<Theme> themeList;
}
