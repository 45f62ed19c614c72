package pages;

/**
 * The keyboard preview pages run in a cycle of three: all apps, WhatsApp, Telegram.
 */
public final class PreviewPages {

    private PreviewPages() {
    }

    public static boolean isWhatsAppPage(int position) {
        return position % 3 == 1;
    }

    public static boolean isTelegramPage(int position) {
        return position % 3 == 2;
    }
}
