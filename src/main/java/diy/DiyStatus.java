package diy;

/**
 * A DIY theme on its save page: to unlock by a rewarded ad, or saved and ready to apply.
 */
public enum DiyStatus {
    PURCHASE, APPLY
}
