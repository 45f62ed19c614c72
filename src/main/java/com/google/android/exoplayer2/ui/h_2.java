package com.google.android.exoplayer2.ui;

import android.view.View;

import store.theme.ThemeListFragment;

/**
 * Click listeners over a target, told apart by case number.
 */
public final class h_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                // The empty state's button loads the store list again.
                ((ThemeListFragment) target).loadThemes();
                break;
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
