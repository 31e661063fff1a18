/*
 * Connects the reservation calendar layout to a ReservationCalendarViewModel. The model's title
 * LiveData fills the month label, the included stateful-data view receives the model, and taps on
 * the calendar container dispatch a click event. Dirty bits are 0x1 title LiveData, 0x2 included
 * toolbar, 0x4 view model replaced and 0x8 full invalidate. setVariable and onFieldChange only set
 * these bits, and executeBindings clears them under the lock and applies just the matching
 * updates, with the icon, toolbar title and field label set once per full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.reservation.schedule.ReservationCalendarViewModel;
import me.pokemate.R;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.observable.StringResolver;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import me.dravomex.reservation.schedule.PokemonFieldClickHandler;

public class ReservationCalendarPokemonBinding extends ReservationCalendarBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root includes the toolbar at slot 5 and the stateful-data view at slot 6; the
        // divider is an id-only view at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar", "view_stateful_data"},
            new int[] {5, 6},
            new int[] {R.layout.view_bound_toolbar,
                R.layout.view_stateful_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
    }
    @Nullable
    public final StatefulDataBinding mboundView6;
    @NonNull
    public final ImageView mboundView4;
    @Nullable
    public final View.OnClickListener mCallback10;

    public ReservationCalendarPokemonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReservationCalendarPokemonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: id 0 for the title LiveData and id 1 for the
        // toolbar binding.
        super(bindingComponent, root, 2
            , (View) bindings[7]
            , (ToolbarBinding) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView6 = (StatefulDataBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.toolbarArea);
        this.monthLabel.setTag(null);
        this.dayLabel.setTag(null);
        this.calendarContainer.setTag(null);
        setRootTag(root);
        // The only click callback, id 1, so the click handler does not check the source id.
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings, so the next pass sets every
                // view.
                mDirtyFlags = 0x8L;
        }
        toolbarArea.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarArea.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the viewModel variable id; other ids return false.
        if (62 == variableId) {
            this.viewModel = (ReservationCalendarViewModel) variable;
            synchronized(this) {
                // Bit 0x4 alone re-reads the title (mask 0xd) and rebinds the stateful-data child
                // (mask 0xc), but leaves the static icon and texts unset.
                mDirtyFlags |= 0x4L;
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
                return onChangeViewModelTitleText((LiveData<?>) object, fieldId);
            case 1 :
                return onChangeToolbarArea((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(LiveData<?> ViewModelTitleText, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarArea(ToolbarBinding ToolbarArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarArea.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReservationCalendarViewModel viewModel = this.viewModel;
        ReservationCalendarViewModel stateModel = null;
        // 0x8: first binding after invalidateAll, sets the static icon, texts and click listener
        long initialFlags = 8L & dirtyFlags;
        int pokemonIconRes;
        ResourceStringDesc pokemonFieldLabel;
        String toolbarTitle;
        // The toolbar title is turned into a String with the root view's context, while the field
        // label stays a ResourceStringDesc for the text adapter to resolve.
        if (initialFlags != 0L) {
            pokemonIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getPokemonFieldIcon());
            ResourceStringDesc toolbarTitleResolver = StringResolver.resource(StringIds.INSTANCE.getReservationCalendarTitle());
            pokemonFieldLabel = StringResolver.resource(StringIds.INSTANCE.getPokemonFieldLabel());
            toolbarTitle = toolbarTitleResolver.toString(getRoot().getContext());
        } else {
            toolbarTitle = null;
            pokemonFieldLabel = null;
            pokemonIconRes = 0;
        }
        // 0xd covers title change, new view model or full invalidate. Example: a title update sets
        // 0x1, so the month label is refreshed, stateModel stays null and the 0xc block is
        // skipped.
        long titleFlags = 0xdL & dirtyFlags;
        String viewModelTitleTextGetValue;
        if (titleFlags != 0L) {
            // 0xc lies inside 0xd, so stateModel is always computed here before the 0xc block
            // applies it.
            stateModel = (dirtyFlags & 0xcL) != 0L && viewModel != null ? viewModel : null;
            ObservableData<String> titleText;
            if (viewModel != null) {
                titleText = viewModel.getTitleText();
            } else {
                titleText = null;
            }
            LiveData<String> titleTextLiveData;
            if (titleText != null) {
                titleTextLiveData = titleText.getLiveData();
            } else {
                titleTextLiveData = null;
            }
            // Moves the id 0 observer to the current model's title LiveData, or removes it when
            // there is none.
            updateLiveDataRegistration(0, titleTextLiveData);
            viewModelTitleTextGetValue = titleTextLiveData != null ? titleTextLiveData.getValue() : null;
        } else {
            viewModelTitleTextGetValue = null;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.mboundView6.setViewModel(stateModel);
        }
        if (initialFlags != 0L) {
            ViewBindingAdaptersKt.setSrcRes(this.mboundView4, pokemonIconRes);
            this.toolbarArea.setTitle(toolbarTitle);
            WidgetBindingAdaptersKt.setTextValue(this.dayLabel, pokemonFieldLabel);
            this.calendarContainer.setOnClickListener(mCallback10);
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.monthLabel, viewModelTitleTextGetValue);
        }
        // Children are rebound last so they apply the toolbar title and view model just set on
        // them.
        executeBindingsOn(toolbarArea);
        executeBindingsOn(mboundView6);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ReservationCalendarViewModel viewModel = this.viewModel;
        // Nothing is dispatched when no view model is set.
        if (viewModel != null) {
            viewModel.getEvents().dispatchEvent(PokemonFieldClickHandler.INSTANCE);
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
