// Alias: androidx.core InputConnectionCompat.OnCommitContentListener, in a renamed copy of
// androidx.core.
package app.dispatch;

import android.os.Bundle;

public interface ContentCommitListener {
    boolean commitContent(InputContent inputContent, int flags, Bundle opts);
}
