/*
 * Keeps the gym info header views in step with a TorbeTecViewModel and turns taps on them into
 * view-model events. Changes to five LiveData values set bits in a shared dirty mask through
 * onFieldChange, and each change schedules a rebind. executeBindings later reads and clears that
 * mask under the object lock. It then re-reads only the values whose bits are set and pushes them
 * to the title, subtitle and join button. A full rebind, requested at construction or by
 * invalidateAll, also sets the static texts, drawables and the three click listeners. Clicks go
 * through _internalCallbackOnClick by source id, and each handler reads the view model at click
 * time, so nothing is dispatched while it is null.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.ObservableData;
import app.observable.StringResolver;
import me.dravomex.design.PrimaryButton;
import me.dravomex.elite.info.TorbeTecViewModel;
import me.dravomex.elite.info.OnDirectionActionClicked1;
import me.dravomex.elite.info.OnJoinButtonClicked1;
import me.dravomex.elite.info.OnJoinButtonClicked2;
import me.dravomex.elite.info.OnMapActionClicked1;
import me.dravomex.network.model.TorbeTec;
import me.dravomex.network.model.GymLocation;
import me.dravomex.network.model.GymResponse;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.StringDesc;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.raid3.BrideNorUtilsKt;

/**
 * Binds TorbeTecViewModel to the gym info layout. mDirtyFlags bits: 0x1 joinButtonEnabled, 0x2
 * gymSubtitle, 0x4 gymName, 0x8 isJoined, 0x10 hasSubtitle, 0x20 the viewModel variable, 0x40 full
 * rebind.
 */
public class TorbeTecBindingImpl extends TorbeTecHeaderBinding implements OnClickListener.Listener {

    /**
     * Maps layout ids to slots in the bindings array for the two image views that have no binding
     * expressions, so mapBindings still finds them and the superclass constructor can take them
     * from slots 8 and 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivGymLogoStroke, 8);
        sViewsWithIds.put(R.id.ivGymColor, 9);
    }
    // views
    @NonNull
    public final TextView mboundView2;
    /**
     * Text view in slot 3; on a full rebind it gets the directions text, the directions icon and
     * the listener with source id 2.
     */
    @NonNull
    public final TextView mboundView3;
    /**
     * Click listener for source id 1, the map action on mboundView2; created once in the
     * constructor and attached on the first full rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Click listener for source id 3, attached to the join button.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    /**
     * Click listener for source id 2, the directions action on mboundView3; field names do not
     * follow the source ids.
     */
    @Nullable
    public final View.OnClickListener mCallback3;

