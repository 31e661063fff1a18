/*
 * Receives Firebase push messages and new tokens. A message carrying CONFIG_STATE only refreshes
 * remote config. Any other message first makes sure the default channel exists, then posts a task
 * for its category to the main thread. After that it checks the target user and the app version
 * range, and shows a notification built either from a JSON payload or from the message's
 * notification block. All handlers read manager fields that onCreate fills from module singletons,
 * and the notification ids come from a counter kept in shared preferences.
 */
package me.dravomex.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import auth.AuthManager
import app.clan.ClanStore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import messaging.ConversationManager as ConversationManager2
import app.json.JsonDeserializer
import app.logging2.ErrorReporter
import me.dravomex.auth.AuthModule
import me.dravomex.battle.BattleManager
import me.dravomex.battle.BattleModule
import me.dravomex.clan.ClanModule
import me.dravomex.conversation.ConversationModule
import me.dravomex.elite.EliteRaidManager
import me.dravomex.elite.EliteRaidModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipModule
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidManager
import me.dravomex.raid.RaidModule
import me.dravomex.raid.autojoin.AutoJoinAnalytics
import me.dravomex.reservation.ReservationAnalytics
import me.dravomex.reservation.ReservationModule
import me.pokemate.R
import org.json.JSONObject
import app.reservation.UserReservationsLoader
import app.fcm.ServiceActionRunnable as ActionTask
import app.fcm.DataActionRunnable as MessageTask
import app.fcm.TokenForwardRunnable as TokenTask

class DravoMexFirebaseMessagingService: FirebaseMessagingService() {

