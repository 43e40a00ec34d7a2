// Alias: okhttp3.Interceptor (OkHttp 3 internals' shape): a(chain) = intercept.
package zc;

public interface t_2 {
    d0_2 a(dd.f_2 chain);
}
