// Alias: okhttp3.Request under its renamed name; its Builder is the real one and builds a real
// okhttp3.Request.
package http;

public final class Request {
    private Request() {}

    public static class Builder extends okhttp3.Request.Builder {}
}
