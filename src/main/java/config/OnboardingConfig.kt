package config

import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig

/**
 * Remote-config values for one screen or service; the number tells the callers' configs apart.
 */
class OnboardingConfig(val remoteConfig: MPFirebaseRemoteConfig, val id: Int = 0) {
    fun isChallengeEnabled(): Boolean = remoteConfig.getBoolean("challenge_enabled")
    fun starCount(): Int = remoteConfig.getInt("raid_user_rating_coin_amount")
    val defaultTipAmount: Int get() = remoteConfig.getInt("default_tip_amount")
}
