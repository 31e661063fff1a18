package alert.support

/**
 * Locale lookups behind an interface. LocaleInfo reads the device's default locale.
 */
interface CountryProvider {
    fun getCountryName(countryCode: Int): String
    fun getLocalCountryName(): String
    fun getCountryCode(): String

    /** The language code names are looked up by (the move selectors read it as the local country name). */
    fun languageCode(): String = getLocalCountryName()
}
