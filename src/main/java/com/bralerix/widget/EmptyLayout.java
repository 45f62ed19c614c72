package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ikeyboard.theme.sad.emojis.gravity.R;

/**
 * Switches between its content (the children it is given), a loading bar and an empty state (layout_empty).
 * init() adds the loading bar and the empty state and hands the empty state's container to the lifecycle.
 */
public class EmptyLayout extends FrameLayout {
    private EmptyLifeCycle lifeCycle;
    private View loadingView;
    private View emptyView;
    private int contentCount;

    public EmptyLayout(Context context) {
        super(context);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyLifeCycle(EmptyLifeCycle lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    public void init() {
        if (emptyView != null) {
            return;
        }
        contentCount = getChildCount();
        loadingView = new ProgressBar(getContext());
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, this, false);
        addView(emptyView);
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        if (lifeCycle != null) {
            lifeCycle.onContainerReady(emptyView);
        }
    }

    public void setContentVisible(boolean visible) {
        for (int i = 0; i < contentCount; i++) {
            getChildAt(i).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setEmptyVisible(boolean visible) {
        if (emptyView == null || (emptyView.getVisibility() == VISIBLE) == visible) {
            return;
        }
        emptyView.setVisibility(visible ? VISIBLE : GONE);
        if (lifeCycle != null) {
            if (visible) {
                lifeCycle.onEmptyShown();
            } else {
                lifeCycle.onEmptyHidden();
            }
        }
    }

    public void setLoadingVisible(boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /** Follows the empty state: its container once it exists, then each time it shows or hides. */
    public interface EmptyLifeCycle {
        void onContainerReady(View container);

        void onEmptyShown();

        void onEmptyHidden();
    }
}
