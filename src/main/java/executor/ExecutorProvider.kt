package executor

import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import java.util.concurrent.Executor

/** The main-thread executor (moko-mvvm's main-looper executor) under the name the fast move picker reads. */
object ExecutorProvider {
    fun mainExecutor(): Executor = createExecutorOnMainLooper()
}
