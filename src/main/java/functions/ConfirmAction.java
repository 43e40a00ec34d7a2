package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The parental gate's onConfirm: runs the guarded action. */
public final class ConfirmAction implements Function0<Unit> {
    public final Runnable action;

    public ConfirmAction(Runnable action) {
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        action.run();
        return Unit.INSTANCE;
    }
}
