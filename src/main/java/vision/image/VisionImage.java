/*
 * Holds one image that may exist as a bitmap, a raw buffer with metadata, or encoded bytes, and
 * creates the missing forms on demand. getData and getBitmap each check a volatile cache, then
 * recheck it under this object's lock before converting. They call each other, which works because
 * the lock is reentrant. The bitmap is rotated according to the metadata, and encoded data is
 * cached only when it matches every possible request.
 */
package vision.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.StringConcat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzsc;
import com.google.android.gms.vision.Frame;

import java.nio.ByteBuffer;

public class VisionImage {
    @Nullable

    public volatile ImageMetadata metadata;

    @Nullable

    public volatile Frame frame;

    @Nullable

    public volatile ByteBuffer buffer;

    @Nullable

    public volatile byte[] data;

    @Nullable

    public volatile Bitmap bitmap;

    /**
     * Set from elapsedRealtime, so it measures time since boot and is unaffected by changes to the
     * wall clock.
     */
    public final long timestampMs;

    static {
        zzsc.zzqp();
    }

    public VisionImage(@NonNull Bitmap bitmap) {
        this.timestampMs = SystemClock.elapsedRealtime();
        this.bitmap = Preconditions.checkNotNull(bitmap);
    }

    /**
     * Maps codes 0 to 3 to 0, 90, 180 and 270 degrees and throws for any other code. Code 0
     * returns the same bitmap object; the other codes build a new, filtered bitmap.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        int degrees;
        if (rotation == 0) {
            degrees = 0;
        } else if (rotation == 1) {
            degrees = 90;
        } else if (rotation == 2) {
            degrees = 180;
        } else if (rotation == 3) {
            degrees = 270;
        } else {
            // The 29 is only the builder's starting capacity.
            throw new IllegalArgumentException(StringConcat.concat(29, "Invalid rotation: ", rotation));
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Returns cached bytes if present. Otherwise it encodes the bitmap when there is no raw
     * buffer, or when a rotated result is asked for and the rotation is nonzero, because getBitmap
     * applies the rotation. In all other cases it converts the raw buffer.
     */
    public final byte[] getData(boolean applyRotation) {
        byte[] cached = this.data;
        if (cached != null) {
            return cached;
        }
        synchronized (this) {
            if (this.data != null) {
                byte[] current = this.data;
                return current;
            } else if (this.buffer == null || (applyRotation && this.metadata.rotation != 0)) {
                byte[] encoded = this.data = zzsc.zza(getBitmap());
                return encoded;
            } else {
                byte[] bytes = zzsc.zza(this.buffer);
                // Only this path reaches the metadata through a buffer, so metadata must already
                // be set whenever buffer is.
                int format = this.metadata.format;
                // NV21 (17) is used as is, YV12 (842094169) is converted first
                if (format != 17) {
                    if (format != 842094169) {
                        throw new IllegalStateException("Must be one of: IMAGE_FORMAT_NV21, IMAGE_FORMAT_YV12");
                    }
                    bytes = zzsc.zzf(bytes);
                }
                byte[] converted = zzsc.zza(bytes, this.metadata.width, this.metadata.height);
                // Unrotated bytes of a rotated image are not cached; otherwise a later
                // getData(true) would return them instead of rotated data.
                if (this.metadata.rotation == 0) {
                    this.data = converted;
                }
                return converted;
            }
        }
    }

    /**
     * Decodes the unrotated data and then applies the metadata's rotation, so the cached bitmap is
     * upright. Without metadata, the decoded image is kept as it is.
     */
    public final Bitmap getBitmap() {
        if (this.bitmap != null) {
            return this.bitmap;
        }
        synchronized (this) {
            if (this.bitmap == null) {
                byte[] bytes = getData(false);
                Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (this.metadata != null) {
                    decoded = rotateBitmap(decoded, this.metadata.rotation);
                }
                this.bitmap = decoded;
            }
        }
        return this.bitmap;
    }
}
