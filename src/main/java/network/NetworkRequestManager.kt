/*
 * Turns blocking calls into Reaktive streams. single and operation wrap a function in a Single and
 * pass it through hedged, whose racing is switched on by remote config. operation and
 * fetchStateful then go through asStatefulData, which yields Loading followed by Loaded or, after
 * one retry, NetworkError. The extensions are members, so callers need this manager in scope.
 */
package network

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.concatWith
import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.observableOfEmpty as observableEmpty
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableTimer
import com.badoo.reaktive.observable.onErrorResumeNext
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.singleFromFunction
import config.OnboardingConfig
import app.resource.Resource

class NetworkRequestManager(
    val config: OnboardingConfig
) {
    // Races the request against a copy started after a grace period and takes the first result.
    private fun <T> Single<T>.hedged(
        includeFailuresForRatio: Boolean
    ): Single<T> {
        // Only requests with includeFailuresForRatio true are hedged, and only while the remote
        // flag is on.
        return if (includeFailuresForRatio && config.remoteConfig.getBoolean(
                "hedged_request_enabled"
            )
        ) {
            val gracePeriodMs = config.remoteConfig.getLong(
                "hedged_request_grace_period_ms"
            )

            // Example: with a 300 ms grace period, an original taking 1000 ms and a copy taking
            // 500 ms, the copy starts at 300, answers at 800, and firstOrError keeps that value.
            merge(
                observableTimer(gracePeriodMs, computationScheduler)
                    .flatMapSingle {
                        // Resubscribes to the same Single when the timer fires, so the operation
                        // runs a second time.
                        this
                    },
                asObservable()
                    .run {
                        if (config.remoteConfig.getBoolean(
                                "hedged_request_ignore_first_request_error"
                            )
                        ) {
                            // With this flag on, an error from the original is dropped and the
                            // copy decides; otherwise the merge fails as soon as either source
                            // errors.
                            onErrorResumeNext {
                                observableEmpty()
                            }
                        } else {
                            this
                        }
                    }
            ).firstOrError(IllegalStateException("Hedged request failed since no result is received"))
        } else {
            this
        }
    }

    fun <T : Any> Single<T>.asStatefulData(
        includeFailuresForRatio: Boolean
    ): Observable<Resource<T>> {
        val retryOnError = !includeFailuresForRatio
        return observableOf<Resource<T>>(Resource.ResourceLoading).concatWith(
            asObservable()
                .map<T, Resource<T>> { value ->
                    Resource.ResourceLoaded(value)
                }
                .onErrorResumeNext { throwable ->
                    // The first failure gets one more attempt before the error is reported.
                    if (retryOnError) {
                        // The retry subscribes to the source again and emits a second Loading, so
                        // two failures give Loading, Loading, NetworkError.
                        asStatefulData(true)
                    } else {
                        observableOf<Resource<T>>(Resource.ResourceNetworkError(throwable))
                    }
                }
        )
    }

    fun <T : Any> Single<T>.fetchStateful(
        includeFailuresForRatio: Boolean = true
    ): Observable<Resource<T>> {
        // Hedges only when includeFailuresForRatio is true, but always allows the one retry.
        return hedged(includeFailuresForRatio).asStatefulData(false)
    }

    /**
     * Returns a plain Single, with no Resource wrapping and no retry.
     */
    fun <T : Any> single(
        includeFailuresForRatio: Boolean = true,
        operation: () -> T
    ): Single<T> = singleFromFunction(operation).hedged(includeFailuresForRatio)

    fun <T : Any> operation(
        includeFailuresForRatio: Boolean = true,
        loadBy: () -> T
    ): Observable<Resource<T>> {
        return singleFromFunction(loadBy).hedged(includeFailuresForRatio).asStatefulData(false)
    }
}
