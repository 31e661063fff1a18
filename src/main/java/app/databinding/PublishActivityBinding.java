/*
 * Binds a publish form's views to a PublishViewModel. The constructor maps the inflated layout
 * into fields and calls invalidateAll, which schedules a first full pass. After that,
 * onFieldChange sets one bit per observed LiveData, and executeBindings copies only the changed
 * values into texts, errors, checked state and visibility. Two text fields and the check box also
 * write user edits back into the view model through inverse listeners. Taps on the inputs and the
 * publish button reach _internalCallbackOnClick by id, which either dispatches a view-model event
 * or validates the form and starts the publish request.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.VariousKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.icons.StringIds;
import kotlin.text.StringsKt;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.metadata.MoveItem;
import me.dravomex.metadata.PokemonEvent;
import me.dravomex.metadata.PokemonVariant;
import me.dravomex.network.model.PublishBody;
import me.dravomex.publish.publish.PublishCall;
import com.badoo.reaktive.single.SubscribeKt;
import me.dravomex.publish.publish.PublishViewModel;
import me.dravomex.publish.publish.OnCaughtDateFieldClicked;
import me.dravomex.publish.publish.OnChargedMoveFieldClicked;
import me.dravomex.publish.publish.OnFastMoveFieldClicked;
import me.dravomex.publish.publish.OnPokemonEventFieldClicked;
import me.dravomex.publish.publish.OnPokemonFieldClicked;
import me.dravomex.publish.publish.OnPokemonVariantFieldClicked;
import me.dravomex.publish.publish.OnPublishButtonClicked;
import me.dravomex.publish.publish.OnPublishFailed;
import me.dravomex.publish.publish.OnPublishResponse;
import me.dravomex.publish.publish.OnSecondaryChargedMoveFieldClicked;
import me.pokemate.R;
import app.model.PokemonItem;
import app.observable.ObservableData;
import app.observable.MutableObservableData;
import app.observable.StringResolver;
import me.dravomex.publish.publish.PublishRepository;
import dev.icerock.moko.resources.StringResource;
import app.ui.pokemon.PokemonSelectionViewModel;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Extends PublishActivityBindingBase, which receives the toolbar, the input layouts, the publish
 * button, the scroll view and the ad container from the super call. It implements
 * OnClickListener.Listener so that each mCallback listener can call back into
 * _internalCallbackOnClick with its own id.
 */
public class PublishActivityBinding extends PublishActivityBindingBase implements OnClickListener.Listener {

