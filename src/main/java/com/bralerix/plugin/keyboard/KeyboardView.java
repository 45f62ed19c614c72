/*
 * Paints a flat keyboard preview with no key handling: three fixed letter rows, each centred
 * horizontally and given a third of the view's height. setTheme only swaps the paint colours and
 * redraws, and the split flag reserves an empty key slot in the middle of every row.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import themes.ThemeItem;

/**
 * Draws the letter rows of a keyboard in a theme's key and key text colours.
 */
public class KeyboardView extends View {
    private static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF key = new RectF();
    /** Split rows: a gap of one key between their halves. */
    public boolean split;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTheme(ThemeItem theme) {
        keyPaint.setColor(theme.keyColor);
        textPaint.setColor(theme.keyTextColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Split rows need one more slot, so keys narrow from width/10 to width/11; the gap, a
        // tenth of a key, insets each key and rounds its corners.
        float keyWidth = getWidth() / (split ? 11f : 10f);
        float rowHeight = getHeight() / (float) ROWS.length;
        float gap = keyWidth / 10f;
        textPaint.setTextSize(rowHeight / 2.5f);
        for (int row = 0; row < ROWS.length; row++) {
            String letters = ROWS[row];
            int middle = split ? 1 : 0;
            // Centres the row's slots; for example, unsplit "zxcvbnm" spans 7 keys of 10, so it
            // starts 1.5 key widths in.
            float left = (getWidth() - (letters.length() + middle) * keyWidth) / 2f;
            for (int k = 0; k < letters.length(); k++) {
                // Keys of the first half, (length+1)/2 of them, keep their slot and the rest shift
                // right by middle; split "qwertyuiop" fills slots 0–4 and 6–10 and leaves slot 5
                // empty.
                int i = k < (letters.length() + 1) / 2 ? k : k + middle;
                key.set(left + i * keyWidth + gap, row * rowHeight + gap, left + (i + 1) * keyWidth - gap, (row + 1) * rowHeight - gap);
                canvas.drawRoundRect(key, gap, gap, keyPaint);
                // Dropping the baseline by a third of the text size sits the letter near the key's
                // vertical centre.
                canvas.drawText(String.valueOf(letters.charAt(k)), key.centerX(), key.centerY() + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }
}
