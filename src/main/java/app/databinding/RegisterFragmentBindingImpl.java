/*
 * Binds the registration form to its view model in both directions. Each text input writes user
 * edits back into the form's MutableLiveData, and executeBindings pushes every observed value back
 * into its view. A single long dirty mask links the parts: onFieldChange, setViewModel and
 * invalidateAll set bits, and executeBindings takes and clears them under the lock before reading
 * any value. The included toolbar binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import app.icons.StringIds;
import app.observable.StringResolver;
import dev.icerock.moko.resources.StringResource;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.auth.register.RegisterViewModel;
import me.dravomex.design.PrimaryButton;
import me.dravomex.network.model.LocationItem;
import me.pokemate.R;
import me.pokemate.generated.callback.OnClickListener;

/**
 * Binds fragment_register to RegisterViewModel: five two-way text fields, the picked country, state
 * and city, the error text and the register button. Local field ids 0-9 are the view model's
 * LiveData values in the order of FIELDS; flag 10 is a new view model, flag 11 a full rebind.
 */
public class RegisterFragmentBindingImpl extends FragmentRegisterBinding implements OnClickListener.Listener {

    /**
     * There are twelve view slots. The root layout, slot 0, includes view_bound_toolbar, whose
     * binding lands in slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);

    static {
        sIncludes.setIncludes(0, new String[]{"view_bound_toolbar"}, new int[]{11}, new int[]{R.layout.view_bound_toolbar});
    }

    /**
     * Filled from view slots 1-5, in the same order as textField's field numbers 0-4.
     */
    private final TextInputEditText[] inputs = new TextInputEditText[5];
    private final TextView countryField;
    private final TextView stateField;
    private final TextView cityField;
    private final TextView errorView;
    private final PrimaryButton registerButton;
    /**
     * These are the click listeners for country, state, city and the register button. Each carries
     * an id from 1 to 4 that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener[] clickListeners = new View.OnClickListener[4];
    private final InverseBindingListener[] inputListeners = new InverseBindingListener[5];
    /**
     * -1 sets every bit, so the binding reports pending work until invalidateAll narrows the mask
     * to bit 11.
     */
    private long dirtyFlags = -1L;

    public RegisterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: root at 0, inputs at 1-5, country, state and city at 6-8, error at 9,
        // button at 10, and the toolbar binding at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }

