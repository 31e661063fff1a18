/*
 * Subscribe hook for the location request: it ignores the Disposable it is given and sets the view
 * model's isLocating to true.
 */
package me.dravomex.clan.create.location;

import com.badoo.reaktive.disposable.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The 30-second location request is being subscribed: the locate button shows progress.
 */
public final class CreateClanLocationViewModel$onCurrentLocationButtonClicked$2 implements Function1<Disposable, Unit> {
    /**
     * Set once by the constructor; it is the only state invoke uses.
     */
    private final CreateClanLocationViewModel viewModel;

    public CreateClanLocationViewModel$onCurrentLocationButtonClicked$2(CreateClanLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Disposable disposable) {
        // CreateClanLocationViewModel$onCurrentLocationButtonClicked$3 sets this same flag back to
        // false.
        viewModel.isLocating.setValue(true);
        return Unit.INSTANCE;
    }
}
