/*
 * One shared stateless instance; create builds BarcodeScannerImpl.a_2 from what container.a
 * returns for zzeg, BarcodeDetectorFactory and k8.d_2, passed in that order.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzeg;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import i6.d_2;
import i6.g_2;

public final class BarcodeScannerFactory implements g_2 {
    public static final g_2 FACTORY = new BarcodeScannerFactory();

    @Override
    public final Object create(d_2 container) {
        return new BarcodeScannerImpl.a_2(container.a(zzeg.class), container.a(BarcodeDetectorFactory.class), container.a(k8.d_2.class));
    }
}
