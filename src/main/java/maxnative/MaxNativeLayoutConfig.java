package maxnative;

/**
 * A native ad layout for the mediation renderer: the layout, its media view and the renderer's hooks.
 */
public interface MaxNativeLayoutConfig {

    int getMediaViewId();

    int getLayoutRes();

    void onAttach();

    void onBindAction();

    void onBindMedia();

    void onDetach();

    void onHide();

    void onShow();
}
