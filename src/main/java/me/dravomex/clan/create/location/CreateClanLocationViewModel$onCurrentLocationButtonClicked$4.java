/*
 * On subscription to the location request, this callback ignores the Disposable and calls
 * onLocationRequestStarted on the view model it was built with.
 */
package me.dravomex.clan.create.location;

import com.badoo.reaktive.disposable.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The location request has been subscribed: the view model keeps its start time.
 */
public final class CreateClanLocationViewModel$onCurrentLocationButtonClicked$4 implements Function1<Disposable, Unit> {
    /**
     * Set once by the constructor and never replaced.
     */
    private final CreateClanLocationViewModel viewModel;

    public CreateClanLocationViewModel$onCurrentLocationButtonClicked$4(CreateClanLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Disposable disposable) {
        viewModel.onLocationRequestStarted();
        return Unit.INSTANCE;
    }
}
