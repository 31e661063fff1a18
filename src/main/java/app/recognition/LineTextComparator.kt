/*
 * Orders items by the subGroupName of each as a TextLine; a non-TextLine throws
 * ClassCastException.
 */
package app.recognition

import recognition.subGroupName

internal class LineTextComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as TextLine).subGroupName, (o2 as TextLine).subGroupName)
    }
}
