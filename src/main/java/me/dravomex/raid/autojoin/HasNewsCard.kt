/*
 * Predicate that is true when a news card string is present.
 */
package me.dravomex.raid.autojoin

internal val HasNewsCard = { newsCard: String? ->
    newsCard != null
}
