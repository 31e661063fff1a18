/*
 * Renders one promoted trainer row by reading ten LiveData values from the view model through
 * observe. observe both registers each value under its local field id and returns its current
 * value. A change to an observed value sets bit 1 << id through onFieldChange, and executeBindings
 * then redraws only that part, unless a new view model or a full pass forces every part. The three
 * click listeners are created once in the constructor and attached only on a full pass. They read
 * the current view model when clicked, so replacing the model needs no rewiring.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.friendship.promotion.PromotedUserItemViewModel;
import me.dravomex.network.model.PromotedUserItem;

/**
 * Binding of item_promoted_user: one promoted trainer row bound to a PromotedUserItemViewModel
 * (variable viewModel, id 62). Local field ids 0-9 are the view model's LiveData values in the
 * order of FIELD_NAMES; bit 0x400 is a new view model and 0x800 a full pass. A row click runs the
 * primary action, the message button the secondary one and the trainer code the tertiary one.
 */
public class ItemPromotedUserBinding extends ViewDataBinding
        implements me.pokemate.generated.callback.OnClickListener.Listener {
    @NonNull public final ImageView avatarImage;
    @NonNull public final TextView usernameText;
    @NonNull public final ImageView verifiedIcon;
    @NonNull public final TextView titleText;
    @NonNull public final TextView levelText;
    @NonNull public final TextView welsaLixText;
    @NonNull public final TextView vivillonPatternsText;
    @NonNull public final TextView timerText;
    @NonNull public final ImageView messageButton;
    /**
     * Read when a click happens as well as during executeBindings.
     */
    @Nullable public PromotedUserItemViewModel viewModel;
    private final View.OnClickListener rowClick;
    private final View.OnClickListener messageClick;
    /**
     * The ids 1, 2 and 3 given to these listeners are the sourceId values that
     * _internalCallbackOnClick branches on.
     */
    private final View.OnClickListener welsaLixClick;
    /**
     * Starts at -1 until the constructor's invalidateAll leaves only 0x800.
     */
    private long dirtyFlags = -1L;

    public ItemPromotedUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private ItemPromotedUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 local fields, ids 0-9, one per observed value.
        super(bindingComponent, root, 10);
        ((View) bindings[0]).setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.usernameText = (TextView) bindings[2];
        this.verifiedIcon = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.levelText = (TextView) bindings[5];
        this.welsaLixText = (TextView) bindings[6];
        this.vivillonPatternsText = (TextView) bindings[7];
        this.timerText = (TextView) bindings[8];
        this.messageButton = (ImageView) bindings[9];
        // Slots 1-9 are assumed to be filled; the root's tag was cleared just above.
        for (int i = 1; i < 10; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // Created before the first executeBindings, which is the pass that attaches them.
        rowClick = new me.pokemate.generated.callback.OnClickListener(this, 1);
        messageClick = new me.pokemate.generated.callback.OnClickListener(this, 2);
        welsaLixClick = new me.pokemate.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused and the bound view model stays as it was.
        if (variableId != BR.viewModel) return false;
        this.viewModel = (PromotedUserItemViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is shifted directly: id 6, for example, sets 0x40, the bit for welsaLixText
        // visibility.
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Registers local field id on the view model's LiveData and returns its current value. */
    private Object observe(int localFieldId, @Nullable dev.icerock.moko.mvvm.livedata.LiveData<?> data) {
        // With no view model, null is registered, which drops any earlier observer on that id, and
        // null is returned.
        LiveData<?> live = data != null ? data.ld() : null;
        updateLiveDataRegistration(localFieldId, live);
        return live != null ? live.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        PromotedUserItemViewModel vm = this.viewModel;
        // 0xc00 is view model 0x400 | full 0x800; either bit refreshes every part.
        boolean all = (flags & 0xc00L) != 0;
        // Username and subscription share a block because the avatar call needs both, so bit 0x1
        // or 0x2 alone redraws both the text and the avatar.
        if (all || (flags & 0x3L) != 0) {
            String username = (String) observe(0, vm != null ? vm.getUsername() : null);
            Boolean notSubscribed = (Boolean) observe(1, vm != null ? vm.isNotSubscribed() : null);
            TextViewBindingAdapter.setText(usernameText, username);
            // A null notSubscribed unboxes to false, so the avatar call receives true.
            ViewBindingAdaptersKt.setUserAvatar(avatarImage, username, !safeUnbox(notSubscribed));
        }
        if (all || (flags & 0x4L) != 0) {
            // A null flag unboxes to false before it reaches setVisibleIf.
            ViewBindingAdaptersKt.setVisibleIf(verifiedIcon, safeUnbox((Boolean) observe(2, vm != null ? vm.isVerified() : null)));
        }
        if (all || (flags & 0x8L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(titleText, (StringDesc) observe(3, vm != null ? vm.getTitleText() : null));
        }
        if (all || (flags & 0x10L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(levelText, (StringDesc) observe(4, vm != null ? vm.getPokemonSprite() : null));
        }
        if (all || (flags & 0x20L) != 0) {
            // The text and the visibility of welsaLixText have separate bits (0x20 and 0x40), so
            // new text leaves visibility as it was.
            TextViewBindingAdapter.setText(welsaLixText, (String) observe(5, vm != null ? vm.getWelsaLixText() : null));
        }
        if (all || (flags & 0x40L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(welsaLixText, safeUnbox((Boolean) observe(6, vm != null ? vm.getDisplayWelsaLix() : null)));
        }
        if (all || (flags & 0x80L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(vivillonPatternsText, (StringDesc) observe(7, vm != null ? vm.getVivillonPatterns() : null));
        }
        if (all || (flags & 0x100L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(vivillonPatternsText, safeUnbox((Boolean) observe(8, vm != null ? vm.getDisplayVivillonPatterns() : null)));
        }
        if (all || (flags & 0x200L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(timerText, (StringDesc) observe(9, vm != null ? vm.getTimerText() : null));
        }
        // Only a full pass attaches the listeners, not a new view model; one attachment serves
        // every later model.
        if ((flags & 0x800L) != 0) {
            getRoot().setOnClickListener(rowClick);
            messageButton.setOnClickListener(messageClick);
            welsaLixText.setOnClickListener(welsaLixClick);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        PromotedUserItemViewModel vm = this.viewModel;
        PromotedUserItem item = vm != null ? vm.getItem() : null;
        // A click does nothing when there is no view model or no item.
        if (item == null) return;
        // sourceId 1 is the row and 2 the message button; any other id, here 3 from welsaLixText,
        // selects the tertiary action.
        kotlin.jvm.functions.Function1<PromotedUserItem, kotlin.Unit> action =
                sourceId == 1 ? vm.getOnPrimaryAction() : sourceId == 2 ? vm.getOnSecondaryAction() : vm.getOnTertiaryAction();
        // A null action is skipped.
        if (action != null) action.invoke(item);
    }
}
