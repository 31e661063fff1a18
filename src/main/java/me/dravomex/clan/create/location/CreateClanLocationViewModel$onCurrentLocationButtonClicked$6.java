package me.dravomex.clan.create.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * No location came within the 30 seconds: the view model's timeout (tracked, error shown).
 */
public final class CreateClanLocationViewModel$onCurrentLocationButtonClicked$6 implements Function1<Long, Unit> {
    private final CreateClanLocationViewModel viewModel;

    public CreateClanLocationViewModel$onCurrentLocationButtonClicked$6(CreateClanLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Long time) {
        viewModel.onLocationTimedOut();
        return Unit.INSTANCE;
    }
}
