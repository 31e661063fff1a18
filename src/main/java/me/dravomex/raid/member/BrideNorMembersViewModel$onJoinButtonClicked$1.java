package me.dravomex.raid.member;

import app.icons.StringIds;
import app.observable.StringResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Join refused: the user is not signed in.
 */
public final class BrideNorMembersViewModel$onJoinButtonClicked$1 implements Function1<BrideNorMembersViewModel.RoomEvents, Unit> {
    public static final BrideNorMembersViewModel$onJoinButtonClicked$1 INSTANCE = new BrideNorMembersViewModel$onJoinButtonClicked$1();

    private BrideNorMembersViewModel$onJoinButtonClicked$1() {
    }

    @Override
    public Unit invoke(BrideNorMembersViewModel.RoomEvents events) {
        events.showRaidInfo(StringResolver.INSTANCE.resource(StringIds.INSTANCE.getSignInRequired()));
        return Unit.INSTANCE;
    }
}
