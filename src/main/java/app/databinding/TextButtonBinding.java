/*
 * Binds a single TextButton that shows a fixed label with an end icon and, when tapped, invokes
 * the function stored in pagingState. The label, icon, tint and click listener are applied only on
 * a full rebind (bit 0x02). setPagingState marks bit 0x01, which executeBindings never tests,
 * because the function is read only when a click happens.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdapters;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import click.BindingClickListener;
import me.dravomex.design.TextButton;
import me.pokemate.R;
import ui.text.ResourceStringDesc;

public class TextButtonBinding extends TextButtonBindingBase implements BindingClickListener.ClickHandler {

    @NonNull
    public final TextButton button;
    @Nullable
    public final View.OnClickListener callback;
    public long dirtyFlags = -1L;

    public TextButtonBinding(@Nullable DataBindingComponent view, @NonNull View viewRoot) {
        // Maps two views: index 0 is the root LinearLayout and index 1 is the TextButton.
        this(view, viewRoot, ViewDataBinding.mapBindings(view, viewRoot, 2, null, null));
    }

    // Takes the views mapped once by the public constructor
    private TextButtonBinding(@Nullable DataBindingComponent view, @NonNull View viewRoot, Object[] bindings) {
        // No LiveData is observed, so onFieldChange returns false.
        super(view, viewRoot, 0);

        ((LinearLayout) bindings[0]).setTag(null);
        this.button = ((TextButton) bindings[1]);
        this.button.setTag(null);
        setRootTag(viewRoot);
        // The BindingClickListener with id 1 routes the button's clicks to onClick.
        callback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int id, View v) {
        // Reads the stored function when the click happens and calls it if present. Its result is
        // not used, and a null pagingState makes the click do nothing.
        ob.a_2<gb.h_2> t = pagingState;
        boolean handled = (t != null ? 1 : 0) != 0;
        if (handled) {
            gb.h_2 result = t.invoke();
        }
    }

    @Override
    public void setPagingState(@Nullable ob.a_2<gb.h_2> pagingState) {
        this.pagingState = pagingState;
        synchronized (this) {
            // Bit 0x01 only requests a rebind; no view write depends on it.
            dirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int drawableEnd = 0;
        ResourceStringDesc showAllQuestSuggestions = null;
        // Every value here is constant, so it is computed and applied only when invalidateAll has
        // set 0x02.
        long dirtyFlagsRead = (dirtyFlags & 0x02L);
        if (dirtyFlagsRead != 0) {
            drawableEnd = BrideNorUtilsKt.getIntValue(DrawableIds.next);
            showAllQuestSuggestions = StringResolver.desc(StringIds.showAllQuestSuggestions);
        }
        if (dirtyFlagsRead != 0) {
            this.button.setOnClickListener(callback);
            ViewBindingAdapters.setTextButtonText(this.button, showAllQuestSuggestions);
            this.button.setDrawableEnd(drawableEnd);
            // The tint is passed as the attribute id colorPrimary, not as a resolved color.
            this.button.setDrawableEndTint(R.attr.colorPrimary);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x02L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 48 is accepted, and it is routed through setPagingState.
        if (48 == variableId) {
            setPagingState((ob.a_2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
