/*
 * Binds a PendingClanItemViewModel to a list row showing a tinted logo, a title, and a subtitle
 * with a start icon, and passes the row's pending clan item to the model's onClick on tap. Four
 * LiveData values (stats, name, color and logo) own bits 1, 2, 4 and 8 in local slots 0 to 3. A
 * new model sets 16 and a full rebind sets 32. executeBindings copies and clears the flags,
 * re-reads each LiveData whose own bit, 16 or 32 is set, and pushes the values to the views. The
 * subtitle icon and the click listener are set only on a full rebind.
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

import app.clan4.PendingClanItemViewModel;
import app.icons.DrawableIds;
import dev.icerock.moko.resources.ImageResource;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.network.model.UserPendingClanItem;
import dev.icerock.moko.resources.desc.StringDesc;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class PendingClanItemBinding extends InfoBinding implements me.pokemate.generated.callback.OnClickListener.Listener {
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Starts at -1, so every bit reads as pending, and becomes 32 once invalidateAll runs in the
     * constructor. It is read and changed only under the object lock.
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public PendingClanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root layout, 1 the icon, 2 the title and 3 the subtitle,
        // as the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Takes the views found once by mapBindings.
    private PendingClanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 4 passed to the superclass matches the four LiveData slots, 0 to 3, registered in
        // executeBindings.
        super(bindingComponent, root, 4, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.icon.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        setRootTag(root);
        this.clickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 62 is handled. The model is stored in summaryModel, and bit 16, which every
        // per-field mask includes, makes the next pass re-read all four LiveData values. Any other
        // id returns false.
        if (62 == variableId) {
            this.summaryModel = (PendingClanItemViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to bit 1 << slot: 0 stats gives 1, 1 name gives 2, 2 color gives 4 and 3
        // logo gives 8. The handlers below are declared in a different order but keep this
        // mapping.
        switch (localFieldId) {
            case 0:
                return onChangeSummaryModelStats((LiveData) object, fieldId);
            case 1:
                return onChangeSummaryModelName((LiveData) object, fieldId);
            case 2:
                return onChangeSummaryModelColor((LiveData) object, fieldId);
            case 3:
                return onChangeSummaryModelLogo((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSummaryModelName(LiveData<String> summaryModelName, int fieldId) {
        // Only fieldId 0 marks a change. Any other fieldId returns false and leaves the flags
        // untouched, the same as in the other three handlers.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSummaryModelStats(LiveData<StringDesc> summaryModelStats, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSummaryModelColor(LiveData<String> summaryModelColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSummaryModelLogo(LiveData<ImageResource> summaryModelLogo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        StringDesc observableText;
        int subtitleTextStartIcon;
        String summaryModelName;
        String summaryModelColor;
        ImageResource summaryModelLogoValue;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PendingClanItemViewModel summaryModel2 = this.summaryModel;
        // The subtitle's start icon is resolved only on a full rebind. Otherwise it stays 0 and
        // goes unused, because it is applied under the same 32 test.
        if ((dirtyFlags2 & 32) != 0) {
            subtitleTextStartIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getPendingItemIcon());
        } else {
            subtitleTextStartIcon = 0;
        }
        // 63 covers all six bits. 49 is 32 + 16 + 1, so stats is re-read on a full rebind, a new
        // model, or its own change; 50, 52 and 56 do the same for name, color and logo.
        if ((dirtyFlags2 & 63) != 0) {
            if ((dirtyFlags2 & 49) != 0) {
                // The model's fields are read directly. A null model or a null holder gives a null
                // LiveData, so the subtitle text ends up null.
                ObservableData summaryModelStatsHolder = summaryModel2 != null ? summaryModel2.stats : null;
                LiveData summaryModelStats = summaryModelStatsHolder != null ? (MutableLiveData) summaryModelStatsHolder.liveData : null;
                // Re-registering on each read ties slot 0 to the stats LiveData of the current
                // model, so its later changes arrive in onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, summaryModelStats);
                observableText = summaryModelStats != null ? (StringDesc) summaryModelStats.getValue() : null;
            } else {
                observableText = null;
            }
            if ((dirtyFlags2 & 50) != 0) {
                ObservableData summaryModelNameHolder = summaryModel2 != null ? summaryModel2.name : null;
                LiveData summaryModelName2 = summaryModelNameHolder != null ? (MutableLiveData) summaryModelNameHolder.liveData : null;
                updateLiveDataRegistration(1, summaryModelName2);
                if (summaryModelName2 != null) {
                    summaryModelName = (String) summaryModelName2.getValue();
                } else {
                    summaryModelName = null;
                }
            } else {
                summaryModelName = null;
            }
            if ((dirtyFlags2 & 52) != 0) {
                ObservableData summaryModelColorHolder = summaryModel2 != null ? summaryModel2.color : null;
                LiveData summaryModelColor2 = summaryModelColorHolder != null ? (MutableLiveData) summaryModelColorHolder.liveData : null;
                updateLiveDataRegistration(2, summaryModelColor2);
                if (summaryModelColor2 != null) {
                    summaryModelColor = (String) summaryModelColor2.getValue();
                } else {
                    summaryModelColor = null;
                }
            } else {
                summaryModelColor = null;
            }
            if ((dirtyFlags2 & 56) != 0) {
                ObservableData summaryModelLogoHolder = summaryModel2 != null ? summaryModel2.logo : null;
                LiveData summaryModelLogo = summaryModelLogoHolder != null ? (MutableLiveData) summaryModelLogoHolder.liveData : null;
                updateLiveDataRegistration(3, summaryModelLogo);
                if (summaryModelLogo != null) {
                    summaryModelLogoValue = (ImageResource) summaryModelLogo.getValue();
                } else {
                    summaryModelLogoValue = null;
                }
            } else {
                summaryModelLogoValue = null;
            }
        } else {
            // These defaults apply only when no bit is set. Every mask tested below lies inside
            // 63, so no view is touched in that case.
            summaryModelName = null;
            summaryModelLogoValue = null;
            summaryModelColor = null;
            observableText = null;
        }
        // The color string is applied as the icon's background tint, and the logo is applied
        // separately under mask 56. Both target the same icon view.
        if ((dirtyFlags2 & 52) != 0) {
            ViewBindingAdaptersKt.setBackgroundTintHex(this.icon, summaryModelColor);
        }
        if ((dirtyFlags2 & 56) != 0) {
            ViewBindingAdaptersKt.setSrc(this.icon, summaryModelLogoValue);
        }
        // The click listener and the subtitle's start drawable do not depend on the model, so they
        // are set only on a full rebind.
        if ((dirtyFlags2 & 32) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.subtitleText, subtitleTextStartIcon, null, null, null);
        }
        if ((dirtyFlags2 & 50) != 0) {
            TextViewBindingAdapter.setText(this.titleText, summaryModelName);
        }
        // The stats StringDesc becomes the subtitle text, with the start drawable from the
        // full-rebind step kept beside it.
        if ((dirtyFlags2 & 49) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, observableText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean summaryModelJavaLangObjectNull = false;
        PendingClanItemViewModel summaryModel2 = this.summaryModel;
        if (summaryModel2 != null) {
            summaryModelJavaLangObjectNull = true;
        }
        if (summaryModelJavaLangObjectNull) {
            // The pending item is read when the tap happens. With no model or no item the tap does
            // nothing; otherwise onClick receives that item.
            UserPendingClanItem item = summaryModel2.pendingClanItem;
            if (item != null) {
                summaryModel2.onClick.invoke(item);
            }
        }
    }
}
