/*
 * Binds a PvpMatcherRoomItemViewModel to the views of one PvP matcher room row and forwards taps
 * on the row to the view model's room-click callback. Sixteen LiveData sources, the view model
 * variable and a full-refresh marker each own one bit of mDirtyFlags. onFieldChange, setVariable
 * and invalidateAll set those bits under the object lock and ask for a rebind. executeBindings
 * then takes and clears the bits, re-reads only the sources whose own bit, the view-model bit or
 * the refresh bit is set, moves observation onto them and pushes their values into views through
 * the app's binding adapters. Fixed strings, drawables and the click listener are applied only on
 * a full refresh, which the constructor triggers once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.battle.matcher.PvpMatcherRoomItemViewModel;
import me.dravomex.network.model.PvpRoom;
import me.pokemate.R;

/**
 * Serves as its own click callback: the OnClickListener built in the constructor with source id 1
 * calls back into _internalCallbackOnClick on this object.
 */
public class PvpMatcherRoomItemBindingImpl extends PvpMatcherRoomItemBinding implements OnClickListener.Listener {

    /**
     * Maps the ids of three layout views to binding-array slots 16 to 18, so mapBindings places
     * them after the root and the other views, which fill slots 0 to 15.
     */
    @Nullable
    public static final android.util.SparseIntArray sIdToIndex;

    /**
     * Pending-change bits, one per source as listed in the flag mapping at the end of the class.
     * The field starts with every bit set, but the constructor's invalidateAll replaces that with
     * only the full-refresh bit before any pass runs. After construction every read and write
     * happens inside synchronized (this), so bits set by observer callbacks are not lost against
     * the snapshot taken in executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root row layout from slot 0; it receives mClickListener on a full refresh, so the whole row
     * is the tap target.
     */
    @NonNull
    public final LinearLayout mRootLayout;
    /**
     * Created once in the constructor and attached to the root during a full refresh; taps reach
     * _internalCallbackOnClick through it.
     */
    @Nullable
    public final android.view.View.OnClickListener mClickListener;
    /**
     * View from slot 14; it shows the tap-to-join string, set only on a full refresh.
     */
    @NonNull
    public final TextView mTitleText;
    /**
     * View from slot 3; it shows the private-room string, set only on a full refresh.
     */
    @NonNull
    public final TextView mSubtitleText;
    /**
     * View from slot 9; it shows the same tap-to-join string as mTitleText.
     */
    @NonNull
    public final TextView mStatusText;

    static {
        // These three views carry no bound values in this class, yet take the last three of the 19
        // slots requested by the public constructor.
        sIdToIndex = new android.util.SparseIntArray();
        sIdToIndex.put(R.id.clTrainer, 16);
        sIdToIndex.put(R.id.llLeagueAndYouAreInside, 17);
        sIdToIndex.put(R.id.clTrainer2, 18);
    }


