/*
 * Pairs an int value with an enabled flag as a parcelable value, with CREATOR number 11.
 */
package state;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

public final class StateInfo {
    public static final Parcelable.Creator<StateInfo> CREATOR = new TypedParcelCreator(11);
    public final int value;
    public final boolean enabled;
    public StateInfo(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