    private RegisterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields, one per observed LiveData. The toolbar binding comes from slot 11.
        super(bindingComponent, root, 10, (ToolbarBinding) bindings[11]);
        // Registers the toolbar as a contained binding of this one.
        setContainedBinding(this.toolbar);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < 5; i++) {
            inputs[i] = (TextInputEditText) bindings[i + 1];
            inputs[i].setTag(null);
            // Copied to a final local so each lambda captures its own input index.
            final int field = i;
            // Reads the view model when the edit happens, not at construction, so a model set
            // later is used. With no model, the edit is dropped.
            inputListeners[i] = () -> {
                RegisterViewModel viewModel = this.viewModel;
                // The cast to MutableLiveData is what allows setValue. The value is the input's
                // current text as a String.
                if (viewModel != null) {
                    ((MutableLiveData) textField(viewModel, field).liveData).setValue(TextViewBindingAdapter.getTextString(inputs[field]));
                }
            };
        }
        countryField = (TextView) bindings[6];
        stateField = (TextView) bindings[7];
        cityField = (TextView) bindings[8];
        errorView = (TextView) bindings[9];
        registerButton = (PrimaryButton) bindings[10];
        // Clears the tags that mapBindings used to find these views.
        for (Object view : new Object[]{countryField, stateField, cityField, errorView, registerButton}) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Ids start at 1, matching the cases in _internalCallbackOnClick.
        for (int i = 0; i < 4; i++) {
            clickListeners[i] = new OnClickListener(this, i + 1);
        }
        // Must run last, because the first bind reads every field assigned above.
        invalidateAll();
    }

    /**
     * Maps field numbers 0-4 to the form's text properties; any number of 4 or more falls to the
     * default. For example, field 4 gives form.welsaLix.
     */
    private static app.observable.MutableObservableData<String> textField(RegisterViewModel viewModel, int field) {
        RegisterViewModel.FormState form = viewModel.getFormState();
        switch (field) {
            case 0: return form.email;
            case 1: return form.password;
            case 2: return form.username;
            case 3: return form.level;
            default: return form.welsaLix;
        }
    }

    /**
     * Gives the local field order: 0-4 are the text inputs, 5-7 are country, state and city, 8 is
     * the error, and 9 is loading. Field 9, and any number above it, reads the view model's own
     * loading, not the form's.
     */
    private static LiveData<?> source(RegisterViewModel viewModel, int field) {
        if (field < 5) return textField(viewModel, field).liveData;
        RegisterViewModel.FormState form = viewModel.getFormState();
        switch (field) {
            case 5: return form.country.liveData;
            case 6: return form.state.liveData;
            case 7: return form.city.liveData;
            case 8: return form.error.liveData;
            default: return viewModel.loading.liveData;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        RegisterViewModel viewModel = this.viewModel;
        // Clicks that arrive before a view model is set are ignored.
        if (viewModel == null) return;
        switch (sourceId) {
            case 1: viewModel.onCountryClicked(); break;
            case 2: viewModel.onStateClicked(); break;
            case 3: viewModel.onCityClicked(); break;
            case 4: viewModel.register(null); break;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear the mask under the lock. Changes that arrive during the pass then
            // set fresh bits and cause another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        RegisterViewModel viewModel = this.viewModel;
        Object[] values = new Object[10];
        for (int field = 0; field < 10; field++) {
            // With no view model every source is null, so every value is null and the views below
            // are cleared.
            LiveData<?> data = viewModel != null ? source(viewModel, field) : null;
            // Re-registers the observer when the field's own bit is set, or when bit 10 or 11 is
            // set (0xc00). For example, flags 0x8 re-registers only field 3.
            if ((flags & ((1L << field) | 0xc00L)) != 0L) {
                updateLiveDataRegistration(field, data);
            }
            // Every value is read on each pass, even for fields that are not written below.
            values[field] = data != null ? data.getValue() : null;
        }
        // Runs on bit 11 only. Listeners, hints and fixed texts depend on nothing observed, so
        // they are set on invalidateAll and not on each change.
        if ((flags & 0x800L) != 0L) {
            for (int i = 0; i < 5; i++) {
                // Attaches the inverse listener as the after-change hook, so every edit calls back
                // into the form.
                TextViewBindingAdapter.setTextWatcher(inputs[i], null, null, null, inputListeners[i]);
            }
            countryField.setOnClickListener(clickListeners[0]);
            stateField.setOnClickListener(clickListeners[1]);
            cityField.setOnClickListener(clickListeners[2]);
            registerButton.setOnClickListener(clickListeners[3]);
            // Hints and texts are resolved against the root's context, so they follow its
            // configuration.
            android.content.Context context = getRoot().getContext();
            StringResource[] hints = {StringIds.INSTANCE.getEmail(), StringIds.INSTANCE.getPassword(), StringIds.INSTANCE.getUsernameHint(),
                    StringIds.INSTANCE.getLevel(), StringIds.INSTANCE.getWelsaLixHint()};
            for (int i = 0; i < 5; i++) {
                inputs[i].setHint(StringResolver.resource(hints[i]).toString(context));
            }
            countryField.setHint(StringResolver.resource(StringIds.INSTANCE.getCountry()).toString(context));
            stateField.setHint(StringResolver.resource(StringIds.INSTANCE.getState()).toString(context));
            cityField.setHint(StringResolver.resource(StringIds.INSTANCE.getCity()).toString(context));
            registerButton.setText(StringResolver.resource(StringIds.INSTANCE.getRegister()).toString(context));
            toolbar.setTitle(StringResolver.resource(StringIds.INSTANCE.getRegisterTitle()).toString(context));
        }
        // Writes an input only when its own bit or bits 10-11 are set.
        // TextViewBindingAdapter.setText skips text that already matches, so echoing the user's
        // own edit back does not reset the cursor.
        for (int i = 0; i < 5; i++) {
            if ((flags & ((1L << i) | 0xc00L)) != 0L) {
                TextViewBindingAdapter.setText(inputs[i], (String) values[i]);
            }
        }
        TextView[] places = {countryField, stateField, cityField};
        for (int i = 0; i < 3; i++) {
            // Checks the bits for country, state and city (fields 5-7). For example, i = 1 tests
            // 0x40 together with 0xc00. A null LocationItem clears the text.
            if ((flags & ((1L << (i + 5)) | 0xc00L)) != 0L) {
                LocationItem item = (LocationItem) values[i + 5];
                places[i].setText(item != null ? item.getName() : null);
            }
        }
        // 0xd00 is bits 8, 10 and 11: the error field, a new view model or a full rebind. A null
        // error hides the view; a non-null error shows it with its resolved text.
        if ((flags & 0xd00L) != 0L) {
            StringDesc error = (StringDesc) values[8];
            errorView.setText(error != null ? error.toString(getRoot().getContext()) : null);
            errorView.setVisibility(error != null ? View.VISIBLE : View.GONE);
        }
        // 0xe00 is bits 9, 10 and 11. safeUnbox turns a null loading value into false, so the
        // button stays enabled unless loading is true. For example, loading = true gives
        // setEnabled(false).
        if ((flags & 0xe00L) != 0L) {
            registerButton.setEnabled(!ViewDataBinding.safeUnbox((Boolean) values[9]));
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // The binding also counts as pending when only the toolbar has work.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it, leaving only bit 11. Every 0xc00 test
            // includes bit 11, so all fields are still rewritten and re-registered.
            dirtyFlags = 0x800L;
        }
        // Invalidates the toolbar too, so both bindings are fully rebuilt on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, meaning the LiveData's value changed, is handled here; any other id
        // returns false. The local field id is the LiveData's position 0-9, so for example the
        // city LiveData (7) sets 0x80.
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData is observed through the lifecycle owner, so the included toolbar is given the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 10 makes the next pass re-register all ten sources against the new model and
            // rewrite every view.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 62 is the variable id of viewModel
        if (BR.viewModel != variableId) return false;
        // A variable of any other type throws ClassCastException at this cast.
        setViewModel((RegisterViewModel) variable);
        return true;
    }
}
