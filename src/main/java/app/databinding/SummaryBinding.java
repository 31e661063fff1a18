/*
 * Abstract holder for a summary layout with one icon and two text views passed in by a subclass
 * constructor; unlike the other bindings here it declares no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

	public static final int DEFAULT_FLAG = 0;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final TextView primaryText;
	@NonNull
	public final TextView secondaryText;

	public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView icon
		, TextView primaryText
		, TextView secondaryText
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}
}
