// Stand-in: the sign-in service's account management screen, the target of DispatchAdapter's kind
// 9 (an activity-result lambda nothing in this source creates): it hands the result on and closes.
package kr.co.sysavan.pinkfongid;

import android.app.Activity;
import android.content.Intent;

public class PIDManagementActivity extends Activity {
    public static final int DEFAULT_CODE = 0;

    public void handleResult(Intent data, boolean member) {
        setResult(member ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }
}
