package http;

/**
 * What a request asked and what came back: its URL, the HTTP status and the parsed body.
 */
public final class RequestInfo {
    public final String url;
    public final int code;
    public final Object body;

    public RequestInfo(String url, int code, Object body) {
        this.url = url;
        this.code = code;
        this.body = body;
    }
}
