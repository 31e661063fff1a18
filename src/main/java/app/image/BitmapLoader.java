package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads and decodes an image for a notification; blocks the calling thread (the push service's
 * worker). A failed download gives null, so the notification goes without that image.
 */
public final class BitmapLoader {
    private BitmapLoader() {}

    public static Bitmap load(String url) {
        try (InputStream stream = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            return null;
        }
    }
}
