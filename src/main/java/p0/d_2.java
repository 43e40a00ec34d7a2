package p0;

import app.dispatch.DispatchAdapter;

/**
 * The merged lambda class app.dispatch.DispatchAdapter under the name the membership screens
 * create it by: kind 11 shows a failed state's dialog, kind 12 the interactive product list's rows,
 * kind 14 the PTV product list's rows.
 */
public final class d_2 extends DispatchAdapter {
    public d_2(int kind, Object target) {
        super(kind, target);
    }
}
