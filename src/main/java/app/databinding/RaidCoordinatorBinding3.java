/*
 * Holds the raid coordinator screen's views: eight nested GenericItemBinding slots, a nested
 * ToolbarBinding3 stored as scrollView, and a root FrameLayout. The coordinator view model sits in
 * a bindable field. The constructor stores slot1 to slot8 in matching order, so the position of
 * each argument decides which slot it fills.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.coordinator.RaidCoordinatorViewModel;

public abstract class RaidCoordinatorBinding3 extends ViewDataBinding {

    /**
     * Eight separate fields rather than an array, so code that walks the slots has to name each
     * one, and adding a slot means a new field, parameter and assignment.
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
     * Despite its name, this field holds a ToolbarBinding3 binding, not a scrolling view.
     */
    @NonNull
    public final ToolbarBinding3 scrollView;
    @NonNull
    public final FrameLayout rootFrame;
    /**
     * Public and mutable; subclasses read it when binding.
     */
    @Bindable
    public RaidCoordinatorViewModel viewModel;

    public RaidCoordinatorBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ,GenericItemBinding slot1
        ,GenericItemBinding slot2
        ,GenericItemBinding slot3
        ,GenericItemBinding slot4
        ,GenericItemBinding slot5
        ,GenericItemBinding slot6
        ,GenericItemBinding slot7
        ,GenericItemBinding slot8
        ,ScrollView scrollContainer
        ,ToolbarBinding3 scrollView
        ,FrameLayout rootFrame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
        this.scrollView = scrollView;
        this.rootFrame = rootFrame;

    }
}
