package me.dravomex.clan.create.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The locate click without the location permission: the view's showLoading asks for it (the
 * only permission request the view has). Built with the click's view model.
 */
public final class CreateClanLocationViewModel$onCurrentLocationButtonClicked$1 implements Function1<CreateClanLocationViewModel.CreateClanLocationView, Unit> {
    private final CreateClanLocationViewModel viewModel;

    public CreateClanLocationViewModel$onCurrentLocationButtonClicked$1(CreateClanLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(CreateClanLocationViewModel.CreateClanLocationView view) {
        view.showLoading();
        return Unit.INSTANCE;
    }
}
