package s;

import n7.a0_2;

/** UseCaseSurfaceManager: e lock, f setup job, h active surface configs, i set once stopped. */
public class o3_2 {
    public final Object e = new Object();
    public Object f;
    public Object h;
    public Object i;
    public final ScopeHolder a_2;

    public o3_2(a0_2 scope) {
        a_2 = new ScopeHolder(scope);
    }
}
