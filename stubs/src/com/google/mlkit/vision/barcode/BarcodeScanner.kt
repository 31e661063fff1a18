// Stand-in for ML Kit barcode scanning (see BarcodeScanning.kt): a scanner, made by BarcodeScanning.getClient.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

interface BarcodeScanner : java.io.Closeable {
    /** Looks for the options' barcodes in the image; the task answers those found, an empty list for none. */
    fun process(image: InputImage): Task<List<Barcode>>
}
