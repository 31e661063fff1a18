package alert.support

/**
 * Locale lookups behind an interface. LocaleInfo reads the device's default locale.
 */
interface CountryProvider {
    fun getCountryName(countryCode: Int): String
    fun getLocalCountryName(): String
    fun getCountryCode(): String
}
