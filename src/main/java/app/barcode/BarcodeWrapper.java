/*
 * Adapts a gms vision Barcode to BarcodeData by reading its bounding box, rawValue, format and
 * valueFormat on every call rather than caching them, so results follow the wrapped object's
 * current state.
 */
package app.barcode;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeWrapper implements BarcodeData {
    public final Barcode barcode;

    public BarcodeWrapper(Barcode barcode) {
        this.barcode = barcode;
    }

    @Nullable
    @Override
    public final Rect getBoundingBox() {
        return this.barcode.getBoundingBox();
    }

    @Nullable
    @Override
    public final String getRawValue() {
        return this.barcode.rawValue;
    }

    @Override
    public final int getFormat() {
        return this.barcode.format;
    }

    @Override
    public final int getValueFormat() {
        return this.barcode.valueFormat;
    }
}
