/*
 * Sets the location in-progress flag when the timeout timer is subscribed; the disposable it
 * receives is not used.
 */
package me.dravomex.clan.explore

import com.badoo.reaktive.disposable.Disposable

class LocationSearchStarted(private val model: ExploreClansViewModel) : (Disposable) -> Unit {

    override fun invoke(it: Disposable) {
        model.locationInProgress.value = true
    }
}
