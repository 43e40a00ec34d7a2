/*
 * Exposes a session token and a service class through two accessors.
 */
package billing;

public interface ServiceBinding {
    android.support.v4.media.b_2 getSessionToken();

    Class<?> getServiceClass();
}
