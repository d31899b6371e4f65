/*
 * Carries a type code, two booleans named muted and configured, and two ints as a parcelable
 * value. ParamsInfo embeds one of these. Its CREATOR uses the number 7.
 */
package service;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

public final class FlagsInfo {
    public static final Parcelable.Creator<FlagsInfo> CREATOR = new TypedParcelCreator(7);
    public final int type;
    public final boolean muted;
    public final boolean configured;
    public final int readFlag;
    public final int served;
    public FlagsInfo(int type, boolean muted, boolean configured, int readFlag, int served) {
        this.type = type;
        this.muted = muted;
        this.configured = configured;
        this.readFlag = readFlag;
        this.served = served;
    }
}
