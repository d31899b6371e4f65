/*
 * Table at a buffer position, finding field offsets in its vtable.
 */
package flatbuffer;

import java.nio.ByteBuffer;

public class Table {
    public Object buffer;
    public int position;

    public Table(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** Vtable entry at vtableOffset, 0 past the vtable's size. */
    public int offset(int vtableOffset) {
        ByteBuffer byteBuffer = (ByteBuffer) buffer;
        // E.g. position 100 holding 20 puts the vtable at 80; with size 8 stored there, offset 4
        // reads the short at 84 and offset 8 gives 0.
        int vtable = position - byteBuffer.getInt(position);
        return vtableOffset < byteBuffer.getShort(vtable) ? byteBuffer.getShort(vtable + vtableOffset) : 0;
    }
}
