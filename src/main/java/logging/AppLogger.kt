package logging

/** The log target type under the name the raid tab gives it. */
typealias AppLogger = app.logging.Logger2
