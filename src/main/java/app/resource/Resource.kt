/*
 * Models the states of a loaded value as a sealed hierarchy. Loaded, Refreshing and Success carry
 * a value through ResourceWithValue, and NetworkError carries a cause through ResourceFailure.
 * Loading and Empty are singletons with no value. Because T is covariant, the Nothing-typed states
 * fit any Resource<T>.
 */
package app.resource

sealed class Resource<out T> {

    abstract class ResourceWithValue<out T> : Resource<T>() {
        abstract val value: T
    }

    abstract class ResourceFailure : Resource<Nothing>()

    object ResourceLoading : Resource<Nothing>()

    object ResourceEmpty : Resource<Nothing>()

    data class ResourceLoaded<out T>(
        override val value: T,
    ) : ResourceWithValue<T>() {
        override fun toString(): String = "Loaded(data=$value)"
    }

    data class ResourceRefreshing<out T>(
        override val value: T,
    ) : ResourceWithValue<T>() {
        override fun toString(): String = "Refreshing(data=$value)"
    }

    data class ResourceNetworkError(
        val cause: Throwable,
    ) : ResourceFailure() {
        override fun toString(): String = "NetworkError(cause=$cause)"
    }

    /**
     * A loaded value as a stateful screen's handler reads it ([data]); the coordinator hands its room and info to
     * [me.dravomex.raid.coordinator.RaidCoordinatorDataLoadedHandler] so.
     */
    data class Success<out T>(
        override val value: T,
    ) : ResourceWithValue<T>() {
        /**
         * This is a getter, not a constructor property, so equals, hashCode and toString use only
         * value.
         */
        val data: T get() = value
    }
}
