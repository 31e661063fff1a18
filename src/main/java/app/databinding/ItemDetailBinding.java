/*
 * Holds every view of an item-detail screen for tracker interaction updates, all final and
 * non-null. The views are header and footer sections that are nested RadioOptionBinding instances,
 * a card with an image, two text buttons, a primary action button, eight text labels and a
 * divider. The model field is bindable, and its setter, setModel, is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.friendship4.TrackerUpdateInteractionsViewModel;

import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;

public abstract class ItemDetailBinding extends ViewDataBinding {
	public static final int DEFAULT_ID;

	static {
		// Assigning the value in a static block keeps DEFAULT_ID from being a compile-time
		// constant, so other classes read its value at run time instead of copying 0 into their
		// own code.
		DEFAULT_ID = 0;
	}

	public abstract void setModel(@Nullable TrackerUpdateInteractionsViewModel p0);
	@NonNull
	public final PrimaryButton actionButton;
	/**
	 * This and the footer are nested bindings, so their inner views are reached through these
	 * objects, not through fields here.
	 */
	@NonNull
	public final RadioOptionBinding headerView;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final RadioOptionBinding footerView;
	@NonNull
	public final CardView cardView;
	@NonNull
	public final ImageView imageView2;
	@NonNull
	public final TextButton primaryAction;
	@NonNull
	public final TextButton secondaryAction;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView priceText;
	@NonNull
	public final TextView levelText;
	@NonNull
	public final TextView nameText;
	@NonNull
	public final TextView statusText;
	@NonNull
	public final TextView descriptionText;
	@NonNull
	public final TextView footnoteText;
	@NonNull
	public final View divider;
	@Bindable
	public TrackerUpdateInteractionsViewModel model;

	/**
	 * Parameters are stored by name in the order the subclass passes them, so any reordering in
	 * the subclass call must be matched here.
	 */
	public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
			PrimaryButton actionButton, RadioOptionBinding headerView, ConstraintLayout rootLayout,
			RadioOptionBinding footerView, CardView cardView, ImageView imageView2, LinearLayout linearLayout2,
			TextButton primaryAction, TextButton secondaryAction, TextView titleText, TextView subtitleText,
			TextView priceText, TextView levelText, TextView nameText, TextView statusText, TextView descriptionText,
			TextView footnoteText, View divider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.headerView = headerView;
		this.rootLayout = rootLayout;
		this.footerView = footerView;
		this.cardView = cardView;
		this.imageView2 = imageView2;
		this.primaryAction = primaryAction;
		this.secondaryAction = secondaryAction;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.priceText = priceText;
		this.levelText = levelText;
		this.nameText = nameText;
		this.statusText = statusText;
		this.descriptionText = descriptionText;
		this.footnoteText = footnoteText;
		this.divider = divider;
	}
}
