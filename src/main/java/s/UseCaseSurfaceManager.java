package s;

import n7.CoroutineScope;

/** UseCaseSurfaceManager: e lock, f setup job, h active surface configs, i set once stopped. */
public class UseCaseSurfaceManager {
    public final Object e = new Object();
    public Object f;
    public Object h;
    public Object i;
    public final ScopeHolder a_2;

    public UseCaseSurfaceManager(CoroutineScope scope) {
        a_2 = new ScopeHolder(scope);
    }
}