    /**
     * Each of these is filled in onCreate; reading one before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var conversationManager: ConversationManager2
    lateinit var raidManager: RaidManager
    lateinit var reservationManager: UserReservationsLoader
    lateinit var authManager: AuthManager
    lateinit var friendshipManager: FriendshipManager

    lateinit var remoteConfig: MPFirebaseRemoteConfig
    lateinit var crashlytics: ErrorReporter
    lateinit var reservationAnalytics: ReservationAnalytics
    lateinit var autoJoinAnalytics: AutoJoinAnalytics
    lateinit var clanManager: ClanStore
    lateinit var raidAnalytics: RaidAnalytics
    lateinit var battleManager: BattleManager
    lateinit var eliteRaidManager: EliteRaidManager
    lateinit var friendshipAnalytics: FriendshipAnalytics

    /**
     * Bound to the main looper, so every posted task runs on the main thread after
     * onMessageReceived or onNewToken has returned.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {

        // Subscribes Firebase to the fixed topic PUSH_RC whatever the argument, then passes the
        // given topic to the auth manager and to a newly created registration manager.
        fun subscribeToPushTopic(topic: String) {
            val instance = FirebaseMessaging.getInstance()
            instance.subscribeToTopic("PUSH_RC")
            AuthModule.authManager.subscribeToTopic(topic)
            AuthModule.createRegistrationManager().updateRegistrationToken(topic)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Config-refresh messages end here, with no channel, no dispatch and no notification. If
        // the remote config delegate is ready, the config is fetched at once with 0L; otherwise
        // force_refresh=true is stored in the config's prefs.
        if (remoteMessage.data.containsKey("CONFIG_STATE")) {
            if (remoteConfig.remoteConfigDelegate.isInitialized()) {
                val firebaseRemoteConfig = remoteConfig.remoteConfig
                remoteConfig.fetchConfig(firebaseRemoteConfig, 0L)
            } else {
                remoteConfig.prefs.putBoolean("force_refresh", true)
            }
            return
        }
        // Notification channels exist only from Android O, and creating a channel whose id already
        // exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    getString(R.string.default_notification_channel_id),
                    "Default",
                    NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "Default Notification Channel"
            val notificationManager = getSystemService(NotificationManager::class.java)!!
            notificationManager.createNotificationChannel(channel)
        }
        val data = remoteMessage.data

        // Each known category posts one task; the number is passed to the task as is, and
        // categories not listed post nothing. This dispatch runs before the user and version
        // checks below, so it happens even when no notification is shown.
        if (data.containsKey("category")) {
            when (data["category"]) {
                "NEW_MESSAGE" -> mainHandler.post(MessageTask(this, data, 0))
                "RESERVATION_REMINDER" -> mainHandler.post(ActionTask(this, 4))
                "INTERACT_REMINDER" -> mainHandler.post(ActionTask(this, 2))
                "PVP_MATCHER_OPPONENT_FOUND" -> mainHandler.post(MessageTask(data, this, 1))
                "RESERVATION_JOIN_NOTIFICATION" -> mainHandler.post(MessageTask(this, data, 4))
                "NEW_FRIEND_REQUEST" -> mainHandler.post(ActionTask(this, 6))
                "NEW_CLAN_CHANNEL_MESSAGE" -> mainHandler.post(MessageTask(data, this, 5))
                "NEW_FRIEND" -> mainHandler.post(ActionTask(this, 7))
                "FRIENDSHIP_TRACKER_REQUEST_SENT" -> mainHandler.post(ActionTask(this, 0))
                "NOTIFICATION_TEST" -> mainHandler.post(ActionTask(this, 5))
                "NEW_RAID_ROOM_MEMBER", "NEW_RAID_ROOM_MESSAGE", "HOST_WAITING_REQUESTS", "SEND_KICK_REQUEST", "GUEST_SENT_FRIEND_REQUEST", "USER_KICKED", "RAID_ROOM_LEAVE", "RAID_STARTING", "YOU_HAVE_BEEN_KICKED" -> mainHandler.post(MessageTask(this, data, 3))
                "NEW_WORLDWIDE_RAID_ROOM" -> mainHandler.post(ActionTask(this, 3))
                "GIFT_RECEIVED" -> mainHandler.post(ActionTask(this, 1))
                "NUDGE_USER" -> mainHandler.post(ActionTask(this, 8))
                "NEW_GYM_CHANNEL_MESSAGE" -> mainHandler.post(MessageTask(data, this, 2))
            }
        }
        // A message with a non-empty targetUserId stops here unless that id equals the current
        // user's id as text.
        val targetUserId = data["targetUserId"]
        val minVersion = data["minVersion"]
        val maxVersion = data["maxVersion"]
        try {
            if (!targetUserId.isNullOrEmpty() && targetUserId != authManager.currentUserId().toString()) {
                return
            }
            // A missing bound defaults to 0 or Int.MAX_VALUE. A non-numeric bound throws
            // NumberFormatException, which the outer catch prints, so nothing is shown. For
            // example, with minVersion 120, no maxVersion and versionCode 118, 118 lies outside
            // 120..MAX_VALUE and the method returns.
            val min = if (TextUtils.isEmpty(minVersion)) 0 else Integer.parseInt(minVersion!!)
            val max = if (TextUtils.isEmpty(maxVersion)) Int.MAX_VALUE else Integer.parseInt(maxVersion!!)
            // If the package lookup fails, the version counts as 0, which passes only when the
            // minimum is 0.
            val version = try {
                packageManager.getPackageInfo(packageName, 0).versionCode
            } catch (ignored: PackageManager.NameNotFoundException) {
                0
            }
            // Only app versions within the requested range show the notification
            if (version !in min..max) {
                return
            }
            // A notification JSON in the data payload takes precedence over the message's own
            // notification block; if neither is present, nothing is shown.
            val notificationBody = data["notification"]

            val notification = remoteMessage.notification
            val notificationManager = NotificationManagerCompat.from(this)
            if (!notificationBody.isNullOrBlank()) {
                val json = JSONObject(notificationBody)
                // The shared deserializer is created on first use. Its result is cast to
                // Notification, and a result of another type throws, which ends in the catch
                // below.
                if (JsonDeserializer.instance == null) {
                    JsonDeserializer.instance = JsonDeserializer()
                }
                val notificationBuilt = JsonDeserializer.instance.deserialize(this, json) as Notification
                notificationManager.notify(nextNotificationId, notificationBuilt)
            } else if (notification != null) {
                // Uses the default channel with the message's title and body, and copies each
                // non-null data entry into the extras as its own bundle.
                val notificationBuilt = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                        .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setSmallIcon(R.drawable.ic_notification_24dp)
                        .setContentTitle(notification.title)
                        .setContentText(notification.body)
                for ((key, value) in remoteMessage.data) {
                    if (key == null || value == null) {
                        continue
                    }
                    notificationBuilt.addExtras(bundleOf(Pair(key, value)))
                }
                notificationManager.notify(nextNotificationId, notificationBuilt.build())
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        // Passes the new token on through the main thread instead of handling it in this callback.
        mainHandler.post(TokenTask(token, 0))
    }

    /**
     * Each read has a side effect: it increments the counter in the FCM prefs and returns the new
     * value. The first id is therefore 1, and ids keep rising from the stored value; apply writes
     * the change asynchronously.
     */
    val nextNotificationId: Int
        get() {
            val pref = getSharedPreferences("FCM", Context.MODE_PRIVATE)
            val notificationId = pref.getInt("notificationId", 0)
            pref.edit()
                    .putInt("notificationId", notificationId + 1)
                    .apply()
            return notificationId + 1
        }

    override fun onCreate() {
        // Android calls onCreate before it delivers any message or token, and onMessageReceived
        // relies on that order for remoteConfig and authManager.
        super.onCreate()
        conversationManager = ConversationModule.getConversationManager()
        raidManager = RaidModule.raidManager
        reservationManager = ReservationModule.getReservationManager()
        authManager = AuthModule.authManager
        friendshipManager = FriendshipModule.friendshipManager
        AuthModule.createAuthRepository()
        remoteConfig = MPFirebaseMultiPlatformModule.remoteConfig
        crashlytics = MPFirebaseMultiPlatformModule.crashlytics
        reservationAnalytics = ReservationModule.createAnalytics()
        autoJoinAnalytics = RaidModule.autoJoinAnalytics
        clanManager = ClanModule.clanManager
        raidAnalytics = RaidModule.raidAnalytics
        battleManager = BattleModule.battleManager
        eliteRaidManager = EliteRaidModule.provideEliteRaidManager()
        friendshipAnalytics = FriendshipModule.createFriendshipAnalytics()
    }

}
