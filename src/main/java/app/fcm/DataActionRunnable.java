/*
 * Runs one reaction to an incoming push message against the managers held by the messaging
 * service, chosen by an integer kind. The payload's "source_id" entry names the conversation,
 * battle room, gym channel, raid room or clan channel to refresh. run switches on kind and either
 * handles the conversation case itself or passes data and service to one static helper. Each step
 * reads the service's manager fields when it runs, and throws UninitializedPropertyAccessException
 * when a field it needs is still unset. Where the id must be an integer, a null or non-numeric id
 * is caught and sent to the service's error reporter instead of escaping run.
 */
package app.fcm;

import java.util.Map;

import app.clan.ClanStore;
import app.logging2.ErrorReporter;
import me.dravomex.battle.BattleManager;
import me.dravomex.conversation.directmessage.ConversationRepository;
import me.dravomex.elite.EliteRaidManager;
import me.dravomex.fcm.DravoMexFirebaseMessagingService;
import me.dravomex.network.model.ConversationInfo;
import me.dravomex.raid.RaidManager;
import me.dravomex.repository.DataState;
import me.dravomex.reservation.ReservationAnalytics;
import messaging.ConversationManager;
import app.raid3.BrideNorUtilsKt;
import app.resource.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class DataActionRunnable implements Runnable {
    /**
     * Selects the action in run: 0 reloads a conversation, 1 a battle room, 2 an elite raid
     * channel, 3 a BrideNor room, 4 handles a joined reservation, and any other value reloads a
     * clan channel.
     */
    public final int kind;
    /**
     * Push payload. Every action here reads only its "source_id" entry, cast to String.
     */
    public final Map data;
    public final DravoMexFirebaseMessagingService service;

    /**
     * Builds the same state as the constructor that takes the service first; the two differ only
     * in parameter order.
     */
    public DataActionRunnable(Map map, DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService, int i) {
        this.kind = i;
        this.data = map;
        this.service = dravoMexFirebaseMessagingService;
    }

    /**
     * Does nothing when "source_id" is absent, not even the room refresh. Otherwise it asks for
     * the PvP room list to refresh, then emits the id on the room-id event stream, so subscribers
     * get the id after the refresh was requested.
     */
    private static void refreshBattle(Map map, DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService) {
        DravoMexFirebaseMessagingService.Companion companion = DravoMexFirebaseMessagingService.Companion;
        Intrinsics.checkNotNullParameter(map, "$data");
        Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService, "this$0");
        String str = (String) map.get("source_id");
        if (str != null) {
            BattleManager battleManager = dravoMexFirebaseMessagingService.battleManager;
            if (battleManager != null) {
                battleManager.refreshPvpRooms();
                BattleManager battleManager2 = dravoMexFirebaseMessagingService.battleManager;
                if (battleManager2 != null) {
                    battleManager2.getRoomIdEvents().onNext(str);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("battleManager");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("battleManager");
                throw null;
            }
        }
    }

    /**
     * Refetches the gym channel named by "source_id" only if the elite raid manager already tracks
     * a state for it, so a push for a channel with no state does not start a new load. A null id
     * does nothing.
     */
    private static void refreshEliteRaid(Map map, DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService) {
        DravoMexFirebaseMessagingService.Companion companion = DravoMexFirebaseMessagingService.Companion;
        Intrinsics.checkNotNullParameter(map, "$data");
        Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService, "this$0");
        String str = (String) map.get("source_id");
        if (str != null) {
            EliteRaidManager eliteRaidManager = dravoMexFirebaseMessagingService.eliteRaidManager;
            if (eliteRaidManager != null) {
                if (eliteRaidManager.getChannelStates().containsKey(str)) {
                    eliteRaidManager.fetchGymChannel(str);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("eliteRaidManager");
            throw null;
        }
    }

    /**
     * Refreshes the joined-rooms list only when it is already loaded. It then parses "source_id"
     * as an integer room id and refreshes that room and its info, each only if the matching state
     * map already holds the id. Example: for source_id "17", with 17 in getRoomStates but not in
     * getRoomInfoStates, only refreshBrideNor(17) is called.
     */
    private static void refreshBrideNor(DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService, Map map) {
        DravoMexFirebaseMessagingService.Companion companion = DravoMexFirebaseMessagingService.Companion;
        Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService, "this$0");
        Intrinsics.checkNotNullParameter(map, "$data");
        RaidManager raidManager = dravoMexFirebaseMessagingService.raidManager;
        if (raidManager != null) {
            if (BrideNorUtilsKt.toDataState(raidManager.getJoinedRoomsState().getValue()) == DataState.STATE_LOADED) {
                raidManager.refreshJoinedRaidRooms();
            }
            String str = (String) map.get("source_id");
            // A null or non-numeric source_id throws inside this try and goes to the error
            // reporter. The joined-rooms refresh above has already been requested by then. The
            // unset-raidManager exception thrown inside the try is caught and reported the same
            // way.
            try {
                Intrinsics.checkNotNull(str);
                int parseInt = Integer.parseInt(str);
                RaidManager raidManager2 = dravoMexFirebaseMessagingService.raidManager;
                if (raidManager2 != null) {
                    if (raidManager2.getRoomStates().containsKey(Integer.valueOf(parseInt))) {
                        raidManager2.refreshBrideNor(parseInt);
                    }
                    if (raidManager2.getRoomInfoStates().containsKey(Integer.valueOf(parseInt))) {
                        raidManager2.refreshBrideNorInfo(parseInt);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("raidManager");
                throw null;
            } catch (Exception e) {
                ErrorReporter errorReporter = dravoMexFirebaseMessagingService.crashlytics;
                if (errorReporter != null) {
                    errorReporter.recordError(e);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("crashlytics");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("raidManager");
            throw null;
        }
    }

    /**
     * Logs the reservation-joined event first, then does the same conditional joined-rooms refresh
     * as refreshBrideNor, then publishes the parsed room id on the raid manager's integer stream.
     * The event is logged even when the id later fails to parse.
     */
    private static void onReservationJoined(DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService, Map map) {
        DravoMexFirebaseMessagingService.Companion companion = DravoMexFirebaseMessagingService.Companion;
        Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService, "this$0");
        Intrinsics.checkNotNullParameter(map, "$data");
        ReservationAnalytics reservationAnalytics = dravoMexFirebaseMessagingService.reservationAnalytics;
        if (reservationAnalytics != null) {
            reservationAnalytics.getTracker().logEvent("pt_reservation_joined_notification_received");
            RaidManager raidManager = dravoMexFirebaseMessagingService.raidManager;
            if (raidManager != null) {
                if (BrideNorUtilsKt.toDataState(raidManager.getJoinedRoomsState().getValue()) == DataState.STATE_LOADED) {
                    raidManager.refreshJoinedRaidRooms();
                }
                String str = (String) map.get("source_id");
                try {
                    // A null or non-numeric id goes to the catch below, so nothing is published on
                    // the integer stream.
                    Intrinsics.checkNotNull(str);
                    int parseInt = Integer.parseInt(str);
                    RaidManager raidManager2 = dravoMexFirebaseMessagingService.raidManager;
                    if (raidManager2 != null) {
                        raidManager2.getIntegerState().onNext(Integer.valueOf(parseInt));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("raidManager");
                        throw null;
                    }
                } catch (Exception e) {
                    ErrorReporter errorReporter = dravoMexFirebaseMessagingService.crashlytics;
                    if (errorReporter != null) {
                        errorReporter.recordError(e);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("crashlytics");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("raidManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("reservationAnalytics");
            throw null;
        }
    }

    /**
     * Reloads the clan channel named by "source_id" only when the clan store already has a state
     * for it. A null id does nothing.
     */
    private static void refreshClanChannel(Map map, DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService) {
        DravoMexFirebaseMessagingService.Companion companion = DravoMexFirebaseMessagingService.Companion;
        Intrinsics.checkNotNullParameter(map, "$data");
        Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService, "this$0");
        String str = (String) map.get("source_id");
        if (str != null) {
            ClanStore clanStore = dravoMexFirebaseMessagingService.clanManager;
            if (clanStore != null) {
                if (clanStore.getChannelStates().containsKey(str)) {
                    clanStore.loadChannel(str);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("clanManager");
            throw null;
        }
    }

    @Override
    public final void run() {
        // Used only by case 0 to hold the conversation id. If it stays 0, the loaded info had no
        // id and the reload is skipped.
        int i = 0;
        switch (this.kind) {
            case 0:
                Map map = this.data;
                DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService = this.service;
                DravoMexFirebaseMessagingService.Companion companion = DravoMexFirebaseMessagingService.Companion;
                Intrinsics.checkNotNullParameter(dravoMexFirebaseMessagingService, "this$0");
                Intrinsics.checkNotNullParameter(map, "$data");
                ConversationManager conversationManager = dravoMexFirebaseMessagingService.conversationManager;
                if (conversationManager != null) {
                    // The conversation list is refreshed before source_id is parsed, and whether
                    // or not it parses.
                    conversationManager.refreshConversations();
                    String str2 = (String) map.get("source_id");
                    try {
                        Intrinsics.checkNotNull(str2);
                        int parseInt = Integer.parseInt(str2);
                        ConversationManager conversationManager2 = dravoMexFirebaseMessagingService.conversationManager;
                        if (conversationManager2 != null) {
                            // Only a repository that already exists for this id can be reloaded. A
                            // push for a conversation without one ends after the list refresh.
                            ConversationRepository conversationRepository = conversationManager2.getRepositories().get(parseInt);
                            if (conversationRepository != null) {
                                Resource<ConversationInfo> value = conversationRepository.getConversationInfoState().getValue();
                                // Reloads only when the repository currently holds a conversation
                                // info value with a positive id. Example: source_id "42" whose
                                // info has conversationId 42 reloads. If the info has no value
                                // yet, or a null conversationId leaves i at 0, the method returns
                                // without reloading.
                                if (BrideNorUtilsKt.getValueOrNull(value) != null) {
                                    ConversationInfo conversationInfo = BrideNorUtilsKt.getValueOrNull(value);
                                    if (conversationInfo != null) {
                                        Integer num = conversationInfo.getConversationId();
                                        if (num != null) {
                                            i = num.intValue();
                                        }
                                    }
                                    if (i > 0) {
                                        conversationRepository.reloadConversation();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("conversationManager");
                        throw null;
                    } catch (Exception e) {
                        ErrorReporter errorReporter = dravoMexFirebaseMessagingService.crashlytics;
                        if (errorReporter != null) {
                            errorReporter.recordError(e);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("crashlytics");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("conversationManager");
                    throw null;
                }
            // Every path through case 0 returns or throws, so it never falls through into case 1.
            case 1:
                refreshBattle(this.data, this.service);
                return;
            case 2:
                refreshEliteRaid(this.data, this.service);
                return;
            case 3:
                refreshBrideNor(this.service, this.data);
                return;
            case 4:
                onReservationJoined(this.service, this.data);
                return;
            // Any kind outside 0 to 4, negatives included, reaches the clan channel action.
            default:
                refreshClanChannel(this.data, this.service);
                return;
        }
    }

    public DataActionRunnable(DravoMexFirebaseMessagingService dravoMexFirebaseMessagingService, Map map, int i) {
        this.kind = i;
        this.service = dravoMexFirebaseMessagingService;
        this.data = map;
    }
}
