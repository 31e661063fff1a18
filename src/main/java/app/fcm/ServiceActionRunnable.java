/*
 * Runs one reaction to a push message that needs no payload, selected by kind. The reactions
 * reload friend data that is already loaded, log analytics events, refresh active raid rooms, or
 * publish test signals. Each case reads a manager or analytics field from the messaging service
 * when it runs and throws UninitializedPropertyAccessException if that field is unset. Steps
 * before a failing check have already taken effect. Every case returns or throws, so no case falls
 * through into the next.
 */
package app.fcm;

import me.dravomex.fcm.DravoMexFirebaseMessagingService;
import me.dravomex.friendship.FriendshipAnalytics;
import me.dravomex.friendship.FriendshipManager;
import me.dravomex.raid.RaidAnalytics;
import me.dravomex.raid.RaidManager;
import me.dravomex.raid.autojoin.AutoJoinAnalytics;
import me.dravomex.reservation.ReservationAnalytics;

import app.reservation.UserReservationsLoader;
import app.resource.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceActionRunnable implements Runnable {
    /**
     * Action selector: 0 and 7 reload the friend list, 1 logs the gift event, 2 the reminder
     * event, 3 refreshes active rooms, 4 logs the reservation reminder and refreshes, 5 publishes
     * test signals, 6 reloads friendship requests, and any other value logs the nudge event.
     */
    public final int kind;
    public final DravoMexFirebaseMessagingService service;

    public ServiceActionRunnable(DravoMexFirebaseMessagingService service, int i) {
        this.kind = i;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService = this.service;
                DravoMexFirebaseMessagingService.Companion companion = DravoMexFirebaseMessagingService.Companion;
                Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService, "this$0");
                FriendshipManager friendshipManager = dravoMexFirebaseMessagingService.friendshipManager;
                if (friendshipManager != null) {
                    Object value = friendshipManager.getFriendList().getValue();
                    // Reloads only when the friend list is currently in the loaded state. A list
                    // that is loading, has failed or was never requested is left alone, so a push
                    // does not start a first load.
                    if (value instanceof Resource.ResourceLoaded) {
                        friendshipManager.loadFriendList();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("friendshipManager");
                throw null;
            case 1:
                DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService2 = this.service;
                DravoMexFirebaseMessagingService.Companion companion2 = DravoMexFirebaseMessagingService.Companion;
                Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService2, "this$0");
                FriendshipAnalytics friendshipAnalytics = dravoMexFirebaseMessagingService2.friendshipAnalytics;
                if (friendshipAnalytics != null) {
                    // Uses the secondary analytics tracker; case 2 logs its reminder event through
                    // the same tracker.
                    friendshipAnalytics.getSecondaryAnalytics().logEvent("pt_ft_gift_notif_received");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("friendshipAnalytics");
                    throw null;
                }
            case 2:
                DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService3 = this.service;
                DravoMexFirebaseMessagingService.Companion companion3 = DravoMexFirebaseMessagingService.Companion;
                Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService3, "this$0");
                FriendshipAnalytics friendshipAnalytics2 = dravoMexFirebaseMessagingService3.friendshipAnalytics;
                if (friendshipAnalytics2 != null) {
                    friendshipAnalytics2.getSecondaryAnalytics().logEvent("pt_ft_reminder_notif_received");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("friendshipAnalytics");
                    throw null;
                }
            case 3:
                DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService4 = this.service;
                DravoMexFirebaseMessagingService.Companion companion4 = DravoMexFirebaseMessagingService.Companion;
                Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService4, "this$0");
                RaidManager raidManager = dravoMexFirebaseMessagingService4.raidManager;
                if (raidManager != null) {
                    // This case only forwards the push; the check for loaded rooms sits behind
                    // refreshActiveRoomsIfLoaded.
                    raidManager.refreshActiveRoomsIfLoaded();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("raidManager");
                    throw null;
                }
            case 4:
                DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService5 = this.service;
                DravoMexFirebaseMessagingService.Companion companion5 = DravoMexFirebaseMessagingService.Companion;
                Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService5, "this$0");
                ReservationAnalytics reservationAnalytics = dravoMexFirebaseMessagingService5.reservationAnalytics;
                if (reservationAnalytics != null) {
                    // The event is logged before raidManager is checked, so it is recorded even if
                    // the refresh then throws for an unset manager.
                    reservationAnalytics.getTracker().logEvent("pt_reservation_reminder_notification_received");
                    RaidManager raidManager2 = dravoMexFirebaseMessagingService5.raidManager;
                    if (raidManager2 != null) {
                        raidManager2.refreshActiveRoomsIfLoaded();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("raidManager");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("reservationAnalytics");
                    throw null;
                }
            case 5:
                DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService6 = this.service;
                DravoMexFirebaseMessagingService.Companion companion6 = DravoMexFirebaseMessagingService.Companion;
                Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService6, "this$0");
                ReservationAnalytics reservationAnalytics2 = dravoMexFirebaseMessagingService6.reservationAnalytics;
                if (reservationAnalytics2 != null) {
                    // Logs the same test event on the reservation tracker and, further down, on
                    // the auto-join tracker. It also sets the reservation loader's loading stream
                    // and the raid manager's boolean stream to TRUE. The fields are checked in
                    // this order, so an unset one stops the remaining steps after the earlier ones
                    // have run.
                    reservationAnalytics2.getTracker().logEvent("pt_notification_test");
                    UserReservationsLoader userReservationsLoader = dravoMexFirebaseMessagingService6.reservationManager;
                    if (userReservationsLoader != null) {
                        userReservationsLoader.getLoading().onNext(Boolean.TRUE);
                        AutoJoinAnalytics autoJoinAnalytics = dravoMexFirebaseMessagingService6.autoJoinAnalytics;
                        if (autoJoinAnalytics != null) {
                            autoJoinAnalytics.getTracker().logEvent("pt_notification_test");
                            RaidManager raidManager3 = dravoMexFirebaseMessagingService6.raidManager;
                            if (raidManager3 != null) {
                                raidManager3.getBooleanState().onNext(Boolean.TRUE);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("raidManager");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("autoJoinAnalytics");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("reservationManager");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("reservationAnalytics");
                    throw null;
                }
            case 6:
                DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService7 = this.service;
                DravoMexFirebaseMessagingService.Companion companion7 = DravoMexFirebaseMessagingService.Companion;
                Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService7, "this$0");
                FriendshipManager friendshipManager2 = dravoMexFirebaseMessagingService7.friendshipManager;
                if (friendshipManager2 != null) {
                    Object value2 = friendshipManager2.getFriendshipRequests().getValue();
                    // Same loaded-state guard as case 0, applied to the pending friendship
                    // requests.
                    if (value2 instanceof Resource.ResourceLoaded) {
                        friendshipManager2.loadFriendshipRequests();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("friendshipManager");
                throw null;
            // Does exactly the same friend-list reload as case 0.
            case 7:
                DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService8 = this.service;
                DravoMexFirebaseMessagingService.Companion companion8 = DravoMexFirebaseMessagingService.Companion;
                Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService8, "this$0");
                FriendshipManager friendshipManager3 = dravoMexFirebaseMessagingService8.friendshipManager;
                if (friendshipManager3 != null) {
                    Object value3 = friendshipManager3.getFriendList().getValue();
                    if (value3 instanceof Resource.ResourceLoaded) {
                        friendshipManager3.loadFriendList();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("friendshipManager");
                throw null;
            // Kinds above 7 and negative kinds log the nudge event.
            default:
                DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService9 = this.service;
                DravoMexFirebaseMessagingService.Companion companion9 = DravoMexFirebaseMessagingService.Companion;
                Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService9, "this$0");
                RaidAnalytics raidAnalytics = dravoMexFirebaseMessagingService9.raidAnalytics;
                if (raidAnalytics != null) {
                    raidAnalytics.getAnalytics().logEvent("pt_nudge_notification_received");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("raidAnalytics");
                    throw null;
                }
        }
    }
}
