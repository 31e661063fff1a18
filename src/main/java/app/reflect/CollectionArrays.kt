/*
 * Copies a collection into an Object array and tolerates iterators that yield a different count
 * than size reported. The array grows by about half when more elements arrive and is trimmed when
 * fewer do.
 */
package app.reflect

import java.util.Arrays

object CollectionArrays {
    @JvmField
    val EMPTY: Array<Any?> = emptyArray()

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // Empty input returns the shared EMPTY instance rather than a new array.
        if (size == 0) return EMPTY
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY
        var i = 0
        var result = arrayOfNulls<Any?>(size)
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // Grows by about 1.5x: for i = 10, (31) ushr 1 gives 15. If the result is not
                // larger than i, the size falls back to the cap 2147483645, and once i has already
                // reached that cap, an OutOfMemoryError is thrown.
                var newSize = i * 3 + 1 ushr 1
                if (newSize <= i) {
                    if (i >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = Arrays.copyOf(result, newSize)
            } else if (!iterator.hasNext()) {
                // Trims the array to the number of elements actually read.
                return Arrays.copyOf(result, i)
            }
        }
    }

    @JvmStatic
    fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // Follows the Collection.toArray(T[]) convention of nulling the slot after the last
            // element when the caller's array is reused.
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        // Reuses the caller's array when it is large enough; otherwise allocates a new one with
        // the same component type.
        var result = if (size <= array.size) {
            array
        } else {
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                var newSize = i * 3 + 1 ushr 1
                if (newSize <= i) {
                    if (i >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = Arrays.copyOf(result, newSize)
            } else if (!iterator.hasNext()) {
                // Only a reused caller array gets a null terminator; an array allocated here is
                // trimmed to the count instead.
                if (result === array) {
                    array[i] = null
                    return array
                } else {
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
}
