/*
 * Builds a ClanLocation from the view model's selected coordinate and its radiusKm value, then
 * hands it to the view's onClanLocationSet.
 */
package me.dravomex.clan.create.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.dravomex.model.Coordinate;
import me.dravomex.network.model.ClanLocation;

/**
 * The set-location click: the view gets the selected point with the radius in kilometres, as
 * onSetClanLocationButtonClicked hands it.
 */
public final class CreateClanLocationViewModel$onSetClanLocationButtonClicked$1 implements Function1<CreateClanLocationViewModel.CreateClanLocationView, Unit> {
    private final CreateClanLocationViewModel viewModel;

    public CreateClanLocationViewModel$onSetClanLocationButtonClicked$1(CreateClanLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(CreateClanLocationViewModel.CreateClanLocationView view) {
        // The selection is read when the callback runs, not when it was built.
        Coordinate coordinate = viewModel.getSelectedCoordinateData().getValue();
        // For example, a selection at (52.5, 13.4) with radiusKm 5 gives ClanLocation(52.5, 13.4,
        // 5.0); doubleValue() widens whatever Number radiusKm holds.
        view.onClanLocationSet(new ClanLocation(coordinate.getLatitude(), coordinate.getLongitude(),
                viewModel.radiusKm.getValue().doubleValue()));
        return Unit.INSTANCE;
    }
}
