/*
 * Binds a list row to one avatarData view model that exposes five observable values as live data.
 * The row has two avatar images, two badge images, a title and a subtitle. executeBindings
 * re-reads a value's chain (view model, observable, live data, current value) only when that
 * value's bit, the avatarData bit 0x20 or the full refresh bit 0x40 is set. It then re-registers
 * the live data under a fixed local field id, so later changes set the matching bit through
 * onFieldChange. Two click listeners are attached on a full refresh: the root layout forwards the
 * selected item to onItemClick, and primaryBadge forwards the selected item's other user to
 * onUserClick.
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

import com.facebook.drawee.view.SimpleDraweeView;

import app.listeners2.ViewBindingAdaptersKt;
import app.icons.DrawableIds;
import me.dravomex.network.model.TraderItem;
import me.dravomex.network.model.UserPreview;
import app.navdirections.TraderItemViewModel;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;

public class TraderItemBindingImpl extends AvatarPairBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    // bits 0-4: live data of avatarData, bit 5: avatarData, bit 6: invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Kept as its own field because it carries the item click listener.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Callback id 2 routes to the user branch of _internalCallbackOnClick; mItemClickListener
     * below uses id 1 for the item branch.
     */
    @Nullable
    public final View.OnClickListener mUserClickListener;
    @Nullable
    public final View.OnClickListener mItemClickListener;

    public TraderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private TraderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to super reserves local field ids 0 to 4, one for each live data registered
        // in executeBindings.
        super(bindingComponent, root, 5
            , (SimpleDraweeView) bindings[6]
            , (SimpleDraweeView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        this.primaryAvatar.setTag(null);
        this.secondaryAvatar.setTag(null);
        this.primaryBadge.setTag(null);
        this.secondaryBadge.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mUserClickListener = new me.pokemate.generated.callback.OnClickListener(this, 2);
        mItemClickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x40, so the first executeBindings re-reads every chain and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 64 is bit 0x40, which every mask in executeBindings includes.
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one live data and sets that value's own bit: id 0 sets 0x1,
        // 1 sets 0x2, 2 sets 0x4, 3 sets 0x8 and 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarDataUserNameViewLiveData((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeAvatarDataIsPremiumViewLiveData((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeAvatarDataPokemonNameViewLiveData((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeAvatarDataDateTextViewLiveData((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeAvatarDataCounterpartNameViewLiveData((LiveData<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onChangeAvatarDataUserNameViewLiveData(LiveData<String> AvatarDataUserNameViewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarDataIsPremiumViewLiveData(LiveData<Boolean> AvatarDataIsPremiumViewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarDataPokemonNameViewLiveData(LiveData<String> AvatarDataPokemonNameViewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarDataDateTextViewLiveData(LiveData<String> AvatarDataDateTextViewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarDataCounterpartNameViewLiveData(LiveData<String> AvatarDataCounterpartNameViewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            // avatarData is assigned here directly, with no separate setter. Bit 0x20 makes all
            // five chains be re-read against the new object.
            avatarData = (TraderItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String avatarDataPokemonNameViewLiveDataGet = null;
        boolean avatarDataIsPremiumViewLiveDataGetValue = false;
        TraderItemViewModel avatarData = this.avatarData;
        // Stays 0 unless a full refresh reads it, and it is written to the view only under the
        // same full refresh mask.
        int badgeIconRes = 0;
        ObservableData<String> counterpartNameView = null;
        ObservableData<String> avatarDataUserNameView = null;
        String avatarDataCounterpartNameViewLiveDataGet = null;
        LiveData<Boolean> avatarDataIsPremiumViewLiveData = null;
        ObservableData<Boolean> isPremiumView = null;
        String avatarDataDateTextViewLiveDataGet = null;
        LiveData<String> avatarDataPokemonNameViewLiveData = null;
        LiveData<String> avatarDataCounterpartNameViewLiveData = null;
        ObservableData<String> pokemonNameView = null;
        LiveData<String> avatarDataUserNameViewLiveData = null;
        String avatarDataUserNameViewLiveDataGet = null;
        ObservableData<String> dateTextView = null;
        LiveData<String> avatarDataDateTextViewLiveData = null;

        // The badge resource is read only on a full refresh, so a later change of
        // DrawableIds.INSTANCE.getIconRes() shows only after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

                // read BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIconRes())
                badgeIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIconRes());
        }

        // Mask 0x64 is local field 2's bit 0x4 plus avatarData 0x20 and full refresh 0x40. The
        // same pattern gives 0x62, 0x70, 0x61 and 0x68 for the other four values. Example: a new
        // value in the live data at field 3 sets 0x8, so only the 0x68 block runs and only
        // titleText is rewritten.
        if ((dirtyFlags & 0x64L) != 0) {

                if (avatarData != null) {
                    // read avatarData.getPokemonNameView()
                    pokemonNameView = avatarData.getPokemonNameView();
                }


                if (pokemonNameView != null) {
                    // read avatarData.getPokemonNameView().getLiveData()
                    avatarDataPokemonNameViewLiveData = pokemonNameView.getLiveData();
                }
                // Registering the current live data, or null when avatarData or its observable is
                // null, replaces whatever was observed under field 2 before.
                updateLiveDataRegistration(2, avatarDataPokemonNameViewLiveData);


                if (avatarDataPokemonNameViewLiveData != null) {
                    // read avatarData.getPokemonNameView().getLiveData().getValue()
                    avatarDataPokemonNameViewLiveDataGet = avatarDataPokemonNameViewLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (avatarData != null) {
                    // read avatarData.isPremiumView()
                    isPremiumView = avatarData.isPremiumView();
                }


                if (isPremiumView != null) {
                    // read avatarData.isPremiumView().getLiveData()
                    avatarDataIsPremiumViewLiveData = isPremiumView.getLiveData();
                }
                // A missing view model, observable, live data or value all unbox to false, which
                // hides secondaryBadge.
                updateLiveDataRegistration(1, avatarDataIsPremiumViewLiveData);


                // read ViewDataBinding.safeUnbox(avatarData.isPremiumView().getLiveData().getValue())
                avatarDataIsPremiumViewLiveDataGetValue = ViewDataBinding.safeUnbox(avatarDataIsPremiumViewLiveData != null ? avatarDataIsPremiumViewLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (avatarData != null) {
                    // read avatarData.getCounterpartNameView()
                    counterpartNameView = avatarData.getCounterpartNameView();
                }


                if (counterpartNameView != null) {
                    // read avatarData.getCounterpartNameView().getLiveData()
                    avatarDataCounterpartNameViewLiveData = counterpartNameView.getLiveData();
                }
                // Field 4's registration moves with avatarData in the same way, so secondaryAvatar
                // follows the new object's live data.
                updateLiveDataRegistration(4, avatarDataCounterpartNameViewLiveData);


                if (avatarDataCounterpartNameViewLiveData != null) {
                    // read avatarData.getCounterpartNameView().getLiveData().getValue()
                    avatarDataCounterpartNameViewLiveDataGet = avatarDataCounterpartNameViewLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

                if (avatarData != null) {
                    // read avatarData.getUserNameView()
                    avatarDataUserNameView = avatarData.getUserNameView();
                }


                if (avatarDataUserNameView != null) {
                    // read avatarData.getUserNameView().getLiveData()
                    avatarDataUserNameViewLiveData = avatarDataUserNameView.getLiveData();
                }
                // Field 0 backs two views at once, primaryBadge and subtitleText.
                updateLiveDataRegistration(0, avatarDataUserNameViewLiveData);


                if (avatarDataUserNameViewLiveData != null) {
                    // read avatarData.getUserNameView().getLiveData().getValue()
                    avatarDataUserNameViewLiveDataGet = avatarDataUserNameViewLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (avatarData != null) {
                    // read avatarData.getDateTextView()
                    dateTextView = avatarData.getDateTextView();
                }


                if (dateTextView != null) {
                    // read avatarData.getDateTextView().getLiveData()
                    avatarDataDateTextViewLiveData = dateTextView.getLiveData();
                }
                updateLiveDataRegistration(3, avatarDataDateTextViewLiveData);


                if (avatarDataDateTextViewLiveData != null) {
                    // read avatarData.getDateTextView().getLiveData().getValue()
                    avatarDataDateTextViewLiveDataGet = avatarDataDateTextViewLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                    // When any link of the chain is null, setImageUrl receives null.
                    ViewBindingAdaptersKt.setImageUrl(this.primaryAvatar, avatarDataPokemonNameViewLiveDataGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                    ViewBindingAdaptersKt.setImageUrl(this.secondaryAvatar, avatarDataCounterpartNameViewLiveDataGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                    // Listeners and the badge icon do not depend on avatarData, so they are set
                    // only on a full refresh; the click handlers look up avatarData when clicked
                    // instead.
                    this.primaryBadge.setOnClickListener(mUserClickListener);
                    ViewBindingAdaptersKt.setSrcRes(this.secondaryBadge, badgeIconRes);
                    this.rootLayout.setOnClickListener(mItemClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                    // The same user name value feeds both the primaryBadge avatar and
                    // subtitleText, so one change at field 0 updates both.
                    ViewBindingAdaptersKt.setUserAvatar(this.primaryBadge, avatarDataUserNameViewLiveDataGet, false);
                    TextViewBindingAdapter.setText(this.subtitleText, avatarDataUserNameViewLiveDataGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                    ViewBindingAdaptersKt.setVisibleIf(this.secondaryBadge, avatarDataIsPremiumViewLiveDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                    TextViewBindingAdapter.setText(this.titleText, avatarDataDateTextViewLiveDataGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg0) {
        // Each branch re-reads avatarData at click time, and nothing is invoked if any link in
        // the chain is null.
        switch(callbackId) {
            case 2: {
                // localize variables for thread safety
                TraderItemViewModel avatarData = this.avatarData;
                boolean avatarDataJavaLangObjectNull = false;



                // The non-null result is kept in a boolean before branching, and the remaining
                // links are checked one by one below.
                avatarDataJavaLangObjectNull = (avatarData) != (null);
                if (avatarDataJavaLangObjectNull) {


                    // read avatarData.getSelectedItem()
                    TraderItem avatarDataSelectedItem = avatarData.getSelectedItem();


                    if (avatarDataSelectedItem != null) {


                        // read avatarData.getSelectedItem().otherUser
                        UserPreview avatarDataSelectedItemOtherUser = avatarDataSelectedItem.getOtherUser();


                        if (avatarDataSelectedItemOtherUser != null) {
                            // getOnUserClick() must not return null, since it is invoked without a
                            // check; only avatarData, the selected item and its other user are
                            // tested.
                            avatarData.getOnUserClick().invoke(avatarDataSelectedItemOtherUser);
                        }
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                TraderItemViewModel avatarData = this.avatarData;
                boolean avatarDataJavaLangObjectNull = false;



                avatarDataJavaLangObjectNull = (avatarData) != (null);
                if (avatarDataJavaLangObjectNull) {


                    // read avatarData.getSelectedItem()
                    TraderItem avatarDataSelectedItem = avatarData.getSelectedItem();


                    if (avatarDataSelectedItem != null) {
                        // getOnItemClick() is likewise called without a null check, and it
                        // receives the whole selected item rather than its other user.
                        avatarData.getOnItemClick().invoke(avatarDataSelectedItem);
                    }
                }
                break;
            }
        }
    }
}
