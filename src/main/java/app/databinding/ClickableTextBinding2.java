/*
 * Binds one clickable TextView to a ScheduledPokemonLabelViewModel. The text comes from the view
 * model's label LiveData, and a tap passes the view model's selected item to its onItemSelected
 * callback. setVariable and the LiveData callback only set dirty bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock before touching the view.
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
import me.dravomex.network.model.ScheduledPokemonItem;
import app.observable.ObservableData;
import reservation.ui.ScheduledPokemonLabelViewModel;

public class ClickableTextBinding2 extends ContentBinding implements OnClickListener.Listener {
  // 0x1: content.label.liveData, 0x2: content, 0x4: full rebind
  public long dirtyFlags = -1L;
  @NonNull
  public final android.widget.TextView label;
  // callbacks
  @Nullable
  public final android.view.View.OnClickListener clickListener;

  public ClickableTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings looks for one tagged view; index 0 is the label TextView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ClickableTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observable slot, matching case 0 in onFieldChange and the one
    // updateLiveDataRegistration call.
    super(bindingComponent, root, 1);
    this.label = (TextView) bindings[0];
    this.label.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 alone is enough for a full refresh, because both masks in executeBindings include
      // it.
      dirtyFlags = 4L;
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
    // Id 62 is the only variable accepted. The value is cast to ScheduledPokemonLabelViewModel, so
    // an object of another type under this id throws ClassCastException.
    if (62 == variableId) {
      this.content = (ScheduledPokemonLabelViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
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
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String contentLabelLiveDataGetValue = null;
    ObservableData contentLabel = null;
    ScheduledPokemonLabelViewModel content = this.content;
    LiveData contentLabelLiveData = null;

    // 0x7 covers every bit, so any pending change re-reads the whole content.label chain. If
    // content, label or the LiveData is null, the text is set to null.
    if ((dirtyFlags & 0x7L) != 0) {

            if (content != null) {
                // read content.label
                contentLabel = content.getLabel();
            }

            if (contentLabel != null) {
                // read content.label.liveData
                contentLabelLiveData = (MutableLiveData) contentLabel.liveData;
            }
        // Slot 0 follows whichever LiveData the current content exposes; passing null drops the
        // previous registration.
        updateLiveDataRegistration(0, contentLabelLiveData);

        if (contentLabelLiveData != null) {
            // read content.label.liveData.getValue()
            contentLabelLiveDataGetValue = (String) contentLabelLiveData.getValue();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // The click listener is attached only on a full rebind, because it is created once in the
        // constructor and never replaced.
        this.label.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.label, contentLabelLiveDataGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    ScheduledPokemonLabelViewModel content = this.content;

    // Nothing happens when content or its selected item is null, so onItemSelected only ever
    // receives a non-null item.
    if (content != null) {
        // read content.selectedItem
        ScheduledPokemonItem contentSelectedItem = content.getSelectedItem();
        if (contentSelectedItem != null) {
            content.getOnItemSelected().invoke(contentSelectedItem);
        }
    }
  }
}
