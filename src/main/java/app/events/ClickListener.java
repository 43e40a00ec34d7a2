/*
 * A click listener whose handler does nothing with any click.
 */
package app.events;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
