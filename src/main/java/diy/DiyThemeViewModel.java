/*
 * Holds the DIY save page's state, built from the creator's theme that arrives as JSON in the
 * launching intent. The constructor parses the theme, sets the purchase-or-apply status and, when
 * there is a theme, starts loadPreview. loadPreview first looks for a background, button or effect
 * whose downloaded file is missing; on the first such item it starts that download, reports
 * through downloadStatus and progress, and stops. When every file is present it decodes the images
 * on a new single-thread executor, posting percent as it goes, then the three bitmaps,
 * progressState false and the overall load state. reset clears the bitmaps the page observes.
 */
package diy;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.themecreator.model.ButtonItem;
import com.google.gson.Gson;

import java.util.concurrent.Executors;

import app.theme.error.ThemeDownloadManager;
import custom.CustomTheme;
import loading.LoadState;
import themes.ThemeItem;

/**
 * The DIY save page's state: the creator's theme (JSON in "custom_theme") and its preview (loadState). A picked item
 * whose zip is gone downloads again (downloadStatus, progress; dataError on failure); the images are read off the main
 * thread (progressState, percent, error): background loadResult, button resultLive, effect loadAction. A rewarded ad
 * saves the theme (createdTheme, status APPLY); isApplying (actionLive) follows its apply. showState: keyboard shown.
 */
public final class DiyThemeViewModel extends ViewModel {
    /**
     * Null when the intent carries no theme JSON; the constructor and reset check for that before
     * touching the preview.
     */
    public final CustomTheme customTheme;
    public ThemeItem createdTheme;
    /**
     * mutableStatus and status are the same object; status is the read-only type handed to
     * observers, as actionLive is for isApplying.
     */
    public final MutableLiveData<DiyStatus> mutableStatus = new MutableLiveData<>();
    public final LiveData<DiyStatus> status = mutableStatus;
    public final MutableLiveData<Boolean> isApplying = new MutableLiveData<>();
    public final LiveData<Boolean> actionLive = isApplying;
    /**
     * Starts true, so observers see the keyboard as shown before anything else sets it.
     */
    public final MutableLiveData<Boolean> showState = new MutableLiveData<>(true);
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    public final MutableLiveData<Integer> downloadStatus = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dataError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progressState = new MutableLiveData<>();
    public final MutableLiveData<Integer> percent = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> loadResult = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> resultLive = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> loadAction = new MutableLiveData<>();

    public DiyThemeViewModel(Intent intent) {
        // A missing extra gives a null string, which Gson turns into a null theme.
        customTheme = new Gson().fromJson(intent.getStringExtra("custom_theme"), CustomTheme.class);
        // A saved theme opens ready to apply; an unsaved or missing one gets PURCHASE.
        mutableStatus.setValue(customTheme != null && customTheme.isSaved ? DiyStatus.APPLY : DiyStatus.PURCHASE);
        if (customTheme != null) {
            loadPreview();
        }
    }

    public void loadPreview() {
        // Uses setValue, so loadPreview must run on the main thread; the worker below reports with
        // postValue instead.
        loadState.setValue(LoadState.LOADING);
        // The array order fixes each slot: 0 is the background, 1 the button and 2 the effect,
        // matching loadResult, resultLive and loadAction below.
        ButtonItem[] items = {customTheme.background, customTheme.button, customTheme.buttonEffect};
        ThemeDownloadManager downloads = ThemeDownloadManager.getInstance();
        for (ButtonItem item : items) {
            // Items without a download URL are skipped here and in the decode loop, so their slot
            // stays a null image.
            if (item != null && item.getDownloadUrl() != null && !downloads.getFile(item).isFile()) {
                downloads.download(item, (status, downloading) -> {
                    progress.setValue(downloading.progress);
                    downloadStatus.setValue(status);
                });
                // Only the first missing file is downloaded, and this call ends without decoding
                // or posting any images.
                return;
            }
        }
        progressState.setValue(true);
        Executors.newSingleThreadExecutor().execute(() -> {
            Bitmap[] images = new Bitmap[items.length];
            LoadState state = LoadState.SUCCESS;
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null && items[i].getDownloadUrl() != null) {
                    images[i] = downloads.getImage(items[i]);
                    // A failed image marks the whole load ERROR, but the loop goes on so the other
                    // slots still get their bitmaps; each failing item posts its id to error.
                    if (images[i] == null) {
                        state = LoadState.ERROR;
                        error.postValue(items[i].getId());
                    }
                }
                // With three items this posts 33, 66 and 100, from integer division of 100, 200
                // and 300 by 3.
                percent.postValue((i + 1) * 100 / items.length);
            }
            loadResult.postValue(images[0]);
            resultLive.postValue(images[1]);
            loadAction.postValue(images[2]);
            progressState.postValue(false);
            loadState.postValue(state);
        });
    }

    /** Lets go of the preview's images as the page closes. */
    public void reset() {
        // Without a theme no preview was loaded, so there is nothing to clear.
        if (customTheme == null) {
            return;
        }
        // setValue here means reset must be called on the main thread.
        loadResult.setValue(null);
        resultLive.setValue(null);
        loadAction.setValue(null);
    }
}
