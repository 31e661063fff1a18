package me.dravomex.clan.create.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The location request has ended (its 30 seconds ran out, or it failed): the progress ends.
 */
public final class CreateClanLocationViewModel$onCurrentLocationButtonClicked$3 implements Function0<Unit> {
    private final CreateClanLocationViewModel viewModel;

    public CreateClanLocationViewModel$onCurrentLocationButtonClicked$3(CreateClanLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        viewModel.isLocating.setValue(false);
        return Unit.INSTANCE;
    }
}
