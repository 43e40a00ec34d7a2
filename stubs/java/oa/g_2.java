package oa;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Alias: kotlin.coroutines.jvm.internal.SuspendLambda with the shrunk names compiled code uses:
// s = invokeSuspend, i = create.
public abstract class g_2 extends SuspendLambda {
    public g_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Object s(Object result);

    public abstract Continuation<?> i(Object value, Continuation<?> completion);

    @Override
    protected Object invokeSuspend(Object result) { return s(result); }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) { return (Continuation<kotlin.Unit>) i(value, completion); }
}
