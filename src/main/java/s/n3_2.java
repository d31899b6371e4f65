package s;

import e7.p_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import q4.bd;

import r6.m_2;

import v6.c_2;

import x6.g;

/**
 * Surface setup: records each surface's stream config as the manager's active surfaces; value TRUE.
 */
public class n3_2 extends g implements p_2 {
    private final o3_2 manager;
    private final List surfaces;
    private final Map config;

    public n3_2(n.q0 state, o3_2 manager, List surfaces, Map config, z.b_2 graph, c_2 completion) {
        super(2, completion);
        this.manager = manager;
        this.surfaces = surfaces;
        this.config = config;
    }

    public Object e(Object scope, Object completion) {
        return i(m_2.a);
    }

    public Object i(Object result) {
        bd.b(result);
        Map active = new LinkedHashMap();
        for (Object surface : surfaces) {
            active.put(surface, config.get(surface));
        }
        synchronized (manager.e) {
            manager.h = active;
        }
        return Boolean.TRUE;
    }
}
