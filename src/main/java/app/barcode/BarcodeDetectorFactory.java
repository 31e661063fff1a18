/*
 * Keeps one h_2 fixed at construction; create casts its argument to c_2, so other types throw
 * ClassCastException, and returns a new b_2 built from both.
 */
package app.barcode;

import com.google.mlkit.vision.barcode.internal.b_2;

import app.tasks.e_2;
import app.tasks.h_2;

import q8.c_2;

public class BarcodeDetectorFactory extends e_2 {
    public final h_2 barcode;

    public BarcodeDetectorFactory(h_2 barcode) {
        this.barcode = barcode;
    }

    @Override
    public Object create(Object o) {
        return new b_2(this.barcode, (c_2) o);
    }
}
