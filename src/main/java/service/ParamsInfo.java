/*
 * Bundles a FlagsInfo with two data-presence booleans, a type code and two int arrays as a
 * parcelable value. Both arrays are stored as given, without copying, and ResponseData holds one
 * of these objects. Its CREATOR uses the number 9.
 */
package service;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

public final class ParamsInfo {
    public static final Parcelable.Creator<ParamsInfo> CREATOR = new TypedParcelCreator(9);
    public final FlagsInfo flags;
    public final boolean hasData;
    public final boolean hadData;
    public final int[] values;
    public final int type;
    public final int[] extraValues;
    public ParamsInfo(FlagsInfo flags, boolean hasData, boolean hadData, int[] values, int type, int[] extraValues) {
        this.flags = flags;
        this.hasData = hasData;
        this.hadData = hadData;
        this.values = values;
        this.type = type;
        this.extraValues = extraValues;
    }
}
