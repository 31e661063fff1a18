/*
 * Holds the views of the room setting screen and its view model, for a data-binding subclass to
 * fill. The subclass constructor passes the views in, and this constructor stores each in a final
 * field, so the references stay fixed for the life of the binding. The view model field starts
 * null and is read back by getViewModel; nothing in this class sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.raid.create.RoomSettingViewModel;

/**
 * Base of the room setting binding (fragment_room_setting): the views its subclass
 * RoomSettingBindingImpl fills, in its constructor's order, and the view model.
 */
public abstract class RoomSettingBinding extends ViewDataBinding {
    @NonNull
    public final ButtonArea btnNext;
    @NonNull
    public final ConstraintLayout layoutRoot;
    /**
     * Four nested ProfileDetailBinding instances for the included profile rows; each is a binding
     * of its own, and its views are reached through these fields rather than as plain views.
     */
    @NonNull
    public final ProfileDetailBinding item1;
    @NonNull
    public final ProfileDetailBinding item2;
    @NonNull
    public final ProfileDetailBinding item3;
    @NonNull
    public final ProfileDetailBinding item4;
    @NonNull
    public final SettingsSwitchBinding switchItem;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ScrollView svRoomSettings;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView warningView;
    @NonNull
    public final TextView weatherIconView;

    /**
     * Public and mutable; getViewModel returns whatever was last stored here, and that is null
     * until something assigns it.
     */
    @Bindable
    public RoomSettingViewModel mViewModel;

    public RoomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonArea btnNext, ConstraintLayout layoutRoot, ProfileDetailBinding item1
        , ProfileDetailBinding item2, ProfileDetailBinding item3, ProfileDetailBinding item4
        , SettingsSwitchBinding switchItem, ImageView iconView, ScrollView svRoomSettings
        , TextView titleView, TextView warningView, TextView weatherIconView) {
        // The superclass must be set up first; it takes the root view and the count of observed
        // local fields before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.layoutRoot = layoutRoot;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.switchItem = switchItem;
        this.iconView = iconView;
        this.svRoomSettings = svRoomSettings;
        this.titleView = titleView;
        this.warningView = warningView;
        this.weatherIconView = weatherIconView;
    }

    @Nullable
    public RoomSettingViewModel getViewModel() {
        return mViewModel;
    }
}
