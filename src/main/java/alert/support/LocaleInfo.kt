/*
 * Reads the device's default locale. It gives the language code, falling back to en, and the
 * country code, falling back to ZZ, and formats an integer with the locale's number style.
 */
package alert.support

import java.text.NumberFormat
import java.util.Locale

class LocaleInfo : CountryProvider {
    override fun getLocalCountryName(): String {
        val localLanguage = Locale.getDefault().language
        return if (localLanguage.isNullOrBlank()) "en" else localLanguage
    }

    override fun getCountryCode(): String {
        val country = Locale.getDefault().country
        return if (country.isNullOrBlank()) "ZZ" else country
    }

    override fun getCountryName(countryCode: Int): String {
        val locale = Locale.getDefault()
        // For example, 1234 becomes 1,234 in an English locale and 1.234 in a German one.
        return NumberFormat.getNumberInstance(locale).format(countryCode)
    }
}
