/*
 * Listens for the download service's local broadcasts for as long as the view model lives: it
 * registers in the constructor and unregisters in onCleared. Progress broadcasts update
 * downloadProgress. A status broadcast sets downloadState only when the status is done; any other
 * status puts the broadcast's error text into downloadError.
 */
package app.theme.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.service.PackThemeDownloadService;

import core.AppHolder;

/**
 * Follows the theme download from the download service's broadcasts: its percent, its state (1 when done) and
 * its error.
 */
public final class ThemeDownloadViewModel extends ViewModel {
    public final MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
    public final MutableLiveData<Integer> downloadState = new MutableLiveData<>();
    public final MutableLiveData<String> downloadError = new MutableLiveData<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PackThemeDownloadService.ACTION_PROGRESS.equals(intent.getAction())) {
                // A progress broadcast without the progress extra gives -1.
                downloadProgress.setValue(intent.getIntExtra(PackThemeDownloadService.EXTRA_PROGRESS, -1));
            } else if (intent.getIntExtra(PackThemeDownloadService.EXTRA_STATUS, -1) == PackThemeDownloadService.STATUS_DONE) {
                downloadState.setValue(PackThemeDownloadService.STATUS_DONE);
            } else {
                downloadError.setValue(intent.getStringExtra(PackThemeDownloadService.EXTRA_ERROR));
            }
        }
    };

    public ThemeDownloadViewModel() {
        IntentFilter filter = new IntentFilter(PackThemeDownloadService.ACTION_PROGRESS);
        filter.addAction(PackThemeDownloadService.ACTION_STATUS);
        LocalBroadcastManager.getInstance(AppHolder.getInstance().getContext()).registerReceiver(receiver, filter);
    }

    @Override
    protected void onCleared() {
        LocalBroadcastManager.getInstance(AppHolder.getInstance().getContext()).unregisterReceiver(receiver);
    }
}
