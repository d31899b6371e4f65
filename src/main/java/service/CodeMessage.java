/*
 * Pairs an int code with a message string as a parcelable value; RequestSettings keeps a list of
 * these.
 */
package service;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

public final class CodeMessage {
    public static final Parcelable.Creator<CodeMessage> CREATOR = new TypedParcelCreator(2);
    public final int code;
    public final String message;
    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
