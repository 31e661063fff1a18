/*
 * Sets loading when the call is subscribed, disabling the create button; the handle is ignored. It
 * pairs with OnCreateFinishedHandler.
 */
package me.dravomex.clan.create.details

import com.badoo.reaktive.disposable.Disposable as SubscriptionHandle

class OnCreateStartedHandler(private val model: CreateClanDetailsViewModel) : (SubscriptionHandle) -> Unit {
    override fun invoke(it: SubscriptionHandle) {
        model.loading.value = true
    }
}
