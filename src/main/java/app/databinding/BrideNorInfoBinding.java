/*
 * Keeps a raid room info layout in step with a BrideNorMembersViewModel through Android data
 * binding. Calls to setVariable and change callbacks from the observed LiveData only set bits in
 * dirtyFlags under the binding's lock and schedule a rebind. executeBindings later takes and
 * clears those bits, re-reads and re-registers each LiveData whose bit is set, and pushes the
 * values into the matching views through shared binding adapters. The member list is rebuilt
 * inside the info grid by inflating one item binding per notice. Fixed icons and strings are
 * resolved and bound only on a full invalidation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.labels.LabelsKt;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid2.BrideNorNotice;
import app.raid3.BrideNorUtilsKt;
import app.ui.style.StyleMappingKtKt;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.raid.active.BrideNorItemViewModel;
import me.dravomex.raid.member.BrideNorMembersViewModel;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;
import app.binding.RaidBindings;

/**
 * Binds a BrideNorMembersViewModel to the raid room info layout. Each of the 17 observed LiveData
 * fields owns one dirty bit, bit n for listener slot n (bits 0 to 16). Bit 17 marks a new view
 * model and bit 18 a full invalidation. executeBindings only touches views whose bits are set.
 */
public class BrideNorInfoBinding extends ViewDataBindingBase {

    /**
     * Pending-change mask, read and cleared by executeBindings. It starts with every bit set, but
     * the constructor's invalidateAll() replaces that with the full-invalidation bit alone; any
     * nonzero value means a rebind is still owed.
     */
    public long dirtyFlags = -1L;

    /**
     * The one view assigned in this class; the other bound views are handed to the superclass
     * constructor and read back through its fields.
     */
    @NonNull
    public final ImageView statusIcon;

