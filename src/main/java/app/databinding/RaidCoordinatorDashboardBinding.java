/*
 * Binds the layout behind HostInfoBinding to a RaidCoordinatorDashboardStateViewModel. Eight
 * LiveData values drive the name, the avatar, two info texts, the friend code text and the
 * visibility of several views, while icons and a label resource are set once per full
 * invalidation. setViewModel, onFieldChange and invalidateAll record dirty bits. executeBindings
 * takes and clears those bits under the instance lock, re-reads only the flagged values and pushes
 * them through binding adapters. A click on the copy button goes through mCallback56 into
 * _internalCallbackOnClick, which dispatches a copy event carrying the current code.
 */
package app.databinding;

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

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import me.pokemate.generated.callback.OnClickListener;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel;
import me.dravomex.raid.coordinator.dashboard.HostWelsaLixCopyAction;

public class RaidCoordinatorDashboardBinding extends HostInfoBinding implements OnClickListener.Listener {

    // Bits 0-7 track the observed LiveData fields, 0x100 the view model and 0x200 the static bindings.
    public long mDirtyFlags = -1L;
    /**
     * This is the only click callback. It routes clicks back to _internalCallbackOnClick with
     * source id 1 and is attached to copyButton only when the static bit is processed.
     */
    @Nullable
    public final View.OnClickListener mCallback56;

