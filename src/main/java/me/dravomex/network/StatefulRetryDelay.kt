/*
 * Ignores the timer's Long tick and calls the manager's asStatefulData extension on the stored
 * source with true. This produces a fresh stream of Resource emissions for the retried request.
 */
package me.dravomex.network

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import network.NetworkRequestManager
import app.resource.Resource

class StatefulRetryDelay(private val manager: NetworkRequestManager, private val source: Single<Any>) : (Long) -> Observable<Resource<Any?>> {
    override fun invoke(it: Long): Observable<Resource<Any?>> {
        return with(manager) { source.asStatefulData(true) }
    }
}
