/*
 * Carries a type code and a list of RecordInfo entries as a parcelable value, with CREATOR number
 * 3.
 */
package service;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import java.util.List;

public final class ItemList {
    public static final Parcelable.Creator<ItemList> CREATOR = new TypedParcelCreator(3);
    public final int type;
    public final List<RecordInfo> records;
    public ItemList(int type, List<RecordInfo> records) {
        this.type = type;
        this.records = records;
    }
}
