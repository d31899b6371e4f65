package app.camera;

import static org.junit.Assert.*;

import i0.*;
import java.util.*;
import kotlin.Unit;
import n7.CoroutineScope;
import n7.Builders;
import n7.Deferred;
import n.UseCaseState;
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
    static Deferred run(Object receiver, int c) {
        return Builders.d(null, null, null, new CameraSessionTask(receiver, null, c), 3);
    }

    @Test
    public void cases1To7() {
        List<Object> errs = new ArrayList<>();
        SessionConfig session = new SessionConfig(List.of());
        assertNull(run(session, 1).cause);
        session.f = (s, e) -> errs.add(e);
        run(session, 1);
        assertNull(run((Object) null, 1).cause);
        assertEquals(List.of(SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET), errs);
        b1_2 res = new b1_2();
        assertNull(run(res, 2).cause);
        res.c = new d3();
        run(res, 2);
        assertTrue(res.c.closed);
        l1_2 flash = new l1_2();
        assertNull(run(flash, 3).cause);
        flash.h = () -> errs.add("cleared");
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
        assertSame(Unit.INSTANCE, run(y, 7).value);
        assertEquals(List.of(SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET, "cleared", "a"), errs);
    }

    final CameraGraph graph = new CameraGraph();
    final DeferrableSurface s1 = new DeferrableSurface(), s2 = new DeferrableSurface();
    final StreamConfig c1 = new StreamConfig();
    final GraphContext ctx = new GraphContext(graph, () -> Map.of(s1, c1));
    final SessionConfig session = new SessionConfig(List.of(s1, s2));
    final UseCaseSurfaceManager mgr = new UseCaseSurfaceManager(new CoroutineScope() {});
    final UseCaseCamera cam = new UseCaseCamera(ctx, () -> new UseCaseState(new ValidatingBuilder(), session), () -> mgr);

    @Test
    public void case4StartsGraphAndSetsUpSurfacesOnce() {
        List<Object> seen = new ArrayList<>();
        graph.i.d.add(new n.GraphStateListener((k, s) -> seen.add(s), "key"));
        int done = SetupCompletions.h.n;
        assertSame(Unit.INSTANCE, run(cam, 4).value);
        assertEquals(List.of(CameraState.CLOSING, CameraState.CLOSED), ctx.b.t);
        assertSame(graph, ctx.c.b);
        assertSame(GraphState.c, graph.i.e.v);
        assertEquals(List.of(GraphState.c), seen);
        assertTrue(graph.l.started);
        assertEquals(Boolean.TRUE, ((Deferred) mgr.f).value);
        assertSame(c1, ((Map) mgr.h).get(s1));
        assertEquals(0, s1.uses + s2.uses);
        assertEquals(done + 1, SetupCompletions.h.n);
        assertEquals("Surfaces should only be set up once!", run(cam, 4).cause.getMessage());
        assertEquals(2, ctx.b.t.size());
        mgr.f = null;
        mgr.i = "stopped";
        assertEquals("Surfaces being setup after stopped!", run(cam, 4).cause.getMessage());
    }

    @Test
    public void case4ClosedSurfaceClosedGraphClosedCamera() {
        List<Object> errs = new ArrayList<>();
        session.f = (s, e) -> errs.add(e);
        s2.closed = true;
        int done = SetupCompletions.h.n;
        run(cam, 4);
        assertEquals(List.of(SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET), errs);
        assertNull(mgr.f);
        assertEquals(0, s1.uses);
        assertEquals(done + 1, SetupCompletions.h.n);
        graph.v_3.v = true;
        graph.l.started = false;
        run(cam, 4);
        assertFalse(graph.l.started);
        cam.h.v = true;
        ctx.b.e = null;
        assertSame(Unit.INSTANCE, run(cam, 4).value);
        assertNull(ctx.b.e);
    }
}
