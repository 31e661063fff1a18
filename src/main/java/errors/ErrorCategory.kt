package errors

/** The analytics category of a failure (app.util.errorCategory), under the name the cancel error handler reads. */
val Throwable.errorCategory: String get() = app.util.errorCategory(this)
