package app.functional

/** Makes one item view model for a list row, as the list windows hand their factories over. */
typealias ItemViewModelFactory<T> = () -> T