    /**
     * Inflation entry point: mapBindings walks the inflated tree and collects the 14 tagged views
     * into an array indexed 0 to 13, which the private constructor unpacks.
     */
    public BrideNorInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null));
    }

    /**
     * Each array index stands for one view, so the indices and casts must stay in step with how
     * mapBindings numbered the views; a wrong index binds the wrong view or fails the cast. The 17
     * passed up is the number of LiveData listener slots, matching the cases in onFieldChange.
     */
    private BrideNorInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17, (GridLayout) bindings[10], (ImageView) bindings[11], (ImageView) bindings[3], (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[13]);
        // mapBindings found the views through their tags; each bound view's tag is reset to null
        // once it has been found, as is done for all 14 views here.
        this.infoContainer.setTag(null);
        this.badgeIcon.setTag(null);
        this.typeIcon.setTag(null);
        this.levelIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Index 4 is the status icon; as a final field of this class it can only be set after
        // super() returns.
        this.statusIcon = (ImageView) bindings[4];
        this.statusIcon.setTag(null);
        this.roomStateText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.extraIcon.setTag(null);
        this.nameText.setTag(null);
        this.roomNameText.setTag(null);
        this.locationText.setTag(null);
        // Tags the root view with this binding so the data-binding runtime can find this instance
        // from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the static icons and
        // strings are bound even before a view model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 262144;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (62 == variableId) {
            // Stored as is, null included; the next executeBindings reads every observable from
            // it, or registers null for every slot when it is null.
            this.viewModel = (BrideNorMembersViewModel) variable;
            synchronized (this) {
                // Bit 17 (131072 = 0x20000) is part of every per-slot mask in executeBindings, so
                // a new view model re-reads all 17 observables but, lacking bit 18, leaves the
                // static resources as they were.
                dirtyFlags |= 131072;
            }
            // Tells observers of this binding that property 62 changed, before the rebind is
            // scheduled.
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowInfoCard((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelHasActionLabel((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelTitleLabel((LiveData<StringDesc>) object, fieldId);
            case 3:
                return onChangeViewModelShowBattleButton((LiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelShowKickButton((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelMemberItems((LiveData<List<BrideNorNotice>>) object, fieldId);
            case 6:
                return onChangeViewModelRoomStateLabel((LiveData<StringDesc>) object, fieldId);
            case 7:
                return onChangeViewModelShowWeatherBoost((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelShowWelsaLixHint((LiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelIsWelsaLixVisible((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelActionLabelSource((LiveData<StringDesc>) object, fieldId);
            case 11:
                return onChangeViewModelIsRoomReady((MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelShowHostNameHint((LiveData<Boolean>) object, fieldId);
            case 13:
                return onChangeViewModelShowKickButtonLabel((MutableLiveData<Boolean>) object, fieldId);
            case 14:
                return onChangeViewModelSubtitle((LiveData<StringDesc>) object, fieldId);
            case 15:
                return onChangeViewModelWelsaLix((LiveData<String>) object, fieldId);
            case 16:
                return onChangeViewModelRoomStateStyle((LiveData<BrideNorItemViewModel.RoomStateStyle>) object, fieldId);
            // Unknown slots report no change, so nothing is marked or rebound.
            default:
                return false;
        }
    }

    /**
     * Every slot handler follows this pattern: only fieldId 0, the whole-object change id the
     * runtime sends for LiveData, sets the slot's own bit, here bit 0 (value 1).
     */
    private boolean onChangeViewModelShowInfoCard(LiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelHasActionLabel(LiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2 sets bit 2 (value 4); executeBindings tests it with mask 0x60004 before rewriting
     * nameText.
     */
    private boolean onChangeViewModelTitleLabel(LiveData<StringDesc> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelShowBattleButton(LiveData<Integer> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelShowKickButton(MutableLiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5 sets bit 5 (value 32), which makes executeBindings clear and refill the info grid.
     */
    private boolean onChangeViewModelMemberItems(LiveData<List<BrideNorNotice>> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelRoomStateLabel(LiveData<StringDesc> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelShowWeatherBoost(MutableLiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelShowWelsaLixHint(LiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelIsWelsaLixVisible(MutableLiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelActionLabelSource(LiveData<StringDesc> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelIsRoomReady(MutableLiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeViewModelShowHostNameHint(LiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Slot 13 sets bit 13 (8192 = 0x2000), tested by the 0x62000 mask that drives roomNameText
     * visibility.
     */
    private boolean onChangeViewModelShowKickButtonLabel(MutableLiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(LiveData<StringDesc> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onChangeViewModelWelsaLix(LiveData<String> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Slot 16 sets bit 16 (65536 = 0x10000); its mask 0x70000 also holds bits 17 and 18, so the
     * style is reapplied on view model changes and full invalidations as well.
     */
    private boolean onChangeViewModelRoomStateStyle(LiveData<BrideNorItemViewModel.RoomStateStyle> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 65536;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Take and clear under the lock: a change arriving while the bindings run sets a fresh bit
        // and is handled by the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works from one view model reference.
        BrideNorMembersViewModel viewModel = this.viewModel;
        // Set only by invalidateAll(): the static resources are bound once
        long staticFlags = 0x40000L & flags;
        int badgeIconRes;
        int statusIconRes;
        int levelIconRes;
        ResourceStringDesc subtitleStr;
        ResourceFormattedStringDesc roomNameStr;
        ResourceStringDesc detailStr;
        // Drawable ids are turned into plain ints through getIntValue and string ids into
        // StringDesc values; none of them depend on the view model.
        if (staticFlags != 0L) {
            badgeIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBadge());
            statusIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getStatus());
            levelIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getLevel());
            subtitleStr = StringResolver.resource(StringIds.INSTANCE.getSubtitle());
            StringIds strings = StringIds.INSTANCE;
            // Fills the room-name format with the default label, resolved from the same string
            // table.
            roomNameStr = MokoExtensionsKt.format(StringIds.INSTANCE.getRoomNameFormat(), StringResolver.resource(LabelsKt.defaultLabel(strings)));
            detailStr = StringResolver.resource(StringIds.INSTANCE.getDetail());
        } else {
            // Placeholder values only; they never reach a view because the write block below is
            // gated on the same staticFlags.
            badgeIconRes = 0;
            statusIconRes = 0;
            roomNameStr = null;
            levelIconRes = 0;
            subtitleStr = null;
            detailStr = null;
        }
        Iterable memberItems;
        StringDesc titleLabel;
        boolean welsaLixVisible;
        StringDesc roomStateLabel;
        String welsaLix;
        boolean showKickButtonLabel;
        StringDesc subtitle;
        BrideNorItemViewModel.RoomStateStyle roomStateStyle;
        boolean showHostNameHint;
        boolean showInfoCard;
        boolean roomReady;
        boolean hasActionLabel;
        StringDesc actionLabelSource;
        boolean showWelsaLixHint;
        boolean showKickButton;
        boolean showWeatherBoost;
        Integer battleButtonIcon;
        // 0x7ffff covers bits 0 to 18, so any pending bit enters this block; with none set, every
        // value takes the defaults of the else branch.
        if ((flags & 0x7ffffL) != 0L) {
            // Mask 0x64000 is bit 14, the subtitle slot, plus bits 17 and 18; every block below
            // uses the same scheme of its own slot bit OR 0x60000.
            if ((flags & 0x64000L) != 0L) {
                ObservableData observable;
                // A null view model or observable yields a null LiveData, which still goes to the
                // registration call so the slot's old listener is dropped.
                if (viewModel != null) {
                    observable = viewModel.getSubtitle();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                // Moves slot 14's listener onto this LiveData, removing any listener on the
                // previous one; later emissions come back through onFieldChange as slot 14.
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    // getValue can be null before the LiveData holds a value; that null is passed
                    // on to detailText.
                    subtitle = (StringDesc) liveData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((flags & 0x60004L) != 0L) {
                ObservableData observable;
                if (viewModel != null) {
                    observable = viewModel.getTitleLabel();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    titleLabel = (StringDesc) liveData.getValue();
                } else {
                    titleLabel = null;
                }
            } else {
                titleLabel = null;
            }
            if ((flags & 0x60008L) != 0L) {
                ObservableData observable;
                if (viewModel != null) {
                    observable = viewModel.getLevelColor();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    battleButtonIcon = (Integer) liveData.getValue();
                } else {
                    battleButtonIcon = null;
                }
            } else {
                battleButtonIcon = null;
            }
            if ((flags & 0x60200L) != 0L) {
                ObservableData observable;
                if (viewModel != null) {
                    observable = viewModel.isWelsaLixVisible();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                // safeUnbox turns a null Boolean into false, so an unset or missing value reaches
                // setVisibleIf as false.
                welsaLixVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                welsaLixVisible = false;
            }
            if ((flags & 0x60001L) != 0L) {
                ObservableData observable;
                if (viewModel != null) {
                    observable = viewModel.getShowInfoCard();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                showInfoCard = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showInfoCard = false;
            }
            if ((flags & 0x60040L) != 0L) {
                ObservableData observable;
                if (viewModel != null) {
                    observable = viewModel.getRoomStateLabel();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    roomStateLabel = (StringDesc) liveData.getValue();
                } else {
                    roomStateLabel = null;
                }
            } else {
                roomStateLabel = null;
            }
            if ((flags & 0x68000L) != 0L) {
                ObservableData observable;
                if (viewModel != null) {
                    observable = viewModel.getWelsaLix();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    welsaLix = (String) liveData.getValue();
                } else {
                    welsaLix = null;
                }
            } else {
                welsaLix = null;
            }
            if ((flags & 0x60020L) != 0L) {
                ObservableData observable;
                if (viewModel != null) {
                    observable = viewModel.getMemberItems();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    // Raw List cast; its elements are taken as BrideNorNotice when the grid is
                    // rebuilt.
                    memberItems = (List) liveData.getValue();
                } else {
                    memberItems = null;
                }
            } else {
                memberItems = null;
            }
            if ((flags & 0x62000L) != 0L) {
                ObservableData observable;
                if (viewModel != null) {
                    observable = viewModel.getShowPlanUpgrade();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                showKickButtonLabel = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showKickButtonLabel = false;
            }
            if ((flags & 0x60010L) != 0L) {
                ObservableData observable;
                if (viewModel != null) {
                    observable = viewModel.getShowKickButton();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                showKickButton = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showKickButton = false;
            }
            // Slots 8 and 12 both read the single observable returned by getShowWelsaLixHint, so
            // it is fetched once when either bit is set; the inner masks then register and read
            // each slot only when its own bit (0x100 or 0x1000) or a view model or full refresh
            // bit is set.
            if ((flags & 0x61100L) != 0L) {
                ObservableData<Boolean> observable;
                if (viewModel != null) {
                    observable = viewModel.getShowWelsaLixHint();
                } else {
                    observable = null;
                }
                if ((flags & 0x60100L) != 0L) {
                    LiveData<Boolean> liveData;
                    if (observable != null) {
                        liveData = observable.getLiveData();
                    } else {
                        liveData = null;
                    }
                    // Slot 8's value drives badgeIcon visibility; slot 12 below, fed by the same
                    // LiveData, drives titleText visibility.
                    updateLiveDataRegistration(8, liveData);
                    showWelsaLixHint = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    showWelsaLixHint = false;
                }
                if ((flags & 0x61000L) != 0L) {
                    LiveData<Boolean> liveData;
                    if (observable != null) {
                        liveData = observable.getLiveData();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(12, liveData);
                    showHostNameHint = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    showHostNameHint = false;
                }
            } else {
                showWelsaLixHint = false;
                showHostNameHint = false;
            }
            if ((flags & 0x60080L) != 0L) {
                ObservableData observable;
                if (viewModel != null) {
                    observable = viewModel.isWelsaLixVisible();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                showWeatherBoost = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showWeatherBoost = false;
            }
            if ((flags & 0x60800L) != 0L) {
                ObservableData observable;
                if (viewModel != null) {
                    observable = viewModel.isRoomReady();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                roomReady = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                roomReady = false;
            }
            // Mask 0x70000 is bit 16 plus bits 17 and 18.
            if ((flags & 0x70000L) != 0L) {
                ObservableData observable;
                if (viewModel != null) {
                    observable = viewModel.getRoomStateStyle();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                // The style may be null; it is handed to RaidBindings.bindRoomStateStyle as is.
                if (liveData != null) {
                    roomStateStyle = (BrideNorItemViewModel.RoomStateStyle) liveData.getValue();
                } else {
                    roomStateStyle = null;
                }
            } else {
                roomStateStyle = null;
            }
            if ((flags & 0x60400L) != 0L) {
                ObservableData observable;
                if (viewModel != null) {
                    observable = viewModel.getActionLabelSource();
                } else {
                    observable = null;
                }
                LiveData liveData;
                if (observable != null) {
                    liveData = (MutableLiveData) observable.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    actionLabelSource = (StringDesc) liveData.getValue();
                } else {
                    actionLabelSource = null;
                }
            } else {
                actionLabelSource = null;
            }
            if ((flags & 0x60002L) != 0L) {
                ObservableData<Boolean> observable;
                if (viewModel != null) {
                    observable = viewModel.getHasActionLabel();
                } else {
                    observable = null;
                }
                LiveData<Boolean> liveData;
                if (observable != null) {
                    liveData = observable.getLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                hasActionLabel = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                hasActionLabel = false;
            }
        } else {
            // Reached only when flags has no bit in 0x7ffff; every write mask below is a subset of
            // that, so all writes are skipped too and these defaults reach no view.
            hasActionLabel = false;
            showWelsaLixHint = false;
            showKickButton = false;
            showWeatherBoost = false;
            actionLabelSource = null;
            battleButtonIcon = null;
            showKickButtonLabel = false;
            roomReady = false;
            showHostNameHint = false;
            showInfoCard = false;
            memberItems = null;
            welsaLixVisible = false;
            welsaLix = null;
            subtitle = null;
            roomStateLabel = null;
            roomStateStyle = null;
            titleLabel = null;
        }
        // A true showInfoCard gives the grid the host background; false or unset gives the active
        // card background.
        if ((flags & 0x60001L) != 0L) {
            View cardView = infoContainer;
            if (showInfoCard) {
                cardView.setBackgroundResource(R.drawable.bg_raid_room_info_mega_host);
            } else {
                cardView.setBackgroundResource(R.drawable.raid_room_info_card_background_active);
            }
        }
        // The member list is rebuilt from scratch on slot 5, on a view model change or on a full
        // invalidation.
        if ((flags & 0x60020L) != 0L) {
            ViewGroup container = infoContainer;
            // Clearing first stops rows from piling up, since each pass would otherwise append
            // another copy of the list; a null or empty list leaves the grid empty.
            container.removeAllViews();
            if (memberItems != null) {
                for (BrideNorNotice notice : (Iterable<BrideNorNotice>) memberItems) {
                    // With attachToParent true each row is added to the grid as soon as it is
                    // inflated, so rows appear in list order.
                    ItemStateBinding itemBinding = (ItemStateBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(container.getContext()),
                            R.layout.item_raid_room_info, container, true, DataBindingUtil.getDefaultComponent());
                    itemBinding.setLeftItem(notice.getDetail());
                    // Selection follows whether the notice has a detail: a notice with a null
                    // detail gets an unselected row whose left item is null.
                    itemBinding.setSelected(notice.getDetail() != null);
                    itemBinding.setSelectedIndex(notice.getTitleRes());
                    itemBinding.setRightItem(notice.getMessage());
                }
            }
        }
        // Static resources are written only when bit 18 was set, using the values resolved at the
        // top of the pass.
        if (staticFlags != 0L) {
            ViewBindingAdaptersKt.setSrcRes(badgeIcon, badgeIconRes);
            ViewBindingAdaptersKt.setSrcRes(levelIcon, levelIconRes);
            ViewBindingAdaptersKt.setSrcRes(statusIcon, statusIconRes);
            WidgetBindingAdaptersKt.setTextValue(titleText, subtitleStr);
            WidgetBindingAdaptersKt.setTextValue(roomNameText, roomNameStr);
            WidgetBindingAdaptersKt.setTextValue(locationText, detailStr);
        }
        // From here each view update uses the mask of the slot that fed it: badgeIcon visibility
        // from slot 8, typeIcon image from slot 3, levelIcon visibility from slot 4 and statusIcon
        // visibility from slot 7.
        if ((flags & 0x60100L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(badgeIcon, showWelsaLixHint);
        }
        if ((flags & 0x60008L) != 0L) {
            ViewBindingAdaptersKt.setSrcRes(typeIcon, battleButtonIcon);
        }
        if ((flags & 0x60010L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(levelIcon, showKickButton);
        }
        if ((flags & 0x60080L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(statusIcon, showWeatherBoost);
        }
        if ((flags & 0x60400L) != 0L) {
            // roomStateText gets its text from slot 10 and its visibility from slot 2 in separate
            // steps, so either can change alone.
            WidgetBindingAdaptersKt.setTextValue(roomStateText, actionLabelSource);
        }
        if ((flags & 0x60002L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(roomStateText, hasActionLabel);
        }
        if ((flags & 0x61000L) != 0L) {
            // titleText keeps the static text bound on the full pass; only its visibility follows
            // slot 12.
            ViewBindingAdaptersKt.setVisibleIf(titleText, showHostNameHint);
        }
        if ((flags & 0x68000L) != 0L) {
            // welsaLix is a plain String, so the stock TextViewBindingAdapter sets it instead of
            // the StringDesc adapter.
            TextViewBindingAdapter.setText(subtitleText, welsaLix);
        }
        if ((flags & 0x64000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(detailText, subtitle);
        }
        if ((flags & 0x60040L) != 0L) {
            // extraIcon gets text from slot 6, style from slot 16 and visibility from slot 11; on
            // a full or view model pass all three run, in that order.
            WidgetBindingAdaptersKt.setTextValue(extraIcon, roomStateLabel);
        }
        if ((flags & 0x70000L) != 0L) {
            RaidBindings.bindRoomStateStyle(extraIcon, roomStateStyle);
        }
        if ((flags & 0x60800L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(extraIcon, roomReady);
        }
        if ((flags & 0x60004L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(nameText, titleLabel);
        }
        if ((flags & 0x62000L) != 0L) {
            // roomNameText keeps its static formatted text; slot 13 only toggles its visibility.
            ViewBindingAdaptersKt.setVisibleIf(roomNameText, showKickButtonLabel);
        }
        if ((flags & 0x60200L) != 0L) {
            // locationText keeps its static detail text; slot 9 only sets its visibility.
            ViewBindingAdaptersKt.setVisibleIf(locationText, welsaLixVisible);
        }
    }
}
