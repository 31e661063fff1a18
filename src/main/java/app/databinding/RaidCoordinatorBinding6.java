/*
 * Declares the views and two bindable view models, coordinator and room, for a raid coordinator
 * screen. The views are eight included GenericItemBinding slots, a toolbar include in
 * headerContainer and a frame layout container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.conversation.bridenor.BrideNorViewModel;
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel;

public abstract class RaidCoordinatorBinding6 extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @Bindable
    public RaidCoordinatorViewModel coordinatorViewModel;

    @NonNull
    public final ToolbarBinding3 headerContainer;

    @Bindable
    public BrideNorViewModel roomViewModel;

    /**
     * slot1 to slot8 are filled from the constructor's fourth to eleventh arguments in order, so
     * slot numbers follow argument positions.
     */
    @NonNull
    public final GenericItemBinding slot1;

    @NonNull
    public final GenericItemBinding slot2;

    @NonNull
    public final GenericItemBinding slot3;

    @NonNull
    public final GenericItemBinding slot4;

    @NonNull
    public final GenericItemBinding slot5;

    @NonNull
    public final GenericItemBinding slot6;

    @NonNull
    public final GenericItemBinding slot7;

    @NonNull
    public final GenericItemBinding slot8;

    /**
     * The first three arguments go unchanged to ViewDataBinding, the third being its count of
     * observed local fields. Swapping two GenericItemBinding arguments swaps the slots they fill.
     */
    public RaidCoordinatorBinding6(Object obj, View view, int i, GenericItemBinding genericItemBinding, GenericItemBinding genericItemBinding2, GenericItemBinding genericItemBinding3, GenericItemBinding genericItemBinding4, GenericItemBinding genericItemBinding5, GenericItemBinding genericItemBinding6, GenericItemBinding genericItemBinding7, GenericItemBinding genericItemBinding8, ScrollView scrollView, ToolbarBinding3 toolbarBinding, FrameLayout frameLayout) {
        super(obj, view, i);
        this.slot1 = genericItemBinding;
        this.slot2 = genericItemBinding2;
        this.slot3 = genericItemBinding3;
        this.slot4 = genericItemBinding4;
        this.slot5 = genericItemBinding5;
        this.slot6 = genericItemBinding6;
        this.slot7 = genericItemBinding7;
        this.slot8 = genericItemBinding8;
        this.headerContainer = toolbarBinding;
        this.container = frameLayout;
    }
}
