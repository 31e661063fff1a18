/*
 * Binds an announcement banner's views (root layout, banner image, icon image, title text and
 * message text) to nine LiveData values read from AnnouncementBannerViewModel, and sends two click
 * listeners back into that view model. Each LiveData change or view-model swap sets a bit in
 * mDirtyFlags. executeBindings later takes and clears those bits and updates only the views whose
 * masks match. The constructor ends with invalidateAll so that the first pass sets the listeners
 * and fixed drawables. The slot numbers 0–8 passed to updateLiveDataRegistration are the same
 * localFieldId values that onFieldChange switches on, so the two must stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.view.SimpleDraweeView;

import app.icons.DrawableIds;
import me.pokemate.generated.callback.OnClickListener;
import app.listeners2.ViewBindingAdaptersKt;
import app.logging.Logger2;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.raid.active.announcement.AnnouncementBannerViewModel;

/**
 * Implements OnClickListener.Listener so that both click listeners lead into
 * _internalCallbackOnClick, where the id each was built with tells them apart.
 */
public class AnnouncementBannerBinding2 extends AnnouncementBannerBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener closeListener;
    /**
     * Built with id 1 and attached to rootLayout on a full rebind, so a tap on the banner reaches
     * the click branch of _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * mapBindings finds the five tagged views under root: bindings[0] is the root
     * ConstraintLayout, and indexes 1–4 are the two TextViews, the ImageView and the
     * SimpleDraweeView cast in the next constructor.
     */
    public AnnouncementBannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private AnnouncementBannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching localFieldId 0 through 8 in
        // onFieldChange.
        super(bindingComponent, root, 9
                , (SimpleDraweeView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]
                );
        // Clears the tags that mapBindings matched to find each view, now that each view is held
        // in a field.
        this.bannerImage.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // Ties this binding to root so that it can be looked up again from that view.
        setRootTag(root);
        // listeners
        closeListener = new OnClickListener(this, 2);
        clickListener = new OnClickListener(this, 1);
        // Runs after the listeners exist, because the first full rebind attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x400 alone already matches every mask in
                // executeBindings and any other pending bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it here, so several changes made in a row
        // are applied in one pass.
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is set, that is between a change and the next
     * executeBindings, which zeroes the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 62, the view model. Any other id returns false so the caller knows
     * this binding has no such variable. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((me.dravomex.raid.active.announcement.AnnouncementBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is part of all nine field masks, so a new or null view model makes the next pass
     * re-read and re-register every LiveData. With null, every slot is unregistered, strings bind
     * as null and booleans as false.
     */
    @Override
    public void setViewModel(@Nullable me.dravomex.raid.active.announcement.AnnouncementBannerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells callbacks registered on this binding that variable 62 changed.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Called when the LiveData observed in slot localFieldId changes. Each handler marks that
     * slot's bit, and a true result makes the base class schedule a rebind. An unknown slot marks
     * nothing and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackgroundColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelActionEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTextColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelActionButtonIconUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelActionButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHasIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelClosable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that LiveData observation reports; any other fieldId is
     * ignored. Every handler below follows this pattern with its own bit, from 0x1 for slot 0 up
     * to 0x100 for slot 8.
     */
    private boolean onChangeViewModelBackgroundColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonIconUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelActionButtonIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelActionButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.LiveData<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasIcon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClosable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelClosable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads and re-registers each dirty LiveData, then writes each
     * view whose mask matches.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that lands while views are being
        // written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that a setViewModel call made during the pass cannot mix two
        // view models in one pass.
        AnnouncementBannerViewModel viewModel = this.viewModel;
        long fullRebind = 0x400L & dirtyFlags;
        int viewModelIconResGet = 0;
        int drawableEndRes = 0;
        // The close and arrow drawable ids do not depend on the view model, so they are resolved
        // only on a full rebind and stay 0 otherwise, when they are not used.
        if (fullRebind != 0) {
            viewModelIconResGet = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getClose());
            drawableEndRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getActionArrow());
        }
        java.lang.String viewModelTextColorGet = null;
        java.lang.String viewModelActionButtonIconUrlGet = null;
        java.lang.String viewModelTextGet = null;
        boolean viewModelClosableGet = false;
        boolean viewModelHasIconGet = false;
        boolean viewModelVisibleGet = false;
        boolean viewModelActionEnabledGet = false;
        java.lang.String viewModelActionButtonTextGet = null;
        java.lang.String viewModelBackgroundColorGet = null;
        // 0x7ff is bits 0 through 10 together, so this block runs whenever anything at all is
        // dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each mask is the field's own bit plus 0x200 (view model) and 0x400 (full rebind).
            // For example, 0x608 = 0x400 | 0x200 | 0x8, so textColor is re-read when it changed,
            // when the view model was replaced, or on a full rebind.
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableData viewModelTextColor = viewModel != null ? viewModel.getTextColor() : null;
                LiveData viewModelTextColorData = viewModelTextColor != null ? (MutableLiveData) viewModelTextColor.liveData : null;
                // Registering replaces any observer held before in slot 3, and a null LiveData
                // leaves the slot unobserved. The same holds for each slot below.
                updateLiveDataRegistration(3, viewModelTextColorData);
                viewModelTextColorGet = viewModelTextColorData != null ? (String) viewModelTextColorData.getValue() : null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableData viewModelActionButtonIconUrl = viewModel != null ? viewModel.getActionButtonIconUrl() : null;
                LiveData viewModelActionButtonIconUrlData = viewModelActionButtonIconUrl != null ? (MutableLiveData) viewModelActionButtonIconUrl.liveData : null;
                updateLiveDataRegistration(4, viewModelActionButtonIconUrlData);
                viewModelActionButtonIconUrlGet = viewModelActionButtonIconUrlData != null ? (String) viewModelActionButtonIconUrlData.getValue() : null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableData viewModelText = viewModel != null ? viewModel.getText() : null;
                LiveData viewModelTextData = viewModelText != null ? (MutableLiveData) viewModelText.liveData : null;
                updateLiveDataRegistration(6, viewModelTextData);
                viewModelTextGet = viewModelTextData != null ? (String) viewModelTextData.getValue() : null;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableData viewModelClosable = viewModel != null ? viewModel.getClosable() : null;
                LiveData viewModelClosableData = viewModelClosable != null ? (MutableLiveData) viewModelClosable.liveData : null;
                updateLiveDataRegistration(8, viewModelClosableData);
                // safeUnbox turns a null Boolean into false, so a missing view model,
                // ObservableData or value binds as false. The same applies to hasIcon, visible and
                // actionEnabled.
                viewModelClosableGet = ViewDataBinding.safeUnbox(viewModelClosableData != null ? (Boolean) viewModelClosableData.getValue() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableData viewModelHasIcon = viewModel != null ? viewModel.getHasIcon() : null;
                LiveData viewModelHasIconData = viewModelHasIcon != null ? (MutableLiveData) viewModelHasIcon.liveData : null;
                updateLiveDataRegistration(7, viewModelHasIconData);
                viewModelHasIconGet = ViewDataBinding.safeUnbox(viewModelHasIconData != null ? (Boolean) viewModelHasIconData.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableData viewModelVisible = viewModel != null ? viewModel.getVisible() : null;
                LiveData viewModelVisibleData = viewModelVisible != null ? (MutableLiveData) viewModelVisible.liveData : null;
                updateLiveDataRegistration(1, viewModelVisibleData);
                viewModelVisibleGet = ViewDataBinding.safeUnbox(viewModelVisibleData != null ? (Boolean) viewModelVisibleData.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableData viewModelActionEnabled = viewModel != null ? viewModel.getActionEnabled() : null;
                LiveData viewModelActionEnabledData = viewModelActionEnabled != null ? (MutableLiveData) viewModelActionEnabled.liveData : null;
                updateLiveDataRegistration(2, viewModelActionEnabledData);
                viewModelActionEnabledGet = ViewDataBinding.safeUnbox(viewModelActionEnabledData != null ? (Boolean) viewModelActionEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableData viewModelActionButtonText = viewModel != null ? viewModel.getActionButtonText() : null;
                LiveData viewModelActionButtonTextData = viewModelActionButtonText != null ? (MutableLiveData) viewModelActionButtonText.liveData : null;
                updateLiveDataRegistration(5, viewModelActionButtonTextData);
                viewModelActionButtonTextGet = viewModelActionButtonTextData != null ? (String) viewModelActionButtonTextData.getValue() : null;
            }
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableData viewModelBackgroundColor = viewModel != null ? viewModel.getBackgroundColor() : null;
                LiveData viewModelBackgroundColorData = viewModelBackgroundColor != null ? (MutableLiveData) viewModelBackgroundColor.liveData : null;
                updateLiveDataRegistration(0, viewModelBackgroundColorData);
                viewModelBackgroundColorGet = viewModelBackgroundColorData != null ? (String) viewModelBackgroundColorData.getValue() : null;
            }
        }
        // Each view is written only under the same mask that read its value, so locals still
        // holding their null or false defaults are never pushed onto the views.
        if ((dirtyFlags & 0x610L) != 0) {
            // bannerImage takes its image from actionButtonIconUrl and its visibility from
            // hasIcon.
            ViewBindingAdaptersKt.setImageUrl(this.bannerImage, viewModelActionButtonIconUrlGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.bannerImage, viewModelHasIconGet);
        }
        // Listeners and fixed drawables do not change with the view model, so they are set only on
        // a full rebind. The arrow goes in the end position of titleText's compound drawables.
        if (fullRebind != 0) {
            this.iconImage.setOnClickListener(closeListener);
            ViewBindingAdaptersKt.setSrcRes(this.iconImage, viewModelIconResGet);
            this.rootLayout.setOnClickListener(clickListener);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.titleText, null, null, drawableEndRes, null);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // iconImage, which carries the close listener, is shown only while closable is true.
            ViewBindingAdaptersKt.setVisibleIf(this.iconImage, viewModelClosableGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Background colour and visibility of the whole banner are both bound on rootLayout.
            ViewBindingAdaptersKt.setBackgroundColorHex(this.rootLayout, viewModelBackgroundColorGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.rootLayout, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // titleText shows actionButtonText, and further down its visibility follows
            // actionEnabled.
            TextViewBindingAdapter.setText(this.titleText, viewModelActionButtonTextGet);
        }
        // A single textColor value colours both text views.
        if ((dirtyFlags & 0x608L) != 0) {
            ViewBindingAdaptersKt.setTextColorHex(this.titleText, viewModelTextColorGet);
            ViewBindingAdaptersKt.setTextColorHex(this.messageText, viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.titleText, viewModelActionEnabledGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelTextGet);
        }
    }
    // Listener Stub Implementations
    // id 1: banner clicked, id 2: close button clicked
    @Override
    public final void _internalCallbackOnClick(int MethodXAsInt, android.view.View view0) {
        // Dispatches on the id each OnClickListener was built with. A null view model makes either
        // click do nothing, and any other id does nothing.
        switch(MethodXAsInt) {
            case 1: {
                AnnouncementBannerViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    // Logs the action URL at debug level, then records the analytics event, and
                    // only then hands the click to the view model.
                    viewModel1.getLogger().debug(viewModel1.getLogTag(), new StringBuilder("Banner announcement clicked ").append(viewModel1.getActionUrl()).toString(), null);
                    viewModel1.getAnalytics().logEvent("pt_banner_announcement_clicked");
                    viewModel1.onAnnouncementClicked();
                }
                break;
              }
            case 2: {
                AnnouncementBannerViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    viewModel1.getAnalytics().logEvent("pt_banner_announcement_closed");
                    viewModel1.onAnnouncementClosed();
                    // Sets visible to false after the close handlers run. executeBindings binds
                    // rootLayout's visibility from the liveData of this same getVisible() object.
                    viewModel1.getVisible().setValue(Boolean.FALSE);
                }
                break;
              }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backgroundColor
        flag 1 (0x2L): viewModel.visible
        flag 2 (0x4L): viewModel.actionEnabled
        flag 3 (0x8L): viewModel.textColor
        flag 4 (0x10L): viewModel.actionButtonIconUrl
        flag 5 (0x20L): viewModel.actionButtonText
        flag 6 (0x40L): viewModel.text
        flag 7 (0x80L): viewModel.hasIcon
        flag 8 (0x100L): viewModel.closable
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): full rebind
    flag mapping end*/
}
