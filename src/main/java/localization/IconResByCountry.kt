package localization

import dev.icerock.moko.resources.ImageResource

/**
 * The image to show in the given country. The app ships one image per key, so every country gets
 * the same one.
 */
fun ImageResource.iconResByCountry(country: String): ImageResource = this
