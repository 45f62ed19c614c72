/*
 * Connects the empty-state widget to ThemeListFragment. Once the empty container is ready, it
 * stores the container's title and button views in the fragment and gives the button a click
 * listener built from the fragment. Show and hide events are ignored.
 */
package store.theme;

import android.view.View;

import androidx.annotation.NonNull;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.widget.EmptyLayout;

import listeners.ExitMoreRetryClickListener;

public final class EmptyLayoutCallback implements EmptyLayout.EmptyLifeCycle {

    public final ThemeListFragment fragment;

    public EmptyLayoutCallback(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContainerReady(@NonNull View container) {
        fragment.titleView = container.findViewById(R.id.empty_title);
        fragment.emptyButton = container.findViewById(R.id.empty_btn);
        // The container may not have the button, and then no click listener is attached.
        if (fragment.emptyButton != null) {
            fragment.emptyButton.setOnClickListener(new ExitMoreRetryClickListener(fragment, 6));
        }
    }

    @Override
    public void onEmptyShown() {
    }

    @Override
    public void onEmptyHidden() {
    }
}
