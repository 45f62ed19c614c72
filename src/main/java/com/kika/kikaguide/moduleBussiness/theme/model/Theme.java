/*
 * Plain server-filled fields, Serializable so a whole theme can be put into an intent or bundle.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

/**
 * A theme as the server describes it.
 */
public class Theme implements Serializable {
    public String key;
    public String name;
    public String pkg_name;
    public String preview;
    public String previewCompress;
    public String previewGif;
    public String download_url;
    public String description;
    public String icon;
}
