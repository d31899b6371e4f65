package s;

import n7.a0_2;

/** Threads holder of o3_2.a_2: the coroutine scope. */
public class ScopeHolder {
    public final a0_2 a;

    public ScopeHolder(a0_2 scope) {
        this.a = scope;
    }
}
