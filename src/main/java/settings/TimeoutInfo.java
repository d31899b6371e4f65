/*
 * Carries a long timeout, an int flag, a boolean state and a ModuleInfo as a parcelable value,
 * with CREATOR number 20.
 */
package settings;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import request.ModuleInfo;

public final class TimeoutInfo {
    public static final Parcelable.Creator<TimeoutInfo> CREATOR = new TypedParcelCreator(20);
    public final long timeout;
    public final int flag;
    public final boolean state;
    public final ModuleInfo module;
    public TimeoutInfo(long timeout, int flag, boolean state, ModuleInfo module) {
        this.timeout = timeout;
        this.flag = flag;
        this.state = state;
        this.module = module;
    }
}
