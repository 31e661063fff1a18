@file:JvmName("LocalizedResourceKt")

package me.dravomex.metadata

/**
 * Getters for each localized name, falling back to the English name.
 * Order: English, German, Chinese, Spanish, French, Portuguese, Japanese, Italian, Korean, Thai, Russian, Turkish, Indonesian, Hindi
 */
val ALL_LOCALIZED_RESOURCE_GETTERS = listOf<LocalizedResource.() -> String>(
    { englishName },
    { germanName ?: englishName },
    { chineseName ?: englishName },
    { spanishName ?: englishName },
    { frenchName ?: englishName },
    { portugueseName ?: englishName },
    { japaneseName ?: englishName },
    { italianName ?: englishName },
    { koreanName ?: englishName },
    { thaiName ?: englishName },
    { russianName ?: englishName },
    { turkishName ?: englishName },
    { indonesianName ?: englishName },
    { hindiName ?: englishName }
)

/**
 * Returns the value for the given language code, falling back to English
 */
fun LocalizedResource.getLocalizedValue(language: String): String =
    when (language) {
        "de" -> germanName
        "zh" -> chineseName
        "es" -> spanishName
        "fr" -> frenchName
        "pt" -> portugueseName
        "ja" -> japaneseName
        "it" -> italianName
        "ko" -> koreanName
        "th" -> thaiName
        "ru" -> russianName
        "tr" -> turkishName
        "id" -> indonesianName
        "hi" -> hindiName
        else -> englishName
    } ?: englishName

/**
 * Unlike ALL_LOCALIZED_RESOURCE_GETTERS, missing names are dropped instead of replaced with
 * English, so the list holds 1 to 14 entries and a position does not identify a language.
 */
fun LocalizedResource.getAllLocalizedValues(): List<String> {
    // Equal names are kept: a resource with only englishName and germanName set yields exactly 2
    // entries, even when both strings match.
    return listOfNotNull(
        englishName,
        germanName,
        chineseName,
        spanishName,
        frenchName,
        portugueseName,
        japaneseName,
        italianName,
        koreanName,
        thaiName,
        russianName,
        turkishName,
        indonesianName,
        hindiName
    )
}

/** [getLocalizedValue] in the call form the charged move picker uses. */
@JvmName("localizedValueOf")
fun getLocalizedValue(resource: LocalizedResource, language: String): String = resource.getLocalizedValue(language)
