package loading;

/**
 * Where a page's load stands.
 */
public enum LoadState {
    LOADING, ERROR, SUCCESS
}