    /**
     * Describes the includes for the 25-slot view array. The root view in slot 0 includes
     * view_bound_toolbar, and that included binding lands in slot 23, which the private
     * constructor passes on as a ToolbarBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(25);
    /**
     * Lists views that carry an id but no expressions, so mapBindings finds them by id rather than
     * by tag. vgAdContainer goes to slot 22 and svPublish to slot 24, and both are handed to the
     * base class without being bound here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_bound_toolbar"}, new int[]{23}, new int[]{R.layout.view_bound_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgAdContainer, 22);
        sViewsWithIds.put(R.id.svPublish, 24);
    }

    /**
     * Each of these eight listeners is created once in the constructor with an id from 1 to 8 and
     * attached only on the initial pass. The id is the sourceId that _internalCallbackOnClick
     * switches on. This one, id 5, is attached to hpInput and dispatches
     * OnChargedMoveFieldClicked.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    /**
     * Id 7, attached to heightInput, dispatches OnCaughtDateFieldClicked.
     */
    @Nullable
    public final View.OnClickListener mCallback7;
    /**
     * Id 3, attached to originInput, dispatches OnPokemonEventFieldClicked, but only when
     * resourceProvider has a selected definition.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Id 8, attached to publishButton, clears the error holders, checks the selection, builds a
     * PublishBody and subscribes to the publish chain.
     */
    @Nullable
    public final View.OnClickListener mCallback8;
    /**
     * Id 6, attached to weightInput, dispatches OnSecondaryChargedMoveFieldClicked.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    /**
     * Id 4, attached to cpInput, dispatches OnFastMoveFieldClicked.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Id 2, attached to genderInput, dispatches OnPokemonVariantFieldClicked, but only when a
     * definition is selected.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Id 1, attached to levelInput, dispatches OnPokemonFieldClicked without any precondition
     * beyond a non-null view model.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    // views
    @NonNull
    public final TextInputEditText nameInput;
    /**
     * Shows the text of viewModel.pokemonEventLive (bit 0x4), and tapping it sends click id 4.
     */
    @NonNull
    public final TextInputEditText cpInput;
    /**
     * Shows getFastMoveName (bit 0x8000), and tapping it sends click id 5.
     */
    @NonNull
    public final TextInputEditText hpInput;
    /**
     * Shows getPokemonEventDate (bit 0x20000), and tapping it sends click id 6.
     */
    @NonNull
    public final TextInputEditText weightInput;
    /**
     * Shows getTrainerName (bit 0x80000), and tapping it sends click id 7.
     */
    @NonNull
    public final TextInputEditText heightInput;
    /**
     * Its checked state is two-way bound to viewModel.isLoading (bit 0x80). That value is read
     * back as isLoadingChecked when the publish body is built. Its label is shinyHint, set once.
     */
    @NonNull
    public final CheckBox shinyCheckBox;
    /**
     * Shows resourceProvider's definition name (bit 0x20), and tapping it sends click id 1.
     */
    @NonNull
    public final TextInputEditText levelInput;
    /**
     * Its text comes from getCaughtLocation (bit 0x200000). Its visibility comes from
     * getCaughtLocationVisibility (bit 0x400000), so the two update independently.
     */
    @NonNull
    public final TextView dateText;
    /**
     * Shows resourceProvider's variant name (bit 0x800), and tapping it sends click id 2.
     */
    @NonNull
    public final TextInputEditText genderInput;
    /**
     * Shows resourceProvider's event name (bit 0x2000), and tapping it sends click id 3.
     */
    @NonNull
    public final TextInputEditText originInput;
    @NonNull
    public final TextInputEditText notesInput;
    // Inverse Binding Event Handlers
    public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after every edit of nameInput, because the initial pass installs it as the
        // after-text-changed watcher.
        @Override
        public void onChange() {
            // Inverse of viewModel.pokemonVariantInput
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // Reads mViewModel at the moment of the edit. Typing before setVariable, or while the
            // view model is null, therefore changes only the view and writes nothing back.
            PublishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableData pokemonVariantInput = viewModel.pokemonVariantInput;
                if (pokemonVariantInput != null) {
                    // The raw liveData field is cast to MutableLiveData so it can be written.
                    // Writing it triggers onFieldChange with local id 1 (bit 0x2), and the next
                    // pass pushes the same text back into nameInput.
                    // TextViewBindingAdapter.setText leaves the view alone when the text already
                    // matches, which stops the round trip from looping or moving the cursor.
                    MutableLiveData liveData = (MutableLiveData) pokemonVariantInput.liveData;
                    if (liveData != null) {
                        // LiveData.setValue must run on the main thread. Text watchers fire there,
                        // so no posting is needed.
                        liveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    public InverseBindingListener shinyCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Installed on shinyCheckBox through CompoundButtonBindingAdapter.setListeners, with no
        // user listener beside it, so only this write-back runs on a toggle.
        @Override
        public void onChange() {
            // Inverse of viewModel.isLoading
            boolean callbackArg_0 = shinyCheckBox.isChecked();
            // A toggle made while mViewModel is null only changes the view.
            PublishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableData isLoading = viewModel.isLoading;
                if (isLoading != null) {
                    MutableLiveData liveData = (MutableLiveData) isLoading.liveData;
                    if (liveData != null) {
                        // This setValue reports back as local id 7 (bit 0x80). The pass that
                        // follows calls setChecked with the same state, and the adapter skips the
                        // call when the box already matches, so the toggle does not repeat.
                        liveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    public InverseBindingListener notesInputandroidTextAttrChanged = new InverseBindingListener() {
        // Installed as notesInput's after-change watcher on the initial pass, in the same way as
        // the nameInput listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.pokemonNameInput
            String callbackArg_0 = TextViewBindingAdapter.getTextString(notesInput);
            // The edit is dropped when there is no view model, and the view keeps the typed text.
            PublishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableData pokemonNameInput = viewModel.pokemonNameInput;
                if (pokemonNameInput != null) {
                    MutableLiveData liveData = (MutableLiveData) pokemonNameInput.liveData;
                    if (liveData != null) {
                        // Reports back as local id 4 (bit 0x10). The text stored here is what case
                        // 8 later trims and parses as a double.
                        liveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    public long mDirtyFlags = -1L;

    /**
     * Inflates nothing itself. mapBindings walks the already inflated root and fills a 25-entry
     * array, placing tagged views by their binding tag, included layouts by sIncludes and id-only
     * views by sViewsWithIds.
     */
    public PublishActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * The slot indexes used below must agree with the layout's tags, sIncludes and sViewsWithIds.
     * A mismatch would cast the wrong view or leave a null in a NonNull field.
     */
    private PublishActivityBinding(DataBindingComponent bindingComponent
        , View root
        , Object[] bindings) {
        // The 23 is the number of observed local fields: ids 0 to 22 are what executeBindings
        // registers and what onFieldChange switches on. The remaining arguments are casts of array
        // slots handed to the base class in its parameter order.
        super(bindingComponent, root, 23,
              (PrimaryButton) bindings[21], (ScrollView) bindings[24],
              (ToolbarBinding) bindings[23], (TextInputLayout) bindings[17],
              (TextInputLayout) bindings[13], (TextInputLayout) bindings[9],
              (TextInputLayout) bindings[5], (TextInputLayout) bindings[11],
              (TextInputLayout) bindings[7], (TextInputLayout) bindings[1],
              (TextInputLayout) bindings[15], (TextInputLayout) bindings[3],
              (View) bindings[22]
              );
        // Each tagged view's binding tag was only needed for mapBindings to place it in the array.
        // Clearing it afterwards leaves the view's tag free for other use.
        publishButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 10 holds the editable field behind nameLayout. The input fields are taken from
        // slots 2 to 20, each set to the slot its layout tag names.
        this.nameInput = (TextInputEditText) bindings[10];
        this.nameInput.setTag(null);
        this.cpInput = (TextInputEditText) bindings[12];
        this.cpInput.setTag(null);
        this.hpInput = (TextInputEditText) bindings[14];
        this.hpInput.setTag(null);
        this.weightInput = (TextInputEditText) bindings[16];
        this.weightInput.setTag(null);
        this.heightInput = (TextInputEditText) bindings[18];
        this.heightInput.setTag(null);
        this.shinyCheckBox = (CheckBox) bindings[19];
        this.shinyCheckBox.setTag(null);
        this.levelInput = (TextInputEditText) bindings[2];
        this.levelInput.setTag(null);
        this.dateText = (TextView) bindings[20];
        this.dateText.setTag(null);
        this.genderInput = (TextInputEditText) bindings[4];
        this.genderInput.setTag(null);
        this.originInput = (TextInputEditText) bindings[6];
        this.originInput.setTag(null);
        this.notesInput = (TextInputEditText) bindings[8];
        this.notesInput.setTag(null);
        // Links the included toolbar binding to this one. Rebinds it requests are then driven from
        // here, which is why executeBindings ends by running executeBindingsOn on it.
        setContainedBinding(this.toolbarBinding);
        this.nameLayout.setTag(null);
        this.trainerNameLayout.setTag(null);
        this.cpLayout.setTag(null);
        this.dateLayout.setTag(null);
        this.hpLayout.setTag(null);
        this.weightLayout.setTag(null);
        this.levelLayout.setTag(null);
        this.genderLayout.setTag(null);
        this.originLayout.setTag(null);
        // Stores this binding on the root view, so the library's lookup of a binding from its root
        // view returns this instance.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        // The listeners are created before invalidateAll because the first pass attaches them to
        // their views.
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Overwrites the initial mask of -1 with the initial-bind bit 0x1000000 and schedules the
        // first pass. That pass sets the listeners, hints and title and reads every value.
        invalidateAll();
    }

    /**
     * Called when an observed LiveData or the toolbar binding reports a change. localFieldId is
     * the id given to updateLiveDataRegistration in executeBindings, and each handler sets bit 1
     * << localFieldId; for example, id 18 sets 0x40000. Returning true asks for a rebind. An id
     * outside 0 to 22 returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSecondChargedMoveNameLive((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPokemonVariantInput((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelPokemonEventLive((LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelCatchDateTimeLive((LiveData<StringDesc>) object, fieldId);
            case 4:
                return onChangeViewModelPokemonNameInput((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelDefinitionName((LiveData<String>) object, fieldId);
            case 6:
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 7:
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelPokemonNameLive((LiveData<String>) object, fieldId);
            case 9:
                return onChangeViewModelPokemonVariantLive((LiveData<String>) object, fieldId);
            case 10:
                return onChangeViewModelIsPublishEnabled((LiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelVariantName((LiveData<String>) object, fieldId);
            case 12:
                return onChangeViewModelHasEvents((LiveData<Boolean>) object, fieldId);
            case 13:
                return onChangeViewModelEventName((LiveData<String>) object, fieldId);
            case 14:
                return onChangeViewModelHasVariants((LiveData<Boolean>) object, fieldId);
            case 15:
                return onChangeViewModelFastMoveNameLive((LiveData<String>) object, fieldId);
            case 16:
                return onChangeViewModelCaughtDateLive((LiveData<String>) object, fieldId);
            case 17:
                return onChangeViewModelPokemonEventDateLive((LiveData<String>) object, fieldId);
            case 18:
                return onChangeViewModelCommentLive((LiveData<String>) object, fieldId);
            case 19:
                return onChangeViewModelTrainerNameLive((LiveData<String>) object, fieldId);
            case 20:
                return onChangeViewModelChargedMoveNameLive((LiveData<String>) object, fieldId);
            case 21:
                return onChangeViewModelCaughtLocationLive((LiveData<String>) object, fieldId);
            case 22:
                return onChangeViewModelDisplaySecondChargedMove((LiveData<Boolean>) object, fieldId);
        }
        // Reached only for an id that no registration uses, so no bit is set and no rebind is
        // requested.
        return false;
    }

    private boolean onChangeViewModelSecondChargedMoveNameLive(LiveData<String> ViewModelSecondChargedMoveNameLive, int fieldId) {
        // Property id 0 means the whole object changed, which is the only kind of notice LiveData
        // gives. Any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Takes the same lock as the snapshot in executeBindings. A bit set here is
                    // therefore either taken by a running pass or kept for the next one, never
                    // lost between the read and the reset.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives nameInput's text from pokemonVariantInput.
     */
    private boolean onChangeViewModelPokemonVariantInput(MutableLiveData<String> ViewModelPokemonVariantInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives cpInput's text.
     */
    private boolean onChangeViewModelPokemonEventLive(LiveData<String> ViewModelPokemonEventLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives levelLayout's error, which takes a StringDesc rather than a String.
     */
    private boolean onChangeViewModelCatchDateTimeLive(LiveData<StringDesc> ViewModelCatchDateTimeLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives notesInput's text from pokemonNameInput.
     */
    private boolean onChangeViewModelPokemonNameInput(MutableLiveData<String> ViewModelPokemonNameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives levelInput's text from resourceProvider's definition name.
     */
    private boolean onChangeViewModelDefinitionName(LiveData<String> ViewModelDefinitionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is the only bit left out of the 0x1ffffbf mask. A toolbar-only change therefore
     * skips every read here and only runs executeBindingsOn for the toolbar.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives shinyCheckBox's checked state from isLoading.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 drives weightLayout's error from getPokemonName.
     */
    private boolean onChangeViewModelPokemonNameLive(LiveData<String> ViewModelPokemonNameLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 drives cpLayout's error from getPokemonVariant.
     */
    private boolean onChangeViewModelPokemonVariantLive(LiveData<String> ViewModelPokemonVariantLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 drives dateText's visibility.
     */
    private boolean onChangeViewModelIsPublishEnabled(LiveData<Boolean> ViewModelIsPublishEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 drives genderInput's text.
     */
    private boolean onChangeViewModelVariantName(LiveData<String> ViewModelVariantName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 drives dateLayout's visibility.
     */
    private boolean onChangeViewModelHasEvents(LiveData<Boolean> ViewModelHasEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 drives originInput's text.
     */
    private boolean onChangeViewModelEventName(LiveData<String> ViewModelEventName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 drives originLayout's visibility.
     */
    private boolean onChangeViewModelHasVariants(LiveData<Boolean> ViewModelHasVariants, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 drives hpInput's text.
     */
    private boolean onChangeViewModelFastMoveNameLive(LiveData<String> ViewModelFastMoveNameLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 drives hpLayout's error.
     */
    private boolean onChangeViewModelCaughtDateLive(LiveData<String> ViewModelCaughtDateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 drives weightInput's text.
     */
    private boolean onChangeViewModelPokemonEventDateLive(LiveData<String> ViewModelPokemonEventDateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000 drives nameLayout's error from getComment.
     */
    private boolean onChangeViewModelCommentLive(LiveData<String> ViewModelCommentLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80000 drives heightInput's text.
     */
    private boolean onChangeViewModelTrainerNameLive(LiveData<String> ViewModelTrainerNameLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100000 drives trainerNameLayout's error.
     */
    private boolean onChangeViewModelChargedMoveNameLive(LiveData<String> ViewModelChargedMoveNameLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200000 drives dateText's text.
     */
    private boolean onChangeViewModelCaughtLocationLive(LiveData<String> ViewModelCaughtLocationLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400000 drives genderLayout's visibility.
     */
    private boolean onChangeViewModelDisplaySecondChargedMove(LiveData<Boolean> ViewModelDisplaySecondChargedMove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // mViewModel is read once per pass. If it is null, every value becomes null or false, and
        // each registration receives null, which stops observing the previous LiveData.
        PublishViewModel viewModel = mViewModel;
        // Set only by invalidateAll(): static listeners, hints and titles
        long initialBindFlags = 0x1000000L & dirtyFlags;
        StringDesc publishText;
        StringDesc nameHint;
        StringDesc cpHint;
        StringDesc hpHint;
        StringDesc weightHint;
        StringDesc levelHint;
        StringDesc genderHint;
        String title;
        StringDesc trainerNameHint;
        StringDesc dateHint;
        StringDesc shinyHint;
        StringDesc originHint;
        // Resolves the StringDesc resources only on the initial pass. Later passes leave them null
        // and never use them, because every write that uses them is also guarded by the initial
        // bit.
        if (initialBindFlags != 0L) {
            StringResource publishKey = StringIds.INSTANCE.getPublish();
            publishText = StringResolver.resource(publishKey);
            // Each xHint is the hint of xLayout and names the field that layout holds, as its error and visibility
            // below show: levelLayout the Pokémon ("Pokemon required"), originLayout the variant, dateLayout the event,
            // weightLayout the level, cpLayout the CP, hpLayout and trainerNameLayout the fast and charged moves,
            // genderLayout the second charged move, nameLayout the caught date (the field names don't say it).
            nameHint = StringResolver.resource(StringIds.INSTANCE.getCaughtDate());
            // A second StringDesc is made from the same publish key because the toolbar takes a
            // plain String, not a StringDesc.
            StringDesc titleText = StringResolver.resource(publishKey);
            cpHint = StringResolver.resource(StringIds.INSTANCE.getCpHint());
            hpHint = StringResolver.resource(StringIds.INSTANCE.getFastMove());
            weightHint = StringResolver.resource(StringIds.INSTANCE.getLevel());
            levelHint = StringResolver.resource(StringIds.INSTANCE.getPokemon());
            genderHint = StringResolver.resource(StringIds.INSTANCE.getChargedMove());
            originHint = StringResolver.resource(StringIds.INSTANCE.getVariant());
            trainerNameHint = StringResolver.resource(StringIds.INSTANCE.getChargedMove());
            dateHint = StringResolver.resource(StringIds.INSTANCE.getEvent());
            shinyHint = StringResolver.resource(StringIds.INSTANCE.getShinyHint());
            // Resolving a StringDesc to text needs a Context, and the root view's context is used
            // for it.
            title = titleText.toString(getRoot().getContext());
        } else {
            // Placeholders only, since every write of these is skipped when the initial bit is
            // clear.
            title = null;
            publishText = null;
            originHint = null;
            nameHint = null;
            cpHint = null;
            hpHint = null;
            weightHint = null;
            levelHint = null;
            genderHint = null;
            trainerNameHint = null;
            dateHint = null;
            shinyHint = null;
        }
        String pokemonVariantInputValue;
        String pokemonVariantLiveValue;
        String secondChargedMoveNameLiveValue;
        boolean hasVariants;
        String eventName;
        String variantName;
        boolean hasEvents;
        String pokemonNameInputValue;
        String trainerNameLiveValue;
        boolean isPublishEnabledValue;
        String definitionName;
        String pokemonEventLiveValue;
        boolean isLoadingValue;
        String caughtLocationLiveValue;
        String pokemonNameLiveValue;
        boolean displaySecondChargedMoveValue;
        StringDesc catchDateTimeLiveValue;
        String fastMoveNameLiveValue;
        String commentLiveValue;
        String chargedMoveNameLiveValue;
        String caughtDateLiveValue;
        String pokemonEventDateLiveValue;
        // The mask 0x1ffffbf covers bits 0 to 24 except the toolbar bit 0x40. When only the
        // toolbar changed, the whole read section falls to the else branch below.
        if ((dirtyFlags & 0x1ffffbfL) != 0L) {
            // The mask 0x1807820 unites the five bits fed by resourceProvider (0x20, 0x800,
            // 0x1000, 0x2000, 0x4000) with the view-model and initial bits. resourceProvider is
            // fetched only when one of these is set.
            if ((dirtyFlags & 0x1807820L) != 0L) {
                // resources is null when there is no view model. Each step below then null-checks,
                // so a missing provider or flow yields null or false instead of a crash.
                PokemonSelectionViewModel resources = viewModel != null ? viewModel.resourceProvider : null;
                if ((dirtyFlags & 0x1804000L) != 0L) {
                    ObservableData<Boolean> hasVariantsFlow = resources != null ? resources.getHasVariantsFlow() : null;
                    LiveData<Boolean> hasVariantsData = hasVariantsFlow != null ? hasVariantsFlow.getLiveData() : null;
                    // Moves observation under local id 14 to this LiveData, or removes it when the
                    // argument is null. Later changes then arrive as onFieldChange(14) and set bit
                    // 0x4000, and observation follows the lifecycle owner once one is set.
                    updateLiveDataRegistration(14, hasVariantsData);
                    // safeUnbox turns a null Boolean into false, so originLayout is hidden until
                    // hasVariants holds true.
                    hasVariants = ViewDataBinding.safeUnbox(hasVariantsData != null ? hasVariantsData.getValue() : null);
                } else {
                    hasVariants = false;
                }
                if ((dirtyFlags & 0x1802000L) != 0L) {
                    ObservableData<String> eventNameFlow = resources != null ? resources.getEventNameFlow() : null;
                    LiveData<String> eventNameData = eventNameFlow != null ? eventNameFlow.getLiveData() : null;
                    updateLiveDataRegistration(13, eventNameData);
                    eventName = eventNameData != null ? eventNameData.getValue() : null;
                } else {
                    eventName = null;
                }
                if ((dirtyFlags & 0x1800800L) != 0L) {
                    ObservableData<String> variantNameFlow = resources != null ? resources.getVariantNameFlow() : null;
                    LiveData<String> variantNameData = variantNameFlow != null ? variantNameFlow.getLiveData() : null;
                    updateLiveDataRegistration(11, variantNameData);
                    variantName = variantNameData != null ? variantNameData.getValue() : null;
                } else {
                    variantName = null;
                }
                if ((dirtyFlags & 0x1801000L) != 0L) {
                    ObservableData<Boolean> hasEventsFlow = resources != null ? resources.getHasEventsFlow() : null;
                    LiveData<Boolean> hasEventsData = hasEventsFlow != null ? hasEventsFlow.getLiveData() : null;
                    updateLiveDataRegistration(12, hasEventsData);
                    // A null or missing value also hides dateLayout.
                    hasEvents = ViewDataBinding.safeUnbox(hasEventsData != null ? hasEventsData.getValue() : null);
                } else {
                    hasEvents = false;
                }
                if ((dirtyFlags & 0x1800020L) != 0L) {
                    ObservableData<String> definitionNameFlow = resources != null ? resources.getDefinitionNameFlow() : null;
                    LiveData<String> definitionNameData = definitionNameFlow != null ? definitionNameFlow.getLiveData() : null;
                    updateLiveDataRegistration(5, definitionNameData);
                    definitionName = definitionNameData != null ? definitionNameData.getValue() : null;
                } else {
                    definitionName = null;
                }
            } else {
                hasEvents = false;
                definitionName = null;
                hasVariants = false;
                eventName = null;
                variantName = null;
            }
            if ((dirtyFlags & 0x1800010L) != 0L) {
                // This reads the same MutableLiveData that the notes inverse listener writes. Both
                // use the raw liveData field, where the other values go through getLiveData().
                ObservableData pokemonNameInput = viewModel != null ? viewModel.pokemonNameInput : null;
                LiveData pokemonNameInputData = pokemonNameInput != null ? (MutableLiveData) pokemonNameInput.liveData : null;
                updateLiveDataRegistration(4, pokemonNameInputData);
                pokemonNameInputValue = pokemonNameInputData != null ? (String) pokemonNameInputData.getValue() : null;
            } else {
                pokemonNameInputValue = null;
            }
            if ((dirtyFlags & 0x1880000L) != 0L) {
                ObservableData<String> trainerNameLive = viewModel != null ? viewModel.getTrainerName() : null;
                LiveData<String> trainerNameData = trainerNameLive != null ? trainerNameLive.getLiveData() : null;
                updateLiveDataRegistration(19, trainerNameData);
                trainerNameLiveValue = trainerNameData != null ? trainerNameData.getValue() : null;
            } else {
                trainerNameLiveValue = null;
            }
            if ((dirtyFlags & 0x1820000L) != 0L) {
                ObservableData<String> pokemonEventDateLive = viewModel != null ? viewModel.getPokemonEventDate() : null;
                LiveData<String> pokemonEventDateData = pokemonEventDateLive != null ? pokemonEventDateLive.getLiveData() : null;
                updateLiveDataRegistration(17, pokemonEventDateData);
                pokemonEventDateLiveValue = pokemonEventDateData != null ? pokemonEventDateData.getValue() : null;
            } else {
                pokemonEventDateLiveValue = null;
            }
            if ((dirtyFlags & 0x1800001L) != 0L) {
                ObservableData<String> secondChargedMoveNameLive = viewModel != null ? viewModel.getSecondChargedMoveName() : null;
                LiveData<String> secondChargedMoveNameData = secondChargedMoveNameLive != null ? secondChargedMoveNameLive.getLiveData() : null;
                updateLiveDataRegistration(0, secondChargedMoveNameData);
                secondChargedMoveNameLiveValue = secondChargedMoveNameData != null ? secondChargedMoveNameData.getValue() : null;
            } else {
                secondChargedMoveNameLiveValue = null;
            }
            if ((dirtyFlags & 0x1800004L) != 0L) {
                ObservableData<String> pokemonEventLive = viewModel != null ? viewModel.pokemonEventLive : null;
                LiveData<String> pokemonEventData = pokemonEventLive != null ? pokemonEventLive.getLiveData() : null;
                updateLiveDataRegistration(2, pokemonEventData);
                pokemonEventLiveValue = pokemonEventData != null ? pokemonEventData.getValue() : null;
            } else {
                pokemonEventLiveValue = null;
            }
            if ((dirtyFlags & 0x1800080L) != 0L) {
                // The value the check box writes back is read here and feeds setChecked below,
                // under local id 7.
                ObservableData isLoading = viewModel != null ? viewModel.isLoading : null;
                LiveData isLoadingData = isLoading != null ? (MutableLiveData) isLoading.liveData : null;
                updateLiveDataRegistration(7, isLoadingData);
                isLoadingValue = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null);
            } else {
                isLoadingValue = false;
            }
            if ((dirtyFlags & 0x1a00000L) != 0L) {
                ObservableData<String> caughtLocationLive = viewModel != null ? viewModel.getCaughtLocation() : null;
                LiveData<String> caughtLocationData = caughtLocationLive != null ? caughtLocationLive.getLiveData() : null;
                updateLiveDataRegistration(21, caughtLocationData);
                caughtLocationLiveValue = caughtLocationData != null ? caughtLocationData.getValue() : null;
            } else {
                caughtLocationLiveValue = null;
            }
            if ((dirtyFlags & 0x1800100L) != 0L) {
                ObservableData<String> pokemonNameLive = viewModel != null ? viewModel.getPokemonName() : null;
                LiveData<String> pokemonNameData = pokemonNameLive != null ? pokemonNameLive.getLiveData() : null;
                updateLiveDataRegistration(8, pokemonNameData);
                pokemonNameLiveValue = pokemonNameData != null ? pokemonNameData.getValue() : null;
            } else {
                pokemonNameLiveValue = null;
            }
            if ((dirtyFlags & 0x1c00000L) != 0L) {
                // A null value unboxes to false, so genderLayout stays hidden until this holds
                // true.
                ObservableData<Boolean> displaySecondChargedMove = viewModel != null ? viewModel.displaySecondChargedMoveField : null;
                LiveData<Boolean> displaySecondChargedMoveData = displaySecondChargedMove != null ? displaySecondChargedMove.getLiveData() : null;
                updateLiveDataRegistration(22, displaySecondChargedMoveData);
                displaySecondChargedMoveValue = ViewDataBinding.safeUnbox(displaySecondChargedMoveData != null ? displaySecondChargedMoveData.getValue() : null);
            } else {
                displaySecondChargedMoveValue = false;
            }
            if ((dirtyFlags & 0x1800008L) != 0L) {
                // Holds a StringDesc, not a String, so it is sent to the adapter's setError, which
                // accepts StringDesc.
                ObservableData<StringDesc> catchDateTimeLive = viewModel != null ? viewModel.getCatchDateTimeLive() : null;
                LiveData<StringDesc> catchDateTimeData = catchDateTimeLive != null ? catchDateTimeLive.getLiveData() : null;
                updateLiveDataRegistration(3, catchDateTimeData);
                catchDateTimeLiveValue = catchDateTimeData != null ? catchDateTimeData.getValue() : null;
            } else {
                catchDateTimeLiveValue = null;
            }
            if ((dirtyFlags & 0x1808000L) != 0L) {
                ObservableData<String> fastMoveNameLive = viewModel != null ? viewModel.getFastMoveName() : null;
                LiveData<String> fastMoveNameData = fastMoveNameLive != null ? fastMoveNameLive.getLiveData() : null;
                updateLiveDataRegistration(15, fastMoveNameData);
                fastMoveNameLiveValue = fastMoveNameData != null ? fastMoveNameData.getValue() : null;
            } else {
                fastMoveNameLiveValue = null;
            }
            if ((dirtyFlags & 0x1840000L) != 0L) {
                ObservableData<String> commentLive = viewModel != null ? viewModel.getComment() : null;
                LiveData<String> commentData = commentLive != null ? commentLive.getLiveData() : null;
                updateLiveDataRegistration(18, commentData);
                commentLiveValue = commentData != null ? commentData.getValue() : null;
            } else {
                commentLiveValue = null;
            }
            if ((dirtyFlags & 0x1900000L) != 0L) {
                ObservableData<String> chargedMoveNameLive = viewModel != null ? viewModel.getChargedMoveName() : null;
                LiveData<String> chargedMoveNameData = chargedMoveNameLive != null ? chargedMoveNameLive.getLiveData() : null;
                updateLiveDataRegistration(20, chargedMoveNameData);
                chargedMoveNameLiveValue = chargedMoveNameData != null ? chargedMoveNameData.getValue() : null;
            } else {
                chargedMoveNameLiveValue = null;
            }
            if ((dirtyFlags & 0x1810000L) != 0L) {
                ObservableData<String> caughtDateLive = viewModel != null ? viewModel.getCaughtDate() : null;
                LiveData<String> caughtDateData = caughtDateLive != null ? caughtDateLive.getLiveData() : null;
                updateLiveDataRegistration(16, caughtDateData);
                caughtDateLiveValue = caughtDateData != null ? caughtDateData.getValue() : null;
            } else {
                caughtDateLiveValue = null;
            }
            if ((dirtyFlags & 0x1800400L) != 0L) {
                // The variable named isPublishEnabled reads getCaughtLocationVisibility. Its only
                // use is dateText's visibility at the end of the pass.
                ObservableData<Boolean> isPublishEnabled = viewModel != null ? viewModel.getCaughtLocationVisibility() : null;
                LiveData<Boolean> isPublishEnabledData = isPublishEnabled != null ? isPublishEnabled.getLiveData() : null;
                updateLiveDataRegistration(10, isPublishEnabledData);
                isPublishEnabledValue = ViewDataBinding.safeUnbox(isPublishEnabledData != null ? isPublishEnabledData.getValue() : null);
            } else {
                isPublishEnabledValue = false;
            }
            if ((dirtyFlags & 0x1800200L) != 0L) {
                ObservableData<String> pokemonVariantLive = viewModel != null ? viewModel.getPokemonVariant() : null;
                LiveData<String> pokemonVariantData = pokemonVariantLive != null ? pokemonVariantLive.getLiveData() : null;
                updateLiveDataRegistration(9, pokemonVariantData);
                pokemonVariantLiveValue = pokemonVariantData != null ? pokemonVariantData.getValue() : null;
            } else {
                pokemonVariantLiveValue = null;
            }
            if ((dirtyFlags & 0x1800002L) != 0L) {
                ObservableData pokemonVariantInput = viewModel != null ? viewModel.pokemonVariantInput : null;
                LiveData pokemonVariantInputData = pokemonVariantInput != null ? (MutableLiveData) pokemonVariantInput.liveData : null;
                updateLiveDataRegistration(1, pokemonVariantInputData);
                pokemonVariantInputValue = pokemonVariantInputData != null ? (String) pokemonVariantInputData.getValue() : null;
            } else {
                pokemonVariantInputValue = null;
            }
        } else {
            // Reached only when nothing but the toolbar bit is set. None of these defaults is
            // written, because each write below is masked the same way as its read.
            pokemonVariantInputValue = null;
            pokemonEventDateLiveValue = null;
            pokemonEventLiveValue = null;
            fastMoveNameLiveValue = null;
            trainerNameLiveValue = null;
            caughtLocationLiveValue = null;
            pokemonNameInputValue = null;
            commentLiveValue = null;
            chargedMoveNameLiveValue = null;
            pokemonVariantLiveValue = null;
            caughtDateLiveValue = null;
            pokemonNameLiveValue = null;
            catchDateTimeLiveValue = null;
            definitionName = null;
            isLoadingValue = false;
            isPublishEnabledValue = false;
            hasEvents = false;
            secondChargedMoveNameLiveValue = null;
            displaySecondChargedMoveValue = false;
            hasVariants = false;
            eventName = null;
            variantName = null;
        }
        // Listeners, watchers and hints are attached once, on the initial pass. Setting a new view
        // model does not reattach them, since the callbacks and inverse listeners read mViewModel
        // at the moment they fire.
        if (initialBindFlags != 0L) {
            this.publishButton.setOnClickListener(mCallback8);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.publishButton, publishText);
            // Only the after-change slot is filled, so nameInput's inverse listener runs once per
            // edit, with no before or on-change callbacks.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            this.cpInput.setOnClickListener(mCallback4);
            this.hpInput.setOnClickListener(mCallback5);
            this.weightInput.setOnClickListener(mCallback6);
            this.heightInput.setOnClickListener(mCallback7);
            WidgetBindingAdaptersKt.setTextValue(this.shinyCheckBox, shinyHint);
            // A null user listener leaves only the inverse listener on the check box.
            CompoundButtonBindingAdapter.setListeners(this.shinyCheckBox, null, shinyCheckBoxandroidCheckedAttrChanged);
            this.levelInput.setOnClickListener(mCallback1);
            this.genderInput.setOnClickListener(mCallback2);
            this.originInput.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.notesInput, null, null, null, notesInputandroidTextAttrChanged);
            this.toolbarBinding.setTitle(title);
            ViewBindingAdaptersKt.setHint(this.nameLayout, nameHint);
            ViewBindingAdaptersKt.setHint(this.trainerNameLayout, trainerNameHint);
            ViewBindingAdaptersKt.setHint(this.cpLayout, cpHint);
            ViewBindingAdaptersKt.setHint(this.dateLayout, dateHint);
            ViewBindingAdaptersKt.setHint(this.hpLayout, hpHint);
            ViewBindingAdaptersKt.setHint(this.weightLayout, weightHint);
            ViewBindingAdaptersKt.setHint(this.levelLayout, levelHint);
            ViewBindingAdaptersKt.setHint(this.genderLayout, genderHint);
            ViewBindingAdaptersKt.setHint(this.originLayout, originHint);
        }
        // Each view write repeats its read's mask, so a view whose value did not change is not
        // touched on this pass.
        if ((dirtyFlags & 0x1800002L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, pokemonVariantInputValue);
        }
        if ((dirtyFlags & 0x1800004L) != 0L) {
            TextViewBindingAdapter.setText(this.cpInput, pokemonEventLiveValue);
        }
        if ((dirtyFlags & 0x1808000L) != 0L) {
            TextViewBindingAdapter.setText(this.hpInput, fastMoveNameLiveValue);
        }
        if ((dirtyFlags & 0x1820000L) != 0L) {
            TextViewBindingAdapter.setText(this.weightInput, pokemonEventDateLiveValue);
        }
        if ((dirtyFlags & 0x1880000L) != 0L) {
            TextViewBindingAdapter.setText(this.heightInput, trainerNameLiveValue);
        }
        if ((dirtyFlags & 0x1800080L) != 0L) {
            // A false isLoadingValue, including one coming from a null value, unchecks the box.
            CompoundButtonBindingAdapter.setChecked(this.shinyCheckBox, isLoadingValue);
        }
        if ((dirtyFlags & 0x1800020L) != 0L) {
            TextViewBindingAdapter.setText(this.levelInput, definitionName);
        }
        if ((dirtyFlags & 0x1a00000L) != 0L) {
            // dateText's text and its visibility come from two separate LiveData and are written
            // under their own masks.
            TextViewBindingAdapter.setText(this.dateText, caughtLocationLiveValue);
        }
        if ((dirtyFlags & 0x1800400L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.dateText, isPublishEnabledValue);
        }
        if ((dirtyFlags & 0x1800800L) != 0L) {
            TextViewBindingAdapter.setText(this.genderInput, variantName);
        }
        if ((dirtyFlags & 0x1802000L) != 0L) {
            TextViewBindingAdapter.setText(this.originInput, eventName);
        }
        if ((dirtyFlags & 0x1800010L) != 0L) {
            TextViewBindingAdapter.setText(this.notesInput, pokemonNameInputValue);
        }
        if ((dirtyFlags & 0x1840000L) != 0L) {
            // setError with null clears the message. Case 8 relies on this when it resets the
            // error holders before validating.
            this.nameLayout.setError(commentLiveValue);
        }
        if ((dirtyFlags & 0x1900000L) != 0L) {
            this.trainerNameLayout.setError(chargedMoveNameLiveValue);
        }
        if ((dirtyFlags & 0x1800200L) != 0L) {
            this.cpLayout.setError(pokemonVariantLiveValue);
        }
        if ((dirtyFlags & 0x1801000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.dateLayout, hasEvents);
        }
        if ((dirtyFlags & 0x1810000L) != 0L) {
            this.hpLayout.setError(caughtDateLiveValue);
        }
        if ((dirtyFlags & 0x1800100L) != 0L) {
            this.weightLayout.setError(pokemonNameLiveValue);
        }
        if ((dirtyFlags & 0x1800008L) != 0L) {
            // levelLayout's error goes through the project adapter because the value is a
            // StringDesc, not a String.
            ViewBindingAdaptersKt.setError(this.levelLayout, catchDateTimeLiveValue);
        }
        if ((dirtyFlags & 0x1800001L) != 0L) {
            this.genderLayout.setError(secondChargedMoveNameLiveValue);
        }
        if ((dirtyFlags & 0x1c00000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.genderLayout, displaySecondChargedMoveValue);
        }
        if ((dirtyFlags & 0x1804000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.originLayout, hasVariants);
        }
        // Runs the toolbar binding's own pending work at the end of every pass, including passes
        // where only its bit 0x40 was set.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        // The included toolbar is invalidated as well, so its title and its own bindings are
        // refreshed in the same pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.mViewModel = (PublishViewModel) variable;
            synchronized(this) {
                    // Bit 0x800000 is part of every value mask, so the next pass re-registers each
                    // LiveData on the new view model, or on nothing if it is null.
                    mDirtyFlags |= 0x800000L;
            }
            // Notifies observers of this binding's view-model property before the rebind is
            // scheduled.
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                PublishViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getEventsDispatcher().dispatchEvent(OnPokemonFieldClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                PublishViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The variant and event pickers need a chosen definition. Without one the tap
                    // is ignored and no event is dispatched.
                    PokemonItem selectedPokemon = viewModel.resourceProvider.getSelectedDefinition();
                    if (selectedPokemon != null) {
                        viewModel.getEventsDispatcher().dispatchEvent(new OnPokemonVariantFieldClicked(selectedPokemon));
                    }
                }
                break;
            }
            case 3: {
                PublishViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    PokemonItem selectedPokemon = viewModel.resourceProvider.getSelectedDefinition();
                    if (selectedPokemon != null) {
                        viewModel.getEventsDispatcher().dispatchEvent(new OnPokemonEventFieldClicked(selectedPokemon));
                    }
                }
                break;
            }
            case 4: {
                PublishViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getEventsDispatcher().dispatchEvent(OnFastMoveFieldClicked.INSTANCE);
                }
                break;
            }
            case 5: {
                PublishViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getEventsDispatcher().dispatchEvent(OnChargedMoveFieldClicked.INSTANCE);
                }
                break;
            }
            case 6: {
                PublishViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getEventsDispatcher().dispatchEvent(OnSecondaryChargedMoveFieldClicked.INSTANCE);
                }
                break;
            }
            case 7: {
                PublishViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getEventsDispatcher().dispatchEvent(OnCaughtDateFieldClicked.INSTANCE);
                }
                break;
            }
            case 8: {
                // The publish tap runs on the main thread. It resets the error holders, checks for
                // a selected definition, parses two text fields and builds the body, then hands
                // the request to a Reaktive chain.
                PublishViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Only the clear is done through this holder. The required-error further down
                    // writes to a fresh getCatchDateTime result's liveData.
                    MutableObservableData<StringDesc> catchDateTimeError = viewModel.getCatchDateTime();
                    Integer secondChargedMoveId = null;
                    // Clear all previous errors before validating
                    catchDateTimeError.setValue(null);
                    // Setting each holder to null makes the bound layouts show no error on the
                    // next pass. For example, getPokemonName clears weightLayout and getComment
                    // clears nameLayout.
                    viewModel.getPokemonName().setValue(null);
                    viewModel.getPokemonVariant().setValue(null);
                    viewModel.getCaughtDate().setValue(null);
                    viewModel.getChargedMoveName().setValue(null);
                    viewModel.getSecondChargedMoveName().setValue(null);
                    viewModel.getCaughtLocation().setValue(null);
                    viewModel.getComment().setValue(null);
                    // The selected definition is the only required input. Without it, the required
                    // text is stored, the case ends, the form stays enabled and no request is
                    // built.
                    if (viewModel.resourceProvider.getSelectedDefinition() == null) {
                        ObservableData errorHolder = viewModel.getCatchDateTime();
                        StringDesc errorText = StringResolver.resource(StringIds.INSTANCE.getPokemonRequired());
                        ((MutableLiveData) errorHolder.liveData).setValue(errorText);
                        break;
                    }
                    // Worked example: " 1500.5 " trims to "1500.5" and parses to 1500.5. "abc" or
                    // an empty field gives null, which becomes 0.0 in the body.
                    String pokemonNameText = viewModel.pokemonNameInput.getValue();
                    String trimmedPokemonName;
                    Double pokemonNameValue;
                    if (pokemonNameText != null && (trimmedPokemonName = StringsKt.trim((CharSequence) pokemonNameText).toString()) != null) {
                        pokemonNameValue = StringsKt.toDoubleOrNull(trimmedPokemonName);
                    } else {
                        pokemonNameValue = null;
                    }
                    // Parsed as an Int. " 12 " gives 12, while "12.5" or "x" gives null and
                    // becomes 0 in the body.
                    String pokemonVariantText = viewModel.pokemonVariantInput.getValue();
                    String trimmedPokemonVariant;
                    Integer pokemonVariantValue;
                    if (pokemonVariantText != null && (trimmedPokemonVariant = StringsKt.trim((CharSequence) pokemonVariantText).toString()) != null) {
                        pokemonVariantValue = StringsKt.toIntOrNull(trimmedPokemonVariant);
                    } else {
                        pokemonVariantValue = null;
                    }
                    // The form is disabled only after the selection check passes, so a rejected
                    // tap never leaves it disabled.
                    viewModel.isFormEnabled().setValue(Boolean.FALSE);
                    PublishRepository repository = viewModel.repository;
                    PokemonItem selectedPokemon = viewModel.resourceProvider.getSelectedDefinition();
                    // The definition was checked non-null above, so getDex is read directly for
                    // pokemonId.
                    int pokemonId = selectedPokemon.getDex();
                    PokemonVariant selectedVariant = viewModel.resourceProvider.getSelectedVariant();
                    Integer variantId;
                    // An unselected variant gives null here and is sent as 0. The event and move
                    // ids below follow the same rule.
                    if (selectedVariant != null) {
                        variantId = selectedVariant.getId();
                    } else {
                        variantId = null;
                    }
                    PokemonEvent selectedEvent = viewModel.resourceProvider.getSelectedEvent();
                    Integer eventId;
                    if (selectedEvent != null) {
                        eventId = selectedEvent.getId();
                    } else {
                        eventId = null;
                    }
                    MoveItem fastMove = viewModel.getFastMove();
                    Integer fastMoveId;
                    if (fastMove != null) {
                        fastMoveId = fastMove.getId();
                    } else {
                        fastMoveId = null;
                    }
                    MoveItem chargedMove = viewModel.getChargedMove();
                    Integer chargedMoveId;
                    if (chargedMove != null) {
                        chargedMoveId = chargedMove.getId();
                    } else {
                        chargedMoveId = null;
                    }
                    MoveItem secondChargedMove = viewModel.getSecondChargedMove();
                    if (secondChargedMove != null) {
                        secondChargedMoveId = secondChargedMove.getId();
                    }
                    // The check box state reaches the body through isLoading, which its inverse
                    // listener keeps up to date.
                    boolean isLoadingChecked = viewModel.isLoading.getValue().booleanValue();
                    // getLastCaughtDate becomes the last PublishBody argument.
                    String note = viewModel.getLastCaughtDate();
                    boolean publishFlag = viewModel.isEditMode;
                    // Throws a NullPointerException before any body or chain exists when the view
                    // model has no repository.
                    Objects.requireNonNull(repository);
                    // Argument order: pokemonId, variantId, eventId, the parsed double, the parsed
                    // int, the fast, charged and second charged move ids, isLoadingChecked,
                    // isEditMode and the note. Every absent id or unparsed number is sent as 0 or
                    // 0.0.
                    PublishBody body = new PublishBody(pokemonId, variantId != null ? variantId.intValue() : 0,
                            eventId != null ? eventId.intValue() : 0, pokemonNameValue != null ? pokemonNameValue.doubleValue() : 0.0,
                            pokemonVariantValue != null ? pokemonVariantValue.intValue() : 0, fastMoveId != null ? fastMoveId.intValue() : 0,
                            chargedMoveId != null ? chargedMoveId.intValue() : 0, secondChargedMoveId != null ? secondChargedMoveId.intValue() : 0,
                            isLoadingChecked, publishFlag, note);
                    // Nothing is sent until subscribe() runs. The chain wraps the publish call
                    // with this body in PublishCall (the repository's publish, which refreshes the
                    // profile after it), applies the schedulers, and attaches the view-model
                    // handlers. A new chain is built for every tap.
                    SubscribeKt.subscribe(DoOnAfterKt.doOnAfterTerminate(ReaktiveExtensionsKt.singleSubscribeComputationObserveMain(VariousKt.singleFromFunction(new PublishCall(repository,
                            body))),
                            new OnPublishButtonClicked(viewModel)), false, null,
                            OnPublishFailed.INSTANCE,
                            new OnPublishResponse(viewModel));
                }
                // The subscribe call above passes false for isThreadLocal and no onSubscribe.
                // OnPublishFailed gets an error, OnPublishResponse gets the result, and
                // OnPublishButtonClicked runs after either. The returned Disposable is not kept,
                // so this binding cannot cancel a request already in flight.
                break;
            }
            // Any id outside 1 to 8 is ignored.
            default:
                break;
        }
    }
}
