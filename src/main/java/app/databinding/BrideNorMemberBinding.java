/*
 * Keeps one member row's views in step with a BrideNorMemberState by observing fifteen LiveData
 * values taken from its ObservableData properties. setViewModel, a LiveData change reported
 * through onFieldChange, or invalidateAll sets bits in mDirtyFlags under the object lock and asks
 * for a rebind. executeBindings then takes and clears those bits. It re-reads only the values
 * whose bits are set, re-registers their observers, and writes text, visibility, icons and click
 * listeners to the views. Clicks come back through _internalCallbackOnClick, which takes the
 * current view model's selected member and passes it to one of the model's callbacks. The
 * constructor must end with invalidateAll so that the first pass sets the static icons and
 * listeners.
 */
package app.databinding;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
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

import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.menu.BrideNorClickHandler;
import app.observable.ObservableData;
import app.raid2.BrideNorMemberState;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.StringDesc;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.dravomex.network.model.BrideNorMemberItem;

/**
 * Binds one raid room member row to a BrideNorMemberState. Bits 0x1 through 0x4000 of mDirtyFlags
 * stand for LiveData slots 0 to 14, so slot n is bit 1 << n (slot 12 gives 0x1000). Bit 0x8000
 * marks a new view model and 0x10000 marks a full invalidation.
 */
public class BrideNorMemberBinding extends BrideNorBaseBinding implements me.pokemate.generated.callback.OnClickListener.Listener {
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x10000. Every later read and write of this field
     * happens inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameView;

    /**
     * Each callback wraps this binding with a source id that comes back to
     * _internalCallbackOnClick. mCallback5 carries 3, mCallback6 carries 4, mCallback3 carries 1
     * and mCallback4 carries 2, so the number in a field's name is not its id.
     */
    @Nullable
    public final View.OnClickListener mCallback5;

    @Nullable
    public final View.OnClickListener mCallback6;

    @Nullable
    public final View.OnClickListener mCallback3;

    @Nullable
    public final View.OnClickListener mCallback4;

