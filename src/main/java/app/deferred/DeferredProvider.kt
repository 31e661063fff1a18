/*
 * Gives access to a single DeferredValue of any type through deferred.
 */
package app.deferred

import deferred.DeferredValue

interface DeferredProvider {
    val deferred: DeferredValue<*>
}
