/*
 * Binds a counter details card: an icon, a title, two text buttons, a description and a footer.
 * All of them are filled from StringIds and DrawableIds lookups rather than from the view model.
 * The view model is read only when a click arrives: the two click listeners route through
 * _internalCallbackOnClick, which dispatches a GotItClicked or CopySearchStringClicked event
 * through the model's getEvents(). Because executeBindings reacts only to the invalidation bit,
 * setting a new view model changes no views but does change which model later clicks reach.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.pokemate.generated.callback.OnClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import counter.details.CounterDetailsViewModel;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.raid.counter.CopySearchStringClicked;
import me.dravomex.raid.counter.GotItClicked;
import me.pokemate.R;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class CounterDetailsBinding2 extends CounterDetailsBindingBase implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // llWeakness is found by id and lands at slot 7 of the eight-slot array; the other slots
        // come from the layout's binding tags.
        viewIdMap.put(R.id.llWeakness, 7);
    }

    @Nullable
    public final View.OnClickListener onGotItClickListener;
    @Nullable
    public final View.OnClickListener onCopyClickListener;
    /**
     * Bit 0 marks a new view model and bit 1 a full invalidation; all ones until the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public CounterDetailsBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, CounterDetailsBinding2.viewIdMap));
    }

    private CounterDetailsBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[4]);
        this.icon.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.gotItButton.setTag((Object) null);
        this.title.setTag((Object) null);
        this.copyButton.setTag((Object) null);
        this.description.setTag((Object) null);
        this.footer.setTag((Object) null);
        this.setRootTag(root);
        // Callback ids 1 and 2 are the ids _internalCallbackOnClick switches on: 1 for got-it and
        // 2 for copy. They are created before invalidateAll so the first executeBindings attaches
        // non-null listeners.
        this.onGotItClickListener = new OnClickListener(this, 1);
        this.onCopyClickListener = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2, the only bit that executeBindings acts on.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            this.setViewModel((CounterDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final CounterDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only bit 0 is set here: flags of 0 become 1, and 1 & 0x2 is 0, so the next
            // executeBindings pass leaves every view as it was; the new model matters only to
            // clicks.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int imagePlaceholder = 0;
        ResourceStringDesc header = null;
        ResourceStringDesc subtitle = null;
        ResourceStringDesc button = null;
        ResourceStringDesc buttonText = null;
        ResourceStringDesc description = null;
        int buttonIcon = 0;
        // Every value comes from StringIds and DrawableIds lookups that never read the view model,
        // so they are recomputed only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            imagePlaceholder = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getAndroidCounterSearchIcon());
            header = StringResolver.resource(StringIds.INSTANCE.getCounterHeader());
            subtitle = StringResolver.resource(StringIds.INSTANCE.getCounterSubtitle());
            button = StringResolver.resource(StringIds.INSTANCE.getCounterButton());
            buttonText = StringResolver.resource(StringIds.INSTANCE.getCounterButtonText());
            description = StringResolver.resource(StringIds.INSTANCE.getCounterDescription());
            buttonIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCounterButtonIcon());
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            ViewBindingAdaptersKt.setSrcRes(this.icon, imagePlaceholder);
            this.gotItButton.setOnClickListener(this.onGotItClickListener);
            WidgetBindingAdaptersKt.setTextValue(this.gotItButton, buttonText);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.gotItButton, buttonIcon, null, null, null);
            WidgetBindingAdaptersKt.setTextValue(this.title, header);
            this.copyButton.setOnClickListener(this.onCopyClickListener);
            WidgetBindingAdaptersKt.setTextValue(this.copyButton, subtitle);
            WidgetBindingAdaptersKt.setTextValue(this.description, description);
            WidgetBindingAdaptersKt.setTextValue(this.footer, button);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int viewId, final View viewClicked) {
        // Ids not listed are ignored; both branches read this.viewModel at click time and do
        // nothing when it is null.
        switch (viewId) {
            case 2: {
                final CounterDetailsViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = false;
                if (viewModel != null) {
                    viewModelNonNull = true;
                }
                if (viewModelNonNull) {
                    // checkNotNull throws a NullPointerException when the model has no counter
                    // string, so a copy click then throws instead of dispatching.
                    final String searchString = viewModel.getCounterInformation().getCounterString();
                    Intrinsics.checkNotNull(searchString);
                    // The search string is captured in the event, so the handler receives the
                    // value as it was at click time.
                    viewModel.getEvents().dispatchEvent((Function1) new CopySearchStringClicked(searchString));
                    break;
                }
                break;
            }
            case 1: {
                final CounterDetailsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // GotItClicked is a single shared instance, so every got-it event is the same
                    // object.
                    viewModel.getEvents().dispatchEvent((Function1) GotItClicked.INSTANCE);
                    break;
                }
                break;
            }
        }
    }
}
