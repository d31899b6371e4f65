/*
 * Holds six final boolean flags as a parcelable value; StatusResult pairs one of these with a
 * Status. Its CREATOR is a TypedParcelCreator built with the number 26.
 */
package settings;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

public final class FlagSet {
    public static final Parcelable.Creator<FlagSet> CREATOR = new TypedParcelCreator(26);
    public final boolean f1;
    public final boolean f2;
    public final boolean f3;
    public final boolean f4;
    public final boolean f5;
    public final boolean f6;
    public FlagSet(boolean f1, boolean f2, boolean f3, boolean f4, boolean f5, boolean f6) {
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.f6 = f6;
    }
}
