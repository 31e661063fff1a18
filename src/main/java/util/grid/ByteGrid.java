/*
 * Two unrelated uses share the fields. In mode 0, buffer is a byte[height][width] matrix indexed
 * row first, with head as the width and size as the height. In mode 1, buffer is an Object array
 * that starts at 16 slots, and head marks a wrap point.
 */
package util.grid;

import kotlin.collections.ArraysKt;

/**
 * Mode 0 holds a byte matrix of head columns and size rows;
 * mode 1 holds a growable object array.
 */
public class ByteGrid {
    public final int mode;
    public Object buffer;
    public int head;
    public int size;

    public ByteGrid(int width, int height) {
        mode = 0;
        buffer = new byte[height][width];
        head = width;
        size = height;
    }

    public byte get(int col, int row) {
        return ((byte[][]) buffer)[row][col];
    }

    /**
     * The int is narrowed to a byte, so only its low 8 bits are kept; for example, 257 is stored
     * as 1.
     */
    public void set(int col, int row, int v) {
        ((byte[][]) buffer)[row][col] = (byte) v;
    }

    public void setBit(int col, int row, boolean v) {
        ((byte[][]) buffer)[row][col] = (byte) (v ? 1 : 0);
    }

    @Override
    public String toString() {
        if (mode != 0) {
            return super.toString();
        }

        // Each cell takes two characters and each row adds a newline; for example, width 3 and
        // height 2 gives 14.
        int capacity = head * 2 * size + 2;
        StringBuilder sb = new StringBuilder(capacity);

        for (int row = 0; row < size; ++row) {
            byte[] bits = ((byte[][]) buffer)[row];
            for (int col = 0; col < head; ++col) {
                byte b = bits[col];
                // A 0 is shown as " 0", a 1 as " 1", and any other value as two spaces, so every
                // cell stays two characters wide.
                if (b != 0)
                    if (b != 1)
                        sb.append("  ");
                    else
                        sb.append(" 1");
                else
                    sb.append(" 0");

            }
            sb.append('\n');
        }
        return sb.toString();
    }

    public ByteGrid() {
        mode = 1;
        buffer = new Object[16];
    }

    /**
     * Doubles the array and unrolls the wrapped contents so the element at head lands at index 0.
     * For example, with length 16 and head 5, slots 5..15 move to 0..10 and slots 0..4 move to
     * 11..15 of the 32-slot array. The array is treated as full, so size becomes the old length.
     */
    public void grow() {
        Object[] objs = (Object[]) buffer;
        int length = objs.length;
        Object[] newBuf = new Object[length << 1];
        ArraysKt.copyInto((Object[]) buffer, newBuf, 0, head, length);
        ArraysKt.copyInto((Object[]) buffer, newBuf, objs.length - head, 0, head);
        buffer = newBuf;
        head = 0;
        size = length;
    }
}
