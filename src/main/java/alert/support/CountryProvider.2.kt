/*
 * Supplies country names by numeric id, plus the local country's name and code.
 */
package alert.support

interface CountryProvider {
    fun getCountryName(countryId: Int): String
    fun getLocalCountryName(): String
    fun getCountryCode(): String
}
