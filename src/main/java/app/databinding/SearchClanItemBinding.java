/*
 * Binds a clan search result card to a ClanSearchPresenter. The clan name and tag fill the two
 * text fields, the badge text fills title, and two click handlers forward the presenter's selected
 * clan. The presenter's three ObservableData members are watched through LiveData in observer
 * slots 0 to 2, and onFieldChange turns a change in one slot into its own dirty bit.
 * executeBindings re-reads only the members whose bits are set. The constant action label, the
 * badge icon and both click listeners are applied only when bit 0x10, set by invalidateAll, is
 * dirty.
 */
package app.databinding;

import androidx.lifecycle.LiveData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import me.pokemate.generated.callback.OnClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class SearchClanItemBinding extends TextPairBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final me.dravomex.design.TextButton actionButton;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    public SearchClanItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five tagged views: 0 card, 1 textFirst, 2 title, 3 textSecond, 4
        // actionButton, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SearchClanItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 reserves observer slots 0 to 2 for clanName, clanBadge and clanTag.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.actionButton = (me.dravomex.design.TextButton) bindings[4];
        this.actionButton.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, and every mask below includes it, so a full pass also redoes
                // the one-time constant bindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 62, as the presenter; other ids return false without touching any state.
        if (62 == variableId) {
            this.mModel = (clan.ui.ClanSearchPresenter) variable;
            synchronized(this) {
                // Bit 0x8 is in the 0x19, 0x1c and 0x1a masks but not in the bare 0x10 checks, so
                // a new presenter re-reads the three members without re-running the constant
                // bindings.
                mDirtyFlags |= 0x8L;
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
        // Slot ids match the updateLiveDataRegistration calls: 0 name, 1 badge, 2 tag; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelClanName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelClanBadge((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 2 :
                return onChangeModelClanTag((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelClanName(androidx.lifecycle.LiveData<java.lang.String> ModelClanName, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true lets the base class schedule
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelClanBadge(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ModelClanBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelClanTag(androidx.lifecycle.LiveData<java.lang.String> ModelClanTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        clan.ui.ClanSearchPresenter model = mModel;
        dev.icerock.moko.resources.desc.ResourceStringDesc actionButtonActionGetValue = null;
        java.lang.String ModelClanTagLiveDataGetValue = null;
        java.lang.String ModelClanNameLiveDataGetValue = null;
        int intValueIconRes2131 = 0;
        app.observable.ObservableData<java.lang.String> modelClanName = null;
        app.observable.ObservableData<java.lang.String> modelClanTag = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelClanTagLiveData = null;
        dev.icerock.moko.resources.desc.StringDesc ModelClanBadgeLiveDataGetValue = null;
        app.observable.ObservableData<dev.icerock.moko.resources.desc.StringDesc> modelClanBadge = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelClanNameLiveData = null;
        androidx.lifecycle.MutableLiveData<dev.icerock.moko.resources.desc.StringDesc> ModelClanBadgeLiveData = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // These values do not depend on the presenter, so they are computed only on a full
            // invalidation.
            if ((dirtyFlags & 0x10L) != 0) {

                    // read StringResolver.INSTANCE.resource(StringIds.INSTANCE.getSearchClanAction())
                    actionButtonActionGetValue = app.observable.StringResolver.INSTANCE.resource(app.icons.StringIds.INSTANCE.getSearchClanAction());
                    // read getIntValue(DrawableIds.INSTANCE.getClanBadgeIcon())
                    intValueIconRes2131 = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getClanBadgeIcon());
            }
            // Example: clanName's LiveData emits and slot 0 sets 0x1. 0x1 & 0x19 is nonzero while
            // 0x1c and 0x1a give zero, so only the name is re-read and only textFirst is set.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read model.clanName
                    modelClanName = (model != null) ? model.getClanName() : null;


                    // read model.clanName.liveData
                    ModelClanNameLiveData = (modelClanName != null) ? (androidx.lifecycle.MutableLiveData<java.lang.String>) modelClanName.liveData : null;
                    // Re-registering on each pass moves slot 0 to the current presenter's
                    // LiveData; a null model or member unregisters it.
                    updateLiveDataRegistration(0, ModelClanNameLiveData);


                    // read model.clanName.liveData.getValue()
                    ModelClanNameLiveDataGetValue = (ModelClanNameLiveData != null) ? ModelClanNameLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read model.clanTag
                    modelClanTag = (model != null) ? model.getClanTag() : null;


                    // read model.clanTag.liveData
                    ModelClanTagLiveData = (modelClanTag != null) ? (androidx.lifecycle.MutableLiveData<java.lang.String>) modelClanTag.liveData : null;
                    updateLiveDataRegistration(2, ModelClanTagLiveData);


                    // read model.clanTag.liveData.getValue()
                    ModelClanTagLiveDataGetValue = (ModelClanTagLiveData != null) ? ModelClanTagLiveData.getValue() : null;
            }
            // The badge value is a StringDesc rather than a String, so it is set on title through
            // setTextValue instead of the plain text adapter.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read model.clanBadge
                    modelClanBadge = (model != null) ? model.getClanBadge() : null;


                    // read model.clanBadge.liveData
                    ModelClanBadgeLiveData = (modelClanBadge != null) ? (androidx.lifecycle.MutableLiveData<dev.icerock.moko.resources.desc.StringDesc>) modelClanBadge.liveData : null;
                    updateLiveDataRegistration(1, ModelClanBadgeLiveData);


                    // read model.clanBadge.liveData.getValue()
                    ModelClanBadgeLiveDataGetValue = (ModelClanBadgeLiveData != null) ? ModelClanBadgeLiveData.getValue() : null;
            }
        }
        // Listeners and the badge icon are attached only on a full invalidation, and a presenter
        // change alone does not reattach them; the click path still sees a new presenter because
        // it reads mModel at tap time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.card.setOnClickListener(mCallback12);
            // The badge icon goes into the first compound-drawable slot of title; the other three
            // slots are null.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.title, intValueIconRes2131, null, null, null);
            this.actionButton.setOnClickListener(mCallback13);
            ViewBindingAdaptersKt.setTextButtonText(this.actionButton, actionButtonActionGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.title, ModelClanBadgeLiveDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, ModelClanNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, ModelClanTagLiveDataGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id other than 1 or 2 falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                clan.ui.ClanSearchPresenter model = mModel;
                // when model != null
                boolean modelJavaLangObjectNull = false;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // The presenter was copied into a local above, so this check and the calls below
                // see one value even if setVariable swaps it meanwhile.
                if (modelJavaLangObjectNull == true) {
                    // when model.selectedClan != null
                    me.dravomex.network.model.SearchClanItem modelSelectedClan = model.getSelectedClan();
                    // selectedClan is read at tap time; with no selected clan the tap does
                    // nothing.
                    if (modelSelectedClan != null) {
                        // model.onClanSelected.invoke(model.selectedClan)
                        model.getOnClanSelected().invoke(modelSelectedClan);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                clan.ui.ClanSearchPresenter model = mModel;
                // when model != null
                boolean modelJavaLangObjectNull = false;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // Same guards as the card branch, but the selected clan goes to onClanAction
                // instead of onClanSelected.
                if (modelJavaLangObjectNull == true) {
                    // when model.selectedClan != null
                    me.dravomex.network.model.SearchClanItem modelSelectedClan = model.getSelectedClan();
                    if (modelSelectedClan != null) {
                        // model.onClanAction.invoke(model.selectedClan)
                        model.getOnClanAction().invoke(modelSelectedClan);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.clanName.liveData
        flag 1 (0x2L): model.clanBadge.liveData
        flag 2 (0x4L): model.clanTag.liveData
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
