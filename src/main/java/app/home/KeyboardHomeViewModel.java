/*
 * Holds the home screen's state: pageData, which KeyboardHomeLoadTask writes, and downloadState,
 * which a local broadcast receiver feeds. The receiver is registered in the constructor and
 * unregistered in onCleared, so it listens for exactly as long as the view model lives.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.service.PackThemeDownloadService;

import core.AppHolder;
import loading.LoadState;

/**
 * The home screen's state: the load of its tab pages, and the status of each theme download that ends.
 */
public final class KeyboardHomeViewModel extends ViewModel {
    public final MutableLiveData<LoadState> pageData = new MutableLiveData<>();
    public final MutableLiveData<Integer> downloadState = new MutableLiveData<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A status broadcast without EXTRA_STATUS posts -1; each broadcast sets the value, so
            // the same status arriving twice still notifies observers twice.
            downloadState.setValue(intent.getIntExtra(PackThemeDownloadService.EXTRA_STATUS, -1));
        }
    };

    public KeyboardHomeViewModel() {
        // Registered on the application context, so the registration does not keep any screen's
        // context alive.
        LocalBroadcastManager.getInstance(AppHolder.getInstance().getContext())
                .registerReceiver(receiver, new IntentFilter(PackThemeDownloadService.ACTION_STATUS));
    }

    @Override
    protected void onCleared() {
        LocalBroadcastManager.getInstance(AppHolder.getInstance().getContext()).unregisterReceiver(receiver);
    }
}
