package app.core

// The second argument does not change what is stored.
open class ValueHolder<T>(
    var value: T,
    ignored: Int
)
