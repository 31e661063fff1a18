/*
 * Reads coin values from Firebase Remote Config: the share reward amounts for Facebook and Twitter
 * on each call, and a transaction-history flag that is re-read each time the config's loading
 * state emits.
 */
package me.dravomex.coin

import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.map as mapFlow

class CoinConfig(val remoteConfig: MPFirebaseRemoteConfig) {

    fun getFacebookShareCoinAmount(): Int = remoteConfig.getInt("facebook_share_coin_amount")
    fun getTwitterShareCoinAmount(): Int = remoteConfig.getInt("twitter_share_coin_amount")

    val observableDisplayTransactionHistory: Observable<Boolean> =
        remoteConfig.loadingState.mapFlow {
            remoteConfig.getBoolean("coin_display_transaction_history")
        }
}
