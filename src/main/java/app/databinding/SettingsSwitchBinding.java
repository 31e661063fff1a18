/*
 * Holds a settings row with an icon, a switch and a label, plus three bindable inputs: an integer
 * selected index, a StringDesc label model and a MutableLiveData<Boolean> enabled state. A
 * concrete subclass implements their abstract setters, and the aliases at the end only forward to
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import dev.icerock.moko.resources.desc.StringDesc;

public abstract class SettingsSwitchBinding extends ViewDataBinding {
	public abstract void setSelectedIndex(@Nullable Integer p0);

	public abstract void setEnabledState(@Nullable MutableLiveData<java.lang.Boolean> p0);
	@NonNull
	public final ImageView icon;
	@NonNull
	public final SwitchCompat toggle;
	@NonNull
	public final TextView label;
	@Bindable
	public Integer selectedIndex;
	@Bindable
	public MutableLiveData<java.lang.Boolean> enabledState;
	@Bindable
	public StringDesc toggleModel;

	public SettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
			SwitchCompat toggle, TextView label) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.toggle = toggle;
		this.label = label;
	}

	public abstract void setToggleModel(@Nullable StringDesc toggleModel);

	// The row setters the raid filter content binding calls: the icon (selectedIndex), the label
	// (toggleModel) and the switch's two-way state (enabledState).
	public void setIcon(int icon) {
		// The int is boxed to Integer here, so this path can never pass null to setSelectedIndex.
		setSelectedIndex(icon);
	}

	public void setTitle(@Nullable StringDesc title) {
		setToggleModel(title);
	}

	public void setChecked(@Nullable MutableLiveData<java.lang.Boolean> checked) {
		// Passes the caller's MutableLiveData object itself, not its current value.
		setEnabledState(checked);
	}
}
