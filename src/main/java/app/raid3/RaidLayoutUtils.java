/*
 * Returns the height of getGroupHeader(shape) plus the given offset.
 */
package app.raid3;

import app.recognition.TextLine;

import recognition.BrideNorUtilsKt;

public final class RaidLayoutUtils {
    public static int getHeightWithOffset(TextLine shape, int offset) {
        return BrideNorUtilsKt.getGroupHeader(shape).getHeight() + offset;
    }
}
