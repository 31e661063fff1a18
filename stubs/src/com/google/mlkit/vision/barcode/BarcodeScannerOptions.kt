// Stand-in for ML Kit barcode scanning (see BarcodeScanning.kt): the options a scanner is made with.
package com.google.mlkit.vision.barcode

/** The barcode formats to look for: an `or` of `Barcode.FORMAT_*` bits, 0 (FORMAT_ALL_FORMATS) for every one. */
class BarcodeScannerOptions private constructor(val barcodeFormats: Int) {

    class Builder {
        private var formats = 0

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int): Builder = apply {
            formats = moreFormats.fold(format) { all, next -> all or next }
        }

        fun build() = BarcodeScannerOptions(formats)
    }
}
