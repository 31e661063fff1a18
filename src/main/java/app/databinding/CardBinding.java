/*
 * Holds the four views of a card layout, a constraint-layout container with an icon, a title and a
 * subtitle, and declares no bindable variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;

	/**
	 * Each view reference is final and non-null, fixed once when the binding is built and never
	 * reassigned.
	 */
	public CardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root,
			ImageView icon, TextView titleText, TextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.root = root;
		this.icon = icon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
}
