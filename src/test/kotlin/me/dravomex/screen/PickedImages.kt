package me.dravomex.screen

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test support: `MediaStore.Images.Media.getBitmap` as Android has it, decoding the picked image's stream. Robolectric's
 * own shadow answers a blank 100×100 bitmap under NATIVE graphics, so a screenshot picked in a test would have no text to
 * read. Use it with `@Config(shadows = [PickedImages::class])`.
 */
@Implements(MediaStore.Images.Media::class)
class PickedImages {
    companion object {
        @JvmStatic @Implementation
        fun getBitmap(resolver: ContentResolver, url: Uri): Bitmap = resolver.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
    }
}
