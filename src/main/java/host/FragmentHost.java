package host;

/**
 * A screen or fragment that asks the system for permissions on behalf of the views it holds.
 */
public interface FragmentHost {
    boolean shouldShowRequestPermissionRationale(String permission);

    void requestPermissions(String[] permissions, int requestCode);
}
