/*
 * Holds an avatar image and a name text for one row of an icon-and-text list, together with a
 * bindable TextIconListAdapter row item; the two views are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui2.TextIconListAdapter;

public abstract class ImageTextBinding6 extends ViewDataBinding {
	@NonNull
	public final ImageView avatar;
	@NonNull
	public final TextView nameText;
	@Bindable
	public TextIconListAdapter.Item itemState;

	public ImageTextBinding6(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar,
			TextView nameText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.avatar = avatar;
		this.nameText = nameText;
	}
}
