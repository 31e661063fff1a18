/*
 * Shows a fixed image and two fixed strings, the preparing-raid title and the still-preparing
 * description, with no variables or observed data. The only dirty bit is 0x1, set by
 * invalidateAll. executeBindings reads and clears the mask, resolves the drawable id and both
 * string descriptions, then hands them to the image and text adapters. Because the constructor
 * calls invalidateAll, the first pass after construction fills the views; later passes change
 * nothing unless invalidateAll runs again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class LoadingBinding extends ImageTextBinding5 {

	public LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: the LinearLayout root at 0 and the three content views at 1 to 3, with no
		// included layouts and no id-only views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
	}

	private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);

		// This clears the tags mapBindings used to locate each view, leaving every view with a
		// null tag.
		this.imageView.setTag(null);

		((LinearLayout) bindings[0]).setTag(null);

		this.titleView.setTag(null);

		this.subtitleView.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Invalidates any pending data-driven bind()s & requests a rebind on the next
	 * rendering frame.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites the initial all-ones mask with the single bit that executeBindings
			// checks.
			this.mDirtyFlags = 0x1L;
		}

		requestRebind();
	}

	/**
	 * Indicates whether pending data-driven bind()s or resources must be rebound to
	 * the view hierarchy.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields exist, so no change notification can mark this binding dirty.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Every id is reported as set while nothing is stored, since this layout has no variables.
		boolean state = true;

		return state;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}

		final int imageView_resource;
		final ResourceStringDesc titleView_textValue;
		final ResourceStringDesc subtitleView_textValue;

		// When 0x1 is clear, each value falls back to 0 or null and none of the setters below run,
		// so those defaults never reach the views.
		if ((dirtyFlags & 0x1L) != 0) {
			// finds drawable resource id
			final int iconColor = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIc_account_circle_black_24dp());
			imageView_resource = iconColor;
		} else {
			imageView_resource = 0;
		}

		if ((dirtyFlags & 0x1L) != 0) {
			// finds string resource
			final ResourceStringDesc titleKey = StringResolver.resource(StringIds.INSTANCE.getPreparing_raid_title());
			titleView_textValue = titleKey;
		} else {
			titleView_textValue = null;
		}

		if ((dirtyFlags & 0x1L) != 0) {
			// finds string resource
			final ResourceStringDesc subtitleKey = StringResolver.resource(StringIds.INSTANCE.getRaid_description_still_preparing());
			subtitleView_textValue = subtitleKey;
		} else {
			subtitleView_textValue = null;
		}

		if ((dirtyFlags & 0x1L) != 0) {
			ViewBindingAdaptersKt.setSrcRes(this.imageView, imageView_resource);
		}
		if ((dirtyFlags & 0x1L) != 0) {
			WidgetBindingAdaptersKt.setTextValue(this.titleView, titleView_textValue);
		}
		if ((dirtyFlags & 0x1L) != 0) {
			WidgetBindingAdaptersKt.setTextValue(this.subtitleView, subtitleView_textValue);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
