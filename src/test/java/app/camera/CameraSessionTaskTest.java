package app.camera;

import static org.junit.Assert.*;

import i0.*;
import java.util.*;
import kotlin.Unit;
import n7.a0_2;
import n7.e0_2;
import n7.i0_2;
import n.q0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import r.i_2;
import s.*;
import s.o2;
import v.k0_2;
import v.n1_2;
import z.b_2;

@RunWith(RobolectricTestRunner.class)
public class CameraSessionTaskTest {
    static i0_2 run(Object receiver, int c) {
        return e0_2.d(null, null, null, new CameraSessionTask(receiver, null, c), 3);
    }

    @Test
    public void cases1To7() {
        List<Object> errs = new ArrayList<>();
        r2_2 session = new r2_2(List.of());
        assertNull(run(session, 1).cause);
        session.f = (s, e) -> errs.add(e);
        run(session, 1);
        assertNull(run((Object) null, 1).cause);
        assertEquals(List.of(p2_2.SESSION_ERROR_SURFACE_NEEDS_RESET), errs);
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
        assertEquals(List.of(p2_2.SESSION_ERROR_SURFACE_NEEDS_RESET, "cleared", "a"), errs);
    }

    final b_2 graph = new b_2();
    final g1_2 s1 = new g1_2(), s2 = new g1_2();
    final n1_2 c1 = new n1_2();
    final i_2 ctx = new i_2(graph, () -> Map.of(s1, c1));
    final r2_2 session = new r2_2(List.of(s1, s2));
    final o3_2 mgr = new o3_2(new a0_2() {});
    final o2 cam = new o2(ctx, () -> new q0(new q2_2(), session), () -> mgr);

    @Test
    public void case4StartsGraphAndSetsUpSurfacesOnce() {
        List<Object> seen = new ArrayList<>();
        graph.i.d.add(new n.h0_2((k, s) -> seen.add(s), "key"));
        int done = n2_2.h.n;
        assertSame(Unit.INSTANCE, run(cam, 4).value);
        assertEquals(List.of(h0_2.CLOSING, h0_2.CLOSED), ctx.b.t);
        assertSame(graph, ctx.c.b);
        assertSame(k0_2.c, graph.i.e.v);
        assertEquals(List.of(k0_2.c), seen);
        assertTrue(graph.l.started);
        assertEquals(Boolean.TRUE, ((i0_2) mgr.f).value);
        assertSame(c1, ((Map) mgr.h).get(s1));
        assertEquals(0, s1.uses + s2.uses);
        assertEquals(done + 1, n2_2.h.n);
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
        int done = n2_2.h.n;
        run(cam, 4);
        assertEquals(List.of(p2_2.SESSION_ERROR_SURFACE_NEEDS_RESET), errs);
        assertNull(mgr.f);
        assertEquals(0, s1.uses);
        assertEquals(done + 1, n2_2.h.n);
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
