/*
 * A stateless singleton run against the location view that calls showLoading, the same call
 * CreateClanLocationViewModel$onCurrentLocationButtonClicked$1 makes, but without holding a view
 * model.
 */
package me.dravomex.clan.create.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * After the locate click: the view starts its location updates (showLoading).
 */
public final class CreateClanLocationViewModel$onCurrentLocationButtonClicked$7 implements Function1<CreateClanLocationViewModel.CreateClanLocationView, Unit> {
    /**
     * One shared instance is enough, since invoke needs only the view passed in.
     */
    public static final CreateClanLocationViewModel$onCurrentLocationButtonClicked$7 INSTANCE = new CreateClanLocationViewModel$onCurrentLocationButtonClicked$7();

    @Override
    public Unit invoke(CreateClanLocationViewModel.CreateClanLocationView view) {
        view.showLoading();
        return Unit.INSTANCE;
    }
}
