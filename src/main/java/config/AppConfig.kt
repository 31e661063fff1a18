package config

/** The app's state (current app, debug flag) under the name the screens that import it from here use. */
typealias AppConfig = app.core2.AppState
