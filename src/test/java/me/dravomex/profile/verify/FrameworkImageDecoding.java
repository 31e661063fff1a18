package me.dravomex.profile.verify;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Test host: Robolectric's own MediaStore answers every picture with a blank 100×100 bitmap. This shadow lets the
 * framework's decoding run instead, so the screen gets the picture the content provider serves.
 */
@Implements(MediaStore.Images.Media.class)
public class FrameworkImageDecoding {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) {
        return reflector(Framework.class).getBitmap(cr, url);
    }

    @ForType(MediaStore.Images.Media.class)
    interface Framework {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver cr, Uri url);
    }
}
