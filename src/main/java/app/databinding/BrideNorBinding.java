package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.badoo.reaktive.single.DoOnAfterKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

import app.bindingadapters.TextBindingAdapters;
import app.bindingadapters.ViewAdapters;
import app.callback.ClickCallback;
import app.disposables.DisposableHolder;
import app.drawables.DrawableResolver;
import app.logging.Logger;
import app.observable.LiveDataHolder;
import app.observable.MutableObservableData;
import app.observable.ResourceMapper;
import app.resources.AppImages;
import app.resources.AppStrings;
import app.singles.ReactiveSingles;
import app.singles.SingleSubscriber;
import app.ui.BrideNorDefaults;
import app.ui.BrideNorViewState;
import ui.text.ResourceText;
import ui.text.UiText;

import me.dravomex.conversation.bridenor.BrideNorViewModel;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onBestCounterInfoClicked$1$1;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onCopyCountersStringClicked$1$1;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onGuestMarkAsCompletedButtonClicked$1;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onGuestMarkAsCompletedButtonClicked$2;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onHostRaidCompletedButtonClicked$1;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onHostRaidCompletedButtonClicked$2;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onHostReOpenButtonClicked$1;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onHostReOpenButtonClicked$2;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onHostStartingRaidButtonClicked$1;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onHostStartingRaidButtonClicked$2;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onMoveUpWarningClicked$1;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onSendButtonClicked$1$1;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onSendButtonClicked$1$2;
import me.dravomex.conversation.bridenor.BrideNorViewModel$onSendButtonClicked$1$3;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.network.model.CounterInformation;
import me.pokemate.R;

/**
 * Binds the raid room layout to BrideNorViewModel. It routes view clicks through numbered
 * ClickCallback ids to handleClick.
 */
