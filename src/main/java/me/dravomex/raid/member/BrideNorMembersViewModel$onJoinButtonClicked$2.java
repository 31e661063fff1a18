package me.dravomex.raid.member;

import app.icons.StringIds;
import app.observable.StringResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Join refused: the room has no invitation left.
 */
public final class BrideNorMembersViewModel$onJoinButtonClicked$2 implements Function1<BrideNorMembersViewModel.RoomEvents, Unit> {
    public static final BrideNorMembersViewModel$onJoinButtonClicked$2 INSTANCE = new BrideNorMembersViewModel$onJoinButtonClicked$2();

    private BrideNorMembersViewModel$onJoinButtonClicked$2() {
    }

    @Override
    public Unit invoke(BrideNorMembersViewModel.RoomEvents events) {
        events.showRaidInfo(StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRoomFull()));
        return Unit.INSTANCE;
    }
}
