/*
 * Coroutine body that, when invoked, starts a CameraSessionTask of kind 1 for the use-case state's
 * current session config and completes with Unit.
 */
package n;

import app.camera.CameraSessionTask;

import i0.SessionConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import n7.Builders;

/**
 * Reports a closed surface: the state's session config is told it needs a reset
 * (CameraSessionTask case 1).
 */
public class SurfaceResetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final UseCaseState state;

    public SurfaceResetTask(Object state, Object error, Continuation completion, int kind) {
        super(2, completion);
        this.state = (UseCaseState) state;
    }

    public Object invoke(Object scope, Object completion) {
        return invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Builders.launch runs the task at once in this thread; any error thrown is kept in the
        // returned job, which is not read here.
        Builders.launch(null, null, new CameraSessionTask((SessionConfig) state.sessionConfig.getValue(), null, 1), 3);
        return Unit.INSTANCE;
    }
}
