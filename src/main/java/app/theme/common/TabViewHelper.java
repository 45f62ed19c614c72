/*
 * Holds shared tab styling values and inflates the text view used as a custom tab. textSizes gives
 * equal selected and unselected sizes, and getTextColors returns the Pair built by
 * TabColorsSupplier on first access and reused afterwards.
 */
package app.theme.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class TabViewHelper {

    public static final Pair<Float, Float> textSizes = new Pair<>(
            14f,
            14f
    );

    // Selected and normal tab text colours, resolved on first use.
    public static final Lazy textColorsLazy =
            LazyKt.lazy(TabColorsSupplier.INSTANCE);


    public static final Pair<Integer, Integer> getTextColors() {
        return (Pair) textColorsLazy.getValue();
    }


    public static View createTabView(Context context, CharSequence text) {
        // The layout's root must be an AppCompatTextView, or the cast below fails; with a null
        // parent, its XML layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_text_view, null, false);
        Objects.requireNonNull(view, "rootView");
        TextView textView = (AppCompatTextView) view;
        textView.setText(text);
        return textView;
    }
}
