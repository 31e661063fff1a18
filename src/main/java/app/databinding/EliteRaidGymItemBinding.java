/*
 * Binds one gym list card to an EliteRaidGymItemPresenter. Title, subtitle and a message are read
 * from the presenter's observable LiveData, while the button text, the value icon and the click
 * listeners come from fixed resources. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings later takes those bits, re-reads just the affected values
 * and writes them to the views. Taps on the card and the button return through
 * _internalCallbackOnClick and are passed to the presenter's onSelect or onDismiss together with
 * its selected item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.elite.raid.EliteRaidGymItemPresenter;
import me.dravomex.design.TextButton;
import me.dravomex.network.model.SearchEliteRaidGymItem;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;
import app.observable.ObservableData;
import app.observable.StringResolver;

/**
 * Implements OnClickListener.Listener so the two listener objects built in the constructor can
 * route taps back here, told apart by their source id.
 */
public class EliteRaidGymItemBinding extends TextTripleBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextButton button;

    @Nullable
    public final View.OnClickListener buttonClickListener;

    @Nullable
    public final View.OnClickListener cardClickListener;

    public EliteRaidGymItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array with the layout's views: slot 0 is the card, slot 4
        // the button, and slots 1 to 3 are the text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private EliteRaidGymItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, one for each LiveData this binding observes, matching
        // ids 0 to 2 in onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.card = (MaterialCardView) bindings[0];
        // Clears the marker tag the layout used so that mapBindings could find this view.
        this.card.setTag(null);
        this.button = (TextButton) bindings[4];
        this.button.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.buttonClickListener = new OnClickListener(this, 2);
        this.cardClickListener = new OnClickListener(this, 1);
        // This runs after the field initializer, so the pending bits become 0x10 alone instead of
        // all ones, which still schedules a full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 has no data source, and every mask in executeBindings includes it, so this
                // single bit refreshes every view; assigning instead of OR-ing loses no pending
                // work.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the message holder,
        // 1 the title and 2 the subtitle. Any other id is not handled and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageHolder((LiveData<StringDesc>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageHolder(LiveData<StringDesc> ViewModelMessageHolder, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1 and returns true so
        // that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            // The new presenter sets bit 0x8, which the title, subtitle and message masks all
            // include, so all three LiveData are re-read and re-registered. The listeners, icon
            // and button text under 0x10 are not redone.
            this.mViewModel = (EliteRaidGymItemPresenter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            // Any other variable id returns false, so the caller knows this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives during binding
        // sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EliteRaidGymItemPresenter viewModel = this.mViewModel;
        // Locals start at 0 or null; a value whose bit is not set is never used, because the
        // matching view write below is guarded by the same mask.
        int valueIconRes = 0;
        ResourceStringDesc buttonText = null;
        String viewModelTitleGet = null;
        String viewModelSubtitleGet = null;
        StringDesc viewModelMessageHolderGet = null;

        if ((dirtyFlags & 0x10L) != 0) {
                // The icon and the button text depend on nothing observable, so they are computed
                // only on the full-refresh bit 0x10.
                valueIconRes = DrawableIds.INSTANCE.getEliteRaidGymIcon().getDrawableResId();
                buttonText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getEliteRaidGymAction());
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1a is 0x10 | 0x08 | 0x02, so the title is redone on a full refresh, a new
            // presenter or a title change. Example: a title update sets only 0x2; 0x2 & 0x1a is
            // non-zero while 0x2 & 0x1c and 0x2 & 0x19 are zero, so only titleView is rewritten.
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableData viewModelTitle = null;
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    LiveData viewModelTitleLiveData = null;
                    if (viewModelTitle != null) {
                        viewModelTitleLiveData = (LiveData) viewModelTitle.getLiveData();
                    }
                    // Registers the current title LiveData under local id 1 and replaces any
                    // earlier one. A null presenter or null ObservableData passes null, which
                    // drops the observation and leaves the title null.
                    updateLiveDataRegistration(1, viewModelTitleLiveData);

                    if (viewModelTitleLiveData != null) {
                        viewModelTitleGet = (String) viewModelTitleLiveData.getValue();
                    }
            }
            // 0x1c adds the subtitle bit 0x4 to the presenter bit and the full-refresh bit.
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableData viewModelSubtitle = null;
                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    LiveData viewModelSubtitleLiveData = null;
                    if (viewModelSubtitle != null) {
                        viewModelSubtitleLiveData = viewModelSubtitle.getLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelSubtitleLiveData);

                    if (viewModelSubtitleLiveData != null) {
                        viewModelSubtitleGet = (String) viewModelSubtitleLiveData.getValue();
                    }
            }
            // 0x19 covers the message holder bit 0x1; its value is a StringDesc, written below
            // through setTextValue rather than as plain text.
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableData viewModelMessageHolder = null;
                    if (viewModel != null) {
                        viewModelMessageHolder = viewModel.getMessageHolder();
                    }
                    LiveData viewModelMessageHolderLiveData = null;
                    if (viewModelMessageHolder != null) {
                        viewModelMessageHolderLiveData = viewModelMessageHolder.getLiveData();
                    }
                    updateLiveDataRegistration(0, viewModelMessageHolderLiveData);

                    if (viewModelMessageHolderLiveData != null) {
                        viewModelMessageHolderGet = (StringDesc) viewModelMessageHolderLiveData.getValue();
                    }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners and resource-based values are set only on the full refresh, since nothing
            // observable feeds them.
            this.card.setOnClickListener(this.cardClickListener);
            this.button.setOnClickListener(this.buttonClickListener);
            ViewBindingAdaptersKt.setTextButtonText(this.button, buttonText);
            // The icon goes on valueView as its first compound drawable, and the other three
            // positions receive null.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.valueView, valueIconRes, null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.valueView, viewModelMessageHolderGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final int method = sourceId;
        switch(method) {
            // Source id 1 is the card listener: a tap passes the presenter's selected item to
            // onSelect. Nothing happens when the presenter or its selected item is null.
            case 1: {
                // localize variables for thread safety
                EliteRaidGymItemPresenter viewModel = this.mViewModel;
                if (viewModel != null) {
                    SearchEliteRaidGymItem viewModelSelectedItem = viewModel.getSelectedItem();
                    if (viewModelSelectedItem != null) {
                        viewModel.getOnSelect().invoke(viewModelSelectedItem);
                    }
                }
                break;
            }
            // Source id 2 is the button listener, which hands the same selected item to onDismiss
            // under the same null checks.
            case 2: {
                // localize variables for thread safety
                EliteRaidGymItemPresenter viewModel = this.mViewModel;
                if (viewModel != null) {
                    SearchEliteRaidGymItem viewModelSelectedItem = viewModel.getSelectedItem();
                    if (viewModelSelectedItem != null) {
                        viewModel.getOnDismiss().invoke(viewModelSelectedItem);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageHolder
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
