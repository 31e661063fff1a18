/*
 * Binds a recap panel of an icon, a title, a subtitle and two buttons, all filled from fixed
 * string and drawable resources and not from view model data. The constructor maps six views from
 * the root, creates two click listeners and calls invalidateAll, so the first executeBindings pass
 * sets every text, the icon and both listeners. Clicks return through _internalCallbackOnClick
 * with the listener's source id and become events on whichever view model is set at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import app.ui.style.StyleMappingKtKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.SecondaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.raid.active.ActiveRaidsTabViewModel;
import me.dravomex.raid.active.CloseRecapDialogAction;
import me.dravomex.raid.active.OnShowRecapButtonClickedAction;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class ActiveRaidsTabBinding2 extends ActiveRaidsTabBinding implements OnClickListener.Listener {

    // 0x1L: viewModel, 0x2L: constant bindings
    public long dirtyFlags = -1;

    @Nullable
    public final View.OnClickListener closeRecapListener;

    @Nullable
    public final View.OnClickListener showRecapListener;

    public ActiveRaidsTabBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six slots; indices 1 to 5 go to the parent as the named views, and
        // index 0 is the outer LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ActiveRaidsTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextButton) bindings[5]
            , (SecondaryButton) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.primaryActionButton.setTag(null);
        this.secondaryActionButton.setTag(null);
        this.iconView.setTag(null);
        LinearLayout linearLayout1 = (LinearLayout) bindings[0];
        linearLayout1.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        this.closeRecapListener = new OnClickListener(this, 2);
        this.showRecapListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the constant bit is set, because executeBindings tests no other bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only variable id accepted; any other id returns false, so the caller can tell
        // this layout does not hold that variable.
        if (62 == variableId) {
            setViewModel((ActiveRaidsTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActiveRaidsTabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The 0x1 bit only makes hasPendingBindings report true; no bound value reads the view
            // model, and the click callbacks fetch it when the click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a flag set after this point for the next
            // pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int intValue_drawable_raid_gym_50_background = 0;
        ResourceStringDesc primary_button_text = null;
        ResourceFormattedStringDesc resourceFormattedStringDesc_1;
        ResourceStringDesc secondary_button_text;
        StringDesc q_secondary_button_text_resourceFormattedStringDesc_string;

        if ((dirtyFlags & 0x2L) != 0) {

                primary_button_text = StringResolver.resource(StringIds.INSTANCE.getRecapCloseButton());
                intValue_drawable_raid_gym_50_background = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRecapIcon());
                StringIds strings = StringIds.INSTANCE;
                resourceFormattedStringDesc_1 = MokoExtensionsKt.format(StringIds.INSTANCE.getRecapSubtitle(),
                        StringResolver.resource(StyleMappingKtKt.sharedString(strings)));
                secondary_button_text = StringResolver.resource(StringIds.INSTANCE.getRecapShowButton());
                // The title is the formatted title, then a raw single space, then the suffix
                // resource, joined by two concat calls; the formatted argument is the same
                // sharedString resource used for the subtitle.
                q_secondary_button_text_resourceFormattedStringDesc_string = StringResolver.concat(
                        StringResolver.concat(
                                MokoExtensionsKt.format(StringIds.INSTANCE.getRecapTitle(),
                                        StringResolver.resource(StyleMappingKtKt.sharedString(strings))),
                                StringResolver.raw(" ")),
                        StringResolver.resource(StringIds.INSTANCE.getRecapTitleSuffix()));
        } else {
                // These nulls are never applied, since the block that writes the views is guarded
                // by the same 0x2 bit.
                q_secondary_button_text_resourceFormattedStringDesc_string = null;
                resourceFormattedStringDesc_1 = null;
                secondary_button_text = null;
        }

        if ((dirtyFlags & 0x2L) != 0) {

                this.primaryActionButton.setOnClickListener(closeRecapListener);
                ViewBindingAdaptersKt.setTextButtonText(this.primaryActionButton, primary_button_text);
                this.secondaryActionButton.setOnClickListener(showRecapListener);
                ViewBindingAdaptersKt.setSecondaryButtonText(this.secondaryActionButton, secondary_button_text);
                ViewBindingAdaptersKt.setSrcRes(this.iconView, intValue_drawable_raid_gym_50_background);
                WidgetBindingAdaptersKt.setTextValue(this.titleView, q_secondary_button_text_resourceFormattedStringDesc_string);
                WidgetBindingAdaptersKt.setTextValue(this.subtitleView, resourceFormattedStringDesc_1);
        }
    }

@Override
public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
	ActiveRaidsTabViewModel viewModel;
	switch (sourceId) {
		// The view model is read at click time, so a view model set after binding still receives
		// the event; with none set the click is ignored.
		case 1:
			viewModel = this.viewModel;
			if (viewModel != null) {
                viewModel.getEventsDispatcher().dispatchEvent(OnShowRecapButtonClickedAction.INSTANCE);
			}
			break;
		case 2:
			viewModel = this.viewModel;
			if (viewModel != null) {
                viewModel.getEventsDispatcher().dispatchEvent(CloseRecapDialogAction.INSTANCE);
			}
			break;
	}
}
}
