package profileutils

import me.dravomex.network.model.FriendshipStatus
import me.dravomex.network.model.UserProfile

/** The verified badge: the server marks a verified trainer with verified = "verified". */
fun UserProfile.hasBadge(): Boolean = verified == "verified"

/** The signed-in user and this trainer are friends. */
fun UserProfile.isFriendOfCurrentUser(): Boolean = friendshipStatus == FriendshipStatus.Friends
