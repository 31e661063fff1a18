package me.dravomex.raid.member;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Join refused: the raid is closed.
 */
public final class BrideNorMembersViewModel$onJoinButtonClicked$4 implements Function1<BrideNorMembersViewModel.RoomEvents, Unit> {
    public static final BrideNorMembersViewModel$onJoinButtonClicked$4 INSTANCE = new BrideNorMembersViewModel$onJoinButtonClicked$4();

    private BrideNorMembersViewModel$onJoinButtonClicked$4() {
    }

    @Override
    public Unit invoke(BrideNorMembersViewModel.RoomEvents events) {
        events.showRaidEnded();
        return Unit.INSTANCE;
    }
}
