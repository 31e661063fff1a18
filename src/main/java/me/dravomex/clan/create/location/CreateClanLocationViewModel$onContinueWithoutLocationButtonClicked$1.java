/*
 * A stateless callback run against the create-clan location view: it calls onClanLocationSet with
 * null in place of a ClanLocation, then returns Unit as Function1 requires.
 */
package me.dravomex.clan.create.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The continue-without-location click: the view gets no location.
 */
public final class CreateClanLocationViewModel$onContinueWithoutLocationButtonClicked$1 implements Function1<CreateClanLocationViewModel.CreateClanLocationView, Unit> {
    /**
     * It has no fields, so one shared instance serves every click.
     */
    public static final CreateClanLocationViewModel$onContinueWithoutLocationButtonClicked$1 INSTANCE = new CreateClanLocationViewModel$onContinueWithoutLocationButtonClicked$1();

    @Override
    public Unit invoke(CreateClanLocationViewModel.CreateClanLocationView view) {
        view.onClanLocationSet(null);
        return Unit.INSTANCE;
    }
}
