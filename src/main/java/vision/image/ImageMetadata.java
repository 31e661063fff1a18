/*
 * Holds the fixed width, height, rotation code and format code that VisionImage reads when
 * converting raw buffers.
 */
package vision.image;

import frame.FrameContext;

public class ImageMetadata {

    public final int width;

    public final int height;

    /**
     * A code from 0 to 3 that rotateBitmap maps to quarter turns.
     */
    public final int rotation;

    public final int format;

    public ImageMetadata(int width, int height, int rotation, int format, FrameContext context) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }
}
