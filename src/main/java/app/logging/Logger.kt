package app.logging

/** The log target type under the name the tracker update screen gives it. */
typealias Logger = Logger2
