package app.icons

/** The app's string keys under the name the tracker request handlers import. */
typealias StringResources = StringIds
