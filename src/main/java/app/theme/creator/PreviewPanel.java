/*
 * Builds the theme creator's live keyboard preview from a root view and a CustomTheme, and keeps
 * the theme's background, button, effect, blur and opacity in step with what the preview shows.
 * The constructor finds the views, adds ten letter keys in the plain key colour, and wires the
 * blur, opacity and effect controllers to the private controls callback. That callback writes each
 * change into the theme and then redraws. select stores a picked item in the theme by kind and
 * redraws only that layer, and showControls shows just the controller row for the list kind.
 */
package app.theme.creator;

import static creatoradapter.ThemeCreatorAdapter.BACKGROUND;
import static creatoradapter.ThemeCreatorAdapter.BUTTON;
import static creatoradapter.ThemeCreatorAdapter.EFFECT;

import android.graphics.Bitmap;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralerix.themecreator.model.ButtonItem;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import app.theme.error.ButtonEventLogger;
import app.theme.error.ThemeDownloadManager;
import custom.CustomTheme;

/**
 * The theme creator's keyboard preview of the custom theme: its background, blurred as set, its keys with the
 * picked button at the set opacity, and the picked button effect; with the blur, opacity and effect controls.
 */
public final class PreviewPanel {

    public interface PreviewCallback {
        void hideKeyboard();

        /** level runs from 1; isFinal when the drag ends. */
        void onBlurChanged(float level, boolean isFinal);

        void onOpacityChanged(int opacity);
    }

    /**
     * Callback shared by the three controllers. Each change is written into theme first, so the
     * saved theme matches what the preview shows.
     */
    private final PreviewCallback controls = new PreviewCallback() {
        @Override
        public void hideKeyboard() {
            keyboard.setVisibility(View.GONE);
        }

        @Override
        public void onBlurChanged(float level, boolean isFinal) {
            theme.blur = level;
            // RenderEffect exists only from API 31. On older systems the level is still stored in
            // the theme, but the preview is not blurred.
            if (Build.VERSION.SDK_INT >= 31) {
                backgroundView.setRenderEffect(RenderEffect.createBlurEffect(level, level, Shader.TileMode.CLAMP));
            }
        }

        @Override
        public void onOpacityChanged(int opacity) {
            theme.opacity = opacity;
            // Reapplies the alpha to each key's current background, whether it is a colour or a
            // bitmap drawable. The value goes to Drawable.setAlpha, so 255 is opaque and 128 draws
            // the keys about half transparent.
            for (int i = 0; i < keyboard.getChildCount(); i++) {
                keyboard.getChildAt(i).getBackground().setAlpha(opacity);
            }
        }
    };

    public final CustomTheme theme;
    public final ImageView backgroundView;
    public final ImageView effectView;
    public final ViewGroup keyboard;
    public final BlurSeekBarController blur;
    public final OpacitySeekBarController opacity;
    public final EffectHideController effect;

    /** root holds the preview and the controls. */
    public PreviewPanel(View root, CustomTheme theme) {
        this.theme = theme;
        backgroundView = root.findViewById(R.id.keyboardBackgroundIV);
        backgroundView.setBackgroundColor(theme.backgroundColor);
        effectView = root.findViewById(R.id.iv_effect);
        keyboard = root.findViewById(R.id.keyboardView);
        // A tap on the preview brings back the keyboard that a hide-keyboard button hid.
        root.findViewById(R.id.theme_preview).setOnClickListener(v -> keyboard.setVisibility(View.VISIBLE));
        // The ten letter keys share the row's width equally through width 0 and weight 1.
        for (char c : "QWERTYUIOP".toCharArray()) {
            TextView key = new TextView(root.getContext());
            key.setText(String.valueOf(c));
            key.setGravity(Gravity.CENTER);
            key.setTextColor(theme.keyTextColor);
            keyboard.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Gives the new keys their first backgrounds in the plain keyColor at theme.opacity. It
        // must run after the keys are added, or there would be no children to paint.
        setButton(null);
        blur = new BlurSeekBarController(root.findViewById(R.id.layout_blur), controls);
        blur.seekBar.setOnSeekBarChangeListener(blur);
        opacity = new OpacitySeekBarController(root.findViewById(R.id.layout_opacity), controls);
        // The progress is set before the listener is attached, so the starting position does not
        // fire onOpacityChanged.
        opacity.seekBar.setProgress(theme.opacity);
        opacity.seekBar.setOnSeekBarChangeListener(opacity);
        effect = new EffectHideController(root.findViewById(R.id.layout_button_effect), controls);
    }

    /** Shows the controls of the list of that kind. */
    public void showControls(int kind) {
        blur.view.setVisibility(kind == BACKGROUND ? View.VISIBLE : View.GONE);
        opacity.view.setVisibility(kind == BUTTON ? View.VISIBLE : View.GONE);
        effect.view.setVisibility(kind == EFFECT ? View.VISIBLE : View.GONE);
    }

    public ButtonItem selected(int kind) {
        // Any kind other than BACKGROUND or BUTTON is treated as the effect.
        return kind == BACKGROUND ? theme.background : kind == BUTTON ? theme.button : theme.buttonEffect;
    }

    /** Makes item the theme's pick of that kind and shows it; a built-in item has no image. */
    public void select(int kind, ButtonItem item) {
        // Items without a download URL are built-in and get a null image; the others are read from
        // their downloaded zip, which gives null when it cannot be read. A null bitmap clears the
        // background or effect view, and a null button image falls back to the key colour.
        Bitmap image = item.getDownloadUrl() == null ? null : ThemeDownloadManager.getInstance().getImage(item);
        if (kind == BACKGROUND) {
            theme.background = item;
            // Records the background's URL for the save page's report. It is null for a built-in
            // background.
            ButtonEventLogger.imageUrl = item.getDownloadUrl();
            backgroundView.setImageBitmap(image);
        } else if (kind == BUTTON) {
            theme.button = item;
            setButton(image);
            opacity.applyTintAndHideCover();
        } else {
            theme.buttonEffect = item;
            effectView.setImageBitmap(image);
        }
        // Any pick brings back a keyboard that hideKeyboard hid.
        keyboard.setVisibility(View.VISIBLE);
    }

    private void setButton(Bitmap image) {
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            // A new drawable is made for each key, so that each key owns its own drawable and
            // alpha.
            Drawable button = image == null ? new ColorDrawable(theme.keyColor)
                    : new BitmapDrawable(keyboard.getResources(), image);
            button.setAlpha(theme.opacity);
            keyboard.getChildAt(i).setBackground(button);
        }
    }
}
