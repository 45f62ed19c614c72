package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import java.util.EnumMap;

import app.keyboard.floating.FloatIconCallback;
import app.keyboard.floating.FloatingButtonListener;
import app.panel.ClipboardPanel;
import app.panel.LayoutMenu;
import app.panel.ThemePanel;
import app.zallerio.menu.ZalleRioMenuProvider;
import board.BoardType;
import input.InputBoard;
import popup.FloatingPopup;
import themes.ThemeCreator;
import themes.ThemeItem;
import utils.DisplayUtils;

/**
 * The keyboard's input view, in the applied theme: a toolbar (theme, clipboard, layout and cool font buttons, the
 * float icon) over its boards, the input board at the bottom and an open menu or panel over it.
 */
public final class InputRootView extends LinearLayout implements View.OnClickListener {
    public ImageView floatIconView;
    public final FrameLayout boardContainer;
    public final EnumMap<BoardType, View> boards = new EnumMap<>(BoardType.class);
    public final TextView clipboardButton;
    public final TextView layoutButton;
    public final TextView fontButton;
    public final TextView themeButton;
    private final ThemeItem theme;

    public InputRootView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        theme = ThemeCreator.Holder.INSTANCE.getAppliedTheme(context);
        ThemeCreator.Holder.INSTANCE.themeConfig.name = theme.title;
        setBackgroundColor(theme.backgroundColor);
        LinearLayout toolbar = new LinearLayout(context);
        addView(toolbar, LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 40));
        themeButton = addButton(toolbar, R.string.kb_themes);
        clipboardButton = addButton(toolbar, R.string.kb_clipboard);
        layoutButton = addButton(toolbar, R.string.kb_layout);
        fontButton = addButton(toolbar, R.string.kb_cool_fonts);
        floatIconView = new ImageView(context);
        floatIconView.setImageResource(R.drawable.img_float_size);
        floatIconView.setOnClickListener(new FloatingButtonListener(this));
        toolbar.addView(floatIconView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        boardContainer = new FrameLayout(context);
        addView(boardContainer, LayoutParams.MATCH_PARENT, DisplayUtils.getKeyboardHeight(context));
        showBoard(BoardType.BOARD_INPUT, new InputBoard(context, theme));
    }

    private TextView addButton(LinearLayout toolbar, int text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(theme.keyTextColor);
        button.setOnClickListener(this);
        toolbar.addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    /** Opens the button's panel or menu in place of the one open; a second tap closes it. */
    @Override
    public void onClick(View button) {
        Context context = getContext();
        BoardType type = button == layoutButton ? BoardType.BOARD_LAYOUT : BoardType.BOARD_MENU;
        View open = boards.get(type);
        backToKeyboard();
        if (open != null && open.getTag() == button) {
            return;
        }
        View board;
        if (button == clipboardButton) {
            board = LayoutInflater.from(context).inflate(R.layout.clipboard_panel, boardContainer, false);
            new ClipboardPanel(context, board);
        } else if (button == themeButton) {
            board = LayoutInflater.from(context).inflate(R.layout.theme_panel, boardContainer, false);
            new ThemePanel(context, board, LatinIME.instance);
        } else if (button == layoutButton) {
            board = LayoutInflater.from(context).inflate(R.layout.layout_menu, boardContainer, false);
            new LayoutMenu(context, board);
        } else {
            board = new ZalleRioMenuProvider().createView(context);
        }
        board.setTag(button);
        showBoard(type, board);
    }

    /** Shows the board over the others, put in place (in the theme's background) first when given. */
    public void showBoard(BoardType type, View board) {
        if (board != null) {
            closeBoard(type);
            if (type != BoardType.BOARD_INPUT) {
                board.setBackgroundColor(theme.backgroundColor);
            }
            boards.put(type, board);
            boardContainer.addView(board);
        }
        boards.get(type).bringToFront();
    }

    public void closeBoard(BoardType type) {
        boardContainer.removeView(boards.remove(type));
    }

    /** Back to the keyboard: closes the menus and panels over the input board. */
    public void backToKeyboard() {
        closeBoard(BoardType.BOARD_MENU);
        closeBoard(BoardType.BOARD_LAYOUT);
    }

    /** Measures and lays the view out again for changed layout settings. */
    public void relayout() {
        requestLayout();
    }

    /** Floats the keyboard in its floating popup, the float icon marked until it closes. */
    public static void showFloatPopup(InputRootView root, View keyboardView) {
        new FloatingPopup(keyboardView, new FloatIconCallback(root)).show();
        root.floatIconView.setImageResource(R.drawable.img_float_close);
    }
}
