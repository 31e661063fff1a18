/*
 * Binds the zone onboarding screen to a ZoneOnboardingViewModel. Three StringDesc LiveData sources
 * fill the title, subtitle and button text, two fixed drawables are set on the left icon and main
 * image, and a tap on nextButton calls onNextButtonClicked. Bits 1, 2 and 4 of dirtyFlags track
 * the subtitle, title and button sources, 8 the view-model variable and 16 the full rebind from
 * invalidateAll. executeBindings snapshots and clears these bits and updates only the matching
 * views.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.pokemate.R;
import app.observable.ObservableData;
import app.onboarding.ZoneOnboardingViewModel;
import app.raid3.BrideNorUtilsKt;
import app.icons.DrawableIds;
import dev.icerock.moko.resources.desc.StringDesc;

public class OnboardingFragmentBinding extends ViewDataBindingBase3 implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener onClickListener;

    static {
        sViewsWithIds.put(R.id.llContent, 7);
    }

    public OnboardingFragmentBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private OnboardingFragmentBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] res) {
        // 3 is the number of local observable slots, the ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(component, view, 3, (ConstraintLayout) res[4], (ImageView) res[6], (ImageView) res[1], (LinearLayout) res[7],
                (TextView) res[5], (TextView) res[3], (TextView) res[2]);
        this.nextButton.setTag(null);
        this.leftIcon.setTag(null);
        this.image.setTag(null);
        ((ConstraintLayout) res[0]).setTag(null);
        this.buttonText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        this.onClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, and every mask checked in executeBindings includes it, so one
            // invalidate refreshes everything.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 62 is the only variable id accepted; any other id returns false.
        if (62 != variableId) {
            return false;
        }
        this.viewModel = (ZoneOnboardingViewModel) variable;
        synchronized (this) {
            // Bit 8 is part of masks 26, 25 and 28, so a new view model refreshes all three texts.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are 0 subtitle, 1 title and 2 button text, each mapped to bit 1 << id, and
        // only a fieldId of 0 marks anything dirty.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
            } else if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int viewModelButtonTextAppArt;
        long dirtyFlags2;
        StringDesc titleText2;
        StringDesc subtitleText2;
        StringDesc buttonText2 = null;
        synchronized (this) {
            // Copying and clearing under the lock keeps changes that arrive during this pass for
            // the next one.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZoneOnboardingViewModel viewModel2 = this.viewModel;
        long initialFlags = dirtyFlags2 & 16;
        int viewModelButtonTextAppArt2;
        // Both drawables are resolved only on a full rebind; the zero fallbacks are never applied,
        // because the apply step checks the same bit.
        if (initialFlags != 0) {
            viewModelButtonTextAppArt2 = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIconLeftArrow());
            viewModelButtonTextAppArt = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getZoneRight());
        } else {
            viewModelButtonTextAppArt2 = 0;
            viewModelButtonTextAppArt = 0;
        }
        if ((31 & dirtyFlags2) != 0) {
            // Mask 26 = 16 + 8 + 2 is for the title. For example, a title change sets bit 2, which
            // matches 26 and 31 but not 25 or 28, so the subtitle and button views are left alone.
            if ((dirtyFlags2 & 26) != 0) {
                ObservableData titleData = viewModel2 != null ? viewModel2.titleText : null;
                // The cast needs the ObservableData's liveData field to hold a MutableLiveData;
                // any other LiveData would throw ClassCastException.
                LiveData mutableLiveData = titleData != null ? (MutableLiveData) titleData.liveData : null;
                updateLiveDataRegistration(1, mutableLiveData);
                titleText2 = mutableLiveData != null ? (StringDesc) mutableLiveData.getValue() : null;
            } else {
                titleText2 = null;
            }
            // Mask 25 = 16 + 8 + 1 is for the subtitle.
            if ((dirtyFlags2 & 25) != 0) {
                ObservableData subtitleData = viewModel2 != null ? viewModel2.subtitleText : null;
                LiveData mutableLiveData2 = subtitleData != null ? (MutableLiveData) subtitleData.liveData : null;
                updateLiveDataRegistration(0, mutableLiveData2);
                subtitleText2 = mutableLiveData2 != null ? (StringDesc) mutableLiveData2.getValue() : null;
            } else {
                subtitleText2 = null;
            }
            // Mask 28 = 16 + 8 + 4 is for the button text; buttonText2 starts as null, so it stays
            // null without a source.
            if ((28 & dirtyFlags2) != 0) {
                ObservableData buttonData = viewModel2 != null ? viewModel2.buttonText : null;
                LiveData mutableLiveData3 = buttonData != null ? (MutableLiveData) buttonData.liveData : null;
                updateLiveDataRegistration(2, mutableLiveData3);
                if (mutableLiveData3 != null) {
                    buttonText2 = (StringDesc) mutableLiveData3.getValue();
                }
            }
        } else {
            titleText2 = null;
            buttonText2 = null;
            subtitleText2 = null;
        }
        if (initialFlags != 0) {
            // The click listener and both icons are set once, on a full rebind.
            this.nextButton.setOnClickListener(this.onClickListener);
            ViewBindingAdaptersKt.setSrcRes(this.leftIcon, viewModelButtonTextAppArt2);
            ViewBindingAdaptersKt.setSrcRes(this.image, viewModelButtonTextAppArt);
        }
        if ((28 & dirtyFlags2) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.buttonText, buttonText2);
        }
        if ((dirtyFlags2 & 25) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, subtitleText2);
        }
        if ((dirtyFlags2 & 26) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.titleText, titleText2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        ZoneOnboardingViewModel zoneOnboardingViewModel = this.viewModel;
        // A tap with no view model bound is ignored.
        if (zoneOnboardingViewModel != null) {
            zoneOnboardingViewModel.onNextButtonClicked();
        }
    }
}
