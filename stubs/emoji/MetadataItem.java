// Stand-in for a non-public internal of androidx.emoji2 (flatbuffer MetadataItem) that merged library code here refers to: only the members it calls.
package emoji;

import java.nio.ByteBuffer;

/** A flatbuffer table: tablePosition is where it starts in byteBuffer. */
public class MetadataItem {
    public ByteBuffer byteBuffer;
    public int tablePosition;

    public MetadataItem(ByteBuffer byteBuffer, int tablePosition) {
        this.byteBuffer = byteBuffer;
        this.tablePosition = tablePosition;
    }

    /** The offset of a field from the table start, read from the vtable; 0 when absent. */
    public int fieldOffset(int vtableOffset) {
        int vtable = tablePosition - byteBuffer.getInt(tablePosition);
        return vtableOffset < byteBuffer.getShort(vtable) ? byteBuffer.getShort(vtable + vtableOffset) : 0;
    }
}
