// Alias: okhttp3.Call under its renamed name, with enqueue taking the renamed Callback.
package http;

public interface Call extends okhttp3.Call {
    void enqueue(Callback callback);
}
