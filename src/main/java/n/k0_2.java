package n;

import app.camera.CameraSessionTask;

import e7.p_2;

import i0.r2_2;

import n7.e0_2;

import q4.bd;

import r6.m_2;

import v6.c_2;

import x6.g;

/**
 * Reports a closed surface: the state's session config is told it needs a reset
 * (CameraSessionTask case 1).
 */
public class k0_2 extends g implements p_2 {
    private final q0 state;

    public k0_2(Object state, Object error, c_2 completion, int kind) {
        super(2, completion);
        this.state = (q0) state;
    }

    public Object e(Object scope, Object completion) {
        return i(m_2.a);
    }

    public Object i(Object result) {
        bd.b(result);
        e0_2.r(null, null, new CameraSessionTask((r2_2) state.f.getValue(), null, 1), 3);
        return m_2.a;
    }
}
