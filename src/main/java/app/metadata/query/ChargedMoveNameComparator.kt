/*
 * Orders moves by their name localized to locale; compareValues places a null name before any
 * non-null one.
 */
package app.metadata.query

import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.getLocalizedValue

class ChargedMoveNameComparator(val locale: String) : Comparator<MoveItem> {

    override fun compare(o1: MoveItem, o2: MoveItem): Int {
        return compareValues(
                o1.name.getLocalizedValue(locale),
                o2.name.getLocalizedValue(locale)
        )
    }
}
