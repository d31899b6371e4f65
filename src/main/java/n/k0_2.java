package n;

import app.camera.CameraSessionTask;

import i0.r2_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import n7.e0_2;

/**
 * Reports a closed surface: the state's session config is told it needs a reset
 * (CameraSessionTask case 1).
 */
public class k0_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    private final q0 state;

    public k0_2(Object state, Object error, Continuation completion, int kind) {
        super(2, completion);
        this.state = (q0) state;
    }

    public Object invoke(Object scope, Object completion) {
        return invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        e0_2.r(null, null, new CameraSessionTask((r2_2) state.f.getValue(), null, 1), 3);
        return Unit.INSTANCE;
    }
}
