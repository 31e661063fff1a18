package concurrent

import java.util.concurrent.Executor

/** The main-thread executor (app.threading.mainExecutor) under the name the charged move picker reads. */
object Dispatchers {
    fun mainExecutor(): Executor = app.threading.mainExecutor()
}
