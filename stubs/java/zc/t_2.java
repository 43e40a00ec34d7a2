// Alias: okhttp3.Interceptor (OkHttp 3 internals' shape): a(chain) = intercept, on OkHttp 3's chain
// (dd.f_2), which OkHttp 4 does not have.
package zc;

import okhttp3.Response;

public interface t_2 {
    Response a(dd.f_2 chain);
}
