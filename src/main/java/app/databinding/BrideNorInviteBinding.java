/*
 * Binds a raid room invite screen to a BrideNorViewState. The screen has a card, a checkbox, a
 * primary button, two text views and an included member footer. setState and invalidateAll set
 * dirty bits and request a rebind. executeBindings then takes and clears the bits, re-reads only
 * the state values whose bits are set, re-observes three LiveData values so later changes set more
 * bits, and writes the results into the views. Button and checkbox clicks return through
 * _internalCallbackOnClick to lambdas on the state.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.pokemate.R;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid2.BrideNorMemberState;
import app.ui.BrideNorDefaults;
import app.ui.BrideNorViewState;
import app.icons.StringIds;
import app.ui.style.StyleMappingKtKt;

/**
 * Binds the raid room invite layout to a BrideNorViewState. Dirty bits: 1, 4 and 8 come from
 * observed LiveData fields 0, 2 and 3, bit 2 from the footer, 16 from setState and 32 from
 * invalidateAll.
 */
public class BrideNorInviteBinding extends ActionButtonBinding3 implements OnClickListener.Listener {

    /**
     * One include: the view at binding index 2 holds an item_raid_room_member layout whose binding
     * lands at index 7, which the constructor passes up as the footer.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    // Dirty bits of the bound values; -1 marks everything as dirty.
    public long mDirtyFlags;

    @NonNull
    public final MaterialCardView mboundView1;

    /**
     * Checkbox at binding index 6; its text follows the LiveData observed in slot 2, and its
     * clicks go through mCallback9.
     */
    @NonNull
    public final MaterialCheckBox mboundView6;

    /**
     * Callback id 1, attached to the button; a click invokes the state's back-click lambda.
     */
    @Nullable
    public final View.OnClickListener mCallback8;

