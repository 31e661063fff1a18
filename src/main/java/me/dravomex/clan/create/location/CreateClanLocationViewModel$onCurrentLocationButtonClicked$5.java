/*
 * Error callback for the location request: it passes the Throwable unchanged to the view model's
 * onLocationRequestFailed and returns Unit.
 */
package me.dravomex.clan.create.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The location request failed: the error is reported.
 */
public final class CreateClanLocationViewModel$onCurrentLocationButtonClicked$5 implements Function1<Throwable, Unit> {
    private final CreateClanLocationViewModel viewModel;

    public CreateClanLocationViewModel$onCurrentLocationButtonClicked$5(CreateClanLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable error) {
        // Nothing is handled here; the view model alone decides what the error leads to.
        viewModel.onLocationRequestFailed(error);
        return Unit.INSTANCE;
    }
}
