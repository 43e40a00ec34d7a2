// Alias: okhttp3.Callback under its renamed name, called with the renamed RealCall and Response.
package http;

import java.io.IOException;

public interface Callback {
    void onFailure(RealCall call, IOException e);

    void onResponse(RealCall call, Response response);
}
