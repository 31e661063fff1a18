/*
 * Turns a failed stateful request into Resource emissions. When retrying is enabled and the error
 * is a rate-limited ServerError, it waits on the computation scheduler, then builds the stateful
 * stream again through StatefulRetryDelay. Any other case emits one ResourceNetworkError that
 * wraps the throwable.
 */
package me.dravomex.network

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMapObservable
import com.badoo.reaktive.single.singleTimer
import app.raid3.BrideNorUtilsKt
import network.NetworkRequestManager
import app.resource.Resource

class StatefulErrorMapper(private val retryIfServerIsLimited: Boolean, private val manager: NetworkRequestManager, private val source: Single<Any>) : (Throwable) -> Observable<Resource<Any?>> {
    override fun invoke(it: Throwable): Observable<Resource<Any?>> {
        return when {
            // A rate-limited server gets the request again after the configured delay
            retryIfServerIsLimited && (it is ServerError) && BrideNorUtilsKt.isRateLimited(it) -> singleTimer(
                manager.config.remoteConfig.getLong("server_limited_retry_ms"),
                computationScheduler
            ).flatMapObservable(
                StatefulRetryDelay(manager, source)
            )
            else -> observableOf(Resource.ResourceNetworkError(it))
        }
    }
}
