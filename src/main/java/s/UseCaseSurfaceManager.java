package s;

import n7.CoroutineScope;

/** Surface manager: lock, setup job, active surface configs, and stopped, set once stopped. */
public class UseCaseSurfaceManager {
    public final Object lock = new Object();
    public Object setupJob;
    public Object activeSurfaces;
    public Object stopped;
    public final ScopeHolder threads;

    public UseCaseSurfaceManager(CoroutineScope scope) {
        threads = new ScopeHolder(scope);
    }
}
