/*
 * Runs CameraSessionTask through Builders.async and checks what each int case does to its
 * receiver. run returns the Deferred, whose cause or value the tests read. Cases 1 to 3 and 5 to 7
 * each act on one object: a session error listener, a held resource, a screen-flash callback, a
 * flag, a field or a callback. Case 4 closes the old graph state, starts a UseCaseCamera's graph
 * and sets up its surfaces at most once. The fields below are rebuilt for each test, because JUnit
 * creates a new instance per test method.
 */
package app.camera;

import static org.junit.Assert.*;

import i0.*;
import java.util.*;
import kotlin.Unit;
import n.UseCaseState;
import n7.Builders;
import n7.CoroutineScope;
import n7.Deferred;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import r.GraphContext;
import s.*;
import s.UseCaseCamera;
import v.GraphState;
import v.StreamConfig;
import z.CameraGraph;

@RunWith(RobolectricTestRunner.class)
public class CameraSessionTaskTest {
    /**
     * The returned Deferred has a null cause when the task did not fail, and value holds its
     * result.
     */
    static Deferred run(Object receiver, int c) {
        return Builders.async(null, null, null, new CameraSessionTask(receiver, null, c), 3);
    }

    @Test
    public void cases1To7() {
        List<Object> errs = new ArrayList<>();
        SessionConfig session = new SessionConfig(List.of());
        // Case 1 with no error listener set still completes without a cause.
        assertNull(run(session, 1).cause);
        session.errorListener = (s, e) -> errs.add(e);
        run(session, 1);
        assertNull(run((Object) null, 1).cause);
        // A null receiver is tolerated, and only the run with a listener recorded the reset error.
        assertEquals(List.of(SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET), errs);
        ResourceHolder res = new ResourceHolder();
        assertNull(run(res, 2).cause);
        res.resource = new Resource();
        // Case 2 closes the held resource, and it does nothing when the holder is empty.
        run(res, 2);
        assertTrue(res.resource.closed);
        ScreenFlashHolder flash = new ScreenFlashHolder();
        assertNull(run(flash, 3).cause);
        flash.screenFlash = () -> errs.add("cleared");
        // Case 3 calls the screen-flash callback, which logs cleared in errs.
        run(flash, 3);
        w.d2_2 d = new w.d2_2();
        run(d, 5);
        assertTrue(d.v);
        f7.n_2 n = new f7.n_2();
        n.h = "x";
        run(n, 6);
        assertNull(n.h);
        y1_2 y = new y1_2();
        y.l = (h1.a) () -> errs.add("a");
        // Case 7 calls callback l and completes with Unit; errs doubles as an ordered log of every
        // call.
        assertSame(Unit.INSTANCE, run(y, 7).value);
        assertEquals(List.of(SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET, "cleared", "a"), errs);
    }

    final CameraGraph graph = new CameraGraph();
    final DeferrableSurface s1 = new DeferrableSurface(), s2 = new DeferrableSurface();
    final StreamConfig c1 = new StreamConfig();
    /**
     * ctx maps only s1 to c1, while the session lists both s1 and s2.
     */
    final GraphContext ctx = new GraphContext(graph, () -> Map.of(s1, c1));
    final SessionConfig session = new SessionConfig(List.of(s1, s2));
    final UseCaseSurfaceManager mgr = new UseCaseSurfaceManager(new CoroutineScope() {});
    final UseCaseCamera cam = new UseCaseCamera(ctx, () -> new UseCaseState(new ValidatingBuilder(), session), () -> mgr);

    @Test
    public void case4StartsGraphAndSetsUpSurfacesOnce() {
        List<Object> seen = new ArrayList<>();
        graph.listener.listeners.add(new n.GraphStateListener((k, s) -> seen.add(s), "key"));
        int done = SetupCompletions.INSTANCE.count;
        // Case 4 records CLOSING then CLOSED on the graph state, and starting the graph reports
        // STARTING to the registered listener.
        assertSame(Unit.INSTANCE, run(cam, 4).value);
        assertEquals(List.of(CameraState.CLOSING, CameraState.CLOSED), ctx.graphState.transitions);
        assertSame(graph, ctx.current.graph);
        assertSame(GraphState.STARTING, graph.listener.state.value);
        assertEquals(List.of(GraphState.STARTING), seen);
        assertTrue(graph.processor.started);
        // Setup ends with setupJob completed as true and c1 registered for s1.
        assertEquals(Boolean.TRUE, ((Deferred) mgr.setupJob).value);
        assertSame(c1, ((Map) mgr.activeSurfaces).get(s1));
        assertEquals(0, s1.uses + s2.uses);
        assertEquals(done + 1, SetupCompletions.INSTANCE.count);
        // A second run fails because setupJob is already set, and the graph state gets no further
        // transitions.
        assertEquals("Surfaces should only be set up once!", run(cam, 4).cause.getMessage());
        assertEquals(2, ctx.graphState.transitions.size());
        // Clearing setupJob is not enough: a non-null stopped makes setup fail with its own
        // message.
        mgr.setupJob = null;
        mgr.stopped = "stopped";
        assertEquals("Surfaces being setup after stopped!", run(cam, 4).cause.getMessage());
    }

    @Test
    public void case4ClosedSurfaceClosedGraphClosedCamera() {
        List<Object> errs = new ArrayList<>();
        session.errorListener = (s, e) -> errs.add(e);
        // A closed surface aborts setup: the reset error goes to the listener, no setupJob remains
        // and s1 ends with no uses, yet the completion count still rises by one.
        s2.closed = true;
        int done = SetupCompletions.INSTANCE.count;
        run(cam, 4);
        assertEquals(List.of(SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET), errs);
        assertNull(mgr.setupJob);
        assertEquals(0, s1.uses);
        assertEquals(done + 1, SetupCompletions.INSTANCE.count);
        // With the graph closed, case 4 leaves the processor stopped.
        graph.closed.value = true;
        graph.processor.started = false;
        run(cam, 4);
        assertFalse(graph.processor.started);
        // With the camera closed, case 4 completes with Unit and leaves the graph state untouched.
        cam.closed.value = true;
        ctx.graphState.state = null;
        assertSame(Unit.INSTANCE, run(cam, 4).value);
        assertNull(ctx.graphState.state);
    }
}
