/*
 * Binds one league card to a LeagueItemViewModel. Seven LiveData values drive the name text, its
 * color, the logo, the action icon's visibility, the card colors, the row's enabled state and its
 * translucency. Each LiveData is registered under its own local id, onFieldChange turns a change
 * into one dirty bit, and executeBindings re-reads and re-applies only the values whose bits are
 * set. Two click listeners, created once and attached on a full rebind, read the view model at
 * click time and pass its current league to the item or info callback.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import kotlin.jvm.internal.Intrinsics;
import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import me.dravomex.battle.matcher.League;
import me.dravomex.showdown.main.LeagueItemViewModel;
import me.pokemate.R;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;

public class LeagueItemBinding2 extends LeagueItemBinding implements OnClickListener.Listener {

    /**
     * Dirty bits: 0x1 colorHex, 0x2 isEnabled for the card, 0x4 iconResId, 0x8 isNameReady, 0x10
     * isEnabled for the icon, 0x20 isClickable, 0x40 the name, 0x80 the view model was set, 0x100
     * a full rebind. Each value's mask is its own bit plus 0x80 and 0x100, for example 0x181 for
     * the color.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;

    public LeagueItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LeagueItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots, matching the local ids 0 to 6 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 7
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        );
        this.icon.setTag(null);
        this.logo.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new OnClickListener(this, 1);
        this.clickListener2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int whichView, View view) {
        // Both branches do nothing when the view model or its current league is null, so a click
        // before binding or on an item without a league is ignored.
        switch (whichView) {
            case 1: {
                LeagueItemViewModel viewModel = this.mViewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    League currentLeague = viewModel.getCurrentLeague();
                    if (currentLeague != null) {
                        viewModel.getOnItemClick().invoke(currentLeague);
                    }
                }
                break;
            }
            case 2: {
                LeagueItemViewModel viewModel = this.mViewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    League currentLeague = viewModel.getCurrentLeague();
                    if (currentLeague != null) {
                        viewModel.getOnInfoClick().invoke(currentLeague);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable LeagueItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x80 alone falls inside every value mask, so the next pass re-reads all seven
            // LiveData from the new view model. It leaves the listeners and the action icon alone,
            // because those need 0x100.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LeagueItemViewModel viewModel = this.mViewModel;
        // Listeners and the action icon drawable depend only on a full rebind, since the listeners
        // look up the view model when clicked rather than at bind time.
        long listenerFlags = dirtyFlags & 0x100L;
        int leagueActionIconRes = listenerFlags != 0L ? DrawableIds.INSTANCE.getLeagueActionIcon().getDrawableResId() : 0;
        String colorHexValue;
        Integer iconResIdValue;
        boolean isEnabledForIcon;
        boolean isNameReadyValue;
        StringDesc displayNameValue;
        boolean isEnabledForCard;
        boolean isClickableValue;
        // 0x1ff covers every bit. When none is set, all values keep the defaults from the else
        // branch and no adapter below runs.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                // read viewModel.colorHex.liveData
                ObservableData colorHex = (viewModel != null) ? viewModel.getColorHex() : null;
                LiveData colorHexData = (colorHex != null) ? (MutableLiveData) colorHex.liveData : null;
                // Registering under local id 0 replaces any earlier observer for the color, so a
                // new view model's LiveData takes over from the old one.
                updateLiveDataRegistration(0, colorHexData);
                colorHexValue = (colorHexData != null) ? (String) colorHexData.getValue() : null;
            } else {
                colorHexValue = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                // read viewModel.iconResId.liveData
                ObservableData iconResId = (viewModel != null) ? viewModel.getIconResId() : null;
                LiveData iconResIdData = (iconResId != null) ? (MutableLiveData) iconResId.liveData : null;
                updateLiveDataRegistration(2, iconResIdData);
                iconResIdValue = (iconResIdData != null) ? (Integer) iconResIdData.getValue() : null;
            } else {
                iconResIdValue = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                // read viewModel.isEnabled.liveData
                ObservableData isEnabled = (viewModel != null) ? viewModel.isEnabled() : null;
                LiveData isEnabledData = (isEnabled != null) ? (MutableLiveData) isEnabled.liveData : null;
                // The same isEnabled LiveData is also registered as local id 1. Each id has its
                // own bit, 0x10 here for the icon and 0x2 for the card, so the two views are
                // updated by separate checks.
                updateLiveDataRegistration(4, isEnabledData);
                // A missing view model or an unset value unboxes to false.
                isEnabledForIcon = ViewDataBinding.safeUnbox(isEnabledData != null ? (Boolean) isEnabledData.getValue() : null);
            } else {
                isEnabledForIcon = false;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                // read viewModel.isNameReady.getLiveData()
                ObservableData<Boolean> isNameReady = (viewModel != null) ? viewModel.isNameReady() : null;
                LiveData<Boolean> isNameReadyData = (isNameReady != null) ? isNameReady.getLiveData() : null;
                updateLiveDataRegistration(3, isNameReadyData);
                isNameReadyValue = ViewDataBinding.safeUnbox(isNameReadyData != null ? isNameReadyData.getValue() : null);
            } else {
                isNameReadyValue = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                // read viewModel.displayName.getLiveData()
                ObservableData<StringDesc> displayName = (viewModel != null) ? viewModel.getLeagueName() : null;
                LiveData<StringDesc> displayNameData = (displayName != null) ? displayName.getLiveData() : null;
                updateLiveDataRegistration(6, displayNameData);
                displayNameValue = (displayNameData != null) ? displayNameData.getValue() : null;
            } else {
                displayNameValue = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                // read viewModel.isEnabled.liveData
                ObservableData isEnabled = (viewModel != null) ? viewModel.isEnabled() : null;
                LiveData isEnabledData = (isEnabled != null) ? (MutableLiveData) isEnabled.liveData : null;
                updateLiveDataRegistration(1, isEnabledData);
                isEnabledForCard = ViewDataBinding.safeUnbox(isEnabledData != null ? (Boolean) isEnabledData.getValue() : null);
            } else {
                isEnabledForCard = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                // read viewModel.isClickable.liveData
                ObservableData isClickable = (viewModel != null) ? viewModel.isClickable() : null;
                LiveData isClickableData = (isClickable != null) ? (MutableLiveData) isClickable.liveData : null;
                updateLiveDataRegistration(5, isClickableData);
                isClickableValue = ViewDataBinding.safeUnbox(isClickableData != null ? (Boolean) isClickableData.getValue() : null);
            } else {
                isClickableValue = false;
            }
        } else {
            isClickableValue = false;
            iconResIdValue = null;
            isEnabledForIcon = false;
            colorHexValue = null;
            isNameReadyValue = false;
            displayNameValue = null;
            isEnabledForCard = false;
        }
        if (listenerFlags != 0L) {
            this.icon.setOnClickListener(clickListener2);
            // leagueActionIconRes stays 0 on passes without 0x100, but it is applied only inside
            // this same 0x100 check.
            ViewBindingAdaptersKt.setSrcRes(this.icon, leagueActionIconRes);
            this.rootLayout.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.icon, isEnabledForIcon);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            ViewBindingAdaptersKt.setSrcRes(this.logo, iconResIdValue);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            MaterialCardView card = this.cardView;
            Intrinsics.checkNotNull(card, "view");
            // grey stroke and background when set, plain white otherwise
            if (isEnabledForCard) {
                card.setStrokeColor(Color.parseColor("#DEE1E7"));
                card.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F7F8FA")));
            } else {
                card.setStrokeColor(ContextCompat.getColor(card.getContext(), R.color.white));
                card.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(card.getContext(), R.color.white)));
            }
        }
        // A false or missing isClickable disables the root layout that carries clickListener1, so
        // Android stops delivering its item clicks.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            this.rootLayout.setEnabled(isClickableValue);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            ViewBindingAdaptersKt.setTranslucentIf(this.rootLayout, isNameReadyValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.nameText, displayNameValue);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // Name text and name color are set by separate checks, so a color change alone (0x1)
            // does not reset the text.
            ViewBindingAdaptersKt.setTextColorHex(this.nameText, colorHexValue);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x100 rather than ORing it. Because 0x100 lies in every mask, all values,
            // listeners and icons are still applied on the next pass.
            dirtyFlags = 0x100L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a new isClickable value arrives as localFieldId 5 and sets 0x20. The next
        // executeBindings matches only the 0x1a0 checks, so only rootLayout.setEnabled runs again.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColorHex((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                // Cases 1 and 4 carry the same isEnabled LiveData. The cast picks the
                // MutableLiveData overload (bit 0x2) for case 1 and the LiveData overload (bit
                // 0x10) for case 4.
                return onChangeViewModelIsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIconResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNameReady((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDisplayName((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelColorHex(androidx.lifecycle.LiveData<java.lang.String> ViewModelColorHex, int fieldId) {
        // Each handler accepts only fieldId 0 and then returns true so that a rebind is requested.
        // Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconResId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIconResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNameReady(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsNameReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(androidx.lifecycle.LiveData<StringDesc> ViewModelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 62 is the only one accepted. It is routed through setViewModel, so the dirty
        // bit and the property notification are the same as for a direct call.
        if (62 == variableId) {
            setViewModel((LeagueItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