    /**
     * mapBindings finds 12 views in root. The positions in the returned array feed both the base
     * class and the four views kept in this class.
     */
    public BrideNorMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }

    private BrideNorMemberBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 15 is the number of LiveData slots, 0 to 14, shared by updateLiveDataRegistration and
        // onFieldChange. Array positions 10, 11, 2, 3, 6, 8, 5 and 7 go to the base class views,
        // and 0, 1, 4 and 9 are assigned below.
        super(bindingComponent, root, 15, (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[6], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[7]);
        // Clears the tags that mapBindings used to find each view. From here on the views are
        // reached only through these fields.
        this.menuButton.setTag(null);
        this.actionIcon.setTag(null);
        this.userAvatar.setTag(null);
        this.statusIcon.setTag(null);
        this.promoteIcon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.avatarView = (ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[9];
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.distanceView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so that the view can be mapped back to its binding.
        setRootTag(root);
        // The listeners are created before invalidateAll because the first executeBindings pass
        // attaches them to the views.
        this.mCallback5 = new me.pokemate.generated.callback.OnClickListener(this, 3);
        this.mCallback6 = new me.pokemate.generated.callback.OnClickListener(this, 4);
        this.mCallback3 = new me.pokemate.generated.callback.OnClickListener(this, 1);
        this.mCallback4 = new me.pokemate.generated.callback.OnClickListener(this, 2);
        // Sets only the 0x10000 bit and requests a rebind. That first pass reads every view model
        // value and sets the icons and listeners.
        invalidateAll();
    }

    /**
     * Shared entry point for all four click listeners. Each case reads this.viewModel once into a
     * local, so the null check and the later calls see the same object even if setViewModel runs
     * in between. Nothing happens when there is no view model or no selected member.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Id 1 comes from containerLayout and id 2 from menuButton. Ids 3 and 4 reach the click
        // handler only through the BrideNorClickHandler on actionIcon.
        switch (sourceId) {
            // Id 4 passes the selected member to onTradeClick. A null callback is skipped.
            case 4: {
                BrideNorMemberState viewModel = this.viewModel;
                if (viewModel != null) {
                    BrideNorMemberItem brideNorMemberItem = viewModel.getSelectedMember();
                    if (brideNorMemberItem != null) {
                        Function1<BrideNorMemberItem, Unit> onTradeClick = viewModel.getOnTradeClick();
                        if (onTradeClick != null) {
                            onTradeClick.invoke(brideNorMemberItem);
                        }
                    }
                }
                break;
            }
            // Id 3 passes the selected member to onKickClick, with the same three null checks as
            // id 4.
            case 3: {
                BrideNorMemberState viewModel = this.viewModel;
                if (viewModel != null) {
                    BrideNorMemberItem brideNorMemberItem = viewModel.getSelectedMember();
                    if (brideNorMemberItem != null) {
                        Function1<BrideNorMemberItem, Unit> onKickClick = viewModel.getOnKickClick();
                        if (onKickClick != null) {
                            onKickClick.invoke(brideNorMemberItem);
                        }
                    }
                }
                break;
            }
            // Id 2 passes the member to onInviteClick. This case checks the view model and the
            // member for null, then calls the callback directly.
            case 2: {
                BrideNorMemberState viewModel = this.viewModel;
                if (viewModel != null) {
                    BrideNorMemberItem brideNorMemberItem = viewModel.getSelectedMember();
                    if (brideNorMemberItem != null) {
                        viewModel.getOnInviteClick().invoke(brideNorMemberItem);
                    }
                }
                break;
            }
            // Id 1 passes the selected member to onPromoteClick, skipping a null callback.
            case 1: {
                BrideNorMemberState viewModel = this.viewModel;
                if (viewModel != null) {
                    BrideNorMemberItem brideNorMemberItem = viewModel.getSelectedMember();
                    if (brideNorMemberItem != null) {
                        Function1<BrideNorMemberItem, Unit> onPromoteClick = viewModel.getOnPromoteClick();
                        if (onPromoteClick != null) {
                            onPromoteClick.invoke(brideNorMemberItem);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Stores the model before setting bit 0x8000 so that the rebind reads the new object. Every
     * value mask in executeBindings includes 0x8000, so a new model re-reads and re-registers all
     * fifteen values. A null model passes null to each registration, which drops the old
     * observers. 62 is the same variable id that setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable BrideNorMemberState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(62);
        // Schedules executeBindings instead of running it here, so several changes made before the
        // next pass are handled in one pass.
        super.requestRebind();
    }

    /**
     * Called with the slot number that was given to updateLiveDataRegistration when that LiveData
     * emits. Each case casts the object to the type registered in that slot and hands it to a
     * handler that sets bit 1 << slot. A true result makes the base class request a rebind. An
     * unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDistanceData((LiveData<StringDesc>) object, fieldId);
            case 1:
                return onChangeViewModelIsRequestPendingData((LiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelHasDistanceData((LiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelIsVisibleData((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelStatusText((LiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelIsFeaturedData((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelShowKickButton((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 12:
                return onChangeViewModelSubtitleData((LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelShowActionButtons((LiveData<Boolean>) object, fieldId);
            case 14:
                return onChangeViewModelIsLeader((LiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelHasSubtitle((LiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelHasStatusText((LiveData<Boolean>) object, fieldId);
            case 13:
                return onChangeViewModelShowInviteButton((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelShowMessageButton((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0, the distance text, sets bit 0x1. Only fieldId 0 sets the bit; any other id returns
     * false and leaves the flags unchanged. The handlers below follow the same pattern for slots 1
     * to 14.
     */
    private boolean onChangeViewModelDistanceData(LiveData<StringDesc> viewModelDistanceData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRequestPendingData(LiveData<Boolean> viewModelIsRequestPendingData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusText(LiveData<String> viewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowActionButtons(LiveData<Boolean> viewModelShowActionButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 sets bit 0x10. It shares the 0x1a010 block with slot 13, so a change here also
     * re-reads the invite value and rebuilds the actionIcon handler.
     */
    private boolean onChangeViewModelShowKickButton(LiveData<Boolean> viewModelShowKickButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 sets bit 0x40. That bit passes both the 0x18060 avatar mask and the 0x18040
     * statusIcon mask.
     */
    private boolean onChangeViewModelIsFeaturedData(LiveData<Boolean> viewModelIsFeaturedData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowMessageButton(LiveData<Boolean> viewModelShowMessageButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasDistanceData(LiveData<Boolean> viewModelHasDistanceData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasSubtitle(LiveData<Boolean> viewModelHasSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsVisibleData(LiveData<Boolean> viewModelIsVisibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasStatusText(LiveData<Boolean> viewModelHasStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, the subtitle text, sets bit 0x1000. executeBindings tests it with mask 0x19000,
     * which is 0x18000 | 0x1000.
     */
    private boolean onChangeViewModelSubtitleData(LiveData<String> viewModelSubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 sets bit 0x2000, the invite value that is paired with slot 4 in the actionIcon click
     * handler.
     */
    private boolean onChangeViewModelShowInviteButton(LiveData<Boolean> viewModelShowInviteButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 sets bit 0x4000, the highest slot bit. It is tested with mask 0x1c000 to read
     * isLeader and set promoteIcon's visibility.
     */
    private boolean onChangeViewModelIsLeader(LiveData<Boolean> viewModelIsLeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass in two phases. First, for each group whose mask hits the pending bits, it
     * fetches the ObservableData from the model, re-registers its LiveData in its slot and reads
     * the current value. Second, checks with the same masks write those values to views. A value
     * whose bits are clear keeps its default of null or false and is never written, because each
     * write uses the same mask as its read.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing under the lock means a LiveData change that lands during this
        // pass sets a fresh bit. That change gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so that every block in this pass uses the same model even if setViewModel runs
        // concurrently.
        BrideNorMemberState viewModel = this.viewModel;
        // Set only by invalidateAll(): static icons and click listeners
        long staticDirtyFlags = 0x10000L & dirtyFlags;
        int iconRecovery;
        int iconArrowUpward;
        int iconSearch;
        int iconPerson;
        int iconLocation;
        int iconAdd;
        // Drawable ids are resolved only on a full invalidation. The zero fallbacks are never
        // applied, because the icon writes further down are gated by the same flag.
        if (staticDirtyFlags != 0L) {
            iconRecovery = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getICON_RECOVERY());
            iconArrowUpward = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getICON_ARROW_UPWARD());
            iconSearch = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getICON_SEARCH());
            iconPerson = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getICON_PERSON());
            iconLocation = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getICON_LOCATION());
            iconAdd = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getICON_ADD());
        } else {
            iconRecovery = 0;
            iconArrowUpward = 0;
            iconSearch = 0;
            iconPerson = 0;
            iconLocation = 0;
            iconAdd = 0;
        }
        Boolean viewModelShowKickButtonValue;
        boolean viewModelIsRequestPending;
        String viewModelSubtitleDataString;
        StringDesc viewModelDistanceValue;
        boolean viewModelIsVisible;
        boolean viewModelIsFeatured;
        boolean viewModelShowMessageButton;
        boolean viewModelHasDistanceData;
        boolean viewModelHasSubtitle;
        boolean viewModelHasStatusText;
        boolean viewModelIsLeader;
        String viewModelStatusTextString;
        boolean viewModelShowActionButtons;
        Boolean viewModelShowInviteButtonValue;
        String viewModelTitleString;
        // 0x1ffff covers the slot bits 0x1 to 0x4000 plus 0x8000 and 0x10000. This test fails only
        // when no bit was set, and then every value takes its default in the else branch.
        if ((0x1ffffL & dirtyFlags) != 0L) {
            // Mask 0x18001 is slot 0 (0x1) plus 0x8000 and 0x10000, so a new model or a full
            // invalidation also re-reads distance. Each mask below is built the same way from its
            // own slot bits.
            if ((dirtyFlags & 0x18001L) != 0L) {
                ObservableData<StringDesc> distanceData;
                // A null model or a null ObservableData leads to passing null to
                // updateLiveDataRegistration, which removes whatever observer slot 0 held.
                if (viewModel != null) {
                    distanceData = viewModel.getDistance();
                } else {
                    distanceData = null;
                }
                LiveData<StringDesc> distanceLiveData;
                if (distanceData != null) {
                    distanceLiveData = distanceData.getLiveData();
                } else {
                    distanceLiveData = null;
                }
                // Registration comes before getValue. The slot number must match the onFieldChange
                // case that casts the object back to LiveData<StringDesc>.
                updateLiveDataRegistration(0, distanceLiveData);
                if (distanceLiveData != null) {
                    viewModelDistanceValue = distanceLiveData.getValue();
                } else {
                    viewModelDistanceValue = null;
                }
            } else {
                viewModelDistanceValue = null;
            }
            if ((dirtyFlags & 0x19000L) != 0L) {
                ObservableData<String> subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }
                LiveData<String> subtitleLiveData;
                if (subtitleData != null) {
                    subtitleLiveData = subtitleData.getLiveData();
                } else {
                    subtitleLiveData = null;
                }
                updateLiveDataRegistration(12, subtitleLiveData);
                if (subtitleLiveData != null) {
                    viewModelSubtitleDataString = subtitleLiveData.getValue();
                } else {
                    viewModelSubtitleDataString = null;
                }
            } else {
                viewModelSubtitleDataString = null;
            }
            // Title (slot 5, 0x20) and isFeatured (slot 6, 0x40) are fetched together because
            // userAvatar needs both: 0x18060 = 0x18000 | 0x20 | 0x40. A change to only one of them
            // still re-reads and re-registers the other.
            if ((dirtyFlags & 0x18060L) != 0L) {
                ObservableData<Boolean> isFeaturedData;
                ObservableData<String> title;
                if (viewModel != null) {
                    isFeaturedData = viewModel.isFeatured();
                    title = viewModel.getTitle();
                } else {
                    title = null;
                    isFeaturedData = null;
                }
                LiveData<Boolean> isFeaturedLiveData;
                if (isFeaturedData != null) {
                    isFeaturedLiveData = isFeaturedData.getLiveData();
                } else {
                    isFeaturedLiveData = null;
                }
                updateLiveDataRegistration(6, isFeaturedLiveData);
                LiveData<String> titleLiveData;
                if (title != null) {
                    titleLiveData = title.getLiveData();
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(5, titleLiveData);
                Boolean isFeaturedValue = isFeaturedLiveData != null ? isFeaturedLiveData.getValue() : null;
                if (titleLiveData != null) {
                    viewModelTitleString = titleLiveData.getValue();
                } else {
                    viewModelTitleString = null;
                }
                // safeUnbox turns a null Boolean into false. A missing value therefore reaches
                // setVisibleIf and setUserAvatar as false.
                viewModelIsFeatured = ViewDataBinding.safeUnbox(isFeaturedValue);
            } else {
                viewModelTitleString = null;
                viewModelIsFeatured = false;
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                ObservableData<Boolean> isVisibleData;
                if (viewModel != null) {
                    isVisibleData = viewModel.isVisible();
                } else {
                    isVisibleData = null;
                }
                LiveData<Boolean> isVisibleLiveData;
                if (isVisibleData != null) {
                    isVisibleLiveData = isVisibleData.getLiveData();
                } else {
                    isVisibleLiveData = null;
                }
                updateLiveDataRegistration(10, isVisibleLiveData);
                viewModelIsVisible = ViewDataBinding.safeUnbox(isVisibleLiveData != null ? isVisibleLiveData.getValue() : null);
            } else {
                viewModelIsVisible = false;
            }
            // 0x1a010 joins showKickButton (0x10, slot 4) and showInviteButton (0x2000, slot 13),
            // which are both needed to build one click handler.
            if ((dirtyFlags & 0x1a010L) != 0L) {
                ObservableData<Boolean> showKickButton;
                ObservableData<Boolean> showInviteButton;
                if (viewModel != null) {
                    showKickButton = viewModel.getShowKickButton();
                    showInviteButton = viewModel.getShowInviteButton();
                } else {
                    showInviteButton = null;
                    showKickButton = null;
                }
                LiveData<Boolean> showKickLiveData;
                if (showKickButton != null) {
                    showKickLiveData = showKickButton.getLiveData();
                } else {
                    showKickLiveData = null;
                }
                updateLiveDataRegistration(4, showKickLiveData);
                LiveData<Boolean> showInviteLiveData;
                if (showInviteButton != null) {
                    showInviteLiveData = showInviteButton.getLiveData();
                } else {
                    showInviteLiveData = null;
                }
                updateLiveDataRegistration(13, showInviteLiveData);
                // These stay boxed, and null is passed through as is. That lets
                // BrideNorClickHandler tell a missing value apart from false.
                if (showKickLiveData != null) {
                    viewModelShowKickButtonValue = showKickLiveData.getValue();
                } else {
                    viewModelShowKickButtonValue = null;
                }
                if (showInviteLiveData != null) {
                    viewModelShowInviteButtonValue = showInviteLiveData.getValue();
                } else {
                    viewModelShowInviteButtonValue = null;
                }
            } else {
                viewModelShowInviteButtonValue = null;
                viewModelShowKickButtonValue = null;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                ObservableData<Boolean> showMessageButton;
                if (viewModel != null) {
                    showMessageButton = viewModel.getShowMessageButton();
                } else {
                    showMessageButton = null;
                }
                LiveData<Boolean> showMessageLiveData;
                if (showMessageButton != null) {
                    showMessageLiveData = showMessageButton.getLiveData();
                } else {
                    showMessageLiveData = null;
                }
                updateLiveDataRegistration(7, showMessageLiveData);
                viewModelShowMessageButton = ViewDataBinding.safeUnbox(showMessageLiveData != null ? showMessageLiveData.getValue() : null);
            } else {
                viewModelShowMessageButton = false;
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                ObservableData<Boolean> hasDistanceData;
                if (viewModel != null) {
                    hasDistanceData = viewModel.getHasDistance();
                } else {
                    hasDistanceData = null;
                }
                LiveData<Boolean> hasDistanceLiveData;
                if (hasDistanceData != null) {
                    hasDistanceLiveData = hasDistanceData.getLiveData();
                } else {
                    hasDistanceLiveData = null;
                }
                updateLiveDataRegistration(8, hasDistanceLiveData);
                viewModelHasDistanceData = ViewDataBinding.safeUnbox(hasDistanceLiveData != null ? hasDistanceLiveData.getValue() : null);
            } else {
                viewModelHasDistanceData = false;
            }
            if ((dirtyFlags & 0x18200L) != 0L) {
                ObservableData<Boolean> hasSubtitle;
                if (viewModel != null) {
                    hasSubtitle = viewModel.getHasSubtitle();
                } else {
                    hasSubtitle = null;
                }
                LiveData<Boolean> hasSubtitleLiveData;
                if (hasSubtitle != null) {
                    hasSubtitleLiveData = hasSubtitle.getLiveData();
                } else {
                    hasSubtitleLiveData = null;
                }
                updateLiveDataRegistration(9, hasSubtitleLiveData);
                viewModelHasSubtitle = ViewDataBinding.safeUnbox(hasSubtitleLiveData != null ? hasSubtitleLiveData.getValue() : null);
            } else {
                viewModelHasSubtitle = false;
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                ObservableData<Boolean> hasStatusText;
                if (viewModel != null) {
                    hasStatusText = viewModel.getHasStatusText();
                } else {
                    hasStatusText = null;
                }
                LiveData<Boolean> hasStatusTextLiveData;
                if (hasStatusText != null) {
                    hasStatusTextLiveData = hasStatusText.getLiveData();
                } else {
                    hasStatusTextLiveData = null;
                }
                updateLiveDataRegistration(11, hasStatusTextLiveData);
                viewModelHasStatusText = ViewDataBinding.safeUnbox(hasStatusTextLiveData != null ? hasStatusTextLiveData.getValue() : null);
            } else {
                viewModelHasStatusText = false;
            }
            // 0x1c000 = 0x18000 | 0x4000, which is slot 14.
            if ((dirtyFlags & 0x1c000L) != 0L) {
                ObservableData<Boolean> isLeader;
                if (viewModel != null) {
                    isLeader = viewModel.isLeader();
                } else {
                    isLeader = null;
                }
                LiveData<Boolean> isLeaderLiveData;
                if (isLeader != null) {
                    isLeaderLiveData = isLeader.getLiveData();
                } else {
                    isLeaderLiveData = null;
                }
                updateLiveDataRegistration(14, isLeaderLiveData);
                viewModelIsLeader = ViewDataBinding.safeUnbox(isLeaderLiveData != null ? isLeaderLiveData.getValue() : null);
            } else {
                viewModelIsLeader = false;
            }
            // The status text becomes nameView's text. nameView's visibility comes separately from
            // hasStatusText in slot 11 (mask 0x18800).
            if ((dirtyFlags & 0x18004L) != 0L) {
                ObservableData<String> statusText;
                if (viewModel != null) {
                    statusText = viewModel.getStatusText();
                } else {
                    statusText = null;
                }
                LiveData<String> statusTextLiveData;
                if (statusText != null) {
                    statusTextLiveData = statusText.getLiveData();
                } else {
                    statusTextLiveData = null;
                }
                updateLiveDataRegistration(2, statusTextLiveData);
                if (statusTextLiveData != null) {
                    viewModelStatusTextString = statusTextLiveData.getValue();
                } else {
                    viewModelStatusTextString = null;
                }
            } else {
                viewModelStatusTextString = null;
            }
            // The pending-request flag, slot 1 (0x2), controls avatarView's visibility further
            // down.
            if ((dirtyFlags & 0x18002L) != 0L) {
                ObservableData<Boolean> isRequestPendingData;
                if (viewModel != null) {
                    isRequestPendingData = viewModel.isRequestPending();
                } else {
                    isRequestPendingData = null;
                }
                LiveData<Boolean> isRequestPendingLiveData;
                if (isRequestPendingData != null) {
                    isRequestPendingLiveData = isRequestPendingData.getLiveData();
                } else {
                    isRequestPendingLiveData = null;
                }
                updateLiveDataRegistration(1, isRequestPendingLiveData);
                viewModelIsRequestPending = ViewDataBinding.safeUnbox(isRequestPendingLiveData != null ? isRequestPendingLiveData.getValue() : null);
            } else {
                viewModelIsRequestPending = false;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                ObservableData<Boolean> showActionButtons;
                if (viewModel != null) {
                    showActionButtons = viewModel.getShowActionButtons();
                } else {
                    showActionButtons = null;
                }
                LiveData<Boolean> showActionButtonsLiveData;
                if (showActionButtons != null) {
                    showActionButtonsLiveData = showActionButtons.getLiveData();
                } else {
                    showActionButtonsLiveData = null;
                }
                updateLiveDataRegistration(3, showActionButtonsLiveData);
                viewModelShowActionButtons = ViewDataBinding.safeUnbox(showActionButtonsLiveData != null ? showActionButtonsLiveData.getValue() : null);
            } else {
                viewModelShowActionButtons = false;
            }
        } else {
            viewModelShowInviteButtonValue = null;
            viewModelTitleString = null;
            viewModelShowKickButtonValue = null;
            viewModelShowMessageButton = false;
            viewModelShowActionButtons = false;
            viewModelIsFeatured = false;
            viewModelStatusTextString = null;
            viewModelIsLeader = false;
            viewModelIsVisible = false;
            viewModelIsRequestPending = false;
            viewModelHasStatusText = false;
            viewModelSubtitleDataString = null;
            viewModelHasSubtitle = false;
            viewModelHasDistanceData = false;
            viewModelDistanceValue = null;
        }
        // Listeners and icons are attached once per full invalidation. setViewModel alone does not
        // redo them, because 0x8000 is not tested here. menuButton gets the id 2 listener and
        // containerLayout gets the id 1 listener.
        if (staticDirtyFlags != 0L) {
            this.menuButton.setOnClickListener(this.mCallback4);
            ViewBindingAdaptersKt.setSrcRes(this.menuButton, iconRecovery);
            ViewBindingAdaptersKt.setSrcRes(this.actionIcon, iconAdd);
            ViewBindingAdaptersKt.setSrcRes(this.statusIcon, iconSearch);
            ViewBindingAdaptersKt.setSrcRes(this.promoteIcon, iconArrowUpward);
            this.containerLayout.setOnClickListener(this.mCallback3);
            ViewBindingAdaptersKt.setSrcRes(this.avatarView, iconLocation);
            // Only the third drawable position is set; the other three are passed as null.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.distanceView, null, null, iconPerson, null);
        }
        // From here each write uses the mask of the block that read its value, so a view is
        // touched only when its own value, the model or a full invalidation changed. For example,
        // a new isFeatured value sets 0x40, which passes 0x18060 for the avatar and 0x18040 for
        // statusIcon but not 0x18020 for titleView.
        if ((dirtyFlags & 0x18080L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.menuButton, viewModelShowMessageButton);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.actionIcon, viewModelShowActionButtons);
        }
        // A new BrideNorClickHandler replaces actionIcon's listener whenever either value changes.
        // It receives the invite and kick values, then the id 4 and id 3 callbacks, in that order.
        // Both values are logged on every rebuild.
        if ((dirtyFlags & 0x1a010L) != 0L) {
            View action1 = this.actionIcon;
            View.OnClickListener onClickListener6 = this.mCallback6;
            View.OnClickListener onClickListener5 = this.mCallback5;
            Log.d("BrideNorBindingAdapters", viewModelShowInviteButtonValue + " " + viewModelShowKickButtonValue);
            action1.setOnClickListener(new BrideNorClickHandler(action1, viewModelShowInviteButtonValue, viewModelShowKickButtonValue, onClickListener6, onClickListener5));
        }
        if ((dirtyFlags & 0x18060L) != 0L) {
            // The title string and the featured flag are passed together to setUserAvatar for
            // userAvatar.
            ViewBindingAdaptersKt.setUserAvatar(this.userAvatar, viewModelTitleString, viewModelIsFeatured);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.statusIcon, viewModelIsFeatured);
        }
        if ((dirtyFlags & 0x1c000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.promoteIcon, viewModelIsLeader);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.containerLayout, viewModelIsVisible);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.avatarView, viewModelIsRequestPending);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            // nameView shows the status text, not the title. titleView receives the title at the
            // end of this method.
            TextViewBindingAdapter.setText(this.nameView, viewModelStatusTextString);
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.nameView, viewModelHasStatusText);
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleDataString);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.subtitleView, viewModelHasSubtitle);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            // distanceView takes a StringDesc through setTextValue, not a plain String as the
            // other text views do.
            WidgetBindingAdaptersKt.setTextValue(this.distanceView, viewModelDistanceValue);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.distanceView, viewModelHasDistanceData);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleString);
        }
    }

    /**
     * True while any bit is waiting for executeBindings, including 0x10000 or the initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns instead of ORing, because 0x10000 alone is enough: every mask includes it, so the
     * next pass redoes all values, icons and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    /**
     * Only variable id 62 is accepted; it goes through setViewModel and returns true. Any other id
     * returns false and changes nothing. A non-null value that is not a BrideNorMemberState throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean viewModel = true;
        if (62 == variableId) {
            setViewModel((BrideNorMemberState) variable);
        } else {
            viewModel = false;
        }
        return viewModel;
    }
}
