/*
 * Contract for starting an auth flow on an activity, holding a pending token and consuming
 * activity results.
 */
package membership;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public interface AuthHandler {
    void start(FragmentActivity activity);
    String getToken();
    void setToken(String val);
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
