package app.hpack;

import app.hpack.b_2;
import app.hpack.d_2;
import app.hpack.j;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import yb.x_2;

/**
 * Decodes header blocks. The dynamic table fills its array from the end, so the newest entry sits
 * at nextDynamicIndex + 1.
 */
public final class HpackReader {

    public final ArrayList<b_2> headerList = new ArrayList<>();
    public final x_2 source;

    public b_2[] dynamicTable = new b_2[8];
    // Entries fill the table from its end towards the front.
    public int nextDynamicIndex = dynamicTable.length - 1;

    /**
     * dynamicTableCount and dynamicTableByteCount track the live entries, and the byte total is
     * kept within maxDynamicTableByteCount.
     */
    public int dynamicTableCount = 0;

    public int dynamicTableByteCount = 0;

    public int settingsMaxTableSize = 4096;

    public int maxDynamicTableByteCount = 4096;

    public HpackReader(FrameReader source) {
        this.source = new x_2(source);
    }

    /**
     * Evicts the oldest entries from the array's end until bytesToRecover is covered, and returns
     * how many were removed. For example, with a 40-byte entry oldest and a 50-byte entry next,
     * recovering 30 bytes evicts only the 40-byte one.
     */
    public final int evictToRecoverBytes(int bytesToRecover) {
        int entriesToEvict = 0;
        if (bytesToRecover > 0) {
            // determine how many headers need to be evicted.
            for (int j = dynamicTable.length - 1; j >= nextDynamicIndex && bytesToRecover > 0; j--) {
                bytesToRecover -= dynamicTable[j].c;
                dynamicTableByteCount -= dynamicTable[j].c;
                dynamicTableCount--;
                entriesToEvict++;
            }
            // This shift runs after the count has dropped, so it moves exactly the surviving
            // entries next to the array's end.
            System.arraycopy(dynamicTable, nextDynamicIndex + 1, dynamicTable,
                    nextDynamicIndex + 1 + entriesToEvict, dynamicTableCount);
            nextDynamicIndex += entriesToEvict;
        }
        return entriesToEvict;
    }

    /**
     * Returns a header field for an entry location that is static or in the dynamic table.
     *
     * <p>{@code index} {@code <} {@link d_2#b}{@code .length} means the field should come
     * from the static table.  Otherwise, its entry is in the dynamic table.
     *
     * @throws IOException if the index lies past the dynamic table
     */
    public final yb.i getHeaderName(int index) throws IOException {
        if (index >= 0 && index <= d_2.b.length - 1) {
            return d_2.b[index].a;
        }

        // For example, the first index past the static table maps to nextDynamicIndex + 1, the
        // newest entry.
        int dynamicTableIndex = index - d_2.b.length;

        int indexInDynamicTable = nextDynamicIndex + 1 + dynamicTableIndex;

        if (indexInDynamicTable >= 0 && indexInDynamicTable < dynamicTable.length) {
            return dynamicTable[indexInDynamicTable].a;
        }

        throw new IOException("Header index too large " + (index + 1));
    }

    public final void insertIntoDynamicTable(b_2 entry) {
        // Every entry is recorded in headerList, including one too large to be kept in the table.
        headerList.add(entry);

        int delta = entry.c;

        if (delta > maxDynamicTableByteCount) {
            // entry is too large for the table, clear it.
            Arrays.fill(dynamicTable, null);
            nextDynamicIndex = dynamicTable.length - 1;
            dynamicTableCount = 0;
            dynamicTableByteCount = 0;
            return;
        }

        // expire as necessary to make room for the new entry.
        int bytesToRecover = (dynamicTableByteCount + delta) - maxDynamicTableByteCount;
        evictToRecoverBytes(bytesToRecover);

        // Growth copies the old array into the upper half of the new one, which frees the front
        // where new entries go. For example, going from 8 to 16 puts the old entries at 8 to 15
        // with nextDynamicIndex at 7.
        if (dynamicTableCount + 1 > dynamicTable.length) {
            // grow the dynamic table.
            b_2[] doubled = new b_2[dynamicTable.length * 2];
            System.arraycopy(dynamicTable, 0, doubled, dynamicTable.length, dynamicTable.length);
            nextDynamicIndex = dynamicTable.length - 1;
            dynamicTable = doubled;
        }

        int index = nextDynamicIndex--;
        dynamicTable[index] = entry;
        dynamicTableCount++;
        dynamicTableByteCount += delta;
    }

    public final yb.i readByteString() throws EOFException {
        int firstByte = source.e() & 0xff;
        // The high bit of the first byte selects Huffman coding, and the other 7 bits begin the
        // length.
        boolean huffmanDecode = (firstByte & 0x80) == 0x80; // 1NNNNNNN
        int length = readInt(firstByte, 0x7f);
        if (length < 0) {
            throw new EOFException("Invalid header string length " + length);
        }

        if (huffmanDecode) {
            long byteCount = length;
            source.x(byteCount);
            byte[] bytes = source.y.G(byteCount);

            // Walk the Huffman tree one byte of input at a time.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            A.g_2 root = j.d.a;
            A.g_2 node = root;
            int current = 0;
            int currentBits = 0;
            for (int i = 0; i < bytes.length; i++) {
                current = current << 8 | bytes[i] & 0xff;
                currentBits += 8;
                while (currentBits >= 8) {
                    // Each lookup uses 8 buffered bits. A leaf consumes only its y bits, and the
                    // leftover bits start the next code.
                    node = ((A.g_2[]) node.H)[current >>> currentBits - 8 & 0xff];
                    if (node.H == null) {
                        out.write(node.x);
                        currentBits -= node.y;
                        node = root;
                        continue;
                    }
                    currentBits -= 8;
                }
            }
            // Decode the remaining bits that do not fill a whole byte.
            while (currentBits > 0) {
                A.g_2 child = ((A.g_2[]) node.H)[current << 8 - currentBits & 0xff];
                if (child.H != null) {
                    break;
                }
                int terminalBits = child.y;
                if (terminalBits > currentBits) {
                    break;
                }
                out.write(child.x);
                currentBits -= terminalBits;
                node = root;
            }
            return yb.i.k(out.toByteArray());
        } else {
            return source.f(length);
        }
    }

    /**
     * Reads an integer whose low bits are stored in {@code firstByte} under {@code prefixMask},
     * continuing into the following bytes when the prefix is full.
     */
    public final int readInt(int firstByte, int prefixMask) {
        int prefix = firstByte & prefixMask;
        if (prefix < prefixMask) {
            return prefix; // This was a single byte value.
        }

        // This is a multibyte value. Read 7 bits at a time.
        int result = prefixMask;
        int shift = 0;
        while (true) {
            int b = source.e() & 0xff;
            if ((b & 0x80) != 0) { // Equivalent to (b >= 128) since b is in [0..255].
                result += (b & 0x7f) << shift;
                shift += 7;
            } else {
                result += b << shift; // Last byte.
                break;
            }
        }
        return result;
    }
}
