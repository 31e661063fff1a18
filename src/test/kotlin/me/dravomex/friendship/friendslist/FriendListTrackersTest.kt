/*
 * Decodes a sample friend-list JSON with a lenient `Json` and checks that tracker fields map to
 * the model. It also checks that `FilteredFriendshipTrackers` matches trainer names ignoring case.
 */
package me.dravomex.friendship.friendslist

import kotlinx.serialization.json.Json
import me.dravomex.network.model.FriendListResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FriendListTrackersTest {
    /**
     * `ignoreUnknownKeys` allows the sample to include fields the model doesn't have, and
     * `isLenient` relaxes the JSON syntax.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }

    @Test
    fun friendListTrackersDecodeAndFilterByTrainerNameIgnoringCase() {
        val response = json.decodeFromString(FriendListResponse.serializer(), """
            {"status": true, "friend_list": [], "friendship_trackers": {"active": [
              {"friendship_tracker_id": "t1", "type": "collaborative", "status": "active", "interact_day": 2,
               "user": {"user_id": 7, "username": "AshK"}, "plan": {"plan_day": 7}},
              {"friendship_tracker_id": "t2", "type": "personal", "user": {"user_id": 8, "username": "Misty"}},
              {"friendship_tracker_id": "t3"}]}}
        """)
        val active = response.friendshipTrackers!!.active!!
        assertTrue(active[0].isCollaborative)
        // `plan_day` 7 in the JSON arrives as `targetInteractionDay`.
        assertEquals(7, active[0].plan?.targetInteractionDay)
        // "ash" matches "AshK" regardless of case.
        assertEquals(listOf("t1"), FilteredFriendshipTrackers(active, "ash")!!.map { it.trackerId })
        // An empty query keeps t1 and t2 but drops t3, the entry with no user.
        assertEquals(listOf("t1", "t2"), FilteredFriendshipTrackers(active, "")!!.map { it.trackerId })
        // A null query returns a list equal to the input, t3 included.
        assertEquals(active, FilteredFriendshipTrackers(active, null))
    }
}