    // state
    public long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated hierarchy into a 10-slot array, indices 0
     * to 9, one slot per bound or id-tagged view.
     */
    public TorbeTecBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private TorbeTecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of observer slots, 0 to 4, that
        // updateLiveDataRegistration uses for the five LiveData fields.
        super(bindingComponent, root, 5
            , (PrimaryButton) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Tags are cleared after mapping so that later tag lookups on these views find nothing
        // left from layout processing.
        this.joinButton.setTag(null);
        this.retryButton.setTag(null);
        this.retryIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 2);
        // Replaces the initial all-ones mask with the full-rebind bit and schedules the first
        // executeBindings, which attaches the listeners and static content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x40 bit alone already covers every field, because
                // each field test in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a full-rebind request not yet executed, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            // The new view model is only stored here; its LiveData observers are swapped on the
            // next executeBindings, where the 0x20 bit makes every field block re-read and
            // re-register.
            this.viewModel = (TorbeTecViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            // Returns false for any other variable id, so the caller can tell that this layout
            // does not declare it.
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
        // localFieldId is the slot number given to updateLiveDataRegistration for that LiveData,
        // so cases 0 to 4 must match the slots used in executeBindings; unknown slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJoinButtonEnabled((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelGymSubtitle((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelGymName((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsJoined((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelHasSubtitle((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelJoinButtonEnabled(LiveData ViewModelJoinButtonEnabled, int fieldId) {
        // fieldId 0 is the whole-object change that a LiveData observer reports; returning true
        // tells the framework to schedule a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGymSubtitle(LiveData ViewModelGymSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGymName(LiveData ViewModelGymName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsJoined(LiveData ViewModelIsJoined, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSubtitle(LiveData ViewModelHasSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed inside the lock, so a change arriving while the views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TorbeTecViewModel viewModel = this.viewModel;
        // set only on a full rebind: static icons, texts and listeners
        long fullRebindFlags = 0x40L & dirtyFlags;
        int retryIconResource;
        StringDesc directionText;
        StringDesc mapText;
        int retryButtonResource;
        int mapIcon;
        StringDesc joinText;
        int directionIcon;
        if (fullRebindFlags != 0) {
            retryIconResource = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRETRY_ICON());
            directionText = StringResolver.resource(StringIds.INSTANCE.getDIRECTIONS());
            mapText = StringResolver.resource(StringIds.INSTANCE.getMAP());
            retryButtonResource = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRETRY_BUTTON());
            mapIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getMAP());
            joinText = StringResolver.resource(StringIds.INSTANCE.getJOIN());
            directionIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getDIRECTIONS());
        } else {
            // Placeholder values only: they are read only inside the fullRebindFlags block below,
            // which runs only when the real values were computed above.
            retryIconResource = 0;
            directionText = null;
            mapText = null;
            retryButtonResource = 0;
            mapIcon = 0;
            joinText = null;
            directionIcon = 0;
        }
        String ViewModelGymSubtitleGetValue;
        boolean viewModelIsJoinedGetValueUnbox;
        boolean viewModelJoinButtonEnabledBoolean;
        boolean viewModelHasSubtitleGetValueUnbox;
        String ViewModelGymNameGetValue;

        // 0x7f is every dirty bit; each block inside tests its own field bit together with 0x20
        // (view model replaced) and 0x40 (full rebind). For example, if only gymName changed,
        // dirtyFlags is 0x4, so only the 0x64 block runs and only the title text is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableData joinButtonEnabled;
                if (viewModel != null) {
                    joinButtonEnabled = viewModel.joinButtonEnabled;
                } else {
                    joinButtonEnabled = null;
                }
                LiveData ViewModelJoinButtonEnabled;
                if (joinButtonEnabled != null) {
                    ViewModelJoinButtonEnabled = (MutableLiveData) joinButtonEnabled.liveData;
                } else {
                    ViewModelJoinButtonEnabled = null;
                }
                // Re-registering in slot 0 moves the observer to the current LiveData, or drops it
                // when the value is null, so a replaced view model stops driving this view.
                updateLiveDataRegistration(0, ViewModelJoinButtonEnabled);
                // safeUnbox turns a null or missing value into false, so with no view model the
                // join button ends up disabled.
                viewModelJoinButtonEnabledBoolean = ViewDataBinding.safeUnbox(ViewModelJoinButtonEnabled != null ? (Boolean) ViewModelJoinButtonEnabled.getValue() : null);
            } else {
                viewModelJoinButtonEnabledBoolean = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableData<Boolean> hasSubtitle;
                if (viewModel != null) {
                    hasSubtitle = viewModel.hasSubtitle;
                } else {
                    hasSubtitle = null;
                }
                LiveData<Boolean> ViewModelHasSubtitle;
                if (hasSubtitle != null) {
                    // hasSubtitle is read through its typed getter, unlike the other four fields,
                    // which read the liveData field and cast it to MutableLiveData.
                    ViewModelHasSubtitle = hasSubtitle.getLiveData();
                } else {
                    ViewModelHasSubtitle = null;
                }
                updateLiveDataRegistration(4, ViewModelHasSubtitle);
                viewModelHasSubtitleGetValueUnbox = ViewDataBinding.safeUnbox(ViewModelHasSubtitle != null ? ViewModelHasSubtitle.getValue() : null);
            } else {
                viewModelHasSubtitleGetValueUnbox = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableData gymName;
                if (viewModel != null) {
                    gymName = viewModel.gymName;
                } else {
                    gymName = null;
                }
                LiveData ViewModelGymName;
                if (gymName != null) {
                    ViewModelGymName = (MutableLiveData) gymName.liveData;
                } else {
                    ViewModelGymName = null;
                }
                updateLiveDataRegistration(2, ViewModelGymName);
                // A null LiveData or a null current value both lead to null text on the title.
                if (ViewModelGymName != null) {
                    ViewModelGymNameGetValue = (String) ViewModelGymName.getValue();
                } else {
                    ViewModelGymNameGetValue = null;
                }
            } else {
                ViewModelGymNameGetValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableData gymSubtitle;
                if (viewModel != null) {
                    gymSubtitle = viewModel.gymSubtitle;
                } else {
                    gymSubtitle = null;
                }
                LiveData ViewModelGymSubtitle;
                if (gymSubtitle != null) {
                    ViewModelGymSubtitle = (MutableLiveData) gymSubtitle.liveData;
                } else {
                    ViewModelGymSubtitle = null;
                }
                updateLiveDataRegistration(1, ViewModelGymSubtitle);
                if (ViewModelGymSubtitle != null) {
                    ViewModelGymSubtitleGetValue = (String) ViewModelGymSubtitle.getValue();
                } else {
                    ViewModelGymSubtitleGetValue = null;
                }
            } else {
                ViewModelGymSubtitleGetValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableData isJoined;
                if (viewModel != null) {
                    isJoined = viewModel.isJoined;
                } else {
                    isJoined = null;
                }
                LiveData ViewModelIsJoined;
                if (isJoined != null) {
                    ViewModelIsJoined = (MutableLiveData) isJoined.liveData;
                } else {
                    ViewModelIsJoined = null;
                }
                updateLiveDataRegistration(3, ViewModelIsJoined);
                viewModelIsJoinedGetValueUnbox = ViewDataBinding.safeUnbox(ViewModelIsJoined != null ? (Boolean) ViewModelIsJoined.getValue() : null);
            } else {
                viewModelIsJoinedGetValueUnbox = false;
            }
        } else {
            viewModelIsJoinedGetValueUnbox = false;
            ViewModelGymSubtitleGetValue = null;
            ViewModelGymNameGetValue = null;
            viewModelJoinButtonEnabledBoolean = false;
            viewModelHasSubtitleGetValueUnbox = false;
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            this.joinButton.setEnabled(viewModelJoinButtonEnabledBoolean);
        }
        if (fullRebindFlags != 0) {
            // Listeners and static resources are set only on a full rebind; a later change of view
            // model does not reattach them, because the handlers look up this.viewModel at click
            // time.
            this.joinButton.setOnClickListener(mCallback5);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.joinButton, joinText);
            ViewBindingAdaptersKt.setSrcRes(this.retryButton, retryButtonResource);
            ViewBindingAdaptersKt.setSrcRes(this.retryIcon, retryIconResource);
            this.mboundView2.setOnClickListener(mCallback4);
            WidgetBindingAdaptersKt.setTextValue(this.mboundView2, mapText);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.mboundView2, mapIcon, null, null, null);
            this.mboundView3.setOnClickListener(mCallback3);
            WidgetBindingAdaptersKt.setTextValue(this.mboundView3, directionText);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.mboundView3, directionIcon, null, null, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Join button visibility follows isJoined through setVisibleIf, while its enabled
            // state follows joinButtonEnabled above.
            ViewBindingAdaptersKt.setVisibleIf(this.joinButton, viewModelIsJoinedGetValueUnbox);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.subTitle, ViewModelGymSubtitleGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.subTitle, viewModelHasSubtitleGetValueUnbox);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.title, ViewModelGymNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 is the map action, 2 the directions action and 3 the join button; any other
        // id does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    // join button
                    TorbeTecViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        // The choice between the two join events depends only on whether the
                        // session reports a logged-in user at the moment of the click.
                        if (!viewModel.session.isLoggedIn()) {
                            viewModel.events.dispatchEvent(OnJoinButtonClicked1.INSTANCE);
                        } else {
                            viewModel.events.dispatchEvent(OnJoinButtonClicked2.INSTANCE);
                        }
                    }
                }
            } else {
                // directions action
                TorbeTecViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Each step from the response to the gym to its location is null-checked, so a
                    // tap before a gym with a location has loaded dispatches no event.
                    GymResponse response = BrideNorUtilsKt.getValueOrNull(viewModel.getObservableResponse().getValue());
                    if (response != null) {
                        TorbeTec info = response.getGym();
                        if (info != null) {
                            GymLocation location = info.getLocation();
                            if (location != null) {
                                viewModel.events.dispatchEvent(new OnDirectionActionClicked1(location));
                            }
                        }
                    }
                }
            }
        } else {
            // map action
            TorbeTecViewModel viewModel = this.viewModel;
            // Same lookup chain as the directions action; only the event type differs, and it
            // carries the same GymLocation.
            if (viewModel != null) {
                GymResponse response = BrideNorUtilsKt.getValueOrNull(viewModel.getObservableResponse().getValue());
                if (response != null) {
                    TorbeTec info = response.getGym();
                    if (info != null) {
                        GymLocation location = info.getLocation();
                        if (location != null) {
                            viewModel.events.dispatchEvent(new OnMapActionClicked1(location));
                        }
                    }
                }
            }
        }
    }
}
