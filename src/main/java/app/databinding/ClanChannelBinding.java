/*
 * Abstract base for the clan channel layout binding. It holds the bindable ClanChannelViewModel
 * and final references to the text input and its layout, a status icon, a divider, and nested
 * bindings for the header and the toolbar, all supplied by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.clan.channel.ClanChannelViewModel;

public abstract class ClanChannelBinding extends ViewDataBinding {

	@Bindable
	public ClanChannelViewModel mViewModel;
	@NonNull
	public final TextInputEditText inputField;
	@NonNull
	public final ImageView statusIcon;
	@NonNull
	public final StatefulDataBinding channelHeader;
	@NonNull
	public final ToolbarBinding toolbarSection;
	@NonNull
	public final TextInputLayout inputLayout;
	@NonNull
	public final View divider;

	public ClanChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextInputEditText inputField
		, ImageView statusIcon
		, StatefulDataBinding channelHeader
		, ToolbarBinding toolbarSection
		, TextInputLayout inputLayout
		, View divider
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.inputField = inputField;
		this.statusIcon = statusIcon;
		this.channelHeader = channelHeader;
		this.toolbarSection = toolbarSection;
		this.inputLayout = inputLayout;
		this.divider = divider;
	}
}
