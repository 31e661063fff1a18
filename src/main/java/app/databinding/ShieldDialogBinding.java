/*
 * Binds the shield dialog of a battle screen. Seven LiveData values from the view model drive an
 * icon, an action button and three text views. executeBindings reads each value through its ld()
 * form, registers it under a local field id, and applies it to the views. When one of those values
 * changes, onFieldChange sets a dirty bit and asks for a rebind, and setViewModel does the same
 * for the view model itself. A dirty mask shared under the object lock tells the next
 * executeBindings which values to re-read and re-apply. Clicks on the icon and the action button
 * come back through _internalCallbackOnClick.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.StringDesc;

import me.dravomex.battle.matcher.League;
import me.dravomex.design.TextButton;
import me.dravomex.showdown.PvpShowdownClient;
import me.dravomex.showdown.battle.ConnectionErrorReason;
import me.dravomex.showdown.battle.PvpShowdownBattleViewModel;
import me.dravomex.showdown.model.PokemonState;
import me.dravomex.showdown.model.ShowdownBattleSource;
import me.dravomex.showdown.model.UserAction;
import me.dravomex.showdown.model.UserActionRequest;

public class ShieldDialogBinding extends PvpBattleBinding implements OnClickListener.Listener {

    /**
     * Bits 0x1 to 0x40 stand for LiveData fields 0 to 6 (title text, subtitle, status, icon,
     * buttons enabled, not-now visible, title visible). 0x80 means the view model was set and
     * 0x100 means full invalidation. The initial all-ones value is replaced by 0x100 in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    /**
     * mCallback5 reports source id 2 from the action button, and mCallback4 reports id 1 from the
     * icon; both are attached only on full invalidation.
     */
    @Nullable
    public final View.OnClickListener mCallback5;

    @Nullable
    public final View.OnClickListener mCallback4;


    public ShieldDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ShieldDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 7 is the count of observed local fields, matching the seven cases in onFieldChange
        // and the registration ids 0 to 6.
        super(bindingComponent, root, 7,
            (ImageView) bindings[4], (TextButton) bindings[5], (TextView) bindings[2],
            (TextView) bindings[3], (TextView) bindings[1]);
        this.iconView.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);

        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click that arrives before a view model is set is ignored. Source id 1 (the icon) uses
        // the shield, and any other id, in practice 2 from the action button, declines it.
        PvpShowdownBattleViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.onUseShieldClicked();
        } else {
            viewModel.onShieldNotNowClicked();
        }
    }

    @Override
    public void setViewModel(@Nullable PvpShowdownBattleViewModel Model) {
        // Bit 0x80 is in every value mask, so a new view model makes every LiveData be re-read and
        // re-registered on the next pass.
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PvpShowdownBattleViewModel viewModel = this.viewModel;
        // 0x100 is only set by invalidateAll and covers the bindings that never change
        long staticFlags = 0x100L & dirtyFlags;
        // The button text depends on no variable, so it is resolved only when the 0x100 bit is
        // set.
        StringDesc actionTextDesc = staticFlags != 0L ? StringResolver.resource(StringIds.INSTANCE.getDontUseShield()) : null;
        boolean titleVisible;
        StringDesc titleText;
        boolean buttonsEnabled;
        boolean notNowVisible;
        StringDesc statusText;
        StringDesc subtitleText;
        Integer iconRes;

        // Each mask combines one field bit with 0x80 and 0x100. For example, a mask of 0x4 (only
        // the status changed) matches only 0x184, so the status is re-read. The other locals get
        // defaults, but they are never applied because the same masks guard the view updates
        // below.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if ((dirtyFlags & 0x1c0L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> titleVisibleData = null;
                if (viewModel != null) {
                    titleVisibleData = viewModel.getDisplayShieldDialogActionText();
                }
                LiveData<Boolean> titleVisibleLiveData = null;
                if (titleVisibleData != null) {
                    titleVisibleLiveData = titleVisibleData.ld();
                }
                // Registering under id 6 replaces any earlier observer for that id, so a new view
                // model's LiveData takes over. A null view model registers null, which stops
                // observing.
                updateLiveDataRegistration(6, titleVisibleLiveData);
                // safeUnbox turns a missing or null value into false, which hides the title.
                titleVisible = ViewDataBinding.safeUnbox(titleVisibleLiveData != null ? titleVisibleLiveData.getValue() : null);
            } else {
                titleVisible = false;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<? extends StringDesc> subtitleData = null;
                if (viewModel != null) {
                    subtitleData = viewModel.getDialogTimeoutText();
                }
                LiveData<? extends StringDesc> subtitleLiveData = null;
                if (subtitleData != null) {
                    subtitleLiveData = subtitleData.ld();
                }
                updateLiveDataRegistration(1, subtitleLiveData);
                subtitleText = subtitleLiveData != null ? subtitleLiveData.getValue() : null;
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Integer> iconData = null;
                if (viewModel != null) {
                    iconData = viewModel.getShieldDialogIcon();
                }
                LiveData<Integer> iconLiveData = null;
                if (iconData != null) {
                    iconLiveData = iconData.ld();
                }
                updateLiveDataRegistration(3, iconLiveData);
                iconRes = iconLiveData != null ? iconLiveData.getValue() : null;
            } else {
                iconRes = null;
            }
            if ((dirtyFlags & 0x181L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<? extends StringDesc> titleData = null;
                if (viewModel != null) {
                    titleData = viewModel.getShieldDialogActionText();
                }
                LiveData<? extends StringDesc> titleLiveData = null;
                if (titleData != null) {
                    titleLiveData = titleData.ld();
                }
                updateLiveDataRegistration(0, titleLiveData);
                titleText = titleLiveData != null ? titleLiveData.getValue() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> buttonsEnabledData = null;
                if (viewModel != null) {
                    buttonsEnabledData = viewModel.getDialogReady();
                }
                LiveData buttonsEnabledLiveData = null;
                if (buttonsEnabledData != null) {
                    buttonsEnabledLiveData = buttonsEnabledData.ld();
                }
                updateLiveDataRegistration(4, buttonsEnabledLiveData);
                // The raw LiveData needs a cast to Boolean before unboxing; null again yields
                // false, which disables both views.
                buttonsEnabled = ViewDataBinding.safeUnbox(buttonsEnabledLiveData != null ? (Boolean) buttonsEnabledLiveData.getValue() : null);
            } else {
                buttonsEnabled = false;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<? extends StringDesc> statusData = null;
                if (viewModel != null) {
                    statusData = viewModel.getShieldDialogShieldText();
                }
                LiveData statusLiveData = null;
                if (statusData != null) {
                    statusLiveData = statusData.ld();
                }
                updateLiveDataRegistration(2, statusLiveData);
                statusText = statusLiveData != null ? (StringDesc) statusLiveData.getValue() : null;
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> notNowVisibleData = null;
                if (viewModel != null) {
                    notNowVisibleData = viewModel.getDisplayShieldDialogNotNowButton();
                }
                LiveData<Boolean> notNowVisibleLiveData = null;
                if (notNowVisibleData != null) {
                    notNowVisibleLiveData = notNowVisibleData.ld();
                }
                updateLiveDataRegistration(5, notNowVisibleLiveData);
                notNowVisible = ViewDataBinding.safeUnbox(notNowVisibleLiveData != null ? notNowVisibleLiveData.getValue() : null);
            } else {
                notNowVisible = false;
            }
        } else {
            // Reached only when no bit is set, so none of the guarded updates below use these
            // defaults.
            notNowVisible = false;
            subtitleText = null;
            statusText = null;
            buttonsEnabled = false;
            iconRes = null;
            titleVisible = false;
            titleText = null;
        }

        // The icon and the action button are enabled or disabled together by the same value.
        if ((dirtyFlags & 0x190L) != 0L) {
            this.iconView.setEnabled(buttonsEnabled);
            this.actionButton.setEnabled(buttonsEnabled);
        }
        // Listeners, the button text and the fixed text colors are set once per full invalidation,
        // not on every value change.
        if (staticFlags != 0L) {
            this.iconView.setOnClickListener(mCallback4);
            this.actionButton.setOnClickListener(mCallback5);
            ViewBindingAdaptersKt.setTextButtonText(this.actionButton, actionTextDesc);
            TextButton actionButton = this.actionButton;
            try {
                actionButton.setTextColor(Color.parseColor("#DEFFFFFF"));
            } catch (Exception e) {
                // an unparsable color leaves the current text color in place
            }
            ViewBindingAdaptersKt.setTextColorHex(this.titleView, "#DEFFFFFF");
            ViewBindingAdaptersKt.setTextColorHex(this.subtitleView, "#DEFFFFFF");
            ViewBindingAdaptersKt.setTextColorHex(this.statusView, "#DEFFFFFF");
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            ViewBindingAdaptersKt.setSrcRes(this.iconView, iconRes);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // The action button's visibility comes from the not-now LiveData, while its enabled
            // state comes from the ready flag above.
            ViewBindingAdaptersKt.setVisibleIf(this.actionButton, notNowVisible);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.titleView, titleVisible);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.statusView, statusText);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so a clear mask means nothing is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, since 0x100 is in every mask and alone re-applies
            // everything.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the dirty bit: id n sets bit 1 shifted left n (id 3 sets 0x8).
        // An id outside 0 to 6 is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleText((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelStatusText((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIconRes((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelButtonsEnabled((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelNotNowVisible((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelTitleVisible((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(LiveData titleText, int fieldId) {
        // For every LiveData handler, only field id 0 marks the value dirty and returns true;
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(LiveData subtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(LiveData statusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconRes(LiveData iconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsEnabled(LiveData buttonsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotNowVisible(LiveData notNowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisible(LiveData titleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 62 goes through setViewModel, so the dirty bit, the notification and the rebind
        // request all happen there. A non-matching type throws on the cast, and other ids return
        // false.
        if (62 == variableId) {
            setViewModel((PvpShowdownBattleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
