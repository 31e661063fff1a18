package app.threading

import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import java.util.concurrent.Executor

/** The executor that hands events to the main thread (moko-mvvm's main-looper executor). */
fun mainExecutor(): Executor = createExecutorOnMainLooper()
