package alert.support

/**
 * An item view model that a list row binds to its item.
 */
interface Bindable2<in T> {

    fun bind(item: T?)
}