public class BrideNorBinding extends BrideNorCommonBinding implements ClickCallback.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Two-way text binding copies the EditText content into messageText. Nothing is written when the
   * view model, the holder or its live data is null.
   */
  public InverseBindingListener inputTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        String messageValue = TextViewBindingAdapter.getTextString(etMessage);
        BrideNorViewModel vm = viewModel;
        if (vm != null) {
          LiveDataHolder holder = vm.messageText;
          if (holder != null) {
            MutableLiveData data = (MutableLiveData) holder.mutableLiveData;
            if (data != null) {
              data.setValue(messageValue);
            }
          }
        }
      }
    };
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces this with 0x80000. Bits 0 to 17 follow the observed local fields, bit
   * 18 (0x40000) is the viewModel variable and bit 19 (0x80000) is a full rebind.
   */
  public long dirtyFlags = -1L;
  @Nullable
  public final ActionButtonBinding3 guestJoinStateBinding;
  @NonNull
  public final TextView raidStatusText;
  @Nullable
  public final View.OnClickListener onClickListener1;
  @Nullable
  public final View.OnClickListener onClickListener10;
  @Nullable
  public final View.OnClickListener onClickListener6;
  @Nullable
  public final View.OnClickListener onClickListener7;
  @Nullable
  public final View.OnClickListener onClickListener8;
  @Nullable
  public final View.OnClickListener onClickListener4;
  @Nullable
  public final View.OnClickListener onClickListener9;
  @Nullable
  public final View.OnClickListener onClickListener5;
  @Nullable
  public final View.OnClickListener onClickListener2;
  @Nullable
  public final View.OnClickListener onClickListener3;

  static {
    // The root layout (index 0) includes two layouts, bound at slots 18 and 19. The last two
    // slots, 20 and 21, hold views that have ids but no bindings.
    sIncludes.setIncludes(0,
      new String[] {"view_stateful_data", "view_guest_new_join_state"},
      new int[] {18, 19},
      new int[] {R.layout.view_stateful_data,
                R.layout.view_guest_new_join_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 20);
    sViewsWithIds.put(R.id.clInputContainer, 21);
  }

  public BrideNorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the total slot count: 0 to 19 from the layout and includes, plus 20 and 21 for the
    // id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private BrideNorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // 18 is the number of observable local fields, ids 0 to 17, that onFieldChange dispatches on.
    super(bindingComponent, root, 18
      ,(Barrier) bindings[20]
      ,(PrimaryButton) bindings[10]
      ,(PrimaryButton) bindings[12]
      ,(SecondaryButton) bindings[13]
      ,(PrimaryButton) bindings[11]
      ,(SecondaryButton) bindings[7]
      ,(SecondaryButton) bindings[6]
      ,(ConstraintLayout) bindings[21]
      ,(TextInputEditText) bindings[16]
      ,(ImageView) bindings[8]
      ,(ImageView) bindings[1]
      ,(ImageView) bindings[17]
      ,(StatefulDataBinding) bindings[18]
      ,(TextInputLayout) bindings[15]
      ,(TextView) bindings[5]
      ,(TextView) bindings[9]
      ,(TextView) bindings[14]
      ,(TextView) bindings[4]
      ,(TextView) bindings[2]
      );
    // Clears the tag mapBindings used to find each view, leaving the tag free on the bound views.
    this.btnGuestMarkAsCompleted.setTag(null);
    this.btnHostRaidCompleted.setTag(null);
    this.btnHostReOpen.setTag(null);
    this.btnHostStartingRaid.setTag(null);
    this.btnInviteGuest.setTag(null);
    this.btnBroadcast.setTag(null);
    this.etMessage.setTag(null);
    this.ivCounterInfo.setTag(null);
    this.ivRaidStatus.setTag(null);
    this.ivSend.setTag(null);
    ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    this.guestJoinStateBinding = (ActionButtonBinding3) bindings[19];
    // Registers the included binding as a child so its changes and lifecycle are tracked with this
    // one.
    setContainedBinding(this.guestJoinStateBinding);
    this.raidStatusText = (TextView) bindings[3];
    this.raidStatusText.setTag(null);
    setContainedBinding(this.statefulData);
    this.tilMessage.setTag(null);
    this.tvCountersTitle.setTag(null);
    this.tvCopyCounters.setTag(null);
    this.tvInputNotice.setTag(null);
    this.tvMoveUpWarning.setTag(null);
    this.tvRaidStatusTitle.setTag(null);
    setRootTag(root);
    // Listener numbers must match the cases in handleClick. They are created once here and
    // attached only on a full rebind.
    this.onClickListener1 = new ClickCallback(this, 1);
    this.onClickListener10 = new ClickCallback(this, 10);
    this.onClickListener6 = new ClickCallback(this, 6);
    this.onClickListener7 = new ClickCallback(this, 7);
    this.onClickListener8 = new ClickCallback(this, 8);
    this.onClickListener4 = new ClickCallback(this, 4);
    this.onClickListener9 = new ClickCallback(this, 9);
    this.onClickListener5 = new ClickCallback(this, 5);
    this.onClickListener2 = new ClickCallback(this, 2);
    this.onClickListener3 = new ClickCallback(this, 3);
    invalidateAll();
  }

    @Override
    public final void handleClick(int id, View eventView) {
      switch(id) {
      case 1: {
        // localize variables for thread safety
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.events.emit(new BrideNorViewModel$onMoveUpWarningClicked$1(viewModel));
        }
        break;
      }

      case 2: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onBroadcastButtonClick();
        }
        break;
      }

      case 3: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onInviteGuestButtonClick();
        }
        break;
      }

      case 4: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          CounterInformation information = viewModel.counterInfo.getValue();
          // The event is emitted only when counter info and its text are both present.
          if (information != null && information.countersText != null) {
            viewModel.events.emit(new BrideNorViewModel$onBestCounterInfoClicked$1$1(information));
          }
        }
        break;
      }

      case 5: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          CounterInformation information = viewModel.counterInfo.getValue();
          if (information != null) {
            String countersText = information.countersText;
            if (countersText != null) {
              viewModel.events.emit(new BrideNorViewModel$onCopyCountersStringClicked$1$1(countersText));
            }
          }
        }
        break;
      }

      case 6: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // The button is hidden before the request is sent, so the UI changes at once, whatever
          // the request's outcome.
          viewModel.showGuestMarkAsCompleted.setValue(Boolean.FALSE);
          SingleSubscriber.subscribe(viewModel.repository.updateRaidStatus(viewModel.brideNorId, "raid_completed"), false, null,
                  new BrideNorViewModel$onGuestMarkAsCompletedButtonClicked$1(viewModel),
                  new BrideNorViewModel$onGuestMarkAsCompletedButtonClicked$2(viewModel), 3);
        }
        break;
      }

      case 7: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // Switches the host from the start button to the started controls before the status
          // update is sent.
          viewModel.showHostStartingRaid.setValue(Boolean.FALSE);
          viewModel.showHostRaidStartedControls.setValue(Boolean.TRUE);
          SingleSubscriber.subscribe(viewModel.repository.updateRaidStatus(viewModel.brideNorId, "raid_starting"), false, null,
                  new BrideNorViewModel$onHostStartingRaidButtonClicked$1(viewModel),
                  new BrideNorViewModel$onHostStartingRaidButtonClicked$2(viewModel), 3);
        }
        break;
      }

      case 8: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          MutableObservableData<Boolean> showStartingRaid = viewModel.showHostStartingRaid;
          // The same FALSE hides both the start button and the started controls while the raid is
          // being completed.
          Boolean hidden = Boolean.FALSE;
          showStartingRaid.setValue(hidden);
          viewModel.showHostRaidStartedControls.setValue(hidden);
          SingleSubscriber.subscribe(viewModel.repository.completeRaid(viewModel.brideNorId), false, null,
                  new BrideNorViewModel$onHostRaidCompletedButtonClicked$1(viewModel),
                  new BrideNorViewModel$onHostRaidCompletedButtonClicked$2(viewModel), 3);
        }
        break;
      }

      case 9: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // Reverses the starting state: the start button shows again and the started controls
          // hide before the reopen request.
          viewModel.showHostStartingRaid.setValue(Boolean.TRUE);
          viewModel.showHostRaidStartedControls.setValue(Boolean.FALSE);
          SingleSubscriber.subscribe(viewModel.repository.updateRaidStatus(viewModel.brideNorId, "waiting_requests"), false, null,
                  new BrideNorViewModel$onHostReOpenButtonClicked$1(viewModel),
                  new BrideNorViewModel$onHostReOpenButtonClicked$2(viewModel), 3);
        }
        break;
      }

      case 10: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          Logger.Defaults.info(viewModel.logger, viewModel.logTag, "Send button clicked", null, 4, null);
          // A click is ignored and logged when sending is disabled or the input is blank. The
          // enabled check comes first.
          if (!viewModel.sendButtonEnabled.getValue().booleanValue()) {
            Logger.Defaults.warn(viewModel.logger, viewModel.logTag, "Send button is clicked when button is not enabled.", null, 4,
                    null);
            break;
          }
          CharSequence sequence = viewModel.messageText.getValue();
          if (sequence == null || StringsKt.isBlank(sequence)) {
            Logger.Defaults.warn(viewModel.logger, viewModel.logTag, "Send button is clicked when message input is empty.", null, 4,
                    null);
            break;
          }
          String message = viewModel.messageText.getValue();
          if (message != null && !StringsKt.isBlank(message)) {
            viewModel.analytics.tracker.logEvent("pt_raid_room_message_sent");
            ((MutableLiveData) viewModel.messageText.mutableLiveData).setValue("");
            viewModel.canSend.setValue(Boolean.FALSE);
            Logger.Defaults.info(viewModel.logger, viewModel.logTag,
                    new StringBuilder("Sending message. brideNorId=").append(viewModel.brideNorId).append(", message=").append(message)
                    .toString(), null, 4, null);
            // Any earlier send still running is disposed first, so only one send subscription is
            // held at a time.
            DisposableHolder previous = viewModel.sendMessageDisposable;
            if (previous != null) {
              previous.dispose();
            }
            viewModel.sendMessageDisposable = SingleSubscriber.subscribe(DoOnAfterKt.d(ReactiveSingles.prepare(
                    viewModel.repository.sendMessage(viewModel.brideNorId, StringsKt.trim(message).toString())),
                    new BrideNorViewModel$onSendButtonClicked$1$1(viewModel)), false, null,
                    new BrideNorViewModel$onSendButtonClicked$1$2(viewModel),
                    new BrideNorViewModel$onSendButtonClicked$1$3(viewModel), 3);
          }
        }
        break;
      }
      default:
        break;
      }
    }

  @Override
  public void setViewModel(@Nullable BrideNorViewModel viewModel) {
    this.viewModel = viewModel;
    // Only the viewModel bit is set here. Together with 0x80000 in every mask, it makes each value
    // be re-read from the new model.
    synchronized(this) {
        dirtyFlags |= 0x40000L;
    }
    // Same variable id that setVariable accepts for the view model.
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared under the lock. A change that arrives while binding runs sets a
    // fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    BrideNorViewModel viewModel = this.viewModel;
    // Bit 19 is set only by invalidateAll. Strings, icons, click listeners and the text watcher
    // are therefore applied once per full rebind, not on every LiveData change.
    long staticFlags = 0x80000L & dirtyFlags;
    ResourceText startingRaidText;
    ResourceText countersTitleText;
    ResourceText inviteGuestText;
    ResourceText raidCompletedText;
    ResourceText reOpenText;
    ResourceText moveUpWarningText;
    ResourceText markAsCompletedText;
    ResourceText broadcastText;
    ResourceText copyCountersText;
    int counterInfoIcon;
    int copyIcon;
    ResourceText inputNoticeText;
    if (staticFlags != 0L) {
        // Ensures the defaults object is initialised.
        BrideNorDefaults defaults = BrideNorDefaults.INSTANCE;
        startingRaidText = ResourceMapper.toText(AppStrings.startingRaidButton);
        countersTitleText = ResourceMapper.toText(AppStrings.countersTitle);
        inviteGuestText = ResourceMapper.toText(AppStrings.inviteGuestButton);
        raidCompletedText = ResourceMapper.toText(AppStrings.raidCompletedButton);
        reOpenText = ResourceMapper.toText(AppStrings.reOpenButton);
        moveUpWarningText = ResourceMapper.toText(AppStrings.moveUpWarning);
        markAsCompletedText = ResourceMapper.toText(AppStrings.markAsCompletedButton);
        broadcastText = ResourceMapper.toText(AppStrings.broadcastButton);
        copyCountersText = ResourceMapper.toText(AppStrings.copyCounters);
        counterInfoIcon = DrawableResolver.resolve(AppImages.counterInfoIcon);
        inputNoticeText = ResourceMapper.toText(AppStrings.inputNotice);
        copyIcon = DrawableResolver.resolve(AppImages.copyIcon);
    } else {
        startingRaidText = null;
        countersTitleText = null;
        broadcastText = null;
        inviteGuestText = null;
        raidCompletedText = null;
        reOpenText = null;
        moveUpWarningText = null;
        markAsCompletedText = null;
        counterInfoIcon = 0;
        copyIcon = 0;
        copyCountersText = null;
        inputNoticeText = null;
    }
    String messageTextValue;
    BrideNorViewModel boundViewModel;
    boolean inviteGuestVisible;
    BrideNorViewState guestJoinState;
    boolean sendEnabled;
    Integer statusIcon;
    boolean broadcastVisible;
    boolean moveUpWarningVisible;
    boolean guestJoinStateVisible;
    boolean inputNoticeVisible;
    boolean inputEnabled;
    boolean markAsCompletedVisible;
    UiText raidStatusTitleValue;
    UiText raidStatusTextValue;
    boolean raidCompletedVisible;
    boolean startingRaidVisible;
    boolean reOpenVisible;
    boolean counterInfoVisible;
    boolean messageInputVisible;

    // 0xffeff covers bits 0 to 19 except bit 8 (0x100, statefulData). A change in the included
    // statefulData binding alone skips this block and every setter below. Only the
    // executeBindingsOn calls at the end run for it.
    if ((dirtyFlags & 0xffeffL) != 0L) {
        // Each mask is one field bit plus 0xc0000, which is viewModel plus a full rebind. For
        // example, 0xc8000 = 0x8000 (field 15) + 0x40000 + 0x80000. A new viewModel or
        // invalidateAll re-reads every value.
        if ((dirtyFlags & 0xc8000L) != 0L) {
            LiveDataHolder<Boolean> holder = viewModel != null ? viewModel.showHostShareButtons : null;
            LiveData<Boolean> data = holder != null ? holder.getLiveData() : null;
            // Registering under local field id 15 observes this LiveData. Passing null drops any
            // earlier observer in that slot.
            updateLiveDataRegistration(15, data);
            // safeUnbox turns a missing view model, holder or value into false, so the view is
            // hidden.
            inviteGuestVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
        } else {
            inviteGuestVisible = false;
        }
        // guestJoinState is a plain field, not observed. It is re-read only when the viewModel is
        // set or everything is invalidated.
        if ((dirtyFlags & 0xc0000L) != 0L && viewModel != null) {
            guestJoinState = viewModel.guestJoinState;
            boundViewModel = viewModel;
        } else {
            guestJoinState = null;
            boundViewModel = null;
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            LiveDataHolder<Boolean> holder = viewModel != null ? viewModel.sendButtonEnabled : null;
            LiveData<Boolean> data = holder != null ? holder.getLiveData() : null;
            updateLiveDataRegistration(11, data);
            sendEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
        } else {
            sendEnabled = false;
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            LiveDataHolder holder = viewModel != null ? viewModel.statusIconRes : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(1, liveData);
            statusIcon = liveData != null ? (Integer) liveData.getValue() : null;
        } else {
            statusIcon = null;
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            LiveDataHolder<Boolean> holder = viewModel != null ? viewModel.showMessageInput : null;
            LiveData<Boolean> data = holder != null ? holder.getLiveData() : null;
            updateLiveDataRegistration(9, data);
            messageInputVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
        } else {
            messageInputVisible = false;
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            // showHostShareButtons is also observed under slot 15 above. Both slots mark their own
            // bit, so broadcast and invite visibility update separately from the same source.
            LiveDataHolder<Boolean> holder = viewModel != null ? viewModel.showHostShareButtons : null;
            LiveData<Boolean> data = holder != null ? holder.getLiveData() : null;
            updateLiveDataRegistration(10, data);
            broadcastVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
        } else {
            broadcastVisible = false;
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            LiveDataHolder holder = viewModel != null ? viewModel.showMoveUpWarning : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(4, liveData);
            moveUpWarningVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            moveUpWarningVisible = false;
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {
            LiveDataHolder<Boolean> holder = viewModel != null ? viewModel.showCounterInfo : null;
            LiveData<Boolean> data = holder != null ? holder.getLiveData() : null;
            updateLiveDataRegistration(13, data);
            counterInfoVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
        } else {
            counterInfoVisible = false;
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            LiveDataHolder holder = viewModel != null ? viewModel.showGuestJoinState : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(7, liveData);
            guestJoinStateVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            guestJoinStateVisible = false;
        }
        if ((dirtyFlags & 0xc4000L) != 0L) {
            LiveDataHolder holder = viewModel != null ? viewModel.showInputNotice : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(14, liveData);
            inputNoticeVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            inputNoticeVisible = false;
        }
        if ((dirtyFlags & 0xc0001L) != 0L) {
            LiveDataHolder<Boolean> holder = viewModel != null ? viewModel.inputEnabled : null;
            LiveData<Boolean> data = holder != null ? holder.getLiveData() : null;
            updateLiveDataRegistration(0, data);
            inputEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
        } else {
            inputEnabled = false;
        }
        if ((dirtyFlags & 0xe0000L) != 0L) {
            LiveDataHolder holder = viewModel != null ? viewModel.showGuestMarkAsCompleted : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(17, liveData);
            markAsCompletedVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            markAsCompletedVisible = false;
        }
        if ((dirtyFlags & 0xc0008L) != 0L) {
            LiveDataHolder holder = viewModel != null ? viewModel.showHostRaidStartedControls : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(3, liveData);
            reOpenVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            reOpenVisible = false;
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            LiveDataHolder holder = viewModel != null ? viewModel.raidStatusTitle : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(12, liveData);
            raidStatusTitleValue = liveData != null ? (UiText) liveData.getValue() : null;
        } else {
            raidStatusTitleValue = null;
        }
        if ((dirtyFlags & 0xd0000L) != 0L) {
            LiveDataHolder holder = viewModel != null ? viewModel.raidStatusText : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(16, liveData);
            raidStatusTextValue = liveData != null ? (UiText) liveData.getValue() : null;
        } else {
            raidStatusTextValue = null;
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            // showHostRaidStartedControls is also observed as slot 3 for the re-open button. Slot
            // 5 drives the raid-completed button from the same value.
            LiveDataHolder holder = viewModel != null ? viewModel.showHostRaidStartedControls : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(5, liveData);
            raidCompletedVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            raidCompletedVisible = false;
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            LiveDataHolder holder = viewModel != null ? viewModel.messageText : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(2, liveData);
            messageTextValue = liveData != null ? (String) liveData.getValue() : null;
        } else {
            messageTextValue = null;
        }
        if ((dirtyFlags & 0xc0040L) != 0L) {
            LiveDataHolder holder = viewModel != null ? viewModel.showHostStartingRaid : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(6, liveData);
            startingRaidVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            startingRaidVisible = false;
        }
    } else {
        // Nothing except bit 8 or no bit at all is dirty here. Every setter below is gated by a
        // mask this state does not match, so these defaults are never applied.
        reOpenVisible = false;
        raidStatusTitleValue = null;
        raidStatusTextValue = null;
        guestJoinState = null;
        statusIcon = null;
        messageTextValue = null;
        boundViewModel = null;
        markAsCompletedVisible = false;
        raidCompletedVisible = false;
        startingRaidVisible = false;
        inviteGuestVisible = false;
        broadcastVisible = false;
        inputEnabled = false;
        counterInfoVisible = false;
        sendEnabled = false;
        messageInputVisible = false;
        guestJoinStateVisible = false;
        inputNoticeVisible = false;
        moveUpWarningVisible = false;
    }

    if (staticFlags != 0L) {
        this.btnGuestMarkAsCompleted.setOnClickListener(this.onClickListener6);
        ViewAdapters.setPrimaryButtonText(this.btnGuestMarkAsCompleted, markAsCompletedText);
        this.btnHostRaidCompleted.setOnClickListener(this.onClickListener8);
        ViewAdapters.setPrimaryButtonText(this.btnHostRaidCompleted, raidCompletedText);
        this.btnHostReOpen.setOnClickListener(this.onClickListener9);
        ViewAdapters.setSecondaryButtonText(this.btnHostReOpen, reOpenText);
        this.btnHostStartingRaid.setOnClickListener(this.onClickListener7);
        ViewAdapters.setPrimaryButtonText(this.btnHostStartingRaid, startingRaidText);
        this.btnInviteGuest.setOnClickListener(this.onClickListener3);
        ViewAdapters.setSecondaryButtonText(this.btnInviteGuest, inviteGuestText);
        this.btnBroadcast.setOnClickListener(this.onClickListener2);
        ViewAdapters.setSecondaryButtonText(this.btnBroadcast, broadcastText);
        // The inverse listener writes the edited text back into messageText. That sets bit 0x4,
        // and the next pass pushes the same text back through setText below.
        TextViewBindingAdapter.setTextWatcher(this.etMessage, null, null, null, inputTextListener);
        this.ivCounterInfo.setOnClickListener(this.onClickListener4);
        ViewAdapters.setImageResource(this.ivCounterInfo, counterInfoIcon);
        this.ivSend.setOnClickListener(this.onClickListener10);
        TextBindingAdapters.setText(this.tvCountersTitle, countersTitleText);
        this.tvCopyCounters.setOnClickListener(this.onClickListener5);
        TextBindingAdapters.setText(this.tvCopyCounters, copyCountersText);
        ViewAdapters.setCompoundDrawables(this.tvCopyCounters, null, null, copyIcon, null);
        TextBindingAdapters.setText(this.tvInputNotice, inputNoticeText);
        this.tvMoveUpWarning.setOnClickListener(this.onClickListener1);
        TextBindingAdapters.setText(this.tvMoveUpWarning, moveUpWarningText);
    }
    if ((dirtyFlags & 0xe0000L) != 0L) {
        ViewAdapters.setVisible(this.btnGuestMarkAsCompleted, markAsCompletedVisible);
    }
    if ((dirtyFlags & 0xc0020L) != 0L) {
        ViewAdapters.setVisible(this.btnHostRaidCompleted, raidCompletedVisible);
    }
    if ((dirtyFlags & 0xc0008L) != 0L) {
        ViewAdapters.setVisible(this.btnHostReOpen, reOpenVisible);
    }
    if ((dirtyFlags & 0xc0040L) != 0L) {
        ViewAdapters.setVisible(this.btnHostStartingRaid, startingRaidVisible);
    }
    if ((dirtyFlags & 0xc8000L) != 0L) {
        ViewAdapters.setVisible(this.btnInviteGuest, inviteGuestVisible);
    }
    if ((dirtyFlags & 0xc0400L) != 0L) {
        ViewAdapters.setVisible(this.btnBroadcast, broadcastVisible);
    }
    if ((dirtyFlags & 0xc0001L) != 0L) {
        this.etMessage.setEnabled(inputEnabled);
    }
    if ((dirtyFlags & 0xc0004L) != 0L) {
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. This
        // keeps the write-back from the text watcher from resetting the cursor.
        TextViewBindingAdapter.setText(this.etMessage, messageTextValue);
    }
    if ((dirtyFlags & 0xc2000L) != 0L) {
        ViewAdapters.setVisible(this.ivCounterInfo, counterInfoVisible);
        ViewAdapters.setVisible(this.tvCountersTitle, counterInfoVisible);
        ViewAdapters.setVisible(this.tvCopyCounters, counterInfoVisible);
    }
    if ((dirtyFlags & 0xc0002L) != 0L) {
        ViewAdapters.setImageResource(this.ivRaidStatus, statusIcon);
    }
    if ((dirtyFlags & 0xc0800L) != 0L) {
        this.ivSend.setEnabled(sendEnabled);
    }
    if ((dirtyFlags & 0xc0200L) != 0L) {
        ViewAdapters.setVisible(this.ivSend, messageInputVisible);
        ViewAdapters.setVisible(this.tilMessage, messageInputVisible);
    }
    // guestJoinState and the statefulData view model change only with the viewModel or a full
    // rebind. This is why only 0xc0000 is tested.
    if ((dirtyFlags & 0xc0000L) != 0L) {
        this.guestJoinStateBinding.setState(guestJoinState);
        this.statefulData.setViewModel(boundViewModel);
    }
    if ((dirtyFlags & 0xc0080L) != 0L) {
        ViewAdapters.setVisible(this.guestJoinStateBinding.getRoot(), guestJoinStateVisible);
    }
    if ((dirtyFlags & 0xd0000L) != 0L) {
        TextBindingAdapters.setText(this.raidStatusText, raidStatusTextValue);
    }
    if ((dirtyFlags & 0xc4000L) != 0L) {
        ViewAdapters.setVisible(this.tvInputNotice, inputNoticeVisible);
    }
    if ((dirtyFlags & 0xc0010L) != 0L) {
        ViewAdapters.setVisible(this.tvMoveUpWarning, moveUpWarningVisible);
    }
    if ((dirtyFlags & 0xc1000L) != 0L) {
        TextBindingAdapters.setText(this.tvRaidStatusTitle, raidStatusTitleValue);
    }
    // Child bindings run after their variables are set above, so they bind the values from this
    // pass.
    executeBindingsOn(this.statefulData);
    executeBindingsOn(this.guestJoinStateBinding);
  }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either included binding has pending work.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (statefulData.hasPendingBindings()) {
            return true;
        }
        if (guestJoinStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80000 is in every mask, so it alone forces every
                // value and static resource to rebind.
                dirtyFlags = 0x80000L;
        }
        // Included bindings are invalidated too, so a full rebind covers the whole tree.
        statefulData.invalidateAll();
        guestJoinStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputEnabled((LiveData) object, fieldId);
            case 1 :
                return onChangeStatusIconRes((LiveData) object, fieldId);
            case 2 :
                return onChangeMessageText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeRaidStartedControlsForReOpen((LiveData) object, fieldId);
            case 4 :
                return onChangeShowMoveUpWarning((LiveData) object, fieldId);
            case 5 :
                return onChangeRaidStartedControlsForCompleted((LiveData) object, fieldId);
            case 6 :
                return onChangeShowHostStartingRaid((LiveData) object, fieldId);
            case 7 :
                return onChangeShowGuestJoinState((LiveData) object, fieldId);
            case 8 :
                return onChangeStatefulData((StatefulDataBinding) object, fieldId);
            case 9 :
                return onChangeShowMessageInput((LiveData) object, fieldId);
            case 10 :
                return onChangeShareButtonsForBroadcast((LiveData) object, fieldId);
            case 11 :
                return onChangeSendButtonEnabled((LiveData) object, fieldId);
            case 12 :
                return onChangeRaidStatusTitle((LiveData) object, fieldId);
            case 13 :
                return onChangeShowCounterInfo((LiveData) object, fieldId);
            case 14 :
                return onChangeShowInputNotice((LiveData) object, fieldId);
            case 15 :
                return onChangeShareButtonsForInvite((LiveData) object, fieldId);
            case 16 :
                return onChangeRaidStatusText((LiveData) object, fieldId);
            case 17 :
                return onChangeShowGuestMarkAsCompleted((LiveData) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeInputEnabled(LiveData inputEnabled, int fieldId) {
        // Only field id 0 marks the bit. Any other id leaves the flags unchanged and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusIconRes(LiveData statusIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageText(MutableLiveData messageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRaidStartedControlsForReOpen(LiveData raidStartedControls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowMoveUpWarning(LiveData showMoveUpWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRaidStartedControlsForCompleted(LiveData raidStartedControls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowHostStartingRaid(LiveData showHostStartingRaid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowGuestJoinState(LiveData showGuestJoinState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatefulData(StatefulDataBinding statefulData, int fieldId) {
        // Bit 0x100 is excluded from the rebind mask in executeBindings, so it only makes
        // hasPendingBindings report true.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowMessageInput(LiveData showMessageInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareButtonsForBroadcast(LiveData showHostShareButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendButtonEnabled(LiveData sendButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRaidStatusTitle(LiveData raidStatusTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowCounterInfo(LiveData showCounterInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowInputNotice(LiveData showInputNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareButtonsForInvite(LiveData showHostShareButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRaidStatusText(LiveData raidStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowGuestMarkAsCompleted(LiveData showGuestMarkAsCompleted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings observe their LiveData under the same lifecycle as this one.
        statefulData.setLifecycleOwner(lifecycleOwner);
        guestJoinStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (62 == variableId) {
            setViewModel((BrideNorViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
