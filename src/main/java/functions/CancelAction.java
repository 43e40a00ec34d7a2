package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The parental gate's onCancel: runs the cancel handler. */
public final class CancelAction implements Function0<Unit> {
    public final Runnable action;

    public CancelAction(Runnable action) {
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        action.run();
        return Unit.INSTANCE;
    }
}
