package concurrent

import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import java.util.concurrent.Executor

/** The main-thread executor (moko-mvvm's main-looper executor) under the name the charged move picker reads. */
object Dispatchers {
    fun mainExecutor(): Executor = createExecutorOnMainLooper()
}
