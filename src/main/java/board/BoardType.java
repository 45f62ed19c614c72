package board;

/**
 * The boards of the keyboard's input view: the keyboard itself, a menu or panel over it, and the layout menu.
 */
public enum BoardType {
    BOARD_INPUT, BOARD_MENU, BOARD_LAYOUT
}
