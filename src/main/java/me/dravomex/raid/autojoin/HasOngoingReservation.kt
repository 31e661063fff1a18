/*
 * Predicate that is true when an ongoing reservation text is present.
 */
package me.dravomex.raid.autojoin

import ui.text.StringDesc

internal val HasOngoingReservation = { data: StringDesc? ->
    data != null
}
