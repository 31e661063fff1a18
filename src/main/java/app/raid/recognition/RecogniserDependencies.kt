/*
 * Bundles the image processor and logger that the recognition sources use.
 */
package app.raid.recognition

import alert.support.BitmapProcessor2
import app.logging.Logger2

class RecogniserDependencies(
    val imageProcessor: BitmapProcessor2,
    val logger: Logger2
)
