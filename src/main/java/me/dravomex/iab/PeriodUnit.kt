/*
 * The units of a subscription billing period, as produced by parsePeriod.
 */
package me.dravomex.iab

enum class PeriodUnit {
    Day, Week, Month, Year
}