    /**
     * mapBindings walks the inflated hierarchy and collects 10 views into an array indexed by
     * binding position, and the private constructor unpacks that array.
     */
    public RaidCoordinatorDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private RaidCoordinatorDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 8 gives one slot for each LiveData id 0 to 7 registered in
        // executeBindings. Indices 1 to 9 fill the superclass's image and text fields, and index 0
        // is the root ConstraintLayout.
        super(bindingComponent, root, 8, (ImageView) bindings[9], (ImageView) bindings[7], (ImageView) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4]);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.copyButton.setTag(null);
        this.indicatorImage.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.friendCodeText.setTag(null);
        this.labelText.setTag(null);
        this.secondInfoText.setTag(null);
        this.nameText.setTag(null);
        this.firstInfoText.setTag(null);
        // setRootTag links this binding to root, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback56 = new OnClickListener(this, 1);
        // This call replaces the initial -1 flags with the static bit 0x200 and requests a rebind.
        // Because 0x200 is in every mask, the first executeBindings fills in every view.
        invalidateAll();
    }

    /**
     * sourceId is ignored because only one callback exists. The handler reads the code at click
     * time, not a value cached during binding.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RaidCoordinatorDashboardStateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            StringDesc code = viewModel.hostWelsaLix.getValue();
            // With no view model or a null code, the click does nothing. Otherwise a
            // HostWelsaLixCopyAction carrying the code goes to the view model's event dispatcher.
            if (code != null) {
                viewModel.getEvents().dispatchEvent(
                        new HostWelsaLixCopyAction(code));
            }
        }
    }

    @Override
    public void setViewModel(@Nullable RaidCoordinatorDashboardStateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x100 is in every value mask. The next pass therefore re-reads and re-registers
            // all eight LiveData fields from the new model, or registers null and uses false and
            // null defaults when the model is null.
            mDirtyFlags |= 0x100L;
        }
        // 62 is the id that setVariable also uses for the view model. Notifying it tells property
        // listeners about the swap, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed together under the lock. A change flagged while this
        // pass runs sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // read viewModel
        RaidCoordinatorDashboardStateViewModel viewModel = this.viewModel;
        // Resource ids and the label are resolved only when bit 0x200 is set, and only
        // invalidateAll sets it. Otherwise they stay 0 or null, and they are not applied because
        // the same bit guards their use below.
        long staticFlags = 0x200L & dirtyFlags;
        int indicatorRes;
        int firstInfoIconRes;
        int copyIconRes;
        int secondInfoIconRes;
        int friendCodeIconRes;
        ResourceStringDesc labelDesc;
        int badgeRes;
        if (staticFlags != 0L) {
            indicatorRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIndicatorIcon());
            firstInfoIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getFirstInfoIcon());
            copyIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCopyIcon());
            secondInfoIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSecondInfoIcon());
            friendCodeIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getFriendCodeIcon());
            labelDesc = StringResolver.resource(StringIds.INSTANCE.getHostInfoLabel());
            badgeRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBadgeIcon());
        } else {
            indicatorRes = 0;
            firstInfoIconRes = 0;
            copyIconRes = 0;
            secondInfoIconRes = 0;
            friendCodeIconRes = 0;
            labelDesc = null;
            badgeRes = 0;
        }
        boolean firstInfoVisible;
        boolean secondInfoVisible;
        StringDesc friendCode;
        boolean indicatorVisible;
        StringDesc firstInfo;
        boolean badgeVisible;
        String hostName;
        StringDesc secondInfo;
        // 0x3ff covers all ten bits. Each inner mask is its own LiveData bit plus 0x300, so a view
        // model swap or full invalidation re-reads everything, while a single LiveData change
        // re-reads only its own value.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // The badge flag and the host name are read together because setUserAvatar needs both.
            // Example: a userNameText change sets 0x4, and 0x4 & 0x324 is nonzero, so both are
            // read. The avatar (0x324) and nameText (0x304) are refreshed, but badgeImage (0x320)
            // is not.
            if ((dirtyFlags & 0x324L) != 0L) {
                ObservableData<Boolean> badgeVisibleData = viewModel != null ? viewModel.showRecentlyVerifiedLabel : null;
                ObservableData hostNameData = viewModel != null ? viewModel.userNameText : null;
                LiveData<Boolean> badgeVisibleLiveData = badgeVisibleData != null ? badgeVisibleData.liveData : null;
                // updateLiveDataRegistration points local field 5 at this LiveData, or unregisters
                // it when the argument is null, so that later changes to the value call
                // onFieldChange with id 5.
                updateLiveDataRegistration(5, badgeVisibleLiveData);
                LiveData hostNameLiveData = hostNameData != null ? (MutableLiveData) hostNameData.liveData : null;
                updateLiveDataRegistration(2, hostNameLiveData);
                Boolean badgeVisibleValue = badgeVisibleLiveData != null ? badgeVisibleLiveData.getValue() : null;
                hostName = hostNameLiveData != null ? (String) hostNameLiveData.getValue() : null;
                // safeUnbox turns a null Boolean into false, so an unset LiveData gives false
                // instead of failing on unboxing.
                badgeVisible = ViewDataBinding.safeUnbox(badgeVisibleValue);
            } else {
                // Defaults set in these else branches never reach the views, because each apply
                // step below is guarded by the same mask that skipped the read.
                hostName = null;
                badgeVisible = false;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableData<Boolean> secondInfoVisibleData = viewModel != null ? viewModel.isSecondInfoVisible : null;
                LiveData<Boolean> secondInfoVisibleLiveData = secondInfoVisibleData != null ? secondInfoVisibleData.liveData : null;
                updateLiveDataRegistration(7, secondInfoVisibleLiveData);
                secondInfoVisible = ViewDataBinding.safeUnbox(
                        secondInfoVisibleLiveData != null ? secondInfoVisibleLiveData.getValue() : null);
            } else {
                secondInfoVisible = false;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                // This is the same hostWelsaLix value the click handler copies, and it is shown in
                // friendCodeText.
                ObservableData friendCodeData = viewModel != null ? viewModel.hostWelsaLix : null;
                LiveData friendCodeLiveData = friendCodeData != null ? (MutableLiveData) friendCodeData.liveData : null;
                updateLiveDataRegistration(6, friendCodeLiveData);
                friendCode = friendCodeLiveData != null ? (StringDesc) friendCodeLiveData.getValue() : null;
            } else {
                friendCode = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableData indicatorVisibleData = viewModel != null ? viewModel.showYouLabel : null;
                LiveData indicatorVisibleLiveData = indicatorVisibleData != null ? (MutableLiveData) indicatorVisibleData.liveData : null;
                updateLiveDataRegistration(4, indicatorVisibleLiveData);
                indicatorVisible = ViewDataBinding.safeUnbox(
                        indicatorVisibleLiveData != null ? (Boolean) indicatorVisibleLiveData.getValue() : null);
            } else {
                indicatorVisible = false;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableData firstInfoData = viewModel != null ? viewModel.userLevelText : null;
                LiveData firstInfoLiveData = firstInfoData != null ? (MutableLiveData) firstInfoData.liveData : null;
                updateLiveDataRegistration(1, firstInfoLiveData);
                firstInfo = firstInfoLiveData != null ? (StringDesc) firstInfoLiveData.getValue() : null;
            } else {
                firstInfo = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableData secondInfoData = viewModel != null ? viewModel.userRatingText : null;
                LiveData secondInfoLiveData = secondInfoData != null ? (MutableLiveData) secondInfoData.liveData : null;
                updateLiveDataRegistration(3, secondInfoLiveData);
                secondInfo = secondInfoLiveData != null ? (StringDesc) secondInfoLiveData.getValue() : null;
            } else {
                secondInfo = null;
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableData<Boolean> firstInfoVisibleData = viewModel != null ? viewModel.isFirstInfoVisible : null;
                LiveData<Boolean> firstInfoVisibleLiveData = firstInfoVisibleData != null ? firstInfoVisibleData.liveData : null;
                updateLiveDataRegistration(0, firstInfoVisibleLiveData);
                firstInfoVisible = ViewDataBinding.safeUnbox(
                        firstInfoVisibleLiveData != null ? firstInfoVisibleLiveData.getValue() : null);
            } else {
                firstInfoVisible = false;
            }
        } else {
            indicatorVisible = false;
            friendCode = null;
            hostName = null;
            secondInfo = null;
            badgeVisible = false;
            firstInfo = null;
            secondInfoVisible = false;
            firstInfoVisible = false;
        }
        // The copy listener, image sources, compound drawables and label do not depend on the view
        // model. They are set only on full invalidation.
        if (staticFlags != 0L) {
            this.copyButton.setOnClickListener(mCallback56);
            ViewBindingAdaptersKt.setSrcRes(this.copyButton, copyIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.indicatorImage, indicatorRes);
            ViewBindingAdaptersKt.setSrcRes(this.badgeImage, badgeRes);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.friendCodeText, friendCodeIconRes, null, null, null);
            WidgetBindingAdaptersKt.setTextValue(this.labelText, labelDesc);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.secondInfoText, secondInfoIconRes, null, null, null);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.firstInfoText, firstInfoIconRes, null, null, null);
        }
        // Apply steps reuse the masks of their reads, except that nameText (0x304) and badgeImage
        // (0x320) each use one half of the shared 0x324 read.
        if ((dirtyFlags & 0x310L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.indicatorImage, indicatorVisible);
        }
        if ((dirtyFlags & 0x324L) != 0L) {
            ViewBindingAdaptersKt.setUserAvatar(this.avatarImage, hostName, badgeVisible);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.badgeImage, badgeVisible);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.friendCodeText, friendCode);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.secondInfoText, secondInfo);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.secondInfoText, secondInfoVisible);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, hostName);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.firstInfoText, firstInfo);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.firstInfoText, firstInfoVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including the bare static bit right after invalidateAll, means
        // executeBindings still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced instead of combined. Because 0x200 is in every mask, the
            // next pass still re-reads every value.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Local field n maps to bit 1 << n, for example id 6, the friend code, maps to 0x40. Unknown
     * ids and nonzero field ids return false, which tells the base class no rebind is needed. A
     * true result makes it request one.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            case 6:
                flag = 0x40L;
                break;
            case 7:
                flag = 0x80L;
                break;
            default:
                return false;
        }
        // Field id 0 stands for any change of the observed value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /**
     * Only id 62, the view model, is accepted. Any other id returns false so callers know this
     * layout has no such variable, and an object of the wrong type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (62 == variableId) {
            setViewModel((RaidCoordinatorDashboardStateViewModel) object);
            return true;
        }
        return false;
    }
}
