/*
 * Holds the icon, title and subtitle views of a pending-clan row, paired with a bindable
 * PendingClanItemViewModel summary; it sets no values itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.clan4.PendingClanItemViewModel;

public abstract class InfoBinding extends ViewDataBinding {
	@NonNull
	public final ImageView icon;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@Bindable
	public PendingClanItemViewModel summaryModel;

	/**
	 * The three views are stored once here and never reassigned.
	 */
	public InfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleText,
			TextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
}
