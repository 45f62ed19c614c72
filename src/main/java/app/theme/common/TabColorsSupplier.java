/*
 * Supplies, as a Kotlin zero-argument function, a Pair of resolved colour ints for selected and
 * normal tab text, read through the context held by AppHolder.
 */
package app.theme.common;

import android.content.Context;

import androidx.core.content.ContextCompat;

import core.AppHolder;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabColorsSupplier extends Lambda implements Function0 {
    public static final TabColorsSupplier INSTANCE = new TabColorsSupplier();

    public TabColorsSupplier() {
        // Arity 0 matches Function0; the single INSTANCE is what TabViewHelper hands to lazy, so
        // the colours are resolved only once.
        super(0);
    }


    // Returns the selected and normal tab text colours.
    @Override
    public final Object invoke() {
        Context context = AppHolder.getInstance().getContext();
        return new Pair<>(
                ContextCompat.getColor(context, com.ikeyboard.theme.sad.emojis.gravity.R.color.tab_text_selected_color),
                ContextCompat.getColor(context, com.ikeyboard.theme.sad.emojis.gravity.R.color.tab_text_normal_color)
        );
    }
}
