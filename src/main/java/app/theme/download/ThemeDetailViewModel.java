/*
 * Holds the detail screen's theme and the flags that decide its state. loadTheme loads the theme
 * through LoadThemeTask, downloadingLiveData is set true when a download starts, and refreshState
 * ends the download. detailState is a MediatorLiveData that updateState recomputes whenever the
 * theme, the loading flag or the downloading flag changes. errorLiveData collects the messages
 * from a missing key, a failed load and a failed download.
 */
package app.theme.download;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import analytics.AnalyticsTracker;
import core.AppHolder;
import themes.ThemeCreator;
import utils.StringUtils;
import events.EventReporter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The theme of the detail screen, its loading and its download. The detail state follows the theme, the loading
 * and the download.
 */
public final class ThemeDetailViewModel extends ViewModel {
    public String downloadUrl;
    public String packageName = "";
    public String source = "";
    public boolean isVip;

    public final MutableLiveData<Theme> themeLiveData = new MutableLiveData<>();
    /** True while the theme loads. */
    public final MutableLiveData<Boolean> progressStateLiveData = new MutableLiveData<>();
    /** True from the start of a download until its status changes. */
    public final MutableLiveData<Boolean> downloadingLiveData = new MutableLiveData<>();
    /**
     * Read-only view of downloadingLiveData; it is the same object.
     */
    public final LiveData<Boolean> statusLiveData = downloadingLiveData;
    /** The download's percent. */
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    public final LiveData<Integer> percentLiveData = progressLiveData;
    public final MutableLiveData<Boolean> tipVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> keyMissingLiveData = new MutableLiveData<>();
    /** What the download dialog chose. */
    public final MutableLiveData<String> resultLiveData = new MutableLiveData<>();
    public final MediatorLiveData<String> errorLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<DetailState> detailState = new MediatorLiveData<>();
    private boolean downloadFailed;

    public ThemeDetailViewModel() {
        // Only a true value posts the missing-key message. False or null leaves the error as it
        // was.
        errorLiveData.addSource(keyMissingLiveData, missing -> {
            if (Boolean.TRUE.equals(missing)) {
                errorLiveData.setValue(context().getString(R.string.theme_key_missing));
            }
        });
        detailState.addSource(themeLiveData, value -> updateState());
        detailState.addSource(progressStateLiveData, value -> updateState());
        detailState.addSource(downloadingLiveData, value -> updateState());
    }

    private static Context context() {
        return AppHolder.getInstance().getContext();
    }

    /**
     * Checks the cases in a fixed priority: downloading beats loading, which beats the stored
     * states, so with both flags true the state is DOWNLOADING. Downloaded is checked before
     * installed, and a failure shows only when the theme is neither. Both of those checks use
     * packageName, which the load may fill, so the state can change when the theme arrives.
     */
    private void updateState() {
        DetailState state;
        if (Boolean.TRUE.equals(downloadingLiveData.getValue())) {
            state = DetailState.DOWNLOADING;
        } else if (Boolean.TRUE.equals(progressStateLiveData.getValue())) {
            state = DetailState.LOADING;
        } else if (ThemeCreator.DownloadTipHolder.INSTANCE.isDownloaded(packageName)) {
            state = DetailState.DOWNLOADED;
        } else if (StringUtils.isPackageInstalled(context(), packageName)) {
            state = DetailState.INSTALLED;
        } else if (downloadFailed) {
            state = DetailState.DOWNLOAD_FAILED;
        } else {
            state = DetailState.NOT_DOWNLOADED;
        }
        detailState.setValue(state);
    }

    /** A download's status changed: it is over, done when the theme is now downloaded, else failed. */
    public void refreshState() {
        boolean wasDownloading = Boolean.TRUE.equals(downloadingLiveData.getValue());
        // A failure is counted only when a download was running and the package is still not
        // downloaded. A call while no download runs clears downloadFailed.
        downloadFailed = wasDownloading && !ThemeCreator.DownloadTipHolder.INSTANCE.isDownloaded(packageName);
        if (downloadFailed) {
            errorLiveData.setValue(context().getString(R.string.download_failed));
        }
        // Setting the flag runs updateState through the mediator, which then sees the new
        // downloadFailed; that is why this step comes last. setValue notifies even when the flag
        // was already false.
        downloadingLiveData.setValue(false);
    }

    /** Loads the theme with this key; with none, there is nothing to load. */
    public void loadTheme(String key) {
        // viewModelScope runs on the main dispatcher, which the task's setValue calls need. The
        // task returns right after enqueuing its request.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadThemeTask(this, key, null, null));
    }

    /**
     * Reports a tryout event with the package name as key, the entry point as via, and setup as
     * "true" or "false".
     */
    public void onTryoutFinished(Context context, String via, boolean setupMode) {
        EventReporter.EventParamsBuilder params = new EventReporter.EventParamsBuilder();
        params.put("key", packageName);
        params.put("via", via);
        params.put("setup", String.valueOf(setupMode));
        AnalyticsTracker.trackEvent(context, "theme_detail_page", "tryout", params);
    }
}
