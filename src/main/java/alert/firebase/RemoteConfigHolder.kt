/*
 * Holds one remote config instance and exposes it unchanged as remoteConfig.
 */
package alert.firebase

import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig

class RemoteConfigHolder(
    firebaseRemoteConfig: MPFirebaseRemoteConfig
) {
    val remoteConfig = firebaseRemoteConfig
}
