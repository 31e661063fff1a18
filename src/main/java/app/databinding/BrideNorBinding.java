/*
 * Keeps the raid room screen in step with a BrideNorViewModel and turns taps on it into view-model
 * actions. Each observed LiveData is registered under a local id from 0 to 17. A change reaches
 * onFieldChange, which sets the matching bit in dirtyFlags, and executeBindings then re-reads and
 * writes only the values whose bits are set. Bit 0x40000 marks a new view model and 0x80000 a full
 * invalidation; every value mask contains both, so either one refreshes every value. Clicks arrive
 * through ten OnClickListener instances whose ids pick a branch in _internalCallbackOnClick, typed
 * text flows back through inputTextListener, and the two included layouts get state, lifecycle
 * owner, invalidation and binding runs forwarded from here.
 */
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

import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import com.badoo.reaktive.disposable.Disposable;
import app.raid3.BrideNorUtilsKt;
import app.observable.ObservableData;
import app.observable.MutableObservableData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import com.badoo.reaktive.single.SubscribeKt;
import app.ui.BrideNorViewState;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

import me.dravomex.conversation.bridenor.BrideNorViewModel;
import me.dravomex.conversation.bridenor.BestCounterInfoClickedEvent;
import me.dravomex.conversation.bridenor.CopyCountersStringClickedEvent;
import me.dravomex.conversation.bridenor.BrideNorViewModelOnGuestMarkAsCompletedButtonClicked1;
import me.dravomex.conversation.bridenor.BrideNorViewModelOnGuestMarkAsCompletedButtonClicked2;
import me.dravomex.conversation.bridenor.BrideNorViewModelOnHostRaidCompletedButtonClicked1;
import me.dravomex.conversation.bridenor.BrideNorViewModelOnHostRaidCompletedButtonClicked2;
import me.dravomex.conversation.bridenor.BrideNorViewModelOnHostReOpenButtonClicked1;
import me.dravomex.conversation.bridenor.BrideNorViewModelOnHostReOpenButtonClicked2;
import me.dravomex.conversation.bridenor.BrideNorViewModelOnHostStartingRaidButtonClicked1;
import me.dravomex.conversation.bridenor.BrideNorViewModelOnHostStartingRaidButtonClicked2;
import me.dravomex.conversation.bridenor.OnMoveUpWarningClicked1;
import me.dravomex.conversation.bridenor.OnSendButtonClicked12;
import me.dravomex.conversation.bridenor.OnSendButtonClicked13;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.network.model.CounterInformation;
import me.pokemate.R;

/**
 * Binds the raid room layout to BrideNorViewModel. It routes view clicks through numbered
 * ClickCallback ids to handleClick.
 */
public class BrideNorBinding extends BrideNorCommonBinding implements OnClickListener.Listener {

  /**
   * Sizes the slot array that mapBindings fills for this layout at 22 entries; the static block
   * records which slots hold included layouts.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
  /**
   * Maps views that have an id but no binding expression to fixed slots 20 and 21, so the
   * constructor can read them back from the bindings array and pass them to the superclass.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Reverse half of the two-way message binding. executeBindings attaches this listener to
   * etMessage's text watcher, and each edit copies the current text into the view model's message
   * input LiveData. A null anywhere along the chain (no view model, no holder, no LiveData) drops
   * the edit. While that LiveData is registered under id 2, the write comes back as bit 0x4, and
   * the next pass writes the same text into etMessage through TextViewBindingAdapter.setText,
   * which leaves the view alone when the text has not changed.
   */
  public InverseBindingListener inputTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        String messageValue = TextViewBindingAdapter.getTextString(etMessage);
        BrideNorViewModel vm = viewModel;
        if (vm != null) {
          MutableObservableData holder = vm.getMutableMessageInput();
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
   * Bits 0x1 through 0x20000 stand for local ids 0 to 17 (bit = 1 << id), 0x40000 for a new view
   * model and 0x80000 for a full invalidation. The starting value of -1 sets every bit, and the
   * constructor's invalidateAll then replaces it with 0x80000. Every read and write of this field
   * elsewhere in the class happens inside synchronized(this).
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
    // Slot 0, the root ConstraintLayout, holds two included layouts placed in slots 18 and 19; the
    // constructor casts slot 18 to StatefulDataBinding and slot 19 to ActionButtonBinding3, so
    // these indexes must agree with those casts.
    sIncludes.setIncludes(0,
      new String[] {"view_stateful_data", "view_guest_new_join_state"},
      new int[] {18, 19},
      new int[] {R.layout.view_stateful_data,
                R.layout.view_guest_new_join_state});
    sViewsWithIds = new SparseIntArray();
    // The barrier and the input container get slots 20 and 21 only so they can be handed to the
    // superclass; nothing in executeBindings writes to them.
    sViewsWithIds.put(R.id.barrier, 20);
    sViewsWithIds.put(R.id.clInputContainer, 21);
  }

