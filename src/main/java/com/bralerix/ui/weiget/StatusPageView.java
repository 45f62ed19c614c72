/*
 * Adds two children in its constructor, a centred progress bar and a full-width error text, and
 * hides both at first. Callers switch each one on or off with its own setter, and a tap on the
 * error text calls the retry listener.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import kotlin.jvm.functions.Function0;

/**
 * A page's load status over its content: a progress bar while loading, or the error text with a retry button
 * that runs the retry listener.
 */
public class StatusPageView extends FrameLayout {
    private final ProgressBar loadingView;
    public final TextView errorView;
    private Function0<?> retryListener;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setText(R.string.load_error_retry);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(v -> {
            // A tap before any listener is set does nothing.
            if (retryListener != null) retryListener.invoke();
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setRetryListener(Function0<?> listener) {
        retryListener = listener;
    }

    /**
     * Neither setter touches the other view, so loading and error can show together unless the
     * caller hides one.
     */
    public void setErrorVisible(boolean visible) {
        errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
