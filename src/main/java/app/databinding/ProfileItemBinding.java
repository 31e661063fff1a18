/*
 * Binds a ProfileItemSelectViewModel to a profile row holding an icon, a badge, three text views
 * and a secondary button, and sends taps on the row and on the button to two separate view-model
 * callbacks. Six observable values drive text, visibility and the icon; in executeBindings each
 * value is re-read, its LiveData re-registered under a fixed local id, and its views rewritten
 * only when one of the value's bits is set. setUserAvatar needs friendshipVisible and
 * displayLocationSource together, so those two are read in one block. The button label and badge
 * image are fixed and set only on a full pass.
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

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.StringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import me.dravomex.design.SecondaryButton;
import me.dravomex.network.model.ProfileItem;
import app.dialog.ProfileItemSelectViewModel;

/**
 * Binds a ProfileItemSelectViewModel to one profile row. Each bit in dirtyFlags marks one input to
 * re-read. Bits 0x1 to 0x20 are the six observed LiveData fields, 0x40 is a new viewModel, and
 * 0x80 is a full pass that also sets the fixed icons and listeners.
 */
public class ProfileItemBinding extends SecondaryActionBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * bindings[5]; shows displayLocation, with its visibility from displayLocationVisible, and is
     * separate from the superclass's titleText.
     */
    @NonNull
    public final TextView titleView;
    // listeners
    @Nullable
    public final View.OnClickListener buttonClickListener;
    /**
     * Created with source id 1 and attached to the whole row; buttonClickListener has id 2, and
     * _internalCallbackOnClick tells the two apart by that id.
     */
    @Nullable
    public final View.OnClickListener rootClickListener;

    public ProfileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views, no included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local fields, matching ids 0 to 5 in onFieldChange; the root,
        // titleView and the superclass views all come from the mapped array.
        super(bindingComponent, root, 6
            , (SecondaryButton) bindings[6], (ImageView) bindings[1]
            , (ImageView) bindings[2], (TextView) bindings[4]
            , (TextView) bindings[3]);
        // Layout tags let mapBindings find each view; they are cleared once the view is held in a
        // field.
        this.secondaryButton.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        buttonClickListener = new OnClickListener(this, 2);
        rootClickListener = new OnClickListener(this, 1);
        // Runs after both listeners exist, because the full pass it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so it
                // alone rewrites every view and also recomputes the fixed badge icon and button
                // label.
                dirtyFlags = 0x80L;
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
    @SuppressWarnings("fallthrough")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only accepted variable id; any other id stores nothing and returns false.
        if (62 == variableId) {
            this.mViewModel = (ProfileItemSelectViewModel) variable;
            synchronized(this) {
                // 0x40 is in every mask except the two 0x80-only tests, so a new model re-reads
                // all six values but leaves the fixed icon, label and listeners as they are.
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match updateLiveDataRegistration: 0 friendshipVisible, 1 displayWelsaLix, 2
        // displayLocationVisible, 3 displayLocation, 4 displayLocationSource, 5
        // displayWelsaLixVisible. A true result asks the base class for a rebind; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFriendshipVisible((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayWelsaLix((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayLocationVisible((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayLocation((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDisplayLocationSource((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelDisplayWelsaLixVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFriendshipVisible(LiveData<Boolean> ViewModelFriendshipVisible, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; each handler below sets its bit
        // only in that case.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayWelsaLix(LiveData<String> ViewModelDisplayWelsaLix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayLocationVisible(LiveData<Boolean> ViewModelDisplayLocationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayLocation(LiveData<String> ViewModelDisplayLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayLocationSource(LiveData<String> ViewModelDisplayLocationSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayWelsaLixVisible(LiveData<Boolean> ViewModelDisplayWelsaLixVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change during this pass sets a new
        // bit for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so all blocks in this pass use the same model even if setVariable runs
        // meanwhile.
        ProfileItemSelectViewModel viewModel = this.mViewModel;
        int badgeIconRes = 0;
        StringDesc chevronRightText = null;
        dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelDisplayWelsaLix = null;
        LiveData<String> viewModelDisplayWelsaLixLiveData = null;
        String viewModelDisplayWelsaLixValue = null;
        dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelFriendshipVisible = null;
        LiveData<Boolean> viewModelFriendshipVisibleLiveData = null;
        Boolean viewModelFriendshipVisibleValue = null;
        boolean viewModelFriendshipVisibleGetValue = false;
        dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelDisplayLocationSource = null;
        LiveData<String> viewModelDisplayLocationSourceLiveData = null;
        String viewModelDisplayLocationSourceValue = null;
        dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelDisplayWelsaLixVisible = null;
        LiveData<Boolean> viewModelDisplayWelsaLixVisibleLiveData = null;
        boolean viewModelDisplayWelsaLixVisibleGetValue = false;
        dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelDisplayLocationVisible = null;
        LiveData<Boolean> viewModelDisplayLocationVisibleLiveData = null;
        boolean viewModelDisplayLocationVisibleGetValue = false;
        dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelDisplayLocation = null;
        LiveData<String> viewModelDisplayLocationLiveData = null;
        String viewModelDisplayLocationValue = null;

        if ((dirtyFlags & 0x80L) != 0) {
            // Neither value depends on the view model, so only a full pass computes them; in other
            // passes badgeIconRes stays 0 and chevronRightText null, and both are read only inside
            // the matching 0x80 block below.
            badgeIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBADGE_ICON());
            chevronRightText = new ResourceStringDesc(StringIds.INSTANCE.getChevronRight());
        }
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc2 = displayWelsaLix (0x2) | viewModel (0x40) | full pass (0x80).
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayWelsaLix
                        viewModelDisplayWelsaLix = viewModel.getWelsaLix();
                    }
                    if (viewModelDisplayWelsaLix != null) {
                        viewModelDisplayWelsaLixLiveData = viewModelDisplayWelsaLix.ld();
                    }

                    // Registering as id 1 sends later changes to onChangeViewModelDisplayWelsaLix
                    // and bit 0x2; with no model or wrapper, the null registration drops the
                    // earlier one and the text is set from null.
                    updateLiveDataRegistration(1, viewModelDisplayWelsaLixLiveData);


                    if (viewModelDisplayWelsaLixLiveData != null) {
                        // read viewModel.displayWelsaLix.getValue()
                        viewModelDisplayWelsaLixValue = viewModelDisplayWelsaLixLiveData.getValue();
                    }
            }
            // 0xd1 = 0x1 | 0x10 | 0x40 | 0x80: both values are read together because setUserAvatar
            // needs both. The badge mask 0xc1 and subtitle mask 0xd0 only contain bits of 0xd1, so
            // their values are always computed when those writes run.
            if ((dirtyFlags & 0xd1L) != 0) {

                    // displayLocationSource is taken from getTitle. Example: a friendshipVisible
                    // change sets 0x1, which re-reads and re-registers both values here; the icon
                    // (0xd1) and badge (0xc1) are rewritten, the subtitle (0xd0) is not.
                    if (viewModel != null) {
                        // read viewModel.friendshipVisible
                        viewModelFriendshipVisible = viewModel.getFriendshipVisible();
                        // read viewModel.displayLocationSource
                        viewModelDisplayLocationSource = viewModel.getTitle();
                    }
                    if (viewModelFriendshipVisible != null) {
                        viewModelFriendshipVisibleLiveData = viewModelFriendshipVisible.ld();
                    }

                    updateLiveDataRegistration(0, viewModelFriendshipVisibleLiveData);

                    if (viewModelDisplayLocationSource != null) {
                        viewModelDisplayLocationSourceLiveData = viewModelDisplayLocationSource.ld();
                    }

                    updateLiveDataRegistration(4, viewModelDisplayLocationSourceLiveData);


                    if (viewModelFriendshipVisibleLiveData != null) {
                        // read viewModel.friendshipVisible.getValue()
                        viewModelFriendshipVisibleValue = viewModelFriendshipVisibleLiveData.getValue();
                    }
                    if (viewModelDisplayLocationSourceLiveData != null) {
                        // read viewModel.displayLocationSource.getValue()
                        viewModelDisplayLocationSourceValue = viewModelDisplayLocationSourceLiveData.getValue();
                    }


                    // safeUnbox turns a missing or null value into false, which is what
                    // setUserAvatar and the badge receive when there is no model.
                    viewModelFriendshipVisibleGetValue = ViewDataBinding.safeUnbox(viewModelFriendshipVisibleValue);
            }
            // 0xe0 = 0x20 | 0x40 | 0x80; displayWelsaLixVisible comes from getDisplayWelsaLix.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayWelsaLixVisible
                        viewModelDisplayWelsaLixVisible = viewModel.getDisplayWelsaLix();
                    }
                    if (viewModelDisplayWelsaLixVisible != null) {
                        viewModelDisplayWelsaLixVisibleLiveData = viewModelDisplayWelsaLixVisible.ld();
                    }

                    // The inline null check hands safeUnbox null, and so false, when the LiveData
                    // is missing.
                    updateLiveDataRegistration(5, viewModelDisplayWelsaLixVisibleLiveData);


                    // read viewModel.displayWelsaLixVisible.getValue()
                    viewModelDisplayWelsaLixVisibleGetValue = ViewDataBinding.safeUnbox(viewModelDisplayWelsaLixVisibleLiveData != null ? viewModelDisplayWelsaLixVisibleLiveData.getValue() : null);
            }
            // 0xc4 = 0x4 | 0x40 | 0x80; displayLocationVisible comes from getDisplayLocation and
            // is registered as id 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayLocationVisible
                        viewModelDisplayLocationVisible = viewModel.getDisplayLocation();
                    }
                    if (viewModelDisplayLocationVisible != null) {
                        viewModelDisplayLocationVisibleLiveData = viewModelDisplayLocationVisible.ld();
                    }

                    updateLiveDataRegistration(2, viewModelDisplayLocationVisibleLiveData);


                    // read viewModel.displayLocationVisible.getValue()
                    viewModelDisplayLocationVisibleGetValue = ViewDataBinding.safeUnbox(viewModelDisplayLocationVisibleLiveData != null ? viewModelDisplayLocationVisibleLiveData.getValue() : null);
            }
            // 0xc8 = 0x8 | 0x40 | 0x80; displayLocation comes from getLocation and is registered
            // as id 3.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayLocation
                        viewModelDisplayLocation = viewModel.getLocation();
                    }
                    if (viewModelDisplayLocation != null) {
                        viewModelDisplayLocationLiveData = viewModelDisplayLocation.ld();
                    }

                    updateLiveDataRegistration(3, viewModelDisplayLocationLiveData);


                    if (viewModelDisplayLocationLiveData != null) {
                        // read viewModel.displayLocation.getValue()
                        viewModelDisplayLocationValue = viewModelDisplayLocationLiveData.getValue();
                    }
            }
        }

        // Listeners are attached only on a full pass. They read this.mViewModel at click time, so a
        // model swap needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {

            this.secondaryButton.setOnClickListener(this.buttonClickListener);
            // Both values were computed under the same 0x80 test above, so they hold the resources
            // here rather than their defaults.
            ViewBindingAdaptersKt.setSecondaryButtonText(this.secondaryButton, chevronRightText);
            ViewBindingAdaptersKt.setSrcRes(this.badgeView, badgeIconRes);
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
        if ((dirtyFlags & 0xd1L) != 0) {

            // Redrawn when either input changes: 0x1 for friendshipVisible or 0x10 for the source
            // string.
            ViewBindingAdaptersKt.setUserAvatar(this.iconView, viewModelDisplayLocationSourceValue, viewModelFriendshipVisibleGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // 0xc1 leaves out 0x10, so a source-string change does not touch the badge's
            // visibility.
            ViewBindingAdaptersKt.setVisibleIf(this.badgeView, viewModelFriendshipVisibleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // titleView gets displayLocation; its visibility is set separately under 0xc4.
            TextViewBindingAdapter.setText(this.titleView, viewModelDisplayLocationValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.titleView, viewModelDisplayLocationVisibleGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // titleText gets displayWelsaLix, while its visibility below follows
            // displayWelsaLixVisible.
            TextViewBindingAdapter.setText(this.titleText, viewModelDisplayWelsaLixValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.titleText, viewModelDisplayWelsaLixVisibleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The subtitle repeats the source string also fed to setUserAvatar; 0xd0 lacks 0x1, so
            // a friendshipVisible change leaves it alone.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDisplayLocationSourceValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId 1 is the row tap and 2 the button tap; any other id does nothing. Both read
        // mViewModel at click time and do nothing if it or its profile item is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ProfileItemSelectViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ProfileItem viewModelProfileItem = viewModel.getProfileItem();
                    if (viewModelProfileItem != null) {
                        // A row tap reports the profile item to onItemSelected.
                        viewModel.getOnItemSelected().invoke(viewModelProfileItem);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ProfileItemSelectViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ProfileItem viewModelProfileItem = viewModel.getProfileItem();
                    if (viewModelProfileItem != null) {
                        // A button tap reports the same item to onActionButtonClicked.
                        viewModel.getOnActionButtonClicked().invoke(viewModelProfileItem);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.friendshipVisible
        flag 1 (0x2L): viewModel.displayWelsaLix
        flag 2 (0x4L): viewModel.displayLocationVisible
        flag 3 (0x8L): viewModel.displayLocation
        flag 4 (0x10L): viewModel.displayLocationSource
        flag 5 (0x20L): viewModel.displayWelsaLixVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