    /**
     * Public entry point: mapBindings walks the inflated root and fills a 19-slot array, which the
     * private constructor then unpacks into typed view fields.
     */
    public PvpMatcherRoomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sIdToIndex));
    }

    private PvpMatcherRoomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 16 passed here is the number of local observable slots, matching ids 0 to 15 used by
        // updateLiveDataRegistration and onFieldChange. Each cast assumes the layout has that view
        // type at that slot; a mismatch fails with ClassCastException during construction.
        super(bindingComponent, root, 16
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
        );
        // mapBindings has already located these views, so their layout tags are cleared; the same
        // is done for each bound view below, including the root.
        this.cardTapToJoin1.setTag(null);
        this.cardTapToJoin2.setTag(null);
        this.cardPrivate.setTag(null);
        this.ivLeagueIcon.setTag(null);
        this.ivTrainer1Rank.setTag(null);
        this.ivTrainer2Rank.setTag(null);
        this.ivTrainer1Ready.setTag(null);
        this.ivTrainer2Ready.setTag(null);
        // The root is slot 0, and the title, subtitle and status views come from slots 14, 3 and
        // 9.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[14];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (android.widget.TextView) bindings[3];
        this.mSubtitleText.setTag(null);
        this.mStatusText = (android.widget.TextView) bindings[9];
        this.mStatusText.setTag(null);
        this.tvTrainer1Avatar.setTag(null);
        this.tvTrainer2Avatar.setTag(null);
        this.tvTrainer1Name.setTag(null);
        this.tvTrainer2Name.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mClickListener = new OnClickListener(this, 1);
        // invalidateAll sets only the full-refresh bit, which every mask in executeBindings
        // includes, so the first pass binds every view and attaches the click listener built just
        // above.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with the full-refresh bit 0x20000 instead of adding to them.
     * Because every mask in executeBindings contains that bit, the next pass re-reads all sixteen
     * sources and re-applies the fixed strings and drawables.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, from a change notice until the executeBindings pass that
     * clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 62. Any other id returns false and leaves the binding untouched,
     * which tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            // Unchecked cast: an object of another type passed for id 62 throws ClassCastException
            // here, before any bit is set.
            mViewModel = (PvpMatcherRoomItemViewModel) variable;
            synchronized (this) {
                // Bit 0x10000 is part of every source mask in executeBindings, so a new view
                // model, or null, makes the next pass re-fetch all sixteen LiveData sources and
                // move observation off the old ones.
                mDirtyFlags |= 0x10000L;
            }
            // Notifies property observers of this binding, using the same id 62, before the rebind
            // is scheduled.
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Called when a registered LiveData reports a change. localFieldId is the slot it was
     * registered under in executeBindings, and the matching handler marks that slot's bit. A true
     * result makes the base class schedule a rebind; a slot outside 0 to 15 returns false and
     * nothing is marked.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTrainer1Name((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelTrainer2Avatar((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
            case 2:
                return onChangeViewModelTrainer1Ready((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelTrainer2Name((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelTrainer2AvatarVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelTrainer1Avatar((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
            case 6:
                return onChangeViewModelTrainer2Ready((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelTrainer1AvatarVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelTrainer1Present((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelDisplayTapToJoin2((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelTrainer2Present((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelLeagueIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12:
                return onChangeViewModelTrainer2RankIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 13:
                return onChangeViewModelTrainer1RankIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 14:
                return onChangeViewModelIsPrivate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15:
                return onChangeViewModelDisplayTapToJoin1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below sets bit 1 << slot only when fieldId is 0 and returns false for any other
     * fieldId. Slot 0 sets 0x1, which executeBindings tests with the mask 0x30001 to refresh
     * tvTrainer1Name's text.
     */
    private boolean onChangeViewModelTrainer1Name(androidx.lifecycle.LiveData<java.lang.String> ViewModelTrainer1Name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, matched by 0x30002, which re-reads trainer2Avatar and resets
     * tvTrainer2Avatar's text.
     */
    private boolean onChangeViewModelTrainer2Avatar(androidx.lifecycle.LiveData<StringDesc> ViewModelTrainer2Avatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, matched by 0x30004, which only changes ivTrainer1Ready's visibility, not
     * its image.
     */
    private boolean onChangeViewModelTrainer1Ready(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTrainer1Ready, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrainer2Name(androidx.lifecycle.LiveData<java.lang.String> ViewModelTrainer2Name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, matched by 0x30010, which toggles tvTrainer2Avatar's visibility.
     */
    private boolean onChangeViewModelTrainer2AvatarVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTrainer2AvatarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrainer1Avatar(androidx.lifecycle.LiveData<StringDesc> ViewModelTrainer1Avatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrainer2Ready(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTrainer2Ready, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrainer1AvatarVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTrainer1AvatarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, matched by 0x30100, which drives tvTrainer1Name's visibility rather than
     * its text.
     */
    private boolean onChangeViewModelTrainer1Present(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTrainer1Present, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayTapToJoin2(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayTapToJoin2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrainer2Present(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTrainer2Present, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800; executeBindings tests it through 0x30800 and then updates ivLeagueIcon's
     * image.
     */
    private boolean onChangeViewModelLeagueIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLeagueIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrainer2RankIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTrainer2RankIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrainer1RankIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTrainer1RankIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets 0x4000, matched by 0x34000, which toggles cardPrivate's visibility.
     */
    private boolean onChangeViewModelIsPrivate(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPrivate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets 0x8000, matched by 0x38000, which toggles cardTapToJoin1's visibility.
     */
    private boolean onChangeViewModelDisplayTapToJoin1(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayTapToJoin1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. The bits are copied and zeroed under the lock, so a change that
     * arrives while the views are being updated sets fresh bits and is handled by a later pass
     * instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for when the view model, its ObservableData or the LiveData is null: object
        // values stay null and booleans stay false, and those are what the adapters receive.
        java.lang.Integer viewModelLeagueIconGetValue = null;
        boolean viewModelTrainer2AvatarVisibleGetValue = false;
        boolean viewModelTrainer1AvatarVisibleGetValue = false;
        boolean viewModelTrainer1ReadyGetValue = false;
        java.lang.String viewModelTrainer2NameGetValue = null;
        java.lang.Integer viewModelTrainer2RankIconGetValue = null;
        java.lang.String viewModelTrainer1NameGetValue = null;
        boolean viewModelTrainer1PresentGetValue = false;
        java.lang.Integer viewModelTrainer1RankIconGetValue = null;
        StringDesc viewModelTrainer2AvatarGetValue = null;
        boolean viewModelDisplayTapToJoin2GetValue = false;
        StringDesc viewModelTrainer1AvatarGetValue = null;
        StringDesc librariesService2 = null;
        StringDesc tapString = null;
        int libraries1 = 0;
        int libraries2 = 0;
        boolean viewModelTrainer2PresentGetValue = false;
        boolean viewModelDisplayTapToJoin1GetValue = false;
        boolean viewModelTrainer2ReadyGetValue = false;
        boolean viewModelIsPrivateGetValue = false;
        // The field is read once, so the whole pass uses one view model even if setVariable
        // replaces it during the pass.
        PvpMatcherRoomItemViewModel viewModel = mViewModel;
        LiveData<java.lang.String> viewModelTrainer1Name = null;
        LiveData<StringDesc> viewModelTrainer2Avatar = null;
        LiveData<java.lang.Boolean> viewModelTrainer1Ready = null;
        LiveData<java.lang.String> viewModelTrainer2Name = null;
        LiveData<java.lang.Boolean> viewModelTrainer2AvatarVisible = null;
        LiveData<StringDesc> viewModelTrainer1Avatar = null;
        LiveData<java.lang.Boolean> viewModelTrainer2Ready = null;
        LiveData<java.lang.Boolean> viewModelTrainer1AvatarVisible = null;
        LiveData<java.lang.Boolean> viewModelTrainer1Present = null;
        LiveData<java.lang.Boolean> viewModelDisplayTapToJoin2 = null;
        LiveData<java.lang.Boolean> viewModelTrainer2Present = null;
        LiveData<java.lang.Integer> viewModelLeagueIcon = null;
        LiveData<java.lang.Integer> viewModelTrainer2RankIcon = null;
        LiveData<java.lang.Integer> viewModelTrainer1RankIcon = null;
        LiveData<java.lang.Boolean> viewModelIsPrivate = null;
        LiveData<java.lang.Boolean> viewModelDisplayTapToJoin1 = null;

        // Only a full refresh resolves the private-room and tap-to-join strings and the trainer
        // and ready drawable ids. A new view model alone (bit 0x10000) does not enter this block,
        // so those views keep what was last applied.
        if ((dirtyFlags & 0x20000L) != 0) {
            librariesService2 = StringResolver.resource(StringIds.INSTANCE.getPrivateRoom());
            tapString = StringResolver.resource(StringIds.INSTANCE.getTapToJoin());
            libraries1 = DrawableIds.INSTANCE.getTrainer().getDrawableResId();
            libraries2 = DrawableIds.INSTANCE.getReady().getDrawableResId();
        }

        // 0x3ffff covers bits 0 to 17, so this block runs whenever any bit is set. Each inner mask
        // is 0x30000 plus one source bit; for example, 0x30800 is true for a full refresh
        // (0x20000), a new view model (0x10000) or a leagueIcon change (0x800).
        if ((dirtyFlags & 0x3ffffL) != 0) {


                if ((dirtyFlags & 0x30800L) != 0) {
                        // Every source follows the same steps: get its ObservableData from the
                        // view model, take the LiveData, register it under its slot so later
                        // changes reach onFieldChange, then read the current value.
                        ObservableData<java.lang.Integer> viewModelLeagueIconSource = viewModel != null ? viewModel.getLeagueIcon() : null;
                        viewModelLeagueIcon = viewModelLeagueIconSource != null ? viewModelLeagueIconSource.getLiveData() : null;
                        // Registering under slot 11 replaces the LiveData previously held in that
                        // slot, so a new view model's source is observed instead of the old one;
                        // with a null view model, null is registered and the old observation is
                        // dropped.
                        updateLiveDataRegistration(11, viewModelLeagueIcon);

                        // read viewModel.leagueIcon.getValue()
                        viewModelLeagueIconGetValue = viewModelLeagueIcon != null ? viewModelLeagueIcon.getValue() : null;
                }
                // safeUnbox turns a null Boolean into false, so a boolean source with no value yet
                // binds as false.
                if ((dirtyFlags & 0x30010L) != 0) {
                        ObservableData<java.lang.Boolean> viewModelTrainer2AvatarVisibleSource = viewModel != null ? viewModel.getTrainer2AvatarVisible() : null;
                        viewModelTrainer2AvatarVisible = viewModelTrainer2AvatarVisibleSource != null ? viewModelTrainer2AvatarVisibleSource.getLiveData() : null;
                        updateLiveDataRegistration(4, viewModelTrainer2AvatarVisible);

                        // read viewModel.trainer2AvatarVisible.getValue()
                        viewModelTrainer2AvatarVisibleGetValue = ViewDataBinding.safeUnbox(viewModelTrainer2AvatarVisible != null ? viewModelTrainer2AvatarVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x30080L) != 0) {
                        ObservableData<java.lang.Boolean> viewModelTrainer1AvatarVisibleSource = viewModel != null ? viewModel.getTrainer1AvatarVisible() : null;
                        viewModelTrainer1AvatarVisible = viewModelTrainer1AvatarVisibleSource != null ? viewModelTrainer1AvatarVisibleSource.getLiveData() : null;
                        updateLiveDataRegistration(7, viewModelTrainer1AvatarVisible);

                        // read viewModel.trainer1AvatarVisible.getValue()
                        viewModelTrainer1AvatarVisibleGetValue = ViewDataBinding.safeUnbox(viewModelTrainer1AvatarVisible != null ? viewModelTrainer1AvatarVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x30004L) != 0) {
                        ObservableData<java.lang.Boolean> viewModelTrainer1ReadySource = viewModel != null ? viewModel.getTrainer1Ready() : null;
                        // Here, and for trainer1Name, trainer2Ready, isPrivate, both avatars and
                        // trainer2Name, the LiveData is taken from the ObservableData's liveData
                        // field and cast to MutableLiveData, while the other sources go through
                        // getLiveData().
                        viewModelTrainer1Ready = viewModelTrainer1ReadySource != null ? (MutableLiveData<java.lang.Boolean>) viewModelTrainer1ReadySource.liveData : null;
                        updateLiveDataRegistration(2, viewModelTrainer1Ready);

                        // read viewModel.trainer1Ready.getValue()
                        viewModelTrainer1ReadyGetValue = ViewDataBinding.safeUnbox(viewModelTrainer1Ready != null ? viewModelTrainer1Ready.getValue() : null);
                }
                // A change in slot 15 sets 0x8000, and 0x38000 matches it, so only this source is
                // re-read on such a change.
                if ((dirtyFlags & 0x38000L) != 0) {
                        ObservableData<java.lang.Boolean> viewModelDisplayTapToJoin1Source = viewModel != null ? viewModel.getDisplayTapToJoin1() : null;
                        viewModelDisplayTapToJoin1 = viewModelDisplayTapToJoin1Source != null ? viewModelDisplayTapToJoin1Source.getLiveData() : null;
                        updateLiveDataRegistration(15, viewModelDisplayTapToJoin1);

                        // read viewModel.displayTapToJoin1.getValue()
                        viewModelDisplayTapToJoin1GetValue = ViewDataBinding.safeUnbox(viewModelDisplayTapToJoin1 != null ? viewModelDisplayTapToJoin1.getValue() : null);
                }
                if ((dirtyFlags & 0x32000L) != 0) {
                        ObservableData<java.lang.Integer> viewModelTrainer1RankIconSource = viewModel != null ? viewModel.getTrainer1RankIcon() : null;
                        viewModelTrainer1RankIcon = viewModelTrainer1RankIconSource != null ? viewModelTrainer1RankIconSource.getLiveData() : null;
                        updateLiveDataRegistration(13, viewModelTrainer1RankIcon);

                        // read viewModel.trainer1RankIcon.getValue()
                        viewModelTrainer1RankIconGetValue = viewModelTrainer1RankIcon != null ? viewModelTrainer1RankIcon.getValue() : null;
                }
                // Slot 0's name is a String that may stay null; it is passed to setText as is
                // below.
                if ((dirtyFlags & 0x30001L) != 0) {
                        ObservableData<java.lang.String> viewModelTrainer1NameSource = viewModel != null ? viewModel.getTrainer1Name() : null;
                        viewModelTrainer1Name = viewModelTrainer1NameSource != null ? (MutableLiveData<java.lang.String>) viewModelTrainer1NameSource.liveData : null;
                        updateLiveDataRegistration(0, viewModelTrainer1Name);

                        // read viewModel.trainer1Name.getValue()
                        viewModelTrainer1NameGetValue = viewModelTrainer1Name != null ? viewModelTrainer1Name.getValue() : null;
                }
                if ((dirtyFlags & 0x30040L) != 0) {
                        ObservableData<java.lang.Boolean> viewModelTrainer2ReadySource = viewModel != null ? viewModel.getTrainer2Ready() : null;
                        viewModelTrainer2Ready = viewModelTrainer2ReadySource != null ? (MutableLiveData<java.lang.Boolean>) viewModelTrainer2ReadySource.liveData : null;
                        updateLiveDataRegistration(6, viewModelTrainer2Ready);

                        // read viewModel.trainer2Ready.getValue()
                        viewModelTrainer2ReadyGetValue = ViewDataBinding.safeUnbox(viewModelTrainer2Ready != null ? viewModelTrainer2Ready.getValue() : null);
                }
                if ((dirtyFlags & 0x34000L) != 0) {
                        ObservableData<java.lang.Boolean> viewModelIsPrivateSource = viewModel != null ? viewModel.isPrivate() : null;
                        viewModelIsPrivate = viewModelIsPrivateSource != null ? (MutableLiveData<java.lang.Boolean>) viewModelIsPrivateSource.liveData : null;
                        updateLiveDataRegistration(14, viewModelIsPrivate);

                        // read viewModel.isPrivate.getValue()
                        viewModelIsPrivateGetValue = ViewDataBinding.safeUnbox(viewModelIsPrivate != null ? viewModelIsPrivate.getValue() : null);
                }
                if ((dirtyFlags & 0x30200L) != 0) {
                        ObservableData<java.lang.Boolean> viewModelDisplayTapToJoin2Source = viewModel != null ? viewModel.getDisplayTapToJoin2() : null;
                        viewModelDisplayTapToJoin2 = viewModelDisplayTapToJoin2Source != null ? viewModelDisplayTapToJoin2Source.getLiveData() : null;
                        updateLiveDataRegistration(9, viewModelDisplayTapToJoin2);

                        // read viewModel.displayTapToJoin2.getValue()
                        viewModelDisplayTapToJoin2GetValue = ViewDataBinding.safeUnbox(viewModelDisplayTapToJoin2 != null ? viewModelDisplayTapToJoin2.getValue() : null);
                }
                if ((dirtyFlags & 0x30002L) != 0) {
                        ObservableData<StringDesc> viewModelTrainer2AvatarSource = viewModel != null ? viewModel.getTrainer2Avatar() : null;
                        viewModelTrainer2Avatar = viewModelTrainer2AvatarSource != null ? (MutableLiveData<StringDesc>) viewModelTrainer2AvatarSource.liveData : null;
                        updateLiveDataRegistration(1, viewModelTrainer2Avatar);

                        // read viewModel.trainer2Avatar.getValue()
                        viewModelTrainer2AvatarGetValue = viewModelTrainer2Avatar != null ? viewModelTrainer2Avatar.getValue() : null;
                }
                if ((dirtyFlags & 0x30400L) != 0) {
                        ObservableData<java.lang.Boolean> viewModelTrainer2PresentSource = viewModel != null ? viewModel.getTrainer2Present() : null;
                        viewModelTrainer2Present = viewModelTrainer2PresentSource != null ? viewModelTrainer2PresentSource.getLiveData() : null;
                        updateLiveDataRegistration(10, viewModelTrainer2Present);

                        // read viewModel.trainer2Present.getValue()
                        viewModelTrainer2PresentGetValue = ViewDataBinding.safeUnbox(viewModelTrainer2Present != null ? viewModelTrainer2Present.getValue() : null);
                }
                if ((dirtyFlags & 0x30020L) != 0) {
                        ObservableData<StringDesc> viewModelTrainer1AvatarSource = viewModel != null ? viewModel.getTrainer1Avatar() : null;
                        viewModelTrainer1Avatar = viewModelTrainer1AvatarSource != null ? (MutableLiveData<StringDesc>) viewModelTrainer1AvatarSource.liveData : null;
                        updateLiveDataRegistration(5, viewModelTrainer1Avatar);

                        // read viewModel.trainer1Avatar.getValue()
                        viewModelTrainer1AvatarGetValue = viewModelTrainer1Avatar != null ? viewModelTrainer1Avatar.getValue() : null;
                }
                if ((dirtyFlags & 0x30008L) != 0) {
                        ObservableData<java.lang.String> viewModelTrainer2NameSource = viewModel != null ? viewModel.getTrainer2Name() : null;
                        viewModelTrainer2Name = viewModelTrainer2NameSource != null ? (MutableLiveData<java.lang.String>) viewModelTrainer2NameSource.liveData : null;
                        updateLiveDataRegistration(3, viewModelTrainer2Name);

                        // read viewModel.trainer2Name.getValue()
                        viewModelTrainer2NameGetValue = viewModelTrainer2Name != null ? viewModelTrainer2Name.getValue() : null;
                }
                if ((dirtyFlags & 0x30100L) != 0) {
                        ObservableData<java.lang.Boolean> viewModelTrainer1PresentSource = viewModel != null ? viewModel.getTrainer1Present() : null;
                        viewModelTrainer1Present = viewModelTrainer1PresentSource != null ? viewModelTrainer1PresentSource.getLiveData() : null;
                        updateLiveDataRegistration(8, viewModelTrainer1Present);

                        // read viewModel.trainer1Present.getValue()
                        viewModelTrainer1PresentGetValue = ViewDataBinding.safeUnbox(viewModelTrainer1Present != null ? viewModelTrainer1Present.getValue() : null);
                }
                // This is the last source; after this block each LiveData whose bit was set is
                // registered again and its current value is held in a local for the view updates
                // below.
                if ((dirtyFlags & 0x31000L) != 0) {
                        ObservableData<java.lang.Integer> viewModelTrainer2RankIconSource = viewModel != null ? viewModel.getTrainer2RankIcon() : null;
                        viewModelTrainer2RankIcon = viewModelTrainer2RankIconSource != null ? viewModelTrainer2RankIconSource.getLiveData() : null;
                        updateLiveDataRegistration(12, viewModelTrainer2RankIcon);

                        // read viewModel.trainer2RankIcon.getValue()
                        viewModelTrainer2RankIconGetValue = viewModelTrainer2RankIcon != null ? viewModelTrainer2RankIcon.getValue() : null;
                }
        }
        // View updates reuse the same masks as the reads above, so a view changes only when its
        // own source, the view model or a full refresh is marked. Values not read in this pass
        // keep their defaults, but their update blocks are skipped too.
        if ((dirtyFlags & 0x38000L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.cardTapToJoin1, viewModelDisplayTapToJoin1GetValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.cardTapToJoin2, viewModelDisplayTapToJoin2GetValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.cardPrivate, viewModelIsPrivateGetValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            // leagueIcon is an Integer that may be null (no view model or no value yet) and is
            // handed to setSrcRes unchanged.
            ViewBindingAdaptersKt.setSrcRes(this.ivLeagueIcon, viewModelLeagueIconGetValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            ViewBindingAdaptersKt.setSrcRes(this.ivTrainer1Rank, viewModelTrainer1RankIconGetValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            ViewBindingAdaptersKt.setSrcRes(this.ivTrainer2Rank, viewModelTrainer2RankIconGetValue);
        }
        // Fixed values applied only on a full refresh: both ready images use the one ready
        // drawable id, and the title and status views show the same tap-to-join string.
        if ((dirtyFlags & 0x20000L) != 0) {

            ViewBindingAdaptersKt.setSrcRes(this.ivTrainer1Ready, libraries2);
            ViewBindingAdaptersKt.setSrcRes(this.ivTrainer2Ready, libraries2);
            // The listener is attached here rather than in the constructor, so the root has no
            // click handling until the first pass runs.
            this.mRootLayout.setOnClickListener(this.mClickListener);
            WidgetBindingAdaptersKt.setTextValue(this.mTitleText, tapString);
            WidgetBindingAdaptersKt.setTextValue(this.mSubtitleText, librariesService2);
            WidgetBindingAdaptersKt.setTextValue(this.mStatusText, tapString);
            // The trainer drawable goes in the first drawable position of trainer 1's avatar view
            // and the third position of trainer 2's; the avatar text and visibility are bound
            // separately below from their own sources.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.tvTrainer1Avatar, libraries1, null, null, null);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.tvTrainer2Avatar, null, null, libraries1, null);
        }
        // The ready images are fixed, but their visibility follows trainer1Ready and
        // trainer2Ready; for example, trainer2Ready changing sets 0x40, which matches 0x30040 and
        // reruns only the ivTrainer2Ready visibility update.
        if ((dirtyFlags & 0x30004L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.ivTrainer1Ready, viewModelTrainer1ReadyGetValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.ivTrainer2Ready, viewModelTrainer2ReadyGetValue);
        }
        // Avatar texts are StringDesc values and go through setTextValue; a null value here comes
        // from a missing view model or LiveData.
        if ((dirtyFlags & 0x30020L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.tvTrainer1Avatar, viewModelTrainer1AvatarGetValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.tvTrainer1Avatar, viewModelTrainer1AvatarVisibleGetValue);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.tvTrainer2Avatar, viewModelTrainer2AvatarGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.tvTrainer2Avatar, viewModelTrainer2AvatarVisibleGetValue);
        }
        // Names are plain Strings and use the androidx TextViewBindingAdapter.setText instead of
        // the StringDesc adapter.
        if ((dirtyFlags & 0x30001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrainer1Name, viewModelTrainer1NameGetValue);
        }
        // Name visibility follows the trainer-present sources, not the name values, so a name's
        // text and whether it shows change independently.
        if ((dirtyFlags & 0x30100L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.tvTrainer1Name, viewModelTrainer1PresentGetValue);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrainer2Name, viewModelTrainer2NameGetValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.tvTrainer2Name, viewModelTrainer2PresentGetValue);
        }
    }
    /**
     * Receives taps from mClickListener; only one listener exists in this class, so sourceId is
     * always 1 and is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PvpMatcherRoomItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so it cannot change between this null check
        // and the calls below.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // A tap with no view model or no room does nothing; otherwise the current room is
            // passed to the view model's onRoomClick function.
            PvpRoom room = viewModel.getRoom();
            if (room != null) {
                // getOnRoomClick() is invoked with no null check, so the view model has to provide
                // it whenever it exposes a room.
                viewModel.getOnRoomClick().invoke(room);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.trainer1Name
        flag 1 (0x2L): viewModel.trainer2Avatar
        flag 2 (0x4L): viewModel.trainer1Ready
        flag 3 (0x8L): viewModel.trainer2Name
        flag 4 (0x10L): viewModel.trainer2AvatarVisible
        flag 5 (0x20L): viewModel.trainer1Avatar
        flag 6 (0x40L): viewModel.trainer2Ready
        flag 7 (0x80L): viewModel.trainer1AvatarVisible
        flag 8 (0x100L): viewModel.trainer1Present
        flag 9 (0x200L): viewModel.displayTapToJoin2
        flag 10 (0x400L): viewModel.trainer2Present
        flag 11 (0x800L): viewModel.leagueIcon
        flag 12 (0x1000L): viewModel.trainer2RankIcon
        flag 13 (0x2000L): viewModel.trainer1RankIcon
        flag 14 (0x4000L): viewModel.isPrivate
        flag 15 (0x8000L): viewModel.displayTapToJoin1
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
