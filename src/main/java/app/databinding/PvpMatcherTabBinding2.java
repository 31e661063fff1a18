/*
 * Concrete binding for a matcher tab banner: an icon, a status text, a subtitle text and an action
 * button inside a root ConstraintLayout, all driven by one tab view model. The view model exposes
 * seven observable wrappers, whose LiveData are observed in local slots 0 to 6. A change in any
 * slot, a new view model or invalidateAll sets a dirty bit, and executeBindings re-reads only the
 * sources behind the set bits and pushes their values into the views. Clicks on the action button
 * reach the view model through a callback listener built once in the constructor.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import me.dravomex.battle.matcher.PvpMatcherTabViewModel;
import me.dravomex.design.TextButton;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class PvpMatcherTabBinding2  extends PvpMatcherTabBinding implements me.pokemate.generated.callback.OnClickListener.Listener  {

    /**
     * Bits 0x1 to 0x40 mark a change in LiveData slots 0 to 6, 0x80 a new view model and 0x100 a
     * full invalidate. The initial -1 is replaced with 0x100 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    /**
     * Root of the layout, taken from binding slot 0 and kept as a field because the visibility and
     * translucency adapters act on it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Built once with callback id 1 and this binding as receiver. It is attached to the action
     * button only on a full-invalidate pass.
     */
    @Nullable
    public final View.OnClickListener trainerRankClickListener;

    /**
     * mapBindings fills five slots from tagged views only, since no id table is passed.
     */
    public PvpMatcherTabBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private PvpMatcherTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are declared, one for each LiveData slot used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (ImageView) bindings[1]
            , (TextButton) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        // setRootTag ties the root view to this binding so the binding can be looked up from that
        // view.
        setRootTag(root);
        // listeners
        trainerRankClickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit so the first pass reads every source and attaches the click
        // listener built just above.
        invalidateAll();
    }

    /**
     * Replacing all bits with 0x100 is enough, because every read mask includes 0x100, so the next
     * pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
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
        // Only id 62, the id the view model setter notifies, is handled. The method returns false
        // for any other id.
        if (62 == variableId) {
            setMatcherTabViewModel((PvpMatcherTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting 0x80 forces every block in executeBindings to re-read, because all seven read masks
     * include 0x80. The observation slots are re-pointed at the new view model's sources there,
     * not here.
     */
    @Override
    public void setMatcherTabViewModel(@Nullable PvpMatcherTabViewModel MatcherTabViewModel) {
        this.mMatcherTabViewModel = MatcherTabViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Dispatches a change from local slot N to the handler that sets bit 1 << N. The slot numbers
     * match the first argument of each updateLiveDataRegistration call. An unknown slot returns
     * false and marks nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMatcherTabViewModelTrainerRankIcon((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeMatcherTabViewModelIsRankSelectionPending((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeMatcherTabViewModelTrainerRankText((LiveData<StringDesc>) object, fieldId);
            case 3 :
                return onChangeMatcherTabViewModelTrainerRankBannerButtonText((LiveData<ResourceStringDesc>) object, fieldId);
            case 4 :
                return onChangeMatcherTabViewModelTrainerRankBannerDescription((LiveData<ResourceStringDesc>) object, fieldId);
            case 5 :
                return onChangeMatcherTabViewModelIsRankSelectionPendingLive((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeMatcherTabViewModelIsAuthorized((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler from here down follows one pattern: only field id 0 sets its slot's bit and
     * returns true, with 0x1 here and up to 0x40 for slot 6. Any other field id changes nothing
     * and returns false.
     */
    private boolean onChangeMatcherTabViewModelTrainerRankIcon(LiveData<Integer> MatcherTabViewModelTrainerRankIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatcherTabViewModelIsRankSelectionPending(LiveData<Boolean> MatcherTabViewModelIsRankSelectionPending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatcherTabViewModelTrainerRankText(LiveData<StringDesc> MatcherTabViewModelTrainerRankText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatcherTabViewModelTrainerRankBannerButtonText(LiveData<ResourceStringDesc> MatcherTabViewModelTrainerRankBannerButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatcherTabViewModelTrainerRankBannerDescription(LiveData<ResourceStringDesc> MatcherTabViewModelTrainerRankBannerDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatcherTabViewModelIsRankSelectionPendingLive(LiveData<Boolean> MatcherTabViewModelIsRankSelectionPendingLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatcherTabViewModelIsAuthorized(LiveData<Boolean> MatcherTabViewModelIsAuthorized, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the bits under the lock, so changes that arrive while views are updated
        // set fresh bits and trigger another pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand for a missing source. The views receive null objects and false
        // booleans when the view model, its wrapper or its LiveData is null.
        Integer matcherTabViewModelTrainerRankIconGetValue = null;
        LiveData<Integer> matcherTabViewModelTrainerRankIcon = null;
        boolean matcherTabViewModelIsRankSelectionPendingGetValue = false;
        StringDesc matcherTabViewModelTrainerRankTextGetValue = null;
        LiveData<StringDesc> matcherTabViewModelTrainerRankText = null;
        ObservableData<StringDesc> matcherTabViewModelTrainerRankText1 = null;
        boolean matcherTabViewModelIsRankSelectionPendingLiveGetValue = false;
        ResourceStringDesc matcherTabViewModelTrainerRankBannerButtonTextGetValue = null;
        LiveData<ResourceStringDesc> matcherTabViewModelTrainerRankBannerDescription = null;
        // The view model is read once into a local, so every block in this pass works on the same
        // instance.
        PvpMatcherTabViewModel matcherTabViewModel1 = mMatcherTabViewModel;
        ObservableData<ResourceStringDesc> matcherTabViewModelTrainerRankBannerDescription1 = null;
        LiveData<ResourceStringDesc> matcherTabViewModelTrainerRankBannerButtonText = null;
        LiveData<Boolean> matcherTabViewModelIsAuthorized = null;
        boolean matcherTabViewModelIsAuthorizedGetValue = false;
        ResourceStringDesc matcherTabViewModelTrainerRankBannerDescriptionGetValue = null;
        LiveData<Boolean> matcherTabViewModelIsRankSelectionPending = null;
        ObservableData matcherTabViewModelIsRankSelectionPending1 = null;
        ObservableData<Integer> matcherTabViewModelTrainerRankIcon1 = null;
        LiveData<Boolean> matcherTabViewModelIsRankSelectionPendingLive = null;
        ObservableData matcherTabViewModelIsAuthorized1 = null;
        ObservableData<Boolean> matcherTabViewModelIsRankSelectionPendingLive1 = null;
        ObservableData<ResourceStringDesc> matcherTabViewModelTrainerRankBannerButtonText1 = null;

        // 0x1ff covers all nine bits, so this block runs whenever anything at all is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is slot 0 plus the view model and invalidate bits. Example: a new icon
            // value in slot 0 sets 0x1, so this block runs, while the other read blocks, which
            // lack 0x1, are skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (matcherTabViewModel1 != null) {
                        // read matcherTabViewModel.trainerRankIcon
                        matcherTabViewModelTrainerRankIcon1 = matcherTabViewModel1.getTrainerRankIcon();
                    }


                    if (matcherTabViewModelTrainerRankIcon1 != null) {
                        // read matcherTabViewModel.trainerRankIcon.getLiveData()
                        matcherTabViewModelTrainerRankIcon = matcherTabViewModelTrainerRankIcon1.getLiveData();
                    }
                    // Re-points slot 0 at the current icon LiveData, which is null when the view
                    // model or its wrapper is missing, so observation follows a replaced view
                    // model.
                    updateLiveDataRegistration(0, matcherTabViewModelTrainerRankIcon);


                    if (matcherTabViewModelTrainerRankIcon != null) {
                        // read matcherTabViewModel.trainerRankIcon.getLiveData().getValue()
                        matcherTabViewModelTrainerRankIconGetValue = matcherTabViewModelTrainerRankIcon.getValue();
                    }
            }
            // The pending flag is read through the wrapper's liveData field cast to
            // MutableLiveData, unlike the getLiveData() calls used for most other sources.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (matcherTabViewModel1 != null) {
                        // read matcherTabViewModel.isRankSelectionPending
                        matcherTabViewModelIsRankSelectionPending1 = matcherTabViewModel1.isRankSelectionPending();
                    }


                    if (matcherTabViewModelIsRankSelectionPending1 != null) {
                        // read matcherTabViewModel.isRankSelectionPending.mutableLiveData
                        matcherTabViewModelIsRankSelectionPending = (MutableLiveData) matcherTabViewModelIsRankSelectionPending1.liveData;
                    }
                    // Slot 1 is registered with that cast MutableLiveData, so a pending value
                    // change reaches onChangeMatcherTabViewModelIsRankSelectionPending and sets
                    // 0x2.
                    updateLiveDataRegistration(1, matcherTabViewModelIsRankSelectionPending);


                    if (matcherTabViewModelIsRankSelectionPending != null) {
                        // read matcherTabViewModel.isRankSelectionPending.mutableLiveData.getValue()
                        matcherTabViewModelIsRankSelectionPendingGetValue = ViewDataBinding.safeUnbox(matcherTabViewModelIsRankSelectionPending.getValue());
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (matcherTabViewModel1 != null) {
                        // read matcherTabViewModel.trainerRankText
                        matcherTabViewModelTrainerRankText1 = matcherTabViewModel1.getTrainerRankText();
                    }


                    if (matcherTabViewModelTrainerRankText1 != null) {
                        // read matcherTabViewModel.trainerRankText.getLiveData()
                        matcherTabViewModelTrainerRankText = matcherTabViewModelTrainerRankText1.getLiveData();
                    }
                    updateLiveDataRegistration(2, matcherTabViewModelTrainerRankText);


                    // The rank text is read only when slot 2's LiveData exists. Otherwise
                    // subtitleText receives null.
                    if (matcherTabViewModelTrainerRankText != null) {
                        // read matcherTabViewModel.trainerRankText.getLiveData().getValue()
                        matcherTabViewModelTrainerRankTextGetValue = matcherTabViewModelTrainerRankText.getValue();
                    }
            }
            // Mask 0x188 covers slot 3, the banner button text, which is a ResourceStringDesc
            // rather than a plain StringDesc.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (matcherTabViewModel1 != null) {
                        // read matcherTabViewModel.trainerRankBannerButtonText
                        matcherTabViewModelTrainerRankBannerButtonText1 = matcherTabViewModel1.getTrainerRankBannerButtonText();
                    }


                    if (matcherTabViewModelTrainerRankBannerButtonText1 != null) {
                        // read matcherTabViewModel.trainerRankBannerButtonText.getLiveData()
                        matcherTabViewModelTrainerRankBannerButtonText = matcherTabViewModelTrainerRankBannerButtonText1.getLiveData();
                    }
                    updateLiveDataRegistration(3, matcherTabViewModelTrainerRankBannerButtonText);


                    if (matcherTabViewModelTrainerRankBannerButtonText != null) {
                        // read matcherTabViewModel.trainerRankBannerButtonText.getLiveData().getValue()
                        matcherTabViewModelTrainerRankBannerButtonTextGetValue = matcherTabViewModelTrainerRankBannerButtonText.getValue();
                    }
            }
            // Mask 0x190 covers slot 4, the banner description shown in statusText.
            if ((dirtyFlags & 0x190L) != 0) {


                    if (matcherTabViewModel1 != null) {
                        // read matcherTabViewModel.trainerRankBannerDescription
                        matcherTabViewModelTrainerRankBannerDescription1 = matcherTabViewModel1.getTrainerRankBannerDescription();
                    }


                    if (matcherTabViewModelTrainerRankBannerDescription1 != null) {
                        // read matcherTabViewModel.trainerRankBannerDescription.getLiveData()
                        matcherTabViewModelTrainerRankBannerDescription = matcherTabViewModelTrainerRankBannerDescription1.getLiveData();
                    }
                    updateLiveDataRegistration(4, matcherTabViewModelTrainerRankBannerDescription);


                    if (matcherTabViewModelTrainerRankBannerDescription != null) {
                        // read matcherTabViewModel.trainerRankBannerDescription.getLiveData().getValue()
                        matcherTabViewModelTrainerRankBannerDescriptionGetValue = matcherTabViewModelTrainerRankBannerDescription.getValue();
                    }
            }
            // Slot 5 is a separate source from slot 1: slot 5 feeds the root layout's
            // translucency, while slot 1 feeds the action button's enabled state.
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (matcherTabViewModel1 != null) {
                        // read matcherTabViewModel.isRankSelectionPendingLive
                        matcherTabViewModelIsRankSelectionPendingLive1 = matcherTabViewModel1.isRankSelectionPendingLive();
                    }


                    if (matcherTabViewModelIsRankSelectionPendingLive1 != null) {
                        // read matcherTabViewModel.isRankSelectionPendingLive.getLiveData()
                        matcherTabViewModelIsRankSelectionPendingLive = matcherTabViewModelIsRankSelectionPendingLive1.getLiveData();
                    }
                    updateLiveDataRegistration(5, matcherTabViewModelIsRankSelectionPendingLive);


                    if (matcherTabViewModelIsRankSelectionPendingLive != null) {
                        // read matcherTabViewModel.isRankSelectionPendingLive.getLiveData().getValue()
                        matcherTabViewModelIsRankSelectionPendingLiveGetValue = ViewDataBinding.safeUnbox(matcherTabViewModelIsRankSelectionPendingLive.getValue());
                    }
            }
            // isAuthorized is read like slot 1, through the liveData field cast. A null source
            // unboxes to false, and that false is what setVisibleIf receives.
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (matcherTabViewModel1 != null) {
                        // read matcherTabViewModel.isAuthorized
                        matcherTabViewModelIsAuthorized1 = matcherTabViewModel1.isAuthorized();
                    }


                    if (matcherTabViewModelIsAuthorized1 != null) {
                        // read matcherTabViewModel.isAuthorized.mutableLiveData
                        matcherTabViewModelIsAuthorized = (MutableLiveData) matcherTabViewModelIsAuthorized1.liveData;
                    }
                    updateLiveDataRegistration(6, matcherTabViewModelIsAuthorized);


                    if (matcherTabViewModelIsAuthorized != null) {
                        // read matcherTabViewModel.isAuthorized.mutableLiveData.getValue()
                        matcherTabViewModelIsAuthorizedGetValue = ViewDataBinding.safeUnbox(matcherTabViewModelIsAuthorized.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // Each view is written under the same mask used to read its value, so a value is never
            // applied unless it was read in this pass.
            ViewBindingAdaptersKt.setSrcRes(this.iconImage, matcherTabViewModelTrainerRankIconGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // setTranslucentIf and setVisibleIf both act on rootLayout, driven by slots 5 and 6
            // respectively.
            ViewBindingAdaptersKt.setTranslucentIf(this.rootLayout, matcherTabViewModelIsRankSelectionPendingLiveGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.rootLayout, matcherTabViewModelIsAuthorizedGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.actionButton.setEnabled(matcherTabViewModelIsRankSelectionPendingGetValue);
        }
        // Only a full invalidate attaches the listener. A new view model does not need it attached
        // again, because the callback reads the current view model at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.actionButton.setOnClickListener(trainerRankClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The banner button text goes to the action button and the description to statusText,
            // while the rank text from slot 2 goes to subtitleText.
            ViewBindingAdaptersKt.setTextButtonText(this.actionButton, matcherTabViewModelTrainerRankBannerButtonTextGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, matcherTabViewModelTrainerRankTextGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.statusText, matcherTabViewModelTrainerRankBannerDescriptionGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // matcherTabViewModel != null
        boolean matcherTabViewModelJavaLangObjectNull = false;
        // matcherTabViewModel
        PvpMatcherTabViewModel matcherTabViewModel = this.mMatcherTabViewModel;



        // sourceId is not checked, as this binding builds a single callback with id 1. A click
        // with no view model bound does nothing.
        matcherTabViewModelJavaLangObjectNull = (matcherTabViewModel) != (null);
        if (matcherTabViewModelJavaLangObjectNull) {




            matcherTabViewModel.onTrainerRankBannerButtonClicked();
        }
    }
}
