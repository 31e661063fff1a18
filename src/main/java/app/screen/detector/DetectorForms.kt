package app.screen.detector

import alert.support.CountryProvider
import me.dravomex.metadata.LocalizedResource as Resource

// The forms the move-used detector (MoveUsedDetector) calls.

/** The user's language code, read as a property. */
val CountryProvider.localCountryName: String get() = getLocalCountryName()

/** A localized text given by language codes (English, German, Spanish, French, Portuguese, Italian). */
fun LocalizedResource(en: String, de: String, es: String, fr: String, pt: String, it: String) =
    Resource(en, de, spanishName = es, frenchName = fr, portugueseName = pt, italianName = it)
