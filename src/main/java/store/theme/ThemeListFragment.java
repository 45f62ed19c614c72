/*
 * Shows a two-column grid of store themes, with an empty layout that switches between loading,
 * content and error states. loadData starts a load only when the adapter has no items. loadThemes
 * shows the loading state and enqueues the list request, and ThemeListCallback fills the adapter
 * or calls showError. The fragment's fields are shared with its two callbacks. EmptyLayoutCallback
 * fills titleView and emptyButton, and ThemeListCallback writes adapter items and toggles
 * emptyLayout.
 */
package store.theme;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.EmptyLayout;

import adapters.ThemeAdapter;

import base.BaseFragment;

import http.Call;

public final class ThemeListFragment extends BaseFragment {

    public static final Companion companion = new Companion();
    public RecyclerView recyclerView;
    public ThemeAdapter adapter;
    public EmptyLayout emptyLayout;
    /**
     * Assigned only in EmptyLayoutCallback.onContainerReady. Until then showError changes
     * visibility but sets no text.
     */
    public TextView titleView;
    public TextView emptyButton;

    @Override
    public final void onViewCreated(@NonNull View view) {
        emptyLayout = view.findViewById(R.id.emptyLayout);
        if (emptyLayout != null) {
            // The lifecycle callback is registered before init() runs.
            emptyLayout.setEmptyLifeCycle(new EmptyLayoutCallback(this));
        }
        if (emptyLayout != null) {
            emptyLayout.init();
        }
        recyclerView = view.findViewById(R.id.contentContainer);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        // The adapter is created even when the RecyclerView is missing, so loadData and
        // ThemeListCallback still get a non-null adapter.
        adapter = new ThemeAdapter(getContext());
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void loadData() {
        // A null adapter counts as zero items, so the load still starts.
        if ((adapter != null ? adapter.getItemCount() : 0) == 0) {
            loadThemes();
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onRefresh() {
        // Pending requests are cancelled and forgotten, and no new load is started here.
        cancelRequests();
        clearRequests();
    }

    public static final class Companion {
        // Empty companion class
    }

    public final void loadThemes() {
        if (emptyLayout != null) {
            emptyLayout.setContentVisible(false);
        }
        if (emptyLayout != null) {
            emptyLayout.setEmptyVisible(false);
        }
        if (emptyLayout != null) {
            emptyLayout.setLoadingVisible(true);
        }
        // The list is requested with an empty string argument.
        Call<ResultData<ThemeList>> call = RequestManager.getInstance().getApi().getThemeList("");
        call.enqueue(new ThemeListCallback(this));
        // The call is tracked so that onRefresh can cancel it.
        addRequest(call);
    }

    /**
     * Static so that the callbacks can call it with the fragment they hold. It shows the empty
     * view with the message and hides content and loading.
     */
    public static final void showError(ThemeListFragment fragment, String message) {
        if (fragment.isDetached() || !fragment.isAdded()) {
            return;
        }
        if (fragment.emptyLayout != null) {
            fragment.emptyLayout.setContentVisible(false);
        }
        if (fragment.emptyLayout != null) {
            fragment.emptyLayout.setEmptyVisible(true);
        }
        if (fragment.emptyLayout != null) {
            fragment.emptyLayout.setLoadingVisible(false);
        }
        if (fragment.titleView != null) {
            fragment.titleView.setText(message);
        }
    }
}
