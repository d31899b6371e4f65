/*
 * Carries a list of string tags and a name as a parcelable value, with CREATOR number 29.
 */
package session;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import java.util.ArrayList;

public final class TagList {
    public static final Parcelable.Creator<TagList> CREATOR = new TypedParcelCreator(29);
    public final ArrayList<String> tags;
    public final String name;
    public TagList(ArrayList<String> tags, String name) {
        this.tags = tags;
        this.name = name;
    }
}
