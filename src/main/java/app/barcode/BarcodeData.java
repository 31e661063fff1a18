/*
 * Read-only barcode view: nullable box and raw text plus two integer format codes.
 */
package app.barcode;

import android.graphics.Rect;

import androidx.annotation.Nullable;

public interface BarcodeData {
    @Nullable
    Rect getBoundingBox();

    @Nullable
    String getRawValue();

    int getFormat();

    int getValueFormat();
}
