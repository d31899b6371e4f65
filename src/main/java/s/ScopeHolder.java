package s;

import n7.CoroutineScope;

/** Threads holder of a surface manager: the coroutine scope. */
public class ScopeHolder {
    public final CoroutineScope scope;

    public ScopeHolder(CoroutineScope scope) {
        this.scope = scope;
    }
}