  public BrideNorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated root and returns the 22-slot array that the private
    // constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private BrideNorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The leading 18 is the number of local observable ids, matching cases 0 to 17 in
    // onFieldChange. Each array slot is cast to the view type the layout declares, so the slot
    // order must match sIncludes and sViewsWithIds or a cast fails here.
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
    // Each bound view's tag is cleared once mapBindings has used it to locate the view.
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
    // The root layout is not kept as a field; only its tag is cleared here, and setRootTag below
    // ties the root to this binding.
    ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    this.guestJoinStateBinding = (ActionButtonBinding3) bindings[19];
    // Both included bindings are registered as children of this one; from here on this class
    // forwards lifecycle owner, invalidation, pending checks and binding runs to them.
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
    // Listeners are created only after every view field is assigned, and none is attached to a
    // view until executeBindings sees the 0x80000 bit.
    this.onClickListener1 = new OnClickListener(this, 1);
    this.onClickListener10 = new OnClickListener(this, 10);
    this.onClickListener6 = new OnClickListener(this, 6);
    this.onClickListener7 = new OnClickListener(this, 7);
    this.onClickListener8 = new OnClickListener(this, 8);
    this.onClickListener4 = new OnClickListener(this, 4);
    this.onClickListener9 = new OnClickListener(this, 9);
    this.onClickListener5 = new OnClickListener(this, 5);
    this.onClickListener2 = new OnClickListener(this, 2);
    this.onClickListener3 = new OnClickListener(this, 3);
    // Replaces dirtyFlags with 0x80000, so the first executeBindings applies the static texts,
    // icons, click listeners and text watcher along with every value.
    invalidateAll();
  }

    @Override
    public final void _internalCallbackOnClick(int id, View eventView) {
      switch(id) {
      case 1: {
        // localize variables for thread safety
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // Tapping the move-up warning (listener 1) only dispatches OnMoveUpWarningClicked1 on
          // the view model's event dispatcher; nothing on screen changes here directly.
          viewModel.getEvents().dispatchEvent(new OnMoveUpWarningClicked1(viewModel));
        }
        break;
      }

      case 2: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // The broadcast button is wired to listener 2, so its taps arrive here and call
          // onEmptyResponseAction.
          viewModel.onEmptyResponseAction();
        }
        break;
      }

      case 3: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // The invite button is wired to listener 3 and calls onInviteClicked.
          viewModel.onInviteClicked();
        }
        break;
      }

      case 4: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // The counter info icon fires an event only when both the counter info and its counter
          // string are non-null; for example, info that is present but has a null string makes the
          // tap a no-op.
          CounterInformation information = viewModel.getMutableCounterInfo().getValue();
          if (information != null && information.getCounterString() != null) {
            viewModel.getEvents().dispatchEvent(new BestCounterInfoClickedEvent(information));
          }
        }
        break;
      }

      case 5: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          CounterInformation information = viewModel.getMutableCounterInfo().getValue();
          if (information != null) {
            // Unlike case 4, the copy event carries only the counter string, not the whole
            // CounterInformation object.
            String countersText = information.getCounterString();
            if (countersText != null) {
              viewModel.getEvents().dispatchEvent(new CopyCountersStringClickedEvent(countersText));
            }
          }
        }
        break;
      }

      case 6: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // The same holder drives the mark-as-completed button's visibility in executeBindings
          // (mask 0xe0000), so writing false hides the button on the next pass. After that, the
          // room is moved to "raid_completed" for the current room id, and the two
          // view-model-bound callbacks handle the outcome of that Single.
          viewModel.getGuestMarkCompletedError().setValue(Boolean.FALSE);
          SubscribeKt.subscribe(viewModel.getRaidManager().setRoomState(viewModel.getRoomId(), "raid_completed"), false, null,
                  new BrideNorViewModelOnGuestMarkAsCompletedButtonClicked1(viewModel),
                  new BrideNorViewModelOnGuestMarkAsCompletedButtonClicked2(viewModel));
        }
        break;
      }

      case 7: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // The starting-raid button's visibility follows startButtonEnabled (id 6), and both the
          // re-open and raid-completed buttons follow reOpenButtonEnabled (ids 3 and 5). After
          // this tap the start button hides and the other two show before the request to set
          // "raid_starting" has returned.
          viewModel.getStartButtonEnabled().setValue(Boolean.FALSE);
          viewModel.getReOpenButtonEnabled().setValue(Boolean.TRUE);
          SubscribeKt.subscribe(viewModel.getRaidManager().setRoomState(viewModel.getRoomId(), "raid_starting"), false, null,
                  new BrideNorViewModelOnHostStartingRaidButtonClicked1(viewModel),
                  new BrideNorViewModelOnHostStartingRaidButtonClicked2(viewModel));
        }
        break;
      }

      case 8: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // One FALSE goes into both holders, hiding the start, re-open and raid-completed buttons
          // together; this branch calls completeRaid instead of setRoomState.
          MutableObservableData<Boolean> showStartingRaid = viewModel.getStartButtonEnabled();
          Boolean hidden = Boolean.FALSE;
          showStartingRaid.setValue(hidden);
          viewModel.getReOpenButtonEnabled().setValue(hidden);
          SubscribeKt.subscribe(viewModel.getRaidManager().completeRaid(viewModel.getRoomId()), false, null,
                  new BrideNorViewModelOnHostRaidCompletedButtonClicked1(viewModel),
                  new BrideNorViewModelOnHostRaidCompletedButtonClicked2(viewModel));
        }
        break;
      }

      case 9: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // Reverses case 7: the start button shows, the re-open and raid-completed buttons hide,
          // and the room state goes back to "waiting_requests".
          viewModel.getStartButtonEnabled().setValue(Boolean.TRUE);
          viewModel.getReOpenButtonEnabled().setValue(Boolean.FALSE);
          SubscribeKt.subscribe(viewModel.getRaidManager().setRoomState(viewModel.getRoomId(), "waiting_requests"), false, null,
                  new BrideNorViewModelOnHostReOpenButtonClicked1(viewModel),
                  new BrideNorViewModelOnHostReOpenButtonClicked2(viewModel));
        }
        break;
      }

      case 10: {
        BrideNorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // Two guards come first. A false send-enabled value, or a null or blank input, logs an
          // error and leaves through break without sending. For example, an input of three spaces
          // passes the enabled check but is stopped by isBlank.
          viewModel.getLogger().info(viewModel.getLogTag(), "Send button clicked", null);
          if (!viewModel.getSendButtonEnabled().getValue().booleanValue()) {
            viewModel.getLogger().error(viewModel.getLogTag(), "Send button is clicked when button is not enabled.", null);
            break;
          }
          CharSequence sequence = viewModel.getMutableMessageInput().getValue();
          if (sequence == null || StringsKt.isBlank(sequence)) {
            viewModel.getLogger().error(viewModel.getLogTag(), "Send button is clicked when message input is empty.", null);
            break;
          }
          // The input is read again after the guard, and the same null or blank test wraps the
          // sending block, so it runs only for non-blank text.
          String message = viewModel.getMutableMessageInput().getValue();
          if (message != null && !StringsKt.isBlank(message)) {
            viewModel.getRaidAnalytics().getAnalytics().logEvent("pt_raid_room_message_sent");
            ((MutableLiveData) viewModel.getMutableMessageInput().mutableLiveData).setValue("");
            // isSending stays true until the doOnAfterFinally hook below writes false.
            viewModel.isSending().setValue(Boolean.TRUE);
            // The log records the room id and the untrimmed message text.
            viewModel.getLogger().info(viewModel.getLogTag(),
                    new StringBuilder("Sending message. brideNorId=").append(viewModel.getRoomId()).append(", message=").append(message)
                    .toString(), null);
            // Only one send subscription is kept: any earlier one is disposed before the new one
            // is made, so a quick second tap does not leave two tracked sends.
            Disposable previous = viewModel.getSendMessageDisposable();
            if (previous != null) {
              previous.dispose();
            }
            // The text is trimmed before sending, so "  hi  " goes out as "hi". The Single is
            // wrapped by singleOnMainThread, and doOnAfterFinally resets isSending to false after
            // the Single finishes or is disposed. The new disposable replaces the stored one for
            // the next send.
            viewModel.setSendMessageDisposable(SubscribeKt.subscribe(DoOnAfterKt.doOnAfterFinally(ReaktiveExtensionsKt.singleOnMainThread(
                    viewModel.getRaidManager().sendMessage(viewModel.getRoomId(), StringsKt.trim(message).toString())),
                    () -> { viewModel.isSending().setValue(Boolean.FALSE); return kotlin.Unit.INSTANCE; }), false, null,
                    new OnSendButtonClicked12(viewModel),
                    new OnSendButtonClicked13(viewModel)));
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
    synchronized(this) {
        // Bit 0x40000 is part of every value mask, so the next pass re-reads every value and moves
        // each LiveData registration onto the new view model's sources, or drops it when the view
        // model is null.
        dirtyFlags |= 0x40000L;
    }
    // 62 is the same variable id that setVariable accepts for the view model.
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The flags are copied and zeroed under the lock, so bits set by onFieldChange while this pass
    // runs are kept for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    BrideNorViewModel viewModel = this.viewModel;
    // staticFlags is non-zero only after invalidateAll, which is the only place that sets bit
    // 0x80000.
    long staticFlags = 0x80000L & dirtyFlags;
    ResourceStringDesc startingRaidText;
    ResourceStringDesc countersTitleText;
    ResourceStringDesc inviteGuestText;
    ResourceStringDesc raidCompletedText;
    ResourceStringDesc reOpenText;
    ResourceStringDesc moveUpWarningText;
    ResourceStringDesc markAsCompletedText;
    ResourceStringDesc broadcastText;
    ResourceStringDesc copyCountersText;
    int counterInfoIcon;
    int copyIcon;
    ResourceStringDesc inputNoticeText;
    // Example: a setViewModel call alone leaves dirtyFlags at 0x40000, so staticFlags is 0 and
    // this branch is skipped; texts, icons and listeners set in an earlier pass stay on the views.
    if (staticFlags != 0L) {
        // Ensures the defaults object is initialised.
        StringIds defaults = StringIds.INSTANCE;
        startingRaidText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getStartingRaidButton());
        countersTitleText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getCountersTitle());
        inviteGuestText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getInviteGuestButton());
        raidCompletedText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRaidCompletedButton());
        reOpenText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getReOpenButton());
        moveUpWarningText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getMoveUpWarning());
        markAsCompletedText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getMarkAsCompletedButton());
        broadcastText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getBroadcastButton());
        copyCountersText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getCopyCounters());
        counterInfoIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCounterInfoIcon());
        inputNoticeText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getInputNotice());
        copyIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCopyIcon());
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
    StringDesc raidStatusTitleValue;
    StringDesc raidStatusTextValue;
    boolean raidCompletedVisible;
    boolean startingRaidVisible;
    boolean reOpenVisible;
    boolean counterInfoVisible;
    boolean messageInputVisible;

    // 0xffeff covers bits 0x1 through 0x80000 except 0x100, so a change reported only for the
    // included statefulData skips the whole read phase. Each inner block tests its own bit plus
    // 0xc0000 (new view model or full invalidation).
    if ((dirtyFlags & 0xffeffL) != 0L) {
        if ((dirtyFlags & 0xc8000L) != 0L) {
            // Example: 0xc8000 is 0x80000 | 0x40000 | 0x8000, so bit 0x8000 from onFieldChange
            // case 15 alone is enough to run this block. updateLiveDataRegistration observes the
            // data under id 15, and a null clears that registration. safeUnbox turns a missing
            // value into false.
            ObservableData<Boolean> holder = viewModel != null ? viewModel.getMutableIsWaiting() : null;
            LiveData<Boolean> data = holder != null ? holder.getLiveData() : null;
            updateLiveDataRegistration(15, data);
            inviteGuestVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
        } else {
            inviteGuestVisible = false;
        }
        // A view-model-less pass hands null to both included bindings, clearing them instead of
        // leaving the old state in place.
        if ((dirtyFlags & 0xc0000L) != 0L && viewModel != null) {
            guestJoinState = viewModel.getGuestNewJoinStateViewModel();
            boundViewModel = viewModel;
        } else {
            guestJoinState = null;
            boundViewModel = null;
        }
        // Drives ivSend.setEnabled, not its visibility.
        if ((dirtyFlags & 0xc0800L) != 0L) {
            ObservableData<Boolean> holder = viewModel != null ? viewModel.getSendButtonEnabled() : null;
            LiveData<Boolean> data = holder != null ? holder.getLiveData() : null;
            updateLiveDataRegistration(11, data);
            sendEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
        } else {
            sendEnabled = false;
        }
        // A missing icon value stays null and is passed unchanged to setSrcRes.
        if ((dirtyFlags & 0xc0002L) != 0L) {
            MutableObservableData holder = viewModel != null ? viewModel.getStatusIconRes() : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(1, liveData);
            statusIcon = liveData != null ? (Integer) liveData.getValue() : null;
        } else {
            statusIcon = null;
        }
        // One value controls the visibility of both ivSend and tilMessage.
        if ((dirtyFlags & 0xc0200L) != 0L) {
            ObservableData<Boolean> holder = viewModel != null ? viewModel.getDisplayInputField() : null;
            LiveData<Boolean> data = holder != null ? holder.getLiveData() : null;
            updateLiveDataRegistration(9, data);
            messageInputVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
        } else {
            messageInputVisible = false;
        }
        // Reads the same getMutableIsWaiting holder as the invite block, but registers it under id
        // 10 rather than 15, so a change to that LiveData sets both bits.
        if ((dirtyFlags & 0xc0400L) != 0L) {
            ObservableData<Boolean> holder = viewModel != null ? viewModel.getMutableIsWaiting() : null;
            LiveData<Boolean> data = holder != null ? holder.getLiveData() : null;
            updateLiveDataRegistration(10, data);
            broadcastVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
        } else {
            broadcastVisible = false;
        }
        // canMoveUp, observed under id 4, drives the move-up warning's visibility.
        if ((dirtyFlags & 0xc0010L) != 0L) {
            ObservableData holder = viewModel != null ? viewModel.getCanMoveUp() : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.liveData : null;
            updateLiveDataRegistration(4, liveData);
            moveUpWarningVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            moveUpWarningVisible = false;
        }
        // One value shows or hides three views together: ivCounterInfo, tvCountersTitle and
        // tvCopyCounters.
        if ((dirtyFlags & 0xc2000L) != 0L) {
            ObservableData<Boolean> holder = viewModel != null ? viewModel.getDisplayCounterString() : null;
            LiveData<Boolean> data = holder != null ? holder.getLiveData() : null;
            updateLiveDataRegistration(13, data);
            counterInfoVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
        } else {
            counterInfoVisible = false;
        }
        // mutableShowRequestButton governs the visibility of the included guest join layout's root
        // view.
        if ((dirtyFlags & 0xc0080L) != 0L) {
            MutableObservableData holder = viewModel != null ? viewModel.getMutableShowRequestButton() : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(7, liveData);
            guestJoinStateVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            guestJoinStateVisible = false;
        }
        // isReadOnly, observed under id 14, shows or hides the input notice.
        if ((dirtyFlags & 0xc4000L) != 0L) {
            ObservableData holder = viewModel != null ? viewModel.isReadOnly() : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.liveData : null;
            updateLiveDataRegistration(14, liveData);
            inputNoticeVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            inputNoticeVisible = false;
        }
        // Written to etMessage.setEnabled, so a false or missing value disables typing.
        if ((dirtyFlags & 0xc0001L) != 0L) {
            ObservableData<Boolean> holder = viewModel != null ? viewModel.getInputEnabled() : null;
            LiveData<Boolean> data = holder != null ? holder.getLiveData() : null;
            updateLiveDataRegistration(0, data);
            inputEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
        } else {
            inputEnabled = false;
        }
        // The mark-as-completed button's visibility follows guestMarkCompletedError, the holder
        // that click case 6 resets to false.
        if ((dirtyFlags & 0xe0000L) != 0L) {
            MutableObservableData holder = viewModel != null ? viewModel.getGuestMarkCompletedError() : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(17, liveData);
            markAsCompletedVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            markAsCompletedVisible = false;
        }
        // reOpenButtonEnabled is read here under id 3 for the re-open button, and again below
        // under id 5 for the raid-completed button, so both buttons follow one value.
        if ((dirtyFlags & 0xc0008L) != 0L) {
            MutableObservableData holder = viewModel != null ? viewModel.getReOpenButtonEnabled() : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(3, liveData);
            reOpenVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            reOpenVisible = false;
        }
        // The header text arrives as a StringDesc and goes to tvRaidStatusTitle.
        if ((dirtyFlags & 0xc1000L) != 0L) {
            MutableObservableData holder = viewModel != null ? viewModel.getMutableHeaderText() : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(12, liveData);
            raidStatusTitleValue = liveData != null ? (StringDesc) liveData.getValue() : null;
        } else {
            raidStatusTitleValue = null;
        }
        // Status text, observed under id 16, goes to raidStatusText.
        if ((dirtyFlags & 0xd0000L) != 0L) {
            MutableObservableData holder = viewModel != null ? viewModel.getMutableStatusText() : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(16, liveData);
            raidStatusTextValue = liveData != null ? (StringDesc) liveData.getValue() : null;
        } else {
            raidStatusTextValue = null;
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            MutableObservableData holder = viewModel != null ? viewModel.getReOpenButtonEnabled() : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(5, liveData);
            raidCompletedVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            raidCompletedVisible = false;
        }
        // Forward half of the two-way message binding; inputTextListener writes to this same
        // LiveData.
        if ((dirtyFlags & 0xc0004L) != 0L) {
            MutableObservableData holder = viewModel != null ? viewModel.getMutableMessageInput() : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(2, liveData);
            messageTextValue = liveData != null ? (String) liveData.getValue() : null;
        } else {
            messageTextValue = null;
        }
        // startButtonEnabled, observed under id 6, drives the starting-raid button's visibility.
        if ((dirtyFlags & 0xc0040L) != 0L) {
            MutableObservableData holder = viewModel != null ? viewModel.getStartButtonEnabled() : null;
            LiveData liveData = holder != null ? (MutableLiveData) holder.mutableLiveData : null;
            updateLiveDataRegistration(6, liveData);
            startingRaidVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            startingRaidVisible = false;
        }
    } else {
        // Reached only when no value bit is set. Every apply step below is then skipped as well,
        // because each tests a subset of 0xffeff, so these defaults never reach a view.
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
        // Click listeners, button texts, icons and the text watcher are attached only during a
        // full invalidation; later passes leave them in place.
        this.btnGuestMarkAsCompleted.setOnClickListener(this.onClickListener6);
        ViewBindingAdaptersKt.setPrimaryButtonText(this.btnGuestMarkAsCompleted, markAsCompletedText);
        this.btnHostRaidCompleted.setOnClickListener(this.onClickListener8);
        ViewBindingAdaptersKt.setPrimaryButtonText(this.btnHostRaidCompleted, raidCompletedText);
        this.btnHostReOpen.setOnClickListener(this.onClickListener9);
        ViewBindingAdaptersKt.setSecondaryButtonText(this.btnHostReOpen, reOpenText);
        this.btnHostStartingRaid.setOnClickListener(this.onClickListener7);
        ViewBindingAdaptersKt.setPrimaryButtonText(this.btnHostStartingRaid, startingRaidText);
        this.btnInviteGuest.setOnClickListener(this.onClickListener3);
        ViewBindingAdaptersKt.setSecondaryButtonText(this.btnInviteGuest, inviteGuestText);
        this.btnBroadcast.setOnClickListener(this.onClickListener2);
        ViewBindingAdaptersKt.setSecondaryButtonText(this.btnBroadcast, broadcastText);
        // The three nulls mean no before, on or after text hooks, so only inverse updates through
        // inputTextListener are installed.
        TextViewBindingAdapter.setTextWatcher(this.etMessage, null, null, null, inputTextListener);
        this.ivCounterInfo.setOnClickListener(this.onClickListener4);
        ViewBindingAdaptersKt.setSrcRes(this.ivCounterInfo, counterInfoIcon);
        this.ivSend.setOnClickListener(this.onClickListener10);
        WidgetBindingAdaptersKt.setTextValue(this.tvCountersTitle, countersTitleText);
        this.tvCopyCounters.setOnClickListener(this.onClickListener5);
        WidgetBindingAdaptersKt.setTextValue(this.tvCopyCounters, copyCountersText);
        ViewBindingAdaptersKt.setCompoundDrawableRes(this.tvCopyCounters, null, null, copyIcon, null);
        WidgetBindingAdaptersKt.setTextValue(this.tvInputNotice, inputNoticeText);
        this.tvMoveUpWarning.setOnClickListener(this.onClickListener1);
        WidgetBindingAdaptersKt.setTextValue(this.tvMoveUpWarning, moveUpWarningText);
    }
    if ((dirtyFlags & 0xe0000L) != 0L) {
        // Each apply step tests the same mask as its read block, so only values refreshed in this
        // pass are written.
        ViewBindingAdaptersKt.setVisibleIf(this.btnGuestMarkAsCompleted, markAsCompletedVisible);
    }
    if ((dirtyFlags & 0xc0020L) != 0L) {
        ViewBindingAdaptersKt.setVisibleIf(this.btnHostRaidCompleted, raidCompletedVisible);
    }
    if ((dirtyFlags & 0xc0008L) != 0L) {
        ViewBindingAdaptersKt.setVisibleIf(this.btnHostReOpen, reOpenVisible);
    }
    if ((dirtyFlags & 0xc0040L) != 0L) {
        ViewBindingAdaptersKt.setVisibleIf(this.btnHostStartingRaid, startingRaidVisible);
    }
    if ((dirtyFlags & 0xc8000L) != 0L) {
        ViewBindingAdaptersKt.setVisibleIf(this.btnInviteGuest, inviteGuestVisible);
    }
    if ((dirtyFlags & 0xc0400L) != 0L) {
        ViewBindingAdaptersKt.setVisibleIf(this.btnBroadcast, broadcastVisible);
    }
    if ((dirtyFlags & 0xc0001L) != 0L) {
        this.etMessage.setEnabled(inputEnabled);
    }
    if ((dirtyFlags & 0xc0004L) != 0L) {
        TextViewBindingAdapter.setText(this.etMessage, messageTextValue);
    }
    if ((dirtyFlags & 0xc2000L) != 0L) {
        ViewBindingAdaptersKt.setVisibleIf(this.ivCounterInfo, counterInfoVisible);
        ViewBindingAdaptersKt.setVisibleIf(this.tvCountersTitle, counterInfoVisible);
        ViewBindingAdaptersKt.setVisibleIf(this.tvCopyCounters, counterInfoVisible);
    }
    if ((dirtyFlags & 0xc0002L) != 0L) {
        // A null statusIcon is passed through as is.
        ViewBindingAdaptersKt.setSrcRes(this.ivRaidStatus, statusIcon);
    }
    if ((dirtyFlags & 0xc0800L) != 0L) {
        this.ivSend.setEnabled(sendEnabled);
    }
    if ((dirtyFlags & 0xc0200L) != 0L) {
        ViewBindingAdaptersKt.setVisibleIf(this.ivSend, messageInputVisible);
        ViewBindingAdaptersKt.setVisibleIf(this.tilMessage, messageInputVisible);
    }
    if ((dirtyFlags & 0xc0000L) != 0L) {
        // The children get new variables only on a new view model or a full invalidation, not on
        // individual LiveData bits.
        this.guestJoinStateBinding.setState(guestJoinState);
        this.statefulData.setViewModel(boundViewModel);
    }
    if ((dirtyFlags & 0xc0080L) != 0L) {
        // Visibility is set on the included layout's root view rather than on a view of this
        // layout.
        ViewBindingAdaptersKt.setVisibleIf(this.guestJoinStateBinding.getRoot(), guestJoinStateVisible);
    }
    if ((dirtyFlags & 0xd0000L) != 0L) {
        WidgetBindingAdaptersKt.setTextValue(this.raidStatusText, raidStatusTextValue);
    }
    if ((dirtyFlags & 0xc4000L) != 0L) {
        ViewBindingAdaptersKt.setVisibleIf(this.tvInputNotice, inputNoticeVisible);
    }
    if ((dirtyFlags & 0xc0010L) != 0L) {
        ViewBindingAdaptersKt.setVisibleIf(this.tvMoveUpWarning, moveUpWarningVisible);
    }
    if ((dirtyFlags & 0xc1000L) != 0L) {
        WidgetBindingAdaptersKt.setTextValue(this.tvRaidStatusTitle, raidStatusTitleValue);
    }
    // The children run their own pending bindings after receiving the variables set above, and
    // this happens on every pass, even when nothing above was written.
    executeBindingsOn(this.statefulData);
    executeBindingsOn(this.guestJoinStateBinding);
  }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding has dirty bits or either child has pending work; the own
        // flags are read under the lock and the children are checked outside it.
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
                // Plain assignment drops any individual bits, which loses nothing because 0x80000
                // is in every mask and forces every read plus the static setup.
                dirtyFlags = 0x80000L;
        }
        statefulData.invalidateAll();
        guestJoinStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id here must match the id given to updateLiveDataRegistration; for example, 11
        // leads to the send-enabled handler. A true result means a bit was set and the data
        // binding framework schedules a rebind, while unknown ids return false.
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
        // Every handler below follows this pattern: field id 0, which LiveData observers report,
        // sets the handler's bit under the lock and returns true, and any other field id returns
        // false with the flags untouched.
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
                // Bit 0x4 also comes back after inputTextListener writes the typed text, since
                // both use the same LiveData.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRaidStartedControlsForReOpen(LiveData raidStartedControls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 refreshes only the re-open button; the raid-completed button listens to
                // the same LiveData through id 5 and bit 0x20.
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
        if (fieldId == 0) {
            synchronized(this) {
                // No mask in executeBindings contains 0x100, so this bit only makes
                // hasPendingBindings true until the next pass clears it.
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
                // Bit 0x800 leads to ivSend.setEnabled on the next pass.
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
                // Bit 0x8000 refreshes the invite button; the broadcast button's own bit 0x400
                // comes from id 10 on the same LiveData.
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
                // Bit 0x20000 is the only value bit inside mask 0xe0000, which governs the
                // mark-as-completed button.
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included bindings' LiveData observers use the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        statefulData.setLifecycleOwner(lifecycleOwner);
        guestJoinStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only id 62 is accepted and handed to setViewModel; any other id returns false and
        // changes nothing. A non-null object of another type under id 62 fails the cast.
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
