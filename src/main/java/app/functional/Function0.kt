package app.functional

/** A function of no argument, as the coordinator's dialog actions name it. */
typealias Function0<R> = () -> R
