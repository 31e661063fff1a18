/*
 * Abstract data binding for a subscription packets screen. It holds a header with an icon, a
 * title, a subtitle and a nested ToolbarPickerBinding, two RecyclerViews, an empty layout with its
 * own icon, a divider, and close and action buttons, all bound from a
 * SubscriptionPacketsViewModel. A generated subclass maps these views and passes them to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.subscription.packets.SubscriptionPacketsViewModel;

public abstract class SubscriptionPacketsBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final PrimaryButton actionButton;
    @NonNull
    public final TextButton closeButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView emptyIconView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ImageView headerIconView;
    /**
     * This is the binding of a nested layout, so the picker's own views are reached through it
     * rather than through this class.
     */
    @NonNull
    public final ToolbarPickerBinding headerSection;
    @NonNull
    public final TextView headerSubtitleText;
    @NonNull
    public final TextView headerTitleText;
    /**
     * Two separate RecyclerViews are kept. Since they share a type, their constructor arguments
     * must not be swapped.
     */
    @NonNull
    public final RecyclerView packetsList;
    @NonNull
    public final LinearLayout packetsLayout;
    @NonNull
    public final RecyclerView recyclerListView;
    // variables
    @Bindable
    public SubscriptionPacketsViewModel mViewModel;

    /**
     * Parameters are grouped by view type, unlike the field order. ViewDataBinding receives the
     * component, the root and the local field count first, then every field is assigned from the
     * parameter of the same name.
     */
    public SubscriptionPacketsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextButton closeButton
        , PrimaryButton actionButton
        , ButtonArea buttonArea
        , ConstraintLayout contentLayout
        , ImageView headerIconView
        , ImageView emptyIconView
        , LinearLayout packetsLayout
        , LinearLayout emptyLayout
        , RecyclerView recyclerListView
        , RecyclerView packetsList
        , ToolbarPickerBinding headerSection
        , TextView headerTitleText
        , TextView headerSubtitleText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.headerIconView = headerIconView;
        this.emptyIconView = emptyIconView;
        this.packetsLayout = packetsLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerListView = recyclerListView;
        this.packetsList = packetsList;
        this.headerSection = headerSection;
        this.headerTitleText = headerTitleText;
        this.headerSubtitleText = headerSubtitleText;
        this.divider = divider;
    }
}
