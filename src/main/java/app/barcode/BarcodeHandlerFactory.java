/*
 * One shared stateless instance; create wraps what container.a returns for h_2.class in a new
 * BarcodeDetectorFactory.
 */
package app.barcode;

import i6.d_2;
import i6.g_2;

import app.tasks.h_2;

public final class BarcodeHandlerFactory implements g_2 {
    public static final g_2 FACTORY = new BarcodeHandlerFactory();

    @Override
    public final Object create(d_2 container) {
        return new BarcodeDetectorFactory(container.a(h_2.class));
    }
}