    /**
     * Callback id 2, attached to the checkbox; a click invokes the state's retry lambda.
     */
    @Nullable
    public final View.OnClickListener mCallback9;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"item_raid_room_member"}, new int[]{7}, new int[]{R.layout.item_raid_room_member});
    }

    /**
     * mapBindings walks the root and fills an eight-slot array from view tags and the include
     * table; the private constructor casts the slots.
     */
    public BrideNorInviteBinding(@Nullable DataBindingComponent DataBindingComponent, @NonNull View root) {
        this(DataBindingComponent, root, ViewDataBinding.mapBindings(DataBindingComponent, root, 8, sIncludes, null));
    }

    private BrideNorInviteBinding(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, ids 0 to 3, that onFieldChange handles;
        // each cast fixes which binding index becomes which view, so the indexes must match the
        // layout.
        super(DataBindingComponent, root, 4, ((PrimaryButton) bindings[4]), ((BrideNorBaseBinding) bindings[7]), ((TextView) bindings[5]), ((TextView) bindings[3]));
        this.mDirtyFlags = -1;
        this.button.setTag(null);
        // Makes this the containing binding of the footer, so a rebind the footer requests is
        // routed through this binding.
        setContainedBinding(this.footer);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.mboundView6 = (MaterialCheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // The second argument is the id handed back to _internalCallbackOnClick, where it selects
        // the action.
        this.mCallback9 = new OnClickListener(this, 2);
        this.mCallback8 = new OnClickListener(this, 1);
        // Replaces the -1 with bit 32, so the first pass binds everything.
        invalidateAll();
    }

    /**
     * Id 1 runs the back-click lambda and id 2 the retry lambda; any other id, or a click while
     * state is null, does nothing. The state is read at click time, so a later setState changes
     * which lambdas fire without rebinding the listeners.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                BrideNorViewState brideNorViewState = this.state;
                if (brideNorViewState != null) {
                    brideNorViewState.getOnRetry().invoke();
                }
            }
            return;
        }
        BrideNorViewState brideNorViewState2 = this.state;
        if (brideNorViewState2 != null) {
            brideNorViewState2.getOnBackClick().invoke();
        }
    }

    /**
     * Bit 16 is in every state mask of executeBindings (61, 52, 56, 49, 48), so replacing the
     * state re-reads all its values; 62 is the id setVariable routes here.
     */
    @Override
    public void setState(@Nullable BrideNorViewState BrideNorViewState) {
        this.state = BrideNorViewState;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        ObservableData observableData;
        ObservableData<dev.icerock.moko.resources.desc.StringDesc> observableData2;
        ObservableData observableData3;
        long j;
        dev.icerock.moko.resources.desc.StringDesc stringDesc;
        // Take-and-clear happens under the lock, so bits set by another thread during the pass are
        // kept for the next one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BrideNorViewState brideNorViewState = this.state;
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc resourceFormattedStringDesc = null;
        dev.icerock.moko.resources.desc.StringDesc stringDesc2 = null;
        BrideNorMemberState brideNorMemberState = null;
        dev.icerock.moko.resources.desc.StringDesc stringDesc3 = null;
        dev.icerock.moko.resources.desc.StringDesc stringDesc4 = null;
        // 61 is bits 1, 4, 8, 16 and 32. With only bit 2 set (a footer change) the state is not
        // read, and only the footer is rebound at the end.
        if ((j & 61) != 0) {
            // With j = 4 only this read and the checkbox write run: 4 & 56, 4 & 48 and 4 & 49 are
            // all zero, so the button text, the footer and the secondary text keep their values.
            if ((j & 52) != 0) {
                if (brideNorViewState != null) {
                    observableData = brideNorViewState.getApprovedMembers();
                } else {
                    observableData = null;
                }
                // Re-registering on each read moves the slot 2 observer to the current state's
                // LiveData, so its next change sets bit 4.
                updateLiveDataRegistration(2, observableData != null ? (MutableLiveData) observableData.liveData : null);
                LiveData liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                if (liveData != null) {
                    stringDesc3 = (dev.icerock.moko.resources.desc.StringDesc) liveData.getValue();
                }
            } else {
                stringDesc3 = null;
            }
            // The member adapter is not observed; it is refreshed only when bit 16 or 32 is set.
            if ((j & 48) != 0 && brideNorViewState != null) {
                brideNorMemberState = brideNorViewState.getMemberAdapter();
            }
            if ((j & 56) != 0) {
                if (brideNorViewState != null) {
                    observableData2 = brideNorViewState.getFeatureState();
                } else {
                    observableData2 = null;
                }
                // Slot 3 observes this LiveData; onFieldChange turns slot 3 into bit 8, which is
                // in mask 56, so a change re-reads it and updates the button text.
                updateLiveDataRegistration(3, observableData2 != null ? observableData2.getLiveData() : null);
                LiveData liveData2 = observableData2 != null ? observableData2.getLiveData() : null;
                if (liveData2 != null) {
                    stringDesc2 = (dev.icerock.moko.resources.desc.StringDesc) liveData2.getValue();
                }
                stringDesc = stringDesc2;
            } else {
                stringDesc = null;
            }
            if ((j & 49) != 0) {
                if (brideNorViewState != null) {
                    observableData3 = brideNorViewState.getPendingMembers();
                } else {
                    observableData3 = null;
                }
                // Slot 0 observes this LiveData and maps to bit 1, in mask 49, so a change
                // refreshes the secondary text.
                updateLiveDataRegistration(0, observableData3 != null ? (MutableLiveData) observableData3.liveData : null);
                LiveData liveData3 = observableData3 != null ? (MutableLiveData) observableData3.liveData : null;
                if (liveData3 != null) {
                    stringDesc4 = (dev.icerock.moko.resources.desc.StringDesc) liveData3.getValue();
                }
            }
        } else {
            stringDesc = null;
        }
        // Only invalidateAll sets bit 32, so the listeners and the primary text are applied once
        // per full invalidation. The primary text does not depend on state.
        if ((j & 32) != 0) {
            this.button.setOnClickListener(this.mCallback8);
            this.mboundView1.setOnClickListener(null);
            this.mboundView6.setOnClickListener(this.mCallback9);
            BrideNorDefaults brideNorDefaults = BrideNorDefaults.INSTANCE;
            StringIds stringIds = StringIds.INSTANCE;
            // Formats the invite text resource with a single argument: the resource that
            // toPrimaryColor returns, wrapped by StringResolver.resource.
            resourceFormattedStringDesc = MokoExtensionsKt.format(StringIds.INSTANCE.getBrideNorInviteText(), StringResolver.resource(StyleMappingKtKt.toPrimaryColor(stringIds)));
        }
        if ((j & 56) != 0) {
            ViewBindingAdaptersKt.setPrimaryButtonText(this.button, stringDesc);
        }
        if ((j & 48) != 0) {
            this.footer.setViewModel(brideNorMemberState);
        }
        if ((j & 52) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.mboundView6, stringDesc3);
        }
        if ((j & 32) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.primaryText, resourceFormattedStringDesc);
        }
        if ((j & 49) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.secondaryText, stringDesc4);
        }
        // Runs the footer's pending bindings in this same pass, after it may have been given a new
        // view model above.
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.footer.hasPendingBindings();
    }

    /**
     * Assigns rather than ORs, because bit 32 is in every mask and so covers any earlier pending
     * bit; the footer is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        this.footer.invalidateAll();
        super.requestRebind();
    }

    /**
     * Maps observed slots to dirty bits: 0 to 1, 1 (the footer) to 2, 2 to 4 and 3 to 8. Unknown
     * ids return false, meaning no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeFeatureState((LiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeFooter((BrideNorBaseBinding) obj, i2);
        }
        if (i == 2) {
            return onChangeStateApprovedMembers((LiveData) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeStatePendingMembers((LiveData) obj, i2);
    }

    /**
     * Only change id 0 marks the bit; any other id is ignored and returns false.
     */
    private boolean onChangeFeatureState(LiveData<dev.icerock.moko.resources.desc.StringDesc> LiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * No mask in executeBindings contains bit 2, so its only effect is a pass whose last step
     * rebinds the footer.
     */
    private boolean onChangeFooter(BrideNorBaseBinding brideNorBaseBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeStateApprovedMembers(LiveData<dev.icerock.moko.resources.desc.StringDesc> LiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeStatePendingMembers(LiveData<dev.icerock.moko.resources.desc.StringDesc> LiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Hands the same lifecycle owner to the footer, so its LiveData observers follow it.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 62 is known, and it goes through setState; every other id returns false.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (62 != i) {
            return false;
        }
        setState((BrideNorViewState) obj);
        return true;
    }
}
