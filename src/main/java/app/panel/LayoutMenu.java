/*
 * Keyboard layout menu that offers normal, split, one-hand and floating modes as four tappable
 * containers. The constructor tints the labels and icons with the theme accent color, hides the
 * split option when KeyboardViewProvider reports no split support, and marks the current mode as
 * activated by checking one-hand, then split, then float, with normal as the fallback. onClick
 * switches modes through SettingsService, FloatController, LayoutRefresher and the input board,
 * then reset nulls the container fields and closes the menu and layout boards. Several branches
 * return early and skip reset, so the menu stays open in those cases.
 */
package app.panel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import base.BasePanel;
import board.BoardType;
import floating.FloatController;
import input.InputBoard;
import keyboard.KeyboardViewProvider;
import layout.LayoutRefresher;
import service.ServiceManager;
import service.ServiceType;
import settings.SettingsService;
import themes.ThemeCreator;
import utils.DisplayUtils;
import utils.AppUtils;

public final class LayoutMenu extends BasePanel
        implements View.OnClickListener {

    public Context context;

    public LatinIME latinIME;

    public ViewGroup normalContainer;
    public ViewGroup splitContainer;
    public ViewGroup oneHandContainer;
    public ViewGroup floatContainer;

    public AppCompatTextView normalText;
    public AppCompatTextView splitText;
    public AppCompatTextView oneHandText;
    public AppCompatTextView floatText;

    public AppCompatImageView normalImg;
    public AppCompatImageView splitImg;
    public AppCompatImageView oneHandImg;
    public AppCompatImageView floatImg;

    /**
     * Read once at construction; the split container is hidden and the split mode is ignored in
     * the selection check when this is false.
     */
    public boolean supportsSplit;
    /**
     * Must be assigned before the tintIcon calls below, since tintIcon multiplies each icon by
     * this color.
     */
    public int accentColor;

    public LayoutMenu(Context context, View view) {
        super(view);

        this.context = context;
        latinIME = LatinIME.instance;
        SettingsLinearLayout root = (SettingsLinearLayout) view;

        normalContainer = root.findViewById(R.id.normal);
        splitContainer = root.findViewById(R.id.split);
        oneHandContainer = root.findViewById(R.id.one_hand);
        floatContainer = root.findViewById(R.id.fl_float);

        normalText = root.findViewById(R.id.normal_text);
        splitText = root.findViewById(R.id.split_text);
        oneHandText = root.findViewById(R.id.one_hand_text);
        floatText = root.findViewById(R.id.float_text);

        normalImg = root.findViewById(R.id.normal_img);
        splitImg = root.findViewById(R.id.split_img);
        oneHandImg = root.findViewById(R.id.one_hand_img);
        floatImg = root.findViewById(R.id.float_img);

        normalContainer.setOnClickListener(this);
        splitContainer.setOnClickListener(this);
        oneHandContainer.setOnClickListener(this);
        floatContainer.setOnClickListener(this);

        supportsSplit = KeyboardViewProvider.supportsSplit();

        accentColor = ThemeCreator.Holder.INSTANCE.getInt("colorSuggested", 0);
        normalText.setTextColor(accentColor);
        splitText.setTextColor(accentColor);
        oneHandText.setTextColor(accentColor);
        floatText.setTextColor(accentColor);

        tintIcon(normalImg, R.drawable.menu_layout_normal);
        tintIcon(splitImg, R.drawable.menu_layout_slip);
        tintIcon(oneHandImg, R.drawable.menu_layout_one_hand);
        tintIcon(floatImg, R.drawable.menu_layout_float);

        SettingsService settings = (SettingsService) ServiceManager.getService(ServiceType.SERVICE_SETTING);

        // Clears every container first so that only the one chosen by the priority checks below
        // ends up activated.
        normalContainer.setActivated(false);
        splitContainer.setActivated(false);
        oneHandContainer.setActivated(false);
        floatContainer.setActivated(false);

        if (!supportsSplit) {
            splitContainer.setVisibility(View.GONE);
        }

        // The selection marker uses 35 dp margins when SettingsService reports a large margin and
        // 12 dp otherwise, on all four sides.
        int marginPx = SettingsService.hasLargeMargin()
                ? DisplayUtils.dpToPx(this.context, 35.0f)
                : DisplayUtils.dpToPx(this.context, 12.0f);

        int id;
        // Priority order: one-hand first, then split, then float mode, with normal as the
        // fallback.
        if (SettingsService.isOneHandMode()) {
            oneHandContainer.setActivated(true);
            id = R.id.one_hand_selected;
        } else if (supportsSplit && settings.isSplitMode()) {
            splitContainer.setActivated(true);
            id = R.id.split_selected;
        } else if (FloatController.getInstance().isFloatMode()) {
            floatContainer.setActivated(true);
            id = R.id.float_selected;
        } else {
            normalContainer.setActivated(true);
            id = R.id.normal_selected;
        }

        // Each mode has its own selected marker view; only the one matching the active mode gets
        // the margins and is made visible.
        View selectedView = root.findViewById(id);

        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) selectedView.getLayoutParams();
        marginParams.setMargins(marginPx, marginPx, marginPx, marginPx);
        selectedView.setLayoutParams(marginParams);
        selectedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (context == null) {
            reset();
            return;
        }
        // reset sets these fields to null, so any click after a reset ends here and just closes
        // the boards again.
        if (normalContainer == null
                || splitContainer == null
                || oneHandContainer == null
                || floatContainer == null) {
            reset();
            return;
        }
        // The tapped view becomes the only activated container, even in the branches that return
        // early below.
        normalContainer.setActivated(false);
        splitContainer.setActivated(false);
        oneHandContainer.setActivated(false);
        floatContainer.setActivated(false);

        // Captured before any branch changes the setting, so every case compares against the mode
        // that was active when the menu was tapped.
        boolean wasOneHand = SettingsService.isOneHandMode();
        v.setActivated(true);

        SettingsService settings = (SettingsService) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        switch (v.getId()) {

            case R.id.one_hand:
                // Already in one-hand mode: returns without logging or reset, so the menu stays
                // open.
                if (wasOneHand) {
                    return;
                }

                EventLogger.logContextEvent(latinIME, "keyboard_menu_layout", "one_hand", "item");

                // When the keyboard floats, only the flag is set and floating is turned off. The board
                // rebuild and reset are skipped.
                if (AppUtils.isFloating()) {
                    SettingsService.setOneHandMode(Boolean.TRUE);

                    FloatController.getInstance().setFloatMode(false);
                    return;
                }
                // Split and one-hand are not kept on together, so split is switched off and the
                // layout refreshed before one-hand is set.
                if (settings.isSplitMode()) {
                    settings.setSplitMode(false);
                    LayoutRefresher.refresh();
                }
                SettingsService.setOneHandMode(Boolean.TRUE);
                // Returns to the keyboard and shows the input board before asking it to enter
                // one-hand mode; the board may be null, in which case only the setting changes.
                LatinIME.instance.inputView.backToKeyboard();
                BoardType router = BoardType.BOARD_INPUT;
                KeyboardViewProvider.showBoard(router, null);
                InputBoard inputBoard = (InputBoard) KeyboardViewProvider.getBoard(router);
                if (inputBoard != null) {
                    inputBoard.enterOneHandMode();
                }
                break;

            case R.id.normal:
                EventLogger.logContextEvent(latinIME, "keyboard_menu_layout", "normal", "item");

                // When the keyboard floats, choosing normal only turns floating off and returns without
                // reset.
                if (AppUtils.isFloating()) {
                    FloatController.getInstance().setFloatMode(false);
                    return;
                }
                // Leaving one-hand mode follows the same order as entering it: clear the flag,
                // show the input board, then ask the board to leave one-hand mode.
                if (wasOneHand) {
                    SettingsService.setOneHandMode(Boolean.FALSE);
                    LatinIME.instance.inputView.backToKeyboard();
                    BoardType normalRouter = BoardType.BOARD_INPUT;
                    KeyboardViewProvider.showBoard(normalRouter, null);
                    InputBoard normalContainerBoard = (InputBoard) KeyboardViewProvider.getBoard(normalRouter);
                    if (normalContainerBoard != null) {
                        normalContainerBoard.leaveOneHandMode();
                    }
                }
                // Unlike the one-hand case, the input view is also relaid out here after the
                // refresh.
                if (settings.isSplitMode()) {
                    settings.setSplitMode(false);
                    LayoutRefresher.refresh();
                    KeyboardViewProvider.getInputView().relayout();
                }
                break;

            case R.id.split:
                // Already split: breaks rather than returns, so the menu is still reset and
                // closed.
                if (settings.isSplitMode()) {
                    break;
                }

                // When float mode is on, floating is turned off before split is enabled.
                if (FloatController.getInstance().isFloatMode()) {
                    FloatController.getInstance().setFloatMode(false);
                }

                // Here the board is shown before the one-hand flag is cleared, the reverse of the
                // order used in the normal case.
                if (wasOneHand) {
                    LatinIME.instance.inputView.backToKeyboard();
                    BoardType splitRouter = BoardType.BOARD_INPUT;
                    KeyboardViewProvider.showBoard(splitRouter, null);
                    SettingsService.setOneHandMode(Boolean.FALSE);
                    InputBoard splitContainerBoard = (InputBoard) KeyboardViewProvider.getBoard(splitRouter);
                    if (splitContainerBoard != null) {
                        splitContainerBoard.leaveOneHandMode();
                    }
                }

                // Split is turned on only after floating and one-hand mode are off, then the
                // layout is refreshed and relaid out; the event is logged last, after the switch.
                settings.setSplitMode(true);
                LayoutRefresher.refresh();
                KeyboardViewProvider.getInputView().relayout();

                EventLogger.logContextEvent(latinIME, "keyboard_menu_layout", "split", "item");
                break;

            case R.id.fl_float:
                // When float mode is on this returns without reset.
                if (FloatController.getInstance().isFloatMode()) {
                    return;
                }

                // Float mode switches split and one-hand off but does not refresh the input board;
                // only the flags change before floating is enabled.
                if (settings.isSplitMode()) {
                    settings.setSplitMode(false);
                    LayoutRefresher.refresh();
                }

                if (wasOneHand) {
                    SettingsService.setOneHandMode(Boolean.FALSE);
                }

                FloatController.getInstance().setFloatMode(true);

                EventLogger.logContextEvent(latinIME, "keyboard_menu_layout", "float", "item");
                break;

            default:
                break;
        }

        // Reached by every case that breaks, including the default for an unknown view id.
        reset();
    }

    /**
     * Nulls the four container fields in one chained assignment so later clicks take the early
     * return in onClick, then closes both the menu board and the layout board.
     */
    public final void reset() {
        normalContainer = splitContainer = oneHandContainer = floatContainer = null;
        KeyboardViewProvider.closeBoard(BoardType.BOARD_MENU);
        KeyboardViewProvider.closeBoard(BoardType.BOARD_LAYOUT);
    }

    /**
     * Loads the drawable through ResourcesCompat and applies accentColor with MULTIPLY, so white
     * areas of the icon take the accent color and transparent areas stay clear; a null view or
     * missing drawable leaves the image unchanged.
     */
    public final void tintIcon(AppCompatImageView view, int drawable) {
        if (view == null) {
            return;
        }
        Resources res = context.getResources();

        Drawable icon = ResourcesCompat.getDrawable(res, drawable, null);
        if (icon != null) {
            icon.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY);
            view.setImageDrawable(icon);
        }
    }
}
