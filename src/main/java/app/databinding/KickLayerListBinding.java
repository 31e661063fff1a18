/*
 * Binds a layout made of a title, a message and ten included item rows to a KickLayerViewModel.
 * Changes are kept as bits in dirtyFlags: setViewModel sets 1024, invalidateAll sets 2048, and
 * onFieldChange sets bits 1 through 512. executeBindings reads and clears those bits, resolves the
 * two strings from StringIds and hands the first ten entries of the view model's kick item list to
 * the ten row bindings. Invalidation, pending-binding checks and the lifecycle owner are forwarded
 * to every row, so the rows behave as part of this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.icons.StringIds;
import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.raid.coordinator.KickLayerItemViewModel;
import me.dravomex.raid.coordinator.KickLayerViewModel;
import me.pokemate.R;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class KickLayerListBinding extends KickLayerBinding {

    /**
     * Describes the included layouts for the 13 binding slots: the view in slot 0 contains ten
     * item_kick_layer layouts, placed into slots 3 through 12 in order, so slot 3 becomes item1
     * and slot 12 becomes item10.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES;

    static  {
        INCLUDES = new IncludedLayouts(13);
        INCLUDES.setIncludes(0,new String[]{"item_kick_layer","item_kick_layer","item_kick_layer","item_kick_layer","item_kick_layer","item_kick_layer","item_kick_layer","item_kick_layer","item_kick_layer","item_kick_layer"},new int[]{3,4,5,6,7,8,9,10,11,12},new int[]{R.layout.item_kick_layer,R.layout.item_kick_layer,R.layout.item_kick_layer,R.layout.item_kick_layer,R.layout.item_kick_layer,R.layout.item_kick_layer,R.layout.item_kick_layer,R.layout.item_kick_layer,R.layout.item_kick_layer,R.layout.item_kick_layer});
    }

    /**
     * Stores the view model, sets bit 1024 under the lock so a concurrent executeBindings cannot
     * lose it, announces property 62 (the id setVariable accepts) and schedules a rebind; the rows
     * are only re-read on that rebind, not here.
     */
    @Override
    public void setViewModel(
      @Nullable KickLayerViewModel Value
    ) {
        this.viewModel = Value;
        synchronized(this) {
            dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 2048.
     * Every read or write is synchronized on this binding, because bits are set from setters and
     * observers but consumed by executeBindings.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps the root's 13 binding slots using INCLUDES, then passes the resulting array to the
     * private constructor.
     */
    public KickLayerListBinding(
      @Nullable DataBindingComponent db,
      @NonNull View root
    ) {
        this(db,root,mapBindings(db,root,13,INCLUDES,null));
    }

    // Maps the layout's views once and hands them to the base binding.
    private KickLayerListBinding(
      @Nullable DataBindingComponent db,
      @NonNull View root,
      Object[] bindings
    ) {
        // Slot 0 is the ConstraintLayout root, slot 1 the message text, slot 2 the title text and
        // slots 3 to 12 the ten rows; the 10 passed first is the number of observable fields,
        // matching cases 0 to 9 of onFieldChange.
        super(db,root,10,((ConstraintLayout)bindings[0]),((KickLayerItemBinding)bindings[3]),((KickLayerItemBinding)bindings[4]),((KickLayerItemBinding)bindings[5]),((KickLayerItemBinding)bindings[6]),((KickLayerItemBinding)bindings[7]),((KickLayerItemBinding)bindings[8]),((KickLayerItemBinding)bindings[9]),((KickLayerItemBinding)bindings[10]),((KickLayerItemBinding)bindings[11]),((KickLayerItemBinding)bindings[12]),((TextView)bindings[2]),((TextView)bindings[1]));
        this.rootLayout.setTag(null);
        // Registers each row as a child of this binding; the rows are then driven through
        // executeBindingsOn, hasPendingBindings, invalidateAll and setLifecycleOwner below.
        this.setContainedBinding(this.item1);
        this.setContainedBinding(this.item2);
        this.setContainedBinding(this.item3);
        this.setContainedBinding(this.item4);
        this.setContainedBinding(this.item5);
        this.setContainedBinding(this.item6);
        this.setContainedBinding(this.item7);
        this.setContainedBinding(this.item8);
        this.setContainedBinding(this.item9);
        this.setContainedBinding(this.item10);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.setRootTag(root);
        // Requests the first full bind with dirtyFlags at 2048, so the strings and rows are set
        // even before any view model is assigned.
        this.invalidateAll();
    }

    @Override
    public void executeBindings()  {
        final long leftOfAnd;
        final ResourceStringDesc textValue__messageDesc;
        final ResourceStringDesc textValue__titleDesc;
        // Snapshots and clears the flags in one locked step, so a bit set while the views are
        // being updated survives for the next pass.
        synchronized(this) {
            leftOfAnd = dirtyFlags;
            dirtyFlags = 0L;
        }
        final KickLayerViewModel viewModel = this.viewModel;
        // Bit 2048 comes only from invalidateAll, so the title and message strings are resolved
        // once per full invalidation and not on a plain view model change.
        if((leftOfAnd & 2048L) != 0) {
            textValue__messageDesc = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getKickLayerMessage());
        } else {
            textValue__messageDesc = null;
        }
        if((leftOfAnd & 2048L) != 0) {
            textValue__titleDesc = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getKickLayerTitle());
        } else {
            textValue__titleDesc = null;
        }
        KickLayerItemViewModel ViewModelkickItems_index_2;
        KickLayerItemViewModel ViewModelkickItems_index_9;
        KickLayerItemViewModel ViewModelkickItems_index_7;
        KickLayerItemViewModel ViewModelkickItems_index_5;
        KickLayerItemViewModel ViewModelkickItems_index_3;
        KickLayerItemViewModel ViewModelkickItems_index_1;
        KickLayerItemViewModel ViewModelkickItems_index_6;
        KickLayerItemViewModel ViewModelkickItems_index_8;
        KickLayerItemViewModel ViewModelkickItems_index_4;
        KickLayerItemViewModel ViewModelkickItems_index_0;
        // Mask 3072 is 1024 plus 2048: the rows are re-read when the view model is replaced or
        // everything is invalidated. With no view model or a null list, all ten rows get null.
        if((leftOfAnd & 3072L) != 0) {
            final List<KickLayerItemViewModel> kickItems;
            kickItems = viewModel != null ? viewModel.getKickItems() : null;
            if (kickItems != null) {
                final KickLayerItemViewModel listkickItems_2;
                final KickLayerItemViewModel listkickItems_9;
                final KickLayerItemViewModel listkickItems_7;
                final KickLayerItemViewModel listkickItems_5;
                final KickLayerItemViewModel listkickItems_3;
                final KickLayerItemViewModel listkickItems_1;
                final KickLayerItemViewModel listkickItems_6;
                final KickLayerItemViewModel listkickItems_8;
                final KickLayerItemViewModel listkickItems_4;
                final KickLayerItemViewModel listkickItems_0;
                // getFromList yields null for an index past the end, so a list of three items
                // fills item1 to item3 and gives item4 to item10 null; entries past index 9 are
                // never shown.
                listkickItems_2 = ViewDataBinding.getFromList(kickItems, 2);
                listkickItems_9 = ViewDataBinding.getFromList(kickItems, 9);
                listkickItems_7 = ViewDataBinding.getFromList(kickItems, 7);
                listkickItems_5 = ViewDataBinding.getFromList(kickItems, 5);
                listkickItems_3 = ViewDataBinding.getFromList(kickItems, 3);
                listkickItems_1 = ViewDataBinding.getFromList(kickItems, 1);
                listkickItems_6 = ViewDataBinding.getFromList(kickItems, 6);
                listkickItems_8 = ViewDataBinding.getFromList(kickItems, 8);
                listkickItems_4 = ViewDataBinding.getFromList(kickItems, 4);
                listkickItems_0 = ViewDataBinding.getFromList(kickItems, 0);
                ViewModelkickItems_index_2 = listkickItems_2;
                ViewModelkickItems_index_9 = listkickItems_9;
                ViewModelkickItems_index_7 = listkickItems_7;
                ViewModelkickItems_index_5 = listkickItems_5;
                ViewModelkickItems_index_3 = listkickItems_3;
                ViewModelkickItems_index_1 = listkickItems_1;
                ViewModelkickItems_index_6 = listkickItems_6;
                ViewModelkickItems_index_8 = listkickItems_8;
                ViewModelkickItems_index_4 = listkickItems_4;
                ViewModelkickItems_index_0 = listkickItems_0;
            } else {
                ViewModelkickItems_index_2 = null;
                ViewModelkickItems_index_9 = null;
                ViewModelkickItems_index_7 = null;
                ViewModelkickItems_index_5 = null;
                ViewModelkickItems_index_3 = null;
                ViewModelkickItems_index_1 = null;
                ViewModelkickItems_index_6 = null;
                ViewModelkickItems_index_8 = null;
                ViewModelkickItems_index_4 = null;
                ViewModelkickItems_index_0 = null;
            }
        } else {
            ViewModelkickItems_index_2 = null;
            ViewModelkickItems_index_9 = null;
            ViewModelkickItems_index_7 = null;
            ViewModelkickItems_index_5 = null;
            ViewModelkickItems_index_3 = null;
            ViewModelkickItems_index_1 = null;
            ViewModelkickItems_index_6 = null;
            ViewModelkickItems_index_8 = null;
            ViewModelkickItems_index_4 = null;
            ViewModelkickItems_index_0 = null;
        }
        // Row n receives list index n minus 1, so item1 gets index 0 and item10 gets index 9.
        if((leftOfAnd & 3072L) != 0) {
            this.item1.setViewModel(ViewModelkickItems_index_0);
            this.item2.setViewModel(ViewModelkickItems_index_1);
            this.item3.setViewModel(ViewModelkickItems_index_2);
            this.item4.setViewModel(ViewModelkickItems_index_3);
            this.item5.setViewModel(ViewModelkickItems_index_4);
            this.item6.setViewModel(ViewModelkickItems_index_5);
            this.item7.setViewModel(ViewModelkickItems_index_6);
            this.item8.setViewModel(ViewModelkickItems_index_7);
            this.item9.setViewModel(ViewModelkickItems_index_8);
            this.item10.setViewModel(ViewModelkickItems_index_9);
        }
        // Uses the same bit that produced the descriptions, so the nulls from the else branches
        // are never passed to setTextValue.
        if((leftOfAnd & 2048L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.titleText,textValue__titleDesc);
            WidgetBindingAdaptersKt.setTextValue(this.messageText,textValue__messageDesc);
        }
        // Every row is flushed on each pass regardless of the flags, so changes pending inside a
        // row are applied, and a row just given a new view model binds at once.
        ViewDataBinding.executeBindingsOn(this.item1);
        ViewDataBinding.executeBindingsOn(this.item2);
        ViewDataBinding.executeBindingsOn(this.item3);
        ViewDataBinding.executeBindingsOn(this.item4);
        ViewDataBinding.executeBindingsOn(this.item5);
        ViewDataBinding.executeBindingsOn(this.item6);
        ViewDataBinding.executeBindingsOn(this.item7);
        ViewDataBinding.executeBindingsOn(this.item8);
        ViewDataBinding.executeBindingsOn(this.item9);
        ViewDataBinding.executeBindingsOn(this.item10);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock; then each row is asked in order, and the
        // first row with pending work ends the search.
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        if(this.item1.hasPendingBindings()) {
            return true;
        }
        if(this.item2.hasPendingBindings()) {
            return true;
        }
        if(this.item3.hasPendingBindings()) {
            return true;
        }
        if(this.item4.hasPendingBindings()) {
            return true;
        }
        if(this.item5.hasPendingBindings()) {
            return true;
        }
        if(this.item6.hasPendingBindings()) {
            return true;
        }
        if(this.item7.hasPendingBindings()) {
            return true;
        }
        if(this.item8.hasPendingBindings()) {
            return true;
        }
        if(this.item9.hasPendingBindings()) {
            return true;
        }
        if(this.item10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping earlier bits, but 2048 lies inside both masks used by
        // executeBindings, so strings and rows are all rebound anyway. Rows are invalidated before
        // the rebind is requested so their full pass runs from executeBindingsOn.
        synchronized(this) {
            dirtyFlags = 2048L;
        }
        this.item1.invalidateAll();
        this.item2.invalidateAll();
        this.item3.invalidateAll();
        this.item4.invalidateAll();
        this.item5.invalidateAll();
        this.item6.invalidateAll();
        this.item7.invalidateAll();
        this.item8.invalidateAll();
        this.item9.invalidateAll();
        this.item10.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId
    ) {
        // Local field n maps to bit 1 shifted left by n (0 gives 1, 9 gives 512), only when
        // fieldId is 0; any other field id, or a local id above 9, returns false and asks for no
        // rebind, while true tells the base binding to rebind.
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
            case 2: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            case 4: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            }
            case 5: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            }
            case 6: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            }
            case 7: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
            }
            case 8: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 256L;
                }
                return true;
            }
            case 9: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 512L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(
      @Nullable LifecycleOwner lifecycleOwner
    ) {
        // The same owner is handed to each row so their observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.item1.setLifecycleOwner(lifecycleOwner);
        this.item2.setLifecycleOwner(lifecycleOwner);
        this.item3.setLifecycleOwner(lifecycleOwner);
        this.item4.setLifecycleOwner(lifecycleOwner);
        this.item5.setLifecycleOwner(lifecycleOwner);
        this.item6.setLifecycleOwner(lifecycleOwner);
        this.item7.setLifecycleOwner(lifecycleOwner);
        this.item8.setLifecycleOwner(lifecycleOwner);
        this.item9.setLifecycleOwner(lifecycleOwner);
        this.item10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(
      int variableId,
      @Nullable Object Value
    ) {
        final boolean boolean0;
        // Only variable id 62 is accepted; a value that is not a KickLayerViewModel makes the cast
        // throw ClassCastException, and any other id returns false so the caller knows the
        // variable does not belong here.
        if(62 == variableId) {
            this.setViewModel((KickLayerViewModel) Value);
            boolean0 = true;
        } else {
            boolean0 = false;
        }
        return boolean0;
    }
}
