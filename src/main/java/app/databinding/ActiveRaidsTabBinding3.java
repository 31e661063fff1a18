/*
 * Abstract base for the active raids tab layout binding: it holds the bindable
 * ActiveRaidsTabViewModel plus the primary button, secondary button and nested bottom bar binding,
 * which a subclass passes in after inflating the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.raid.active.ActiveRaidsTabViewModel;

public abstract class ActiveRaidsTabBinding3 extends ViewDataBinding {

	@Bindable
	public ActiveRaidsTabViewModel mViewModel;
	@NonNull
	public final PrimaryButton primaryButton;
	@NonNull
	public final SecondaryButton secondaryButton;
	@NonNull
	public final ToolbarBinding bottomBar;

	/**
	 * _localFieldCount is the number of observable fields the subclass can register, handed
	 * straight to ViewDataBinding together with the component and root view.
	 */
	public ActiveRaidsTabBinding3(Object _bindingComponent, View _root, int _localFieldCount
		, PrimaryButton primaryButton
		, SecondaryButton secondaryButton
		, ButtonArea buttonArea
		, ToolbarBinding bottomBar
		, FragmentContainerView frameRaids
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.bottomBar = bottomBar;
	}
}
