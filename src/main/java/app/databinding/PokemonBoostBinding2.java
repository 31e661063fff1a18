/*
 * Binds one clickable text view to a PokemonBoostViewModel: its text follows the coin count text,
 * its visibility follows the authenticated flag, and a click calls onCoinAmountClicked. Both
 * values are read through LiveData that executeBindings registers in observer slots 0 and 1. A
 * change in slot 0 sets bit 1, slot 1 sets bit 2, a new view model sets bit 4 and invalidateAll
 * sets bit 8, and each view property is updated only when its mask holds one of the set bits.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.negotiation.boost.PokemonBoostViewModel;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import app.ui.style.StyleMappingKtKt;
import dev.icerock.moko.resources.desc.StringDesc;

public class PokemonBoostBinding2 extends PokemonBoostBinding implements OnClickListener.Listener {

    /**
     * Single click listener with callback id 1, built once and attached on each full rebind; it
     * forwards clicks to _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback0;
    public long dirtyFlags = -1L;

    public PokemonBoostBinding2(
      @Nullable DataBindingComponent db,
      @NonNull View root
    ) {
        // The layout has one binding slot, and slot 0 is the text view itself; 2 is the number of
        // observed LiveData fields.
        super(db,root,2,((TextView)mapBindings(db,root,1,null,null)[0]));
        this.messageText.setTag(null);
        this.setRootTag(root);
        // Assigned before invalidateAll so the first full bind can attach it.
        mCallback0 = new OnClickListener(this,1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View v) {
        PokemonBoostViewModel viewModel = this.viewModel;
        boolean viewModelNonNull = viewModel != null;
        if(viewModelNonNull) {
            viewModel.onCoinAmountClicked();
        }
    }

    @Override
    public void setViewModel(
      @Nullable PokemonBoostViewModel Value
    ) {
        this.viewModel = Value;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings()  {
        final long leftOfAnd;
        final int drawableIconId__app_icons_DrawableIds_instance;
        final boolean visibleIf__authenticatedState;
        final StringDesc textValue__coinCountTextState;
        synchronized(this) {
            leftOfAnd = dirtyFlags;
            dirtyFlags = 0L;
        }
        final PokemonBoostViewModel viewModel = this.viewModel;
        if((leftOfAnd & 8L) != 0) {
            drawableIconId__app_icons_DrawableIds_instance = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toTextStyle(DrawableIds.INSTANCE));
        } else {
            drawableIconId__app_icons_DrawableIds_instance = 0;
        }
        if((leftOfAnd & 15L) != 0) {
            // Mask 14 is bits 2, 4 and 8: visibility is re-read when the authenticated LiveData
            // changes, the view model is replaced or everything is invalidated.
            if((leftOfAnd & 14L) != 0) {
                final boolean readInstance;
                final LiveData<Boolean> liveDataAuthenticatedState;
                final dev.icerock.moko.mvvm.livedata.LiveData<Boolean> authenticatedState = viewModel != null ? viewModel.getAuthenticatedState() : null;
                liveDataAuthenticatedState = authenticatedState != null ? authenticatedState.ld() : null;
                // Registering slot 1 routes later changes of this LiveData to onFieldChange(1);
                // passing null drops the old registration, as when the view model is cleared.
                // safeUnbox turns a null value into false.
                this.updateLiveDataRegistration(1,liveDataAuthenticatedState);
                readInstance =  ViewDataBinding.safeUnbox(liveDataAuthenticatedState!=null?liveDataAuthenticatedState.getValue():null);
                visibleIf__authenticatedState = readInstance;
            } else {
                visibleIf__authenticatedState = false;
            }
            // Mask 13 is bits 1, 4 and 8, so a change only to the authenticated flag leaves the
            // text untouched: 2 & 13 is 0.
            if((leftOfAnd & 13L) != 0) {
                final LiveData<StringDesc> liveDataCoinCountTextState;
                final StringDesc readInstance;
                final dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> coinCountTextState = viewModel != null ? viewModel.getCoinCountTextState() : null;
                liveDataCoinCountTextState = coinCountTextState != null ? coinCountTextState.ld() : null;
                this.updateLiveDataRegistration(0,liveDataCoinCountTextState);
                readInstance =  liveDataCoinCountTextState!=null?liveDataCoinCountTextState.getValue():null;
                textValue__coinCountTextState = readInstance;
            } else {
                textValue__coinCountTextState = null;
            }
        } else {
            visibleIf__authenticatedState = false;
            textValue__coinCountTextState = null;
        }
        // Bit 8 comes only from invalidateAll, so the listener and icon are set on full rebinds
        // and not on data changes.
        if((leftOfAnd & 8L) != 0) {
            this.messageText.setOnClickListener(mCallback0);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.messageText,drawableIconId__app_icons_DrawableIds_instance,null,null,null);
        }
        if((leftOfAnd & 13L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.messageText,textValue__coinCountTextState);
        }
        if((leftOfAnd & 14L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.messageText,visibleIf__authenticatedState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId
    ) {
        // Observer slot n sets bit 1 shifted left by n, only for fieldId 0; other ids return
        // false.
        switch (localFieldId) {
            case 0: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(
      int variableId,
      @Nullable Object Value
    ) {
        final boolean boolean0;
        if(62 == variableId) {
            this.setViewModel((PokemonBoostViewModel) Value);
            boolean0 = true;
        } else {
            boolean0 = false;
        }
        return boolean0;
    }
}
