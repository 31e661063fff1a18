package me.dravomex.raid;

import kotlin.jvm.functions.Function0;
import me.dravomex.network.model.JoinBrideNorResponse;

/**
 * The body of the raid-room join single: sends the join request for one room when the single
 * runs.
 */
public final class RaidRepository$joinBrideNor$1 implements Function0<JoinBrideNorResponse> {
    private final RaidRepository raidRepository;
    private final int brideNorId;

    public RaidRepository$joinBrideNor$1(RaidRepository raidRepository, int brideNorId) {
        this.raidRepository = raidRepository;
        this.brideNorId = brideNorId;
    }

    @Override
    public JoinBrideNorResponse invoke() {
        return raidRepository.joinBrideNor(brideNorId);
    }
}
