package util

/** The collection helpers the sheets call as static members. */
object CollectionUtils2 {
    @JvmStatic
    fun <T> toIterable(list: List<T>): Iterable<T> = list
}
