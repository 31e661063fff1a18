package reactive

import com.badoo.reaktive.single.Single
import me.dravomex.extensions.singleSubscribeComputationObserveMain

/** Runs the Single on the computation scheduler and hands its result to the main thread. */
fun <T : Any> Single<T>.applySchedulers(): Single<T> = singleSubscribeComputationObserveMain()
