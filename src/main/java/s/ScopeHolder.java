package s;

import n7.CoroutineScope;

/** Threads holder of UseCaseSurfaceManager.a_2: the coroutine scope. */
public class ScopeHolder {
    public final CoroutineScope a;

    public ScopeHolder(CoroutineScope scope) {
        this.a = scope;
    }
}
