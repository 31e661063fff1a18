/*
 * Friendship tiers, each with the fewest interaction days it needs; BestFriend and LuckyFriend
 * both need 90.
 */
package me.dravomex.friendship.tracker

enum class FriendshipLevel(val minInteractionDays: Int) {
    Friend(0),
    GoodFriend(1),
    GreatFriend(7),
    UltraFriend(30),
    BestFriend(90),
    LuckyFriend(90)
}
