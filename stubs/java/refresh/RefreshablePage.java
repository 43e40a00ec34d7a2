// Alias: a library type under a shrunk name, the target of p2_2's kind 8 (a library lambda nothing
// in this source creates). Only the member that lambda uses.
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshablePage {
    public SwipeRefreshLayout swipeRefreshLayout;
}
