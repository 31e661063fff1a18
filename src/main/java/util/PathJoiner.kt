package util

/** Joins a path prefix and an id into one request path ("elite_raids/gym/search/" + id). */
object PathJoiner {
    fun joinPaths(prefix: String, id: String) = prefix + id
}
