/*
 * Keeps the raid coordinator info screen in step with its view model. Each of twelve observed
 * live-data values has its own slot number and dirty bit, and onFieldChange sets that bit when the
 * value changes. executeBindings takes and clears the bits under the lock, re-reads and
 * re-registers only the values whose bits are set, and pushes them into the grid, icons and text
 * views through binding adapters. Setting the view model or calling invalidateAll sets a bit that
 * every mask includes, so the next pass re-reads all twelve values. Resources that never change
 * are resolved only in a pass that carries the constant bit.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.StringResolver;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;
import app.raid3.BrideNorUtilsKt;
import app.raid.RaidListItem;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.binding.RaidBindings;
import app.ui.style.StyleMappingKtKt;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.raid.active.BrideNorItemViewModel;
import me.dravomex.raid.coordinator.info.RaidCoordinatorInfoViewModel;
import me.pokemate.R;

public class RaidCoordinatorInfoBindingImpl extends RaidCoordinatorInfoBinding {

    // bits 0-11: live data slots, 0x1000: viewModel, 0x2000: constant bindings
    public long dirtyFlags = -1L;
    /**
     * Badge image taken from bindings[3]. Its drawable is set in the constant pass, and its
     * visibility follows isJoinable.
     */
    @NonNull
    public final ImageView badgeIcon;

    /**
     * mapBindings walks the inflated hierarchy and returns an array of ten views indexed by their
     * binding positions, which the private constructor casts into fields.
     */
    public RaidCoordinatorInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private RaidCoordinatorInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 12 passed up is the number of observable slots, matching onFieldChange cases 0 to 11
        // and the ids given to updateLiveDataRegistration. Each cast relies on that index holding
        // the stated widget type, or a ClassCastException is thrown here.
        super(bindingComponent, root, 12,
                (GridLayout) bindings[9],
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[8]);
        // Clearing each view's tag drops the layout tag that mapBindings read to find it, and
        // setRootTag then gives the root this binding's own tag.
        this.infoGrid.setTag(null);
        this.pointsIcon.setTag(null);
        this.bannerIcon.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.badgeIcon = (ImageView) bindings[3];
        this.badgeIcon.setTag(null);
        this.raidNameView.setTag(null);
        this.locationView.setTag(null);
        this.timerStateView.setTag(null);
        this.timerTextView.setTag(null);
        this.bannerLabelView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with just the constant bit 0x2000, which still makes
        // the first pass read every slot, because every mask in executeBindings includes 0x2000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so pending slot bits are dropped. No update is lost,
            // because 0x2000 alone selects every block in executeBindings.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any slot, view-model or constant bit still waits for a pass. The lock
            // pairs with the writes in onFieldChange and with the snapshot in executeBindings.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable. Any other id is ignored, and the method returns
        // false for it.
        if (62 == variableId) {
            setViewModel((me.dravomex.raid.coordinator.info.RaidCoordinatorInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable me.dravomex.raid.coordinator.info.RaidCoordinatorInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1000 is in every mask, so the next pass re-reads all twelve observables from
            // the new view model and moves each registration onto it. It does not set the constant
            // bit, so icons and banner text are not reapplied. A null view model unregisters
            // everything: texts get null, visibilities false, the grid is emptied and the active
            // background is used.
            dirtyFlags |= 0x1000L;
        }
        // notifyPropertyChanged tells listeners on this binding that variable 62 changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that updateLiveDataRegistration gave each LiveData, and
        // fieldId 0 is the whole-value change a LiveData observer reports. Each matching case sets
        // bit 1 << slot (for example slot 9 sets 0x200) and returns true so a rebind is requested.
        // Any other field id or slot returns false and nothing is marked.
        switch (localFieldId) {
            case 0:
                // viewModel.isMegaHost.liveData
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                // viewModel.timerText.liveData
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                // viewModel.pointsLabel.liveData
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                // viewModel.showBanner.liveData (banner icon)
                if (fieldId == 0) {
                    // Slots 3 and 8 both receive the showBanner live data, registered twice in
                    // executeBindings, so the banner icon and banner label visibilities each have
                    // their own bit.
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                // viewModel.infoItems.liveData
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                // viewModel.timerState.liveData
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                // viewModel.isJoinable.liveData
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                // viewModel.timerVisible
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                // viewModel.showBanner.liveData (banner label)
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                // viewModel.locationText.liveData
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                // viewModel.raidName.liveData
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                // viewModel.stateStyle.liveData
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock. A change that arrives while views are being
            // updated sets a fresh bit and schedules another pass, instead of being cleared when
            // this pass ends.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        me.dravomex.raid.coordinator.info.RaidCoordinatorInfoViewModel viewModel = this.viewModel;
        // Only invalidateAll sets this bit, so the drawables and the formatted banner text below
        // are resolved once per full invalidation, not on every live-data change or view-model
        // swap.
        long constantFlags = flags & 0x2000L;
        ResourceFormattedStringDesc bannerLabelText = null;
        int badgeIconRes = 0;
        int bannerIconRes = 0;
        if (constantFlags != 0L) {
            StringIds strings = StringIds.INSTANCE;
            // Builds an unresolved string description from the banner label resource and a
            // resource argument. setTextValue turns it into text in the constant block below.
            bannerLabelText = MokoExtensionsKt.format(StringIds.INSTANCE.getBannerLabel(), StringResolver.resource(StyleMappingKtKt.formatArgument(strings)));
            // getIntValue turns the drawable ids into plain resource ints, which the constant
            // block hands to setSrcRes.
            badgeIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRaidBadge());
            bannerIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRaidBanner());
        }
        // These defaults stand when the view model or a live data is null; safeUnbox turns a null
        // Boolean into false. When a block is skipped, its default is never written, because each
        // view write below is gated by the same mask as its read.
        List<RaidListItem> viewModelInfoItemsValue = null;
        StringDesc viewModelTimerTextValue = null;
        boolean viewModelShowBannerLabelValue = false;
        boolean viewModelIsJoinableValue = false;
        Integer viewModelPointsLabelValue = null;
        boolean viewModelIsMegaHostValue = false;
        boolean viewModelShowBannerIconValue = false;
        boolean viewModelTimerVisibleValue = false;
        BrideNorItemViewModel.RoomStateStyle viewModelStateStyleValue = null;
        StringDesc viewModelTimerStateValue = null;
        String viewModelRaidNameValue = null;
        StringDesc viewModelLocationTextValue = null;

        // 0x3fff covers all fourteen bits, so this is false only when nothing is dirty. Each inner
        // block is gated by its own slot bit plus 0x3000.
        if ((flags & 0x3fffL) != 0L) {
            // Example: a locationText change sets only 0x200. 0x200 & 0x3200 is non-zero while
            // 0x200 & 0x3002 is zero, so only this block and the matching location write below
            // run.
            if ((flags & 0x3200L) != 0L) {
                ObservableData viewModelLocationText = null;
                LiveData viewModelLocationTextLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.locationText
                    viewModelLocationText = viewModel.getLocationText();
                }
                if (viewModelLocationText != null) {
                    // read #viewModel.locationText.liveData
                    viewModelLocationTextLiveData = (MutableLiveData) viewModelLocationText.liveData;
                }
                // Registering on every pass moves the observer to whatever live data the current
                // view model exposes. Passing null removes the old observer, so a replaced or
                // cleared view model no longer triggers this binding.
                updateLiveDataRegistration(9, viewModelLocationTextLiveData);
                if (viewModelLocationTextLiveData != null) {
                    viewModelLocationTextValue = (StringDesc) viewModelLocationTextLiveData.getValue();
                }
            }
            if ((flags & 0x3002L) != 0L) {
                ObservableData viewModelTimerText = null;
                LiveData viewModelTimerTextLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.timerText
                    viewModelTimerText = viewModel.getTimerText();
                }
                if (viewModelTimerText != null) {
                    // read #viewModel.timerText.liveData
                    viewModelTimerTextLiveData = (MutableLiveData) viewModelTimerText.liveData;
                }
                updateLiveDataRegistration(1, viewModelTimerTextLiveData);
                if (viewModelTimerTextLiveData != null) {
                    viewModelTimerTextValue = (StringDesc) viewModelTimerTextLiveData.getValue();
                }
            }
            if ((flags & 0x3004L) != 0L) {
                ObservableData viewModelPointsLabel = null;
                LiveData viewModelPointsLabelLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.pointsLabel
                    viewModelPointsLabel = viewModel.getPointsLabel();
                }
                if (viewModelPointsLabel != null) {
                    // read #viewModel.pointsLabel.liveData
                    viewModelPointsLabelLiveData = (MutableLiveData) viewModelPointsLabel.liveData;
                }
                updateLiveDataRegistration(2, viewModelPointsLabelLiveData);
                if (viewModelPointsLabelLiveData != null) {
                    viewModelPointsLabelValue = (Integer) viewModelPointsLabelLiveData.getValue();
                }
            }
            // Slot 0 is fed by isClosed(). Its unboxed value picks one of the two infoGrid
            // backgrounds below, and a missing value counts as false, which gives the active
            // background.
            if ((flags & 0x3001L) != 0L) {
                ObservableData viewModelIsMegaHost = null;
                LiveData viewModelIsMegaHostLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.isMegaHost
                    viewModelIsMegaHost = viewModel.isClosed();
                }
                if (viewModelIsMegaHost != null) {
                    // read #viewModel.isMegaHost.liveData
                    viewModelIsMegaHostLiveData = (MutableLiveData) viewModelIsMegaHost.liveData;
                }
                updateLiveDataRegistration(0, viewModelIsMegaHostLiveData);
                viewModelIsMegaHostValue = ViewDataBinding.safeUnbox(viewModelIsMegaHostLiveData != null ? (Boolean) viewModelIsMegaHostLiveData.getValue() : null);
            }
            if ((flags & 0x3020L) != 0L) {
                ObservableData viewModelTimerState = null;
                LiveData viewModelTimerStateLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.timerState
                    viewModelTimerState = viewModel.getTimerState();
                }
                if (viewModelTimerState != null) {
                    // read #viewModel.timerState.liveData
                    viewModelTimerStateLiveData = (MutableLiveData) viewModelTimerState.liveData;
                }
                updateLiveDataRegistration(5, viewModelTimerStateLiveData);
                if (viewModelTimerStateLiveData != null) {
                    viewModelTimerStateValue = (StringDesc) viewModelTimerStateLiveData.getValue();
                }
            }
            // The raid name is read as a plain String, not a StringDesc, so it goes through
            // TextViewBindingAdapter.setText instead of setTextValue.
            if ((flags & 0x3400L) != 0L) {
                ObservableData viewModelRaidName = null;
                LiveData viewModelRaidNameLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.raidName
                    viewModelRaidName = viewModel.getRaidName();
                }
                if (viewModelRaidName != null) {
                    // read #viewModel.raidName.liveData
                    viewModelRaidNameLiveData = (MutableLiveData) viewModelRaidName.liveData;
                }
                updateLiveDataRegistration(10, viewModelRaidNameLiveData);
                if (viewModelRaidNameLiveData != null) {
                    viewModelRaidNameValue = (String) viewModelRaidNameLiveData.getValue();
                }
            }
            if ((flags & 0x3010L) != 0L) {
                ObservableData viewModelInfoItems = null;
                LiveData viewModelInfoItemsLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.infoItems
                    viewModelInfoItems = viewModel.getInfoItems();
                }
                if (viewModelInfoItems != null) {
                    // read #viewModel.infoItems.liveData
                    viewModelInfoItemsLiveData = (MutableLiveData) viewModelInfoItems.liveData;
                }
                updateLiveDataRegistration(4, viewModelInfoItemsLiveData);
                if (viewModelInfoItemsLiveData != null) {
                    viewModelInfoItemsValue = (List<RaidListItem>) viewModelInfoItemsLiveData.getValue();
                }
            }
            // This read feeds slot 8 and the banner label visibility. The next block reads the
            // same showBanner object again for slot 3 and the banner icon.
            if ((flags & 0x3100L) != 0L) {
                ObservableData viewModelShowBanner = null;
                LiveData viewModelShowBannerLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.showBanner
                    viewModelShowBanner = viewModel.getShowBanner();
                }
                if (viewModelShowBanner != null) {
                    // read #viewModel.showBanner.liveData
                    viewModelShowBannerLiveData = (MutableLiveData) viewModelShowBanner.liveData;
                }
                updateLiveDataRegistration(8, viewModelShowBannerLiveData);
                viewModelShowBannerLabelValue = ViewDataBinding.safeUnbox(viewModelShowBannerLiveData != null ? (Boolean) viewModelShowBannerLiveData.getValue() : null);
            }
            if ((flags & 0x3008L) != 0L) {
                ObservableData viewModelShowBanner = null;
                LiveData viewModelShowBannerLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.showBanner
                    viewModelShowBanner = viewModel.getShowBanner();
                }
                if (viewModelShowBanner != null) {
                    // read #viewModel.showBanner.liveData
                    viewModelShowBannerLiveData = (MutableLiveData) viewModelShowBanner.liveData;
                }
                updateLiveDataRegistration(3, viewModelShowBannerLiveData);
                viewModelShowBannerIconValue = ViewDataBinding.safeUnbox(viewModelShowBannerLiveData != null ? (Boolean) viewModelShowBannerLiveData.getValue() : null);
            }
            if ((flags & 0x3040L) != 0L) {
                ObservableData viewModelIsJoinable = null;
                LiveData viewModelIsJoinableLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.isJoinable
                    viewModelIsJoinable = viewModel.isJoinable();
                }
                if (viewModelIsJoinable != null) {
                    // read #viewModel.isJoinable.liveData
                    viewModelIsJoinableLiveData = (MutableLiveData) viewModelIsJoinable.liveData;
                }
                updateLiveDataRegistration(6, viewModelIsJoinableLiveData);
                viewModelIsJoinableValue = ViewDataBinding.safeUnbox(viewModelIsJoinableLiveData != null ? (Boolean) viewModelIsJoinableLiveData.getValue() : null);
            }
            // timerVisible is typed, so its live data needs no cast before safeUnbox.
            if ((flags & 0x3080L) != 0L) {
                ObservableData<Boolean> viewModelTimerVisible = null;
                LiveData<Boolean> viewModelTimerVisibleLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.timerVisible
                    viewModelTimerVisible = viewModel.getTimerVisible();
                }
                if (viewModelTimerVisible != null) {
                    viewModelTimerVisibleLiveData = viewModelTimerVisible.liveData;
                }
                updateLiveDataRegistration(7, viewModelTimerVisibleLiveData);
                viewModelTimerVisibleValue = ViewDataBinding.safeUnbox(viewModelTimerVisibleLiveData != null ? viewModelTimerVisibleLiveData.getValue() : null);
            }
            // The room state style is passed on unchanged to RaidBindings, which styles
            // timerStateView; a null style is passed when the live data is empty.
            if ((flags & 0x3800L) != 0L) {
                ObservableData viewModelStateStyle = null;
                LiveData viewModelStateStyleLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.stateStyle
                    viewModelStateStyle = viewModel.getStateStyle();
                }
                if (viewModelStateStyle != null) {
                    // read #viewModel.stateStyle.liveData
                    viewModelStateStyleLiveData = (MutableLiveData) viewModelStateStyle.liveData;
                }
                updateLiveDataRegistration(11, viewModelStateStyleLiveData);
                if (viewModelStateStyleLiveData != null) {
                    viewModelStateStyleValue = (BrideNorItemViewModel.RoomStateStyle) viewModelStateStyleLiveData.getValue();
                }
            }
        }

        if ((flags & 0x3001L) != 0L) {
            // true selects the mega-host background; false, including a missing value, selects the
            // active card background.
            if (viewModelIsMegaHostValue) {
                infoGrid.setBackgroundResource(R.drawable.bg_raid_room_info_mega_host);
            } else {
                infoGrid.setBackgroundResource(R.drawable.raid_room_info_card_background_active);
            }
        }
        if ((flags & 0x3010L) != 0L) {
            // one inflated row per info item
            infoGrid.removeAllViews();
            // Rows are rebuilt on every change: all children are removed first, then one row is
            // inflated per list entry. A list of three items leaves exactly three children, and a
            // null or empty list leaves the grid empty.
            if (viewModelInfoItemsValue != null) {
                for (RaidListItem item : viewModelInfoItemsValue) {
                    // attachToRoot is true, so each row is added straight into infoGrid. Its
                    // binding is kept only for the four setters that follow, and it uses the
                    // default component rather than this binding's.
                    ItemStateBinding itemBinding = (ItemStateBinding) ViewDataBinding.inflateInternal(
                            LayoutInflater.from(infoGrid.getContext()), R.layout.item_raid_room_info, infoGrid, true,
                            DataBindingUtil.getDefaultComponent());
                    itemBinding.setLeftItem(item.getButton());
                    // selected is derived from whether the item has a button, so an item without
                    // one binds with selected false. titleRes is passed on unchanged as the
                    // selected index.
                    itemBinding.setSelected(item.getButton() != null);
                    itemBinding.setSelectedIndex(item.getTitleRes());
                    itemBinding.setRightItem(item.getMessage());
                }
            }
        }
        if ((flags & 0x3004L) != 0L) {
            // The points value is used as an image resource id for pointsIcon. When its live data
            // is empty, setSrcRes receives null.
            ViewBindingAdaptersKt.setSrcRes(pointsIcon, viewModelPointsLabelValue);
        }
        if (constantFlags != 0L) {
            // Applied only in the constant pass, after invalidateAll. The visibility of these
            // views is set separately by their own slot bits below.
            ViewBindingAdaptersKt.setSrcRes(bannerIcon, bannerIconRes);
            ViewBindingAdaptersKt.setSrcRes(badgeIcon, badgeIconRes);
            WidgetBindingAdaptersKt.setTextValue(bannerLabelView, bannerLabelText);
        }
        if ((flags & 0x3008L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(bannerIcon, viewModelShowBannerIconValue);
        }
        if ((flags & 0x3040L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(badgeIcon, viewModelIsJoinableValue);
        }
        if ((flags & 0x3400L) != 0L) {
            TextViewBindingAdapter.setText(raidNameView, viewModelRaidNameValue);
        }
        if ((flags & 0x3200L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(locationView, viewModelLocationTextValue);
        }
        if ((flags & 0x3020L) != 0L) {
            // timerStateView gets three separate updates in this order: text from timerState,
            // styling from stateStyle and visibility from timerVisible. Each has its own bit, so
            // one can change without the others being rewritten.
            WidgetBindingAdaptersKt.setTextValue(timerStateView, viewModelTimerStateValue);
        }
        if ((flags & 0x3800L) != 0L) {
            RaidBindings.INSTANCE.bindRoomStateStyle(timerStateView, viewModelStateStyleValue);
        }
        if ((flags & 0x3080L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(timerStateView, viewModelTimerVisibleValue);
        }
        if ((flags & 0x3002L) != 0L) {
            // Timer text is a StringDesc, resolved into text by setTextValue, and a null value is
            // passed on unchanged when the live data is empty.
            WidgetBindingAdaptersKt.setTextValue(timerTextView, viewModelTimerTextValue);
        }
        if ((flags & 0x3100L) != 0L) {
            // Slot 8's copy of showBanner drives the label, while slot 3's copy drives the icon
            // above.
            ViewBindingAdaptersKt.setVisibleIf(bannerLabelView, viewModelShowBannerLabelValue);
        }
    }
}
