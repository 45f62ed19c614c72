/*
 * Builds the wallpaper screen as one list. onCreate fills the adapter with the preview, a title
 * and a loading row, then a server request replaces the loading row with the other wallpapers. The
 * action button either sets rewardClick or opens the set-as sheet. The listener on the rewarded
 * placement is registered in onCreate, removed in onDestroy, and unlocks the shown wallpaper. Two
 * activity-scoped view models hold the pending-unlock flag and the loading-bar state.
 */
package com.bralerix.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import java.util.List;

import ads.AdManager;
import app.nativead.layout.AdListener;
import http.RequestInfo;
import kotlin.Unit;
import launcher.ActivityLauncher;
import ui.observers.LiveDataObserver;
import ui.preview.WallpaperSetAsFragment;
import events.EventReporter;
import wallpaper.preview.WallpaperPreviewAdapter;

/**
 * A wallpaper's screen, opened with the wallpaper in the "wallpaper" extra (none: the bundled default): its preview
 * pages, author and action, then more wallpapers from the server. Apply opens the set-as sheet; a locked wallpaper's
 * Unlock asks for a rewarded ad (rewardClick) and a reward unlocks it.
 */
public final class WallpaperDetailActivity extends AppCompatActivity implements WallpaperSetAsFragment.SetAsListener {
    /**
     * Holds the intent builder, so taps in this screen's own list open the next screen the same
     * way as any other caller.
     */
    public static final Companion companion = new Companion();

    /**
     * Its items are positional. Index 0 is the preview, which the reward listener redraws, and the
     * last item is the loading row until the request ends.
     */
    public final WallpaperPreviewAdapter adapter = new WallpaperPreviewAdapter();
    /** Set to true by a tap on Unlock. */
    public final MutableLiveData<Boolean> rewardClick = new MutableLiveData<>();
    /**
     * Read from the intent in onCreate and may be null. The list filter and getTrackParams both
     * allow for that.
     */
    private Wallpaper wallpaper;
    private final AdListener rewardListener = new AdListener() {
        @Override
        public void onAdRewarded(String oid) {
            // Only the unlock asked for on this screen unlocks its wallpaper.
            if (!WallpaperKt.isLocked(wallpaper) || !Boolean.TRUE.equals(rewardClick.getValue())) {
                return;
            }
            // Clears the pending unlock and hides the loading bar, through the observer set in
            // onCreate, so the screen leaves its waiting state.
            getDetailViewModel().rewardPending = false;
            getLoadingViewModel().loading.setValue(false);
            // Unlocks only this in-memory copy, then rebinds position 0, the preview row, with the
            // unlocked wallpaper.
            wallpaper.locked = false;
            adapter.notifyItemChanged(0);
        }
    };

    public static final class Companion {
        public Intent newIntent(Context context, Wallpaper wallpaper) {
            return new Intent(context, WallpaperDetailActivity.class).putExtra("wallpaper", wallpaper);
        }
    }

    /**
     * Taken from the activity's ViewModelProvider, so the flag outlives configuration changes
     * while the screen lives.
     */
    public static final class DetailViewModel extends ViewModel {
        /** An unlock waits for the rewarded ad to load. */
        public boolean rewardPending;
    }

    /**
     * Starts false, so the loading bar stays hidden until something sets it true.
     */
    public static final class LoadingViewModel extends ViewModel {
        public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_detail_activity);
        wallpaper = getIntent().getParcelableExtra("wallpaper");
        // The order matters. The preview must sit at index 0 for notifyItemChanged(0), and the
        // loading row must be last because both request callbacks remove the last item.
        adapter.items.add(new WallpaperPreviewItem(wallpaper));
        adapter.items.add(new TitleItem(getString(R.string.more_wallpapers)));
        adapter.items.add(new LoadingItem());
        // For a locked wallpaper a tap only sets rewardClick to true, and its observer and the
        // reward listener handle the rest. The callback returns Unit because the adapter's
        // callbacks are Kotlin functions.
        adapter.onActionClick = () -> {
            if (WallpaperKt.isLocked(wallpaper)) {
                rewardClick.setValue(true);
            } else {
                showSetAs();
            }
            return Unit.INSTANCE;
        };
        // A tap on another wallpaper opens a new detail screen on top of this one instead of
        // reloading this one.
        adapter.onWallpaperSelected = other -> {
            startActivity(companion.newIntent(this, other));
            return Unit.INSTANCE;
        };
        RecyclerView list = findViewById(R.id.recyclerList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        View loading = findViewById(R.id.loadingPB);
        getLoadingViewModel().loading.observe(this, shown -> loading.setVisibility(shown ? View.VISIBLE : View.GONE));
        // Changes to rewardClick go to the shared observer under case 2.
        rewardClick.observe(this, new LiveDataObserver(this, 2));
        // Paired with the removal in onDestroy, so the placement does not keep this screen's
        // listener after the screen is gone.
        AdManager.INSTANCE.getPlacement("general_rewarded").addListener(rewardListener);
        RequestManager.getInstance().getApi().getWallpapers().enqueue(new RequestManager.Callback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(RequestInfo requestInfo, Object response) {
                // Drops the loading row, which is the last item here, before appending results.
                // For example, with 3 items, index 2 is removed and the results fill from index 2
                // on.
                adapter.items.remove(adapter.items.size() - 1);
                for (Wallpaper other : ((ResultData<List<Wallpaper>>) response).data) {
                    // Skips the wallpaper already shown, matched by key. With no wallpaper, every
                    // result is listed.
                    if (wallpaper == null || !other.key.equals(wallpaper.key)) {
                        adapter.items.add(new WallpaperItem(other));
                    }
                }
                // A full refresh, since one row was removed and any number were added.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                // On failure only the loading row goes, leaving the preview and the title.
                adapter.items.remove(adapter.items.size() - 1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        AdManager.INSTANCE.getPlacement("general_rewarded").removeListener(rewardListener);
        super.onDestroy();
    }

    private void showSetAs() {
        WallpaperSetAsFragment sheet = new WallpaperSetAsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("wallpaper", wallpaper);
        sheet.setArguments(arguments);
        // The tag set_as is how onWallpaperSet finds this sheet again to remove it.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet, "set_as").commit();
    }

    @Override
    public void onWallpaperSet(Integer flag) {
        // If the sheet is already gone, the removal is skipped but the toast still shows.
        Fragment sheet = getSupportFragmentManager().findFragmentByTag("set_as");
        if (sheet != null) {
            getSupportFragmentManager().beginTransaction().remove(sheet).commit();
        }
        Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each call builds a new provider, but the activity's store returns the same DetailViewModel
     * instance every time.
     */
    public DetailViewModel getDetailViewModel() {
        return new ViewModelProvider(this).get(DetailViewModel.class);
    }

    public LoadingViewModel getLoadingViewModel() {
        return new ViewModelProvider(this).get(LoadingViewModel.class);
    }

    /** The parameters of this screen's events: the app's version and the wallpaper's key. */
    public EventReporter.EventParamsBuilder getTrackParams() {
        EventReporter.EventParamsBuilder params = ActivityLauncher.newParams(this);
        // A missing wallpaper is reported with an empty key rather than null.
        params.put("key", wallpaper == null ? "" : wallpaper.key);
        return params;
    }
}
