/*
 * Runs as a coroutine body for surface setup. It builds a map from surface to stream config in the
 * order of the surface list, publishes that map as the manager's active surfaces while holding the
 * manager's lock, and finishes with TRUE. invoke calls invokeSuspend directly with Unit instead of
 * creating a new continuation.
 */
package s;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import n.UseCaseState;

import z.CameraGraph;

/**
 * Surface setup: records each surface's stream config as the manager's active surfaces; value TRUE.
 */
public class SurfaceSetupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final UseCaseSurfaceManager manager;
    private final List surfaces;
    private final Map config;

    public SurfaceSetupTask(UseCaseState state, UseCaseSurfaceManager manager, List surfaces, Map config, CameraGraph graph, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.surfaces = surfaces;
        this.config = config;
    }

    public Object invoke(Object scope, Object completion) {
        return invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        // Rethrows when the resumed result is a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        // A LinkedHashMap keeps the surface order. A surface absent from config maps to null, and
        // a repeated surface keeps its first position.
        Map active = new LinkedHashMap();
        for (Object surface : surfaces) {
            active.put(surface, config.get(surface));
        }
        // Readers that take the same lock see either the old map or the new one, never a
        // half-built map.
        synchronized (manager.lock) {
            manager.activeSurfaces = active;
        }
        return Boolean.TRUE;
    }
}
