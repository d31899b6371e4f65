/*
 * Describes one record as a parcelable value. It holds type, category and source codes, a start
 * and an end as longs, source and stream names, a state index and a state. Every field is final
 * and is set in the constructor. ItemList holds a list of these records. Its CREATOR uses the
 * number 4.
 */
package service;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

public final class RecordInfo {
    public static final Parcelable.Creator<RecordInfo> CREATOR = new TypedParcelCreator(4);
    public final int type;
    public final int category;
    public final int source;
    public final long start;
    public final long end;
    public final String sourceName;
    public final String streamName;
    public final int stateIndex;
    public final int state;
    public RecordInfo(int type, int category, int source, long start, long end, String sourceName, String streamName, int stateIndex, int state) {
        this.type = type;
        this.category = category;
        this.source = source;
        this.start = start;
        this.end = end;
        this.sourceName = sourceName;
        this.streamName = streamName;
        this.stateIndex = stateIndex;
        this.state = state;
    }
}
