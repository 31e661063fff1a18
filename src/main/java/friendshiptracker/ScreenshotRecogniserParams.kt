package friendshiptracker

/** The screenshot step's parameters under the package the tracker fragment names. */
typealias ScreenshotRecogniserParams = app.friendship4.ScreenshotRecogniserParams
