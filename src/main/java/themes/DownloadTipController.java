package themes;

/**
 * Shows the tip that a theme has finished downloading.
 */
public interface DownloadTipController {

    void onDownloadComplete(Object theme);
}
