package logging

import app.logging.LogDispatcher
import app.logging.Logger2
import app.logging2.ErrorReporter

/** The project's logger interface, under the name the screens that import it from here use. */
typealias Logger = Logger2

/** The app's logger as these screens build it: a LogDispatcher over the given loggers. */
fun AppLogger(targets: Array<Logger2>): Logger2 = LogDispatcher(*targets)

/** The app's logger as these screens build it: a LogDispatcher that reports to the crash reporter. */
fun AppLogger(crashlytics: ErrorReporter): Logger2 = LogDispatcher(crashlytics)
