package app.theme.download;

/**
 * Where the detail screen's theme stands. The first two can be tried out, the next two and the last downloaded.
 */
public enum DetailState {
    DOWNLOADED,
    INSTALLED,
    NOT_DOWNLOADED,
    DOWNLOADING,
    LOADING,
    DOWNLOAD_FAILED
}
