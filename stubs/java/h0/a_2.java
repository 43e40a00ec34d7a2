// Alias: androidx.core.net.ConnectivityManagerCompat.isActiveNetworkMetered.
package h0;

import android.net.ConnectivityManager;

import androidx.core.net.ConnectivityManagerCompat;

public final class a_2 {
    private a_2() {}

    public static boolean a(ConnectivityManager cm) { return ConnectivityManagerCompat.isActiveNetworkMetered(cm); }
}
