/*
 * Binds GuestSettingsViewModel's forty-six observed LiveData to the guest settings cells through
 * two parallel tables: SOURCES picks each LiveData from the view model and applies writes its
 * value to views, both indexed by local field id. setVariable and onFieldChange only set bits in
 * mDirtyFlags; executeBindings clears the mask under the lock, then for each id whose own bit or
 * VIEW_MODEL is set re-registers that slot on the current LiveData and applies its value. Click
 * and switch listeners set in the constructor go the other way, writing the view model's
 * MutableLiveData or dispatching its events.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import dev.icerock.moko.mvvm.livedata.MutableLiveData;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.raid.create.GuestCountPickerEvent;
import me.dravomex.raid.create.GuestSettingsViewModel;
import me.dravomex.raid.create.MinGuestLevelOptionsEvent;

/**
 * Binding of fragment_guest_settings_content (GuestSettingsFragment's sheet content): the avatar view and the view model
 * variable of its base, and the guest options the view model holds. The guest count cell opens the count picker
 * (GuestCountPickerEvent, whose pick comes back to onGuestCountSelected); the express and private room switches set their
 * selected flags (each switch is enabled while the other is off); an option cell toggles its selected flag, the view
 * model's observers refusing what the host may not choose; the minimum level cell opens the level picker
 * (MinGuestLevelOptionsEvent); the video discount cell selects the discount, which starts the rewarded video. Each cell
 * shows while its available/enabled flag is on and takes the view model's tint and text colour for its state.
 *
 * Each observed LiveData has its local field id (its index in SOURCES) and its dirty flag (1 << id); VIEW_MODEL and ALL
 * are the flags of the variable and of a full rebind.
 */
public class FragmentGuestSettingsContentBinding extends GuestSettingsBinding2 {
    /**
     * Picks one LiveData from a view model; it holds no state, so the table can be static and
     * shared by every instance.
     */
    private interface Source { dev.icerock.moko.mvvm.livedata.LiveData<?> of(GuestSettingsViewModel viewModel); }
    /**
     * Writes one LiveData value, possibly null, to the views of this binding instance.
     */
    private interface Apply { void to(Object value); }

