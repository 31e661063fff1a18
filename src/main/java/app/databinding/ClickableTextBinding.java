/*
 * Binds a single clickable TextView to a PokemonSelectionObserver. The text shows the selected
 * definition name, read from an ObservableData's LiveData that is observed in slot 0. A tap hands
 * the selected definition to the observer's onSelected callback. Name changes, a new view model
 * and full invalidation each set a dirty bit that executeBindings consumes under the object's
 * lock.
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

import me.pokemate.generated.callback.OnClickListener;
import app.model.PokemonItem;
import app.observable.ObservableData;
import app.ui.pokemon.PokemonSelectionObserver;

/**
 * 클릭가능한 텍스트 바인딩
 */
public class ClickableTextBinding extends ItemBinding implements OnClickListener.Listener {

    /**
     * Bits: 0b1 name changed, 0b10 view model set, 0b100 full invalidation; invalidateAll in the
     * constructor overwrites the initial -1.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView textView;

    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ClickableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        textView = (TextView) bindings[0];
        textView.setTag(null);
        setRootTag(root);

        // Source id 1 is fixed; the listener calls back into _internalCallbackOnClick.
        clickListener = new OnClickListener(this, 1);

        invalidateAll();
    }

    /**
     * 아이템 선택 처리
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View rootView) {
        // A tap does nothing without a view model or a selected definition; otherwise the item
        // goes to onSelected on every tap, with no toggling.
        final PokemonSelectionObserver viewModel = this.mViewModel;

        if (null != viewModel) {
            final PokemonItem item = viewModel.getSelectedDefinition();
            if (item != null) {
                viewModel.getOnSelected().invoke(item);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Copy and clear under the lock so changes arriving mid-pass schedule a new pass instead
        // of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final PokemonSelectionObserver viewModel = this.mViewModel;
        final ObservableData<String> selectedDefinitionName;
        androidx.lifecycle.MutableLiveData<String> selectedDefinitionName$liveData = null;
        java.lang.String selectedDefinitionNameString = null;
        // Any of the three bits re-reads the name, since there is only one observed value. For
        // example, dirtyFlags 0b10 after setVariable re-registers slot 0 on the new view model's
        // LiveData and shows its current value, or null when there is none.
        final long flags = dirtyFlags & 0b111L;

        if ((flags != 0L)) {
            selectedDefinitionName = (null != viewModel) ? viewModel.getSelectedDefinitionName() : null;
            selectedDefinitionName$liveData = (null != selectedDefinitionName)
                    ? (MutableLiveData<String>) selectedDefinitionName.liveData : null;
            updateLiveDataRegistration(0, selectedDefinitionName$liveData);
            selectedDefinitionNameString = (null != selectedDefinitionName$liveData)
                    ? selectedDefinitionName$liveData.getValue() : null;
        }
        // Only full invalidation attaches the listener; a view-model change keeps the one already
        // set.
        if ((dirtyFlags & 0b100L) != 0L) {
            textView.setOnClickListener(clickListener);
        }
        if ((flags != 0L)) {
            TextViewBindingAdapter.setText(
                    this.textView,
                    selectedDefinitionNameString
            );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0b100, which lies inside the 0b111 mask, so both the text
            // and the listener are bound.
            dirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedDefinitionName((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedDefinitionName(LiveData<String> viewModelSelectedDefinitionName, int fieldId) {
        // Only fieldId 0 marks the name dirty; true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b01L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 62 is the sole accepted variable; any other returns false without touching
        // mViewModel.
        if (62 == variableId) {
            this.mViewModel = (PokemonSelectionObserver) variable;
            synchronized (this) {
                dirtyFlags |= 0b10L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
