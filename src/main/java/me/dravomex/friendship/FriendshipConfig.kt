/*
 * Exposes the friendship_tracker_tutorial_url remote config string as an observable that re-reads
 * it on each loading-state emission, turning an empty string into null.
 */
package me.dravomex.friendship

import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import com.badoo.reaktive.observable.Observable as ObservableState
import com.badoo.reaktive.observable.map

class FriendshipConfig(private val remoteConfig: MPFirebaseRemoteConfig) {
  public val observableFriendshipTrackerTutorialUrl: ObservableState<String?> = remoteConfig.loadingState.map {
    remoteConfig.getString("friendship_tracker_tutorial_url").takeUnless { it == "" }
  }
}
