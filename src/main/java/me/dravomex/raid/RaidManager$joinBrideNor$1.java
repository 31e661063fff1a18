package me.dravomex.raid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.dravomex.network.model.JoinBrideNorResponse;

/**
 * Runs after a join reply: a successful join changes the joined and the active room lists, so both
 * are reloaded, as leaving reloads the active list.
 */
public final class RaidManager$joinBrideNor$1 implements Function1<JoinBrideNorResponse, Unit> {
    private final RaidManager raidManager;

    public RaidManager$joinBrideNor$1(RaidManager raidManager) {
        this.raidManager = raidManager;
    }

    @Override
    public Unit invoke(JoinBrideNorResponse response) {
        if (response.isSuccess()) {
            raidManager.refreshJoinedRaidRooms();
            raidManager.refreshActiveRoomsIfLoaded();
        }
        return Unit.INSTANCE;
    }
}
