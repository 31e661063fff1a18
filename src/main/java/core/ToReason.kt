package core

/** The analytics reason of a failure: the name of its error class (ConnectionError, ServerError, ...). */
fun Throwable.toReason(): String = javaClass.simpleName
