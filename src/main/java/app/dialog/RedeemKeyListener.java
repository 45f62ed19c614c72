package app.dialog;

/**
 * Back on the redeem dialog closes it, as on the exit dialog.
 */
public final class RedeemKeyListener extends ExitAppKeyListener {

    public RedeemKeyListener(RedeemDialogFragment fragment) {
        super(fragment);
    }
}
