package me.dravomex.raid.member;

import app.icons.StringIds;
import app.observable.StringResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Join refused: the raid is already starting.
 */
public final class BrideNorMembersViewModel$onJoinButtonClicked$3 implements Function1<BrideNorMembersViewModel.RoomEvents, Unit> {
    public static final BrideNorMembersViewModel$onJoinButtonClicked$3 INSTANCE = new BrideNorMembersViewModel$onJoinButtonClicked$3();

    private BrideNorMembersViewModel$onJoinButtonClicked$3() {
    }

    @Override
    public Unit invoke(BrideNorMembersViewModel.RoomEvents events) {
        events.showRaidInfo(StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRaidStarting()));
        return Unit.INSTANCE;
    }
}