    /** The observed LiveData, by local field id. */
    private static final Source[] SOURCES = {
        GuestSettingsViewModel::getSelectedGuestCountText,              // 0
        GuestSettingsViewModel::getExpressRoomEnabled,                  // 1
        GuestSettingsViewModel::getExpressRoomSelected,                 // 2
        GuestSettingsViewModel::getEnableExpressRoomSwitch,             // 3
        GuestSettingsViewModel::getExpressRoomCost,                     // 4
        GuestSettingsViewModel::getDisplayExpressRoomCost,              // 5
        GuestSettingsViewModel::getExpressRoomBackgroundTintHex,        // 6
        GuestSettingsViewModel::getExpressRoomTextColorHex,             // 7
        GuestSettingsViewModel::getPrivateRoomEnabled,                  // 8
        GuestSettingsViewModel::getPrivateRoomSelected,                 // 9
        GuestSettingsViewModel::getEnablePrivateRoomSwitch,             // 10
        GuestSettingsViewModel::getDisplayGuestSettingsHeader,          // 11
        GuestSettingsViewModel::getMostlyVerifiedGuestsOptionAvailable, // 12
        GuestSettingsViewModel::getMostlyVerifiedGuestsOptionEnabled,   // 13
        GuestSettingsViewModel::getMostlyVerifiedGuestsBackgroundTintHex, // 14
        GuestSettingsViewModel::getMostlyVerifiedGuestsTextColorHex,    // 15
        GuestSettingsViewModel::getMostlyVerifiedGuestsOptionCost,      // 16
        GuestSettingsViewModel::getOnlyVerifiedGuestsOptionAvailable,   // 17
        GuestSettingsViewModel::getOnlyVerifiedGuestsBackgroundTintHex, // 18
        GuestSettingsViewModel::getOnlyVerifiedGuestsTextColorHex,      // 19
        GuestSettingsViewModel::getOnlyVerifiedGuestsOptionCost,        // 20
        GuestSettingsViewModel::getDisplayOnlyVerifiedGuestsOptionCost, // 21
        GuestSettingsViewModel::getMostlyHighRatedGuestsOptionAvailable, // 22
        GuestSettingsViewModel::getMostlyHighRatedGuestsOptionEnabled,  // 23
        GuestSettingsViewModel::getMostlyHighRatedGuestsBackgroundTintHex, // 24
        GuestSettingsViewModel::getMostlyHighRatedGuestsTextColorHex,   // 25
        GuestSettingsViewModel::getMostlyHighRatedGuestsInfoText,       // 26
        GuestSettingsViewModel::getMostlyHighRatedGuestsOptionCost,     // 27
        GuestSettingsViewModel::getOnlyHighRatedGuestsOptionAvailable,  // 28
        GuestSettingsViewModel::getOnlyHighRatedGuestsBackgroundTintHex, // 29
        GuestSettingsViewModel::getOnlyHighRatedGuestsTextColorHex,     // 30
        GuestSettingsViewModel::getOnlyHighRatedGuestsInfoText,         // 31
        GuestSettingsViewModel::getOnlyHighRatedGuestsOptionCost,       // 32
        GuestSettingsViewModel::getDisplayOnlyHighRatedGuestsOptionCost, // 33
        GuestSettingsViewModel::getMinGuestLevelOptionAvailable,        // 34
        GuestSettingsViewModel::getMinGuestLevelBackgroundTintHex,      // 35
        GuestSettingsViewModel::getMinGuestLevelTextColorHex,           // 36
        GuestSettingsViewModel::getSelectedMinGuestLevelOption,         // 37
        GuestSettingsViewModel::getMinGuestLevelOptionCost,             // 38
        GuestSettingsViewModel::getMinGuestLevelOptionCostVisible,      // 39
        GuestSettingsViewModel::getVideoDiscountAvailable,              // 40
        GuestSettingsViewModel::getVideoDiscountSelectable,             // 41
        GuestSettingsViewModel::getVideoDiscountDescription,            // 42
        GuestSettingsViewModel::getVideoDiscountAmount,                 // 43
        GuestSettingsViewModel::getVideoDiscountCostBackgroundTintHex,  // 44
        GuestSettingsViewModel::getVideoDiscountTextColorHex,           // 45
    };
    /**
     * Must equal the length of SOURCES and of applies, since executeBindings indexes both with ids
     * below it; it is also the number of observable slots passed to the superclass.
     */
    private static final int FIELDS = 46;
    /**
     * The bit just above the field bits, 1L << 46; setting it makes executeBindings re-read every
     * id from the current model.
     */
    private static final long VIEW_MODEL = 1L << FIELDS;
    /**
     * (1L << 47) - 1 sets bits 0 to 46, every field bit plus VIEW_MODEL. FIELDS has to stay at or
     * below 62: at 63, 1L << 64 shifts by 0 in Java and ALL would become 0.
     */
    private static final long ALL = (1L << (FIELDS + 1)) - 1;

    // views
    @NonNull public final TextView guestCountOption;
    @NonNull public final View expressRoomOption;
    @NonNull public final CompoundButton expressRoomSwitch;
    @NonNull public final TextView expressRoomCost;
    @NonNull public final CompoundButton privateRoomSwitch;
    @NonNull public final TextView guestSettingsHeader;
    @NonNull public final View mostlyVerifiedGuestsOption;
    @NonNull public final TextView mostlyVerifiedGuestsLabel;
    @NonNull public final TextView mostlyVerifiedGuestsCost;
    @NonNull public final View onlyVerifiedGuestsOption;
    @NonNull public final TextView onlyVerifiedGuestsLabel;
    @NonNull public final TextView onlyVerifiedGuestsCost;
    @NonNull public final View mostlyHighRatedGuestsOption;
    @NonNull public final TextView mostlyHighRatedGuestsLabel;
    @NonNull public final TextView mostlyHighRatedGuestsCost;
    @NonNull public final View onlyHighRatedGuestsOption;
    @NonNull public final TextView onlyHighRatedGuestsLabel;
    @NonNull public final TextView onlyHighRatedGuestsCost;
    @NonNull public final View minGuestLevelOption;
    @NonNull public final TextView minGuestLevelLabel;
    @NonNull public final TextView minGuestLevelCost;
    @NonNull public final View videoDiscountOption;
    @NonNull public final TextView videoDiscountLabel;
    @NonNull public final TextView videoDiscountAmount;

