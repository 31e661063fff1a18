/*
 * Binds the subscription packets screen to a SubscriptionPacketsViewModel. Setting the view model
 * or invalidating marks bits in dirtyFlags, and executeBindings later reads and clears those bits
 * under a lock, then updates only the views whose bits are set. Nine LiveData or ObservableData
 * sources are observed under registration ids 0–8, and a change in source n makes onFieldChange
 * set bit 1<<n. Bit 0x200 means a new view model and 0x400 a full rebind, and every section mask
 * includes both. Three click listeners route back to view model actions, and both included
 * bindings are invalidated, rebound and given the lifecycle owner along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;


import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.subscription.packets.SubscriptionPacketsViewModel;
import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import oblelix.ObleLixViewModel;
import app.raid3.BrideNorUtilsKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.observable.MutableObservableData;
import dev.icerock.moko.resources.desc.image.ImageDescResource;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Acts as the target for the three OnClickListener instances, which pass their id back to
 * _internalCallbackOnClick.
 */
public class FragmentSubscriptionPacketsBinding extends SubscriptionPacketsBinding2 implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Each bit marks one pending update. The -1 start value is replaced in the constructor by
     * invalidateAll, so the first pass runs with only the full-rebind bit 0x400 set, which every
     * section mask contains.
     */
    public long dirtyFlags = -1;
    /**
     * Included binding for view_empty_screen (slot 11); its root is shown or hidden from the error
     * state, and its action comes from the view model.
     */
    @Nullable
    public final ActionButtonBinding2 emptyScreen;
    /**
     * Listener id 2: attached to actionButton on a full rebind and ends in
     * onPurchaseButtonClicked.
     */
    @Nullable
    public final View.OnClickListener onPurchaseClick;
    /**
     * Listener id 1: attached to closeButton on a full rebind and ends in restoreSubscriptions.
     */
    @Nullable
    public final View.OnClickListener onRetryClick;
    /**
     * Listener id 3: attached to headerTitleText on a full rebind and ends in
     * onTermsOfServiceClicked.
     */
    @Nullable
    public final View.OnClickListener onTermsClick;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout rootContainer;

    static {
        // There are 17 binding slots in all: the root FrameLayout (slot 0) includes
        // view_empty_screen into slot 11, and contentLayout (slot 1) includes the transparent
        // toolbar layout into slot 10.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(0, new String[] { "view_empty_screen" }, new int[] { 11 }, new int[] { R.layout.view_empty_screen });
        includes.setIncludes(1, new String[] { "view_bound_toolbar_transparent" }, new int[] { 10 }, new int[] { R.layout.view_bound_toolbar_transparent });
        // Views found by their ids take slots 12–16; they are only passed to the super constructor
        // and get no tag reset below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llScreenHeader, 12);
        viewsWithIds.put(R.id.llScreenHeaderInvisible, 13);
        viewsWithIds.put(R.id.rvPackets, 14);
        viewsWithIds.put(R.id.rvBenefits, 15);
        viewsWithIds.put(R.id.buttonArea, 16);
    }

    public FragmentSubscriptionPacketsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the 17-slot array, using includes and
        // viewsWithIds to place included bindings and id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    // The views are mapped once and handed on, so the super constructor can take them.
    private FragmentSubscriptionPacketsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 9 is the number of observable registration ids, 0–8, used by
        // updateLiveDataRegistration and onFieldChange; each slot index cast here must match the
        // static tables.
        super(bindingComponent, root, 9, (TextButton) bindings[2], (PrimaryButton) bindings[6], (ButtonArea) bindings[16],
                (ConstraintLayout) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (LinearLayout) bindings[12],
                (LinearLayout) bindings[13], (RecyclerView) bindings[15], (RecyclerView) bindings[14], (ToolbarPickerBinding) bindings[10],
                (TextView) bindings[7], (TextView) bindings[4], (View) bindings[8]);
        // Views placed through their layout binding tags have those tags cleared once mapped.
        closeButton.setTag(null);
        actionButton.setTag(null);
        contentLayout.setTag(null);
        headerIconView.setTag(null);
        emptyIconView.setTag(null);
        rootContainer = (FrameLayout) bindings[0];
        rootContainer.setTag(null);
        emptyScreen = (ActionButtonBinding2) bindings[11];
        // Marks emptyScreen as a child binding; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all forward to it and to headerSection.
        setContainedBinding(emptyScreen);
        progressBar = (ProgressBar) bindings[9];
        progressBar.setTag(null);
        setContainedBinding(headerSection);
        headerTitleText.setTag(null);
        headerSubtitleText.setTag(null);
        divider.setTag(null);
        setRootTag(root);
        // Ids 1–3 are the cases in _internalCallbackOnClick. The listeners are built before
        // invalidateAll, so the first full pass has them to attach.
        onRetryClick = new OnClickListener(this, 1);
        onPurchaseClick = new OnClickListener(this, 2);
        onTermsClick = new OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Only variable id 62 is handled; any other id returns false. A new view model sets 0x200,
     * which every section mask includes, so the next pass rereads all nine sources from it and
     * re-registers their observers.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // 62 is the variable id of the view model
        if (62 != i) {
            return false;
        }
        mViewModel = (SubscriptionPacketsViewModel) obj;
        // The bit is set under the same lock that executeBindings uses to read and clear
        // dirtyFlags, so a bit set during a pass is kept for the next one.
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(62);
        // No view is touched here; requestRebind leads to a later executeBindings.
        super.requestRebind();
        return true;
    }

    /**
     * Takes a snapshot of dirtyFlags and clears it, computes a value for each section whose mask
     * hits the snapshot, applies only those sections to views, and then rebinds the two children.
     * For example, if only loading changed, onFieldChange has set 0x8, so the snapshot is 0x8,
     * only the 0x608 block reads loading, and only the progress bar's visibility is set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscriptionPacketsViewModel viewModel = this.mViewModel;
        // 0x400 is set by invalidateAll and marks a full rebind
        long rebindAll = 0x400L & dirtyFlags;
        ResourceStringDesc subtitle;
        ResourceStringDesc closeButtonLabel;
        int headerImageRes;
        // The localized strings and the header drawable do not depend on the view model, so they
        // are resolved only on a full rebind. Otherwise they stay null or 0 and are never applied,
        // because their setters sit behind the same check.
        if (rebindAll != 0L) {
            subtitle = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getPacketsSubtitle());
            closeButtonLabel = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getPacketsCloseLabel());
            headerImageRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getHeaderImage());
        } else {
            subtitle = null;
            closeButtonLabel = null;
            headerImageRes = 0;
        }
        boolean purchaseEnabled;
        int packetIconRes;
        StringDesc purchaseButtonText;
        ObleLixViewModel emptyScreenConfig;
        boolean dividerVisible;
        boolean emptyScreenVisible;
        boolean progressVisible;
        boolean closeButtonVisible;
        boolean closeButtonEnabled;
        StringDesc termsText;
        // 0x7df covers every bit from 0x1 to 0x400 except 0x20. If none of those bits is set, the
        // whole block is skipped and every value takes its default.
        if ((0x7dfL & dirtyFlags) != 0L) {
            // Each section follows one pattern. Its mask is its own bit OR 0x200 OR 0x400 (here
            // 0x4 | 0x200 | 0x400 = 0x604). It fetches the source from the view model, takes its
            // LiveData, re-registers it under the matching id, and reads the value. A null view
            // model or source gives a null LiveData, and safeUnbox turns a null Boolean into
            // false.
            if ((dirtyFlags & 0x604L) != 0L) {
                MutableObservableData source;
                if (viewModel != null) {
                    source = viewModel.getPurchaseInProgress();
                } else {
                    source = null;
                }
                LiveData liveData;
                if (source != null) {
                    liveData = (MutableLiveData) source.mutableLiveData;
                } else {
                    liveData = null;
                }
                // Registering under id 2 means a later change in this value calls onFieldChange
                // case 2, which sets 0x4 and reruns this block.
                updateLiveDataRegistration(2, liveData);
                purchaseEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                purchaseEnabled = false;
            }
            // The icon and the empty-screen action are read only when the view model changed or on
            // a full rebind, and a null view model gives resource 0 and a null action. getMegaIcon
            // must return an ImageDescResource, or the cast throws ClassCastException.
            if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
                emptyScreenConfig = viewModel.emptyScreenViewModel;
                packetIconRes = ((ImageDescResource) viewModel.getMegaIcon()).getResource().getDrawableResId();
            } else {
                packetIconRes = 0;
                emptyScreenConfig = null;
            }
            if ((dirtyFlags & 0x601L) != 0L) {
                MutableObservableData source;
                if (viewModel != null) {
                    source = viewModel.getPurchaseLabel();
                } else {
                    source = null;
                }
                LiveData liveData;
                if (source != null) {
                    liveData = (MutableLiveData) source.mutableLiveData;
                } else {
                    liveData = null;
                }
                // The text stays null when there is no LiveData or it holds no value yet.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    purchaseButtonText = (StringDesc) liveData.getValue();
                } else {
                    purchaseButtonText = null;
                }
            } else {
                purchaseButtonText = null;
            }
            // closeButton's visibility follows displayRestoreButton, which is read through
            // getLiveData; id 8 maps to bit 0x100.
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableData<Boolean> source;
                if (viewModel != null) {
                    source = viewModel.getDisplayRestoreButton();
                } else {
                    source = null;
                }
                LiveData<Boolean> data;
                if (source != null) {
                    data = source.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                closeButtonVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                closeButtonVisible = false;
            }
            // The error value drives the empty screen's visibility (id 4, bit 0x10).
            if ((dirtyFlags & 0x610L) != 0L) {
                MutableObservableData source;
                if (viewModel != null) {
                    source = viewModel.error;
                } else {
                    source = null;
                }
                LiveData liveData;
                if (source != null) {
                    liveData = (MutableLiveData) source.mutableLiveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                emptyScreenVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                emptyScreenVisible = false;
            }
            // closeButton's enabled state is taken from restoreInProgress (id 7, bit 0x80).
            if ((dirtyFlags & 0x680L) != 0L) {
                MutableObservableData source;
                if (viewModel != null) {
                    source = viewModel.getRestoreInProgress();
                } else {
                    source = null;
                }
                LiveData liveData;
                if (source != null) {
                    liveData = (MutableLiveData) source.mutableLiveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                closeButtonEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                closeButtonEnabled = false;
            }
            // contentVisible controls the divider's visibility (id 6, bit 0x40).
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableData<Boolean> source;
                if (viewModel != null) {
                    source = viewModel.contentVisible;
                } else {
                    source = null;
                }
                LiveData<Boolean> data;
                if (source != null) {
                    data = source.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                dividerVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                dividerVisible = false;
            }
            // termsText supplies headerTitleText's text (id 1, bit 0x2).
            if ((dirtyFlags & 0x602L) != 0L) {
                MutableObservableData source;
                if (viewModel != null) {
                    source = viewModel.getTermsText();
                } else {
                    source = null;
                }
                LiveData liveData;
                if (source != null) {
                    liveData = (MutableLiveData) source.mutableLiveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    termsText = (StringDesc) liveData.getValue();
                } else {
                    termsText = null;
                }
            } else {
                termsText = null;
            }
            // loading shows or hides the progress bar (id 3, bit 0x8).
            if ((dirtyFlags & 0x608L) != 0L) {
                MutableObservableData source;
                if (viewModel != null) {
                    source = viewModel.loading;
                } else {
                    source = null;
                }
                LiveData liveData;
                if (source != null) {
                    liveData = (MutableLiveData) source.mutableLiveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                progressVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                progressVisible = false;
            }
        } else {
            // None of the masked bits is dirty. These defaults are never pushed to views, because
            // each setter below checks its own mask.
            closeButtonVisible = false;
            emptyScreenVisible = false;
            progressVisible = false;
            closeButtonEnabled = false;
            packetIconRes = 0;
            purchaseEnabled = false;
            termsText = null;
            purchaseButtonText = null;
            emptyScreenConfig = null;
            dividerVisible = false;
        }
        // Views are written only for sections whose mask hits the snapshot, so a default computed
        // above reaches a view only if that section's own bit, 0x200 or 0x400 is set.
        if ((dirtyFlags & 0x680L) != 0L) {
            this.closeButton.setEnabled(closeButtonEnabled);
        }
        if (rebindAll != 0L) {
            // The listeners, close label, fixed tint, empty-screen icon and subtitle are set only
            // on a full rebind, because none of them depends on the view model.
            this.closeButton.setOnClickListener(this.onRetryClick);
            ViewBindingAdaptersKt.setTextButtonText(this.closeButton, closeButtonLabel);
            this.actionButton.setOnClickListener(this.onPurchaseClick);
            ViewBindingAdaptersKt.setBackgroundTintHex(this.actionButton, "#874DD1");
            ViewBindingAdaptersKt.setSrcRes(this.emptyIconView, headerImageRes);
            this.headerTitleText.setOnClickListener(this.onTermsClick);
            WidgetBindingAdaptersKt.setTextValue(this.headerSubtitleText, subtitle);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.closeButton, closeButtonVisible);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            this.actionButton.setEnabled(purchaseEnabled);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            ViewBindingAdaptersKt.setPrimaryButtonText(this.actionButton, purchaseButtonText);
        }
        // The header icon and the empty-screen action change only with the view model, so they
        // share mask 0x600.
        if ((dirtyFlags & 0x600L) != 0L) {
            ViewBindingAdaptersKt.setSrcRes(this.headerIconView, packetIconRes);
            this.emptyScreen.setAction(emptyScreenConfig);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.emptyScreen.getRoot(), emptyScreenVisible);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, progressVisible);
        }
        if ((0x602L & dirtyFlags) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.headerTitleText, termsText);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.divider, dividerVisible);
        }
        // The children rebind after this binding's own views, and each checks its own pending
        // flags.
        executeBindingsOn(this.headerSection);
        executeBindingsOn(this.emptyScreen);
    }

    /**
     * Replaces dirtyFlags with 0x400 (1024) rather than ORing it in. That is enough because every
     * section mask contains 0x400. The children are invalidated too, so the whole screen rebinds.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1024;
        }
        this.headerSection.invalidateAll();
        this.emptyScreen.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either child has unapplied changes; the binding's own flags
     * are checked first, under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerSection.hasPendingBindings()) {
            return true;
        }
        return this.emptyScreen.hasPendingBindings();
    }

    /**
     * The owner is passed to both children, so their LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.headerSection.setLifecycleOwner(owner);
        this.emptyScreen.setLifecycleOwner(owner);
    }

    /**
     * Receives the registration id of the source that changed. Ids 0–8 set bit 1<<id (id 6 sets
     * 0x40, for example), and only field 0, meaning the whole object changed, counts. A true
     * return asks for a rebind, while any other field or unknown id returns false and leaves the
     * flags unchanged.
     */
    @Override
    public boolean onFieldChange(int index, Object obj, int field) {
        boolean changed = true;
        switch (index) {
            case 0: {
                LiveData data = (LiveData) obj;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                LiveData data = (LiveData) obj;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                LiveData data = (LiveData) obj;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                LiveData data = (LiveData) obj;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                LiveData data = (LiveData) obj;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Id 5 carries the toolbar binding rather than a LiveData; its bit 0x20 is not part of
            // any mask in executeBindings.
            case 5: {
                ToolbarPickerBinding toolbarBinding = (ToolbarPickerBinding) obj;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                LiveData data = (LiveData) obj;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                LiveData data = (LiveData) obj;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                LiveData data = (LiveData) obj;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    /**
     * The id from each OnClickListener selects the action. A click made before a view model is set
     * does nothing, and an unknown id returns without effect.
     */
    @Override
    public final void _internalCallbackOnClick(int num, View view) {
        SubscriptionPacketsViewModel subscriptionPacketsViewModel;
        switch (num) {
            case 1:
                subscriptionPacketsViewModel = this.mViewModel;
                if (subscriptionPacketsViewModel != null) {
                    subscriptionPacketsViewModel.restoreSubscriptions();
                }
                break;
            case 2:
                subscriptionPacketsViewModel = this.mViewModel;
                if (subscriptionPacketsViewModel != null) {
                    // the purchase check is built from the view model's compiled lambdas; it runs
                    // through onPurchaseButtonClicked
                    subscriptionPacketsViewModel.onPurchaseButtonClicked();
                }
                break;
            case 3:
                subscriptionPacketsViewModel = this.mViewModel;
                if (subscriptionPacketsViewModel != null) {
                    subscriptionPacketsViewModel.onTermsOfServiceClicked();
                }
                break;
            default:
                return;
        }
    }

}
