// Stand-in: a Firebase Crashlytics analytics-event receiver under its shrunk name (not on Maven
// Central; which one is unclear): c = take an event's Bundle.
package v8;

import android.os.Bundle;

public interface a_2 {
    void c(Bundle bundle);
}
