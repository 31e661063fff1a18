package executor

import java.util.concurrent.Executor

/** The main-thread executor (app.threading.mainExecutor) under the name the fast move picker reads. */
object ExecutorProvider {
    fun mainExecutor(): Executor = app.threading.mainExecutor()
}