    /** What each LiveData's value does to the views, by local field id. */
    private final Apply[] applies;
    /**
     * Starts at ALL so the binding counts as pending from creation.
     */
    private long mDirtyFlags = ALL;

    public FragmentGuestSettingsContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six view slots, with no included layouts or id-only views, so every view is found
        // by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, null));
    }

    private FragmentGuestSettingsContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the avatar view, goes to the base class; slot 0 is the root and is not kept as a
        // field here.
        super(bindingComponent, root, FIELDS, (ImageView) bindings[1]);
        guestCountOption = (TextView) bindings[2];
        expressRoomOption = (View) bindings[3];
        expressRoomSwitch = (CompoundButton) bindings[4];
        expressRoomCost = (TextView) bindings[5];
        privateRoomSwitch = (CompoundButton) bindings[6];
        guestSettingsHeader = (TextView) bindings[7];
        mostlyVerifiedGuestsOption = (View) bindings[8];
        mostlyVerifiedGuestsLabel = (TextView) bindings[9];
        mostlyVerifiedGuestsCost = (TextView) bindings[10];
        onlyVerifiedGuestsOption = (View) bindings[11];
        onlyVerifiedGuestsLabel = (TextView) bindings[12];
        onlyVerifiedGuestsCost = (TextView) bindings[13];
        mostlyHighRatedGuestsOption = (View) bindings[14];
        mostlyHighRatedGuestsLabel = (TextView) bindings[15];
        mostlyHighRatedGuestsCost = (TextView) bindings[16];
        onlyHighRatedGuestsOption = (View) bindings[17];
        onlyHighRatedGuestsLabel = (TextView) bindings[18];
        onlyHighRatedGuestsCost = (TextView) bindings[19];
        minGuestLevelOption = (View) bindings[20];
        minGuestLevelLabel = (TextView) bindings[21];
        minGuestLevelCost = (TextView) bindings[22];
        videoDiscountOption = (View) bindings[23];
        videoDiscountLabel = (TextView) bindings[24];
        videoDiscountAmount = (TextView) bindings[25];
        // Clears the binding tag mapBindings used to find each view; empty slots are skipped.
        for (Object view : bindings) {
            if (view != null) ((View) view).setTag(null);
        }
        // Built per instance, because each lambda uses this binding's view fields; entry n handles
        // SOURCES[n], so the two lists must keep the same order and length.
        applies = new Apply[] {
            v -> WidgetBindingAdaptersKt.setTextValue(guestCountOption, (StringDesc) v),
            v -> ViewBindingAdaptersKt.setVisibleIf(expressRoomOption, flag(v)),
            v -> CompoundButtonBindingAdapter.setChecked(expressRoomSwitch, flag(v)),
            v -> expressRoomSwitch.setEnabled(flag(v)),
            v -> WidgetBindingAdaptersKt.setTextValue(expressRoomCost, (StringDesc) v),
            v -> ViewBindingAdaptersKt.setVisibleIf(expressRoomCost, flag(v)),
            v -> ViewBindingAdaptersKt.setBackgroundTintHex(expressRoomCost, (String) v),
            v -> ViewBindingAdaptersKt.setTextColorHex(expressRoomCost, (String) v),
            v -> ViewBindingAdaptersKt.setVisibleIf(privateRoomSwitch, flag(v)),
            v -> CompoundButtonBindingAdapter.setChecked(privateRoomSwitch, flag(v)),
            v -> privateRoomSwitch.setEnabled(flag(v)),
            v -> ViewBindingAdaptersKt.setVisibleIf(guestSettingsHeader, flag(v)),
            v -> ViewBindingAdaptersKt.setVisibleIf(mostlyVerifiedGuestsOption, flag(v)),
            v -> enable(mostlyVerifiedGuestsOption, flag(v)),
            v -> ViewBindingAdaptersKt.setBackgroundTintHex(mostlyVerifiedGuestsOption, (String) v),
            v -> textColor((String) v, mostlyVerifiedGuestsLabel, mostlyVerifiedGuestsCost),
            v -> WidgetBindingAdaptersKt.setTextValue(mostlyVerifiedGuestsCost, (StringDesc) v),
            v -> ViewBindingAdaptersKt.setVisibleIf(onlyVerifiedGuestsOption, flag(v)),
            v -> ViewBindingAdaptersKt.setBackgroundTintHex(onlyVerifiedGuestsOption, (String) v),
            v -> textColor((String) v, onlyVerifiedGuestsLabel, onlyVerifiedGuestsCost),
            v -> WidgetBindingAdaptersKt.setTextValue(onlyVerifiedGuestsCost, (StringDesc) v),
            v -> ViewBindingAdaptersKt.setVisibleIf(onlyVerifiedGuestsCost, flag(v)),
            v -> ViewBindingAdaptersKt.setVisibleIf(mostlyHighRatedGuestsOption, flag(v)),
            v -> enable(mostlyHighRatedGuestsOption, flag(v)),
            v -> ViewBindingAdaptersKt.setBackgroundTintHex(mostlyHighRatedGuestsOption, (String) v),
            v -> textColor((String) v, mostlyHighRatedGuestsLabel, mostlyHighRatedGuestsCost),
            v -> WidgetBindingAdaptersKt.setTextValue(mostlyHighRatedGuestsLabel, (StringDesc) v),
            v -> WidgetBindingAdaptersKt.setTextValue(mostlyHighRatedGuestsCost, (StringDesc) v),
            v -> ViewBindingAdaptersKt.setVisibleIf(onlyHighRatedGuestsOption, flag(v)),
            v -> ViewBindingAdaptersKt.setBackgroundTintHex(onlyHighRatedGuestsOption, (String) v),
            v -> textColor((String) v, onlyHighRatedGuestsLabel, onlyHighRatedGuestsCost),
            v -> WidgetBindingAdaptersKt.setTextValue(onlyHighRatedGuestsLabel, (StringDesc) v),
            v -> WidgetBindingAdaptersKt.setTextValue(onlyHighRatedGuestsCost, (StringDesc) v),
            v -> ViewBindingAdaptersKt.setVisibleIf(onlyHighRatedGuestsCost, flag(v)),
            v -> ViewBindingAdaptersKt.setVisibleIf(minGuestLevelOption, flag(v)),
            v -> ViewBindingAdaptersKt.setBackgroundTintHex(minGuestLevelOption, (String) v),
            v -> textColor((String) v, minGuestLevelLabel, minGuestLevelCost),
            // no level chosen: the cell says so (as the view model's level option text is null then)
            v -> WidgetBindingAdaptersKt.setTextValue(minGuestLevelLabel,
                v != null ? (StringDesc) v : StringResolver.resource(StringIds.INSTANCE.getNoMinGuestLevel())),
            v -> WidgetBindingAdaptersKt.setTextValue(minGuestLevelCost, (StringDesc) v),
            v -> ViewBindingAdaptersKt.setVisibleIf(minGuestLevelCost, flag(v)),
            v -> ViewBindingAdaptersKt.setVisibleIf(videoDiscountOption, flag(v)),
            v -> enable(videoDiscountOption, flag(v)),
            v -> WidgetBindingAdaptersKt.setTextValue(videoDiscountLabel, (StringDesc) v),
            v -> WidgetBindingAdaptersKt.setTextValue(videoDiscountAmount, (StringDesc) v),
            v -> ViewBindingAdaptersKt.setBackgroundTintHex(videoDiscountAmount, (String) v),
            v -> ViewBindingAdaptersKt.setTextColorHex(videoDiscountAmount, (String) v),
        };
        // taps: the pickers open through the view model's events; switches and cells set the selected flags
        guestCountOption.setOnClickListener(v -> {
            // Reads the field at tap time, so a tap before a view model is set, or after it is
            // cleared, does nothing.
            GuestSettingsViewModel viewModel = this.viewModel;
            // Dispatches the picker event with the current view model; the binding shows no picker
            // itself.
            if (viewModel != null) viewModel.getEvents().dispatchEvent(new GuestCountPickerEvent(viewModel));
        });
        // The third argument is the inverse-binding listener, run on each checked change,
        // including those setChecked causes during executeBindings; setFlag then finds the same
        // value and writes nothing, so no change loops back.
        CompoundButtonBindingAdapter.setListeners(expressRoomSwitch, null,
            () -> setFlag(viewModel != null ? viewModel.getExpressRoomSelected() : null, expressRoomSwitch.isChecked()));
        // Same scheme for the private room switch and its selected flag.
        CompoundButtonBindingAdapter.setListeners(privateRoomSwitch, null,
            () -> setFlag(viewModel != null ? viewModel.getPrivateRoomSelected() : null, privateRoomSwitch.isChecked()));
        // A tap flips the cell's selected flag, and with no view model it is ignored; while enable
        // has a cell disabled, touches do not reach this listener.
        mostlyVerifiedGuestsOption.setOnClickListener(v -> toggle(viewModel != null ? viewModel.getMostlyVerifiedGuestsOptionSelected() : null));
        onlyVerifiedGuestsOption.setOnClickListener(v -> toggle(viewModel != null ? viewModel.getOnlyVerifiedGuestsOptionSelected() : null));
        mostlyHighRatedGuestsOption.setOnClickListener(v -> toggle(viewModel != null ? viewModel.getMostlyHighRatedGuestsOptionSelected() : null));
        onlyHighRatedGuestsOption.setOnClickListener(v -> toggle(viewModel != null ? viewModel.getOnlyHighRatedGuestsOptionSelected() : null));
        // Opens the level picker only when the view model returns a non-null option list; the
        // event carries both the model and the list.
        minGuestLevelOption.setOnClickListener(v -> {
            GuestSettingsViewModel viewModel = this.viewModel;
            List<GuestSettingsViewModel.LevelCost> levels = viewModel != null ? viewModel.getMinGuestLevelOptions() : null;
            if (levels != null) viewModel.getEvents().dispatchEvent(new MinGuestLevelOptionsEvent(viewModel, levels));
        });
        // Flips the video discount's selected flag, the same way as the option cells.
        videoDiscountOption.setOnClickListener(v -> toggle(viewModel != null ? viewModel.getVideoDiscountSelected() : null));
        setRootTag(root);
        // Sets every bit, so the first executeBindings registers all forty-six LiveData and
        // applies their values.
        invalidateAll();
    }

    private static boolean flag(Object value) {
        // Only Boolean.TRUE counts, so null, from a missing view model or an unset LiveData, acts
        // as false.
        return Boolean.TRUE.equals(value);
    }

    private static void enable(View cell, boolean enabled) {
        cell.setEnabled(enabled);
        // A disabled cell is also made translucent, so the two states change together.
        ViewBindingAdaptersKt.setTranslucentIf(cell, !enabled);
    }

    private static void textColor(String hex, TextView... views) {
        // Applies one colour to every given view; used to colour a cell's label and cost alike.
        for (TextView view : views) ViewBindingAdaptersKt.setTextColorHex(view, hex);
    }

    private static void setFlag(@Nullable MutableLiveData<Boolean> flag, boolean value) {
        // Writes only when the value differs; a current null equals neither true nor false, so it
        // is overwritten.
        if (flag != null && !Boolean.valueOf(value).equals(flag.getValue())) flag.setValue(value);
    }

    private static void toggle(@Nullable MutableLiveData<Boolean> flag) {
        // Null counts as false, so the first tap on an unset flag sets it to true.
        if (flag != null) flag.setValue(!flag(flag.getValue()));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 62 is accepted; it sets VIEW_MODEL, which makes executeBindings re-read
        // every id from the new model. For null, every slot is unregistered and each apply
        // receives null.
        if (62 == variableId) {
            this.viewModel = (GuestSettingsViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= VIEW_MODEL;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a LiveData's change arrives as fieldId 0: its own flag is set and a rebind asked for
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < FIELDS) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask under the lock, so changes that arrive during the loop set
        // fresh bits and cause another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuestSettingsViewModel viewModel = this.viewModel;
        for (int id = 0; id < FIELDS; id++) {
            // Example: a change of the private room selection (id 9) sets 1L << 9 = 512; only id 9
            // passes this test, and applies[9] updates the switch's checked state. Without
            // VIEW_MODEL in the test, a new view model would leave the old registrations in place.
            if ((dirtyFlags & ((1L << id) | VIEW_MODEL)) == 0) continue;
            // With no view model the source is null, so the slot is unregistered below and null is
            // applied.
            dev.icerock.moko.mvvm.livedata.LiveData<?> source = viewModel != null ? SOURCES[id].of(viewModel) : null;
            LiveData<?> data = source != null ? source.ld() : null;
            // Moves slot id's observer to this LiveData and drops the previous one, so later
            // changes arrive through onFieldChange under this id.
            updateLiveDataRegistration(id, data);
            // An unset LiveData value also gives null here.
            applies[id].to(data != null ? data.getValue() : null);
        }
    }
}
