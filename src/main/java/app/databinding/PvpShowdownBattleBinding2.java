/*
 * Concrete binding for the showdown battle charge-move layout: it maps the views, watches nine
 * LiveData values from PvpShowdownBattleViewModel and copies them into the views. Each watched
 * value owns one bit of dirtyFlags, 0x1 for slot 0 up to 0x100 for slot 8, setViewModel owns 0x200
 * and invalidateAll owns 0x400. onFieldChange sets a value's bit when its LiveData changes, and
 * the true it returns makes the base class request a rebind. executeBindings then takes and clears
 * the flags, re-reads and re-registers only the values whose bit or one of 0x200 and 0x400 is set,
 * and writes only the matching views. The fixed label and text colours are written only when 0x400
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import me.dravomex.showdown.battle.PvpShowdownBattleViewModel;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class PvpShowdownBattleBinding2 extends PvpShowdownBattleBinding {

    /**
     * Maps a view id to slot 7 of the bindings array, so mapBindings can place that view by id.
     */
    @Nullable
    public static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        sparseIds.put(R.id.tvEnergyText, 7);
    }

    /**
     * mboundView3 shows the stage label and follows the hidden flag; mboundView4 shows the stage
     * text with its colour and follows the display flag.
     */
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x400.
     */
    public long dirtyFlags = -1L;

    public PvpShowdownBattleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the view tree, using sparseIds for slot 7; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sparseIds));
    }

    private PvpShowdownBattleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 9 is the count of locally observed fields, matching slots 0 to 8 handled in
        // onFieldChange; the views from slots 5, 2, 6, 7 and 1 go to the parent constructor in
        // that order.
        super(bindingComponent, root, 9
                , (ImageView) bindings[5]
                , (ProgressBar) bindings[2]
                , (TextView) bindings[6]
                , (FrameLayout) bindings[7]
                , (TextView) bindings[1]
        );
        // Each mapped view's tag is cleared once it is stored, and setRootTag then tags the root
        // with this binding so later lookups on the root find it.
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Requests the first pass with only 0x400 set; since every mask executeBindings tests
        // includes 0x400, that pass reads every value and writes the fixed label and colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, yet pending field bits have no lost effect, because 0x400
            // alone makes every block in executeBindings run.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the take-and-clear in executeBindings, so this never sees a
        // half-updated value.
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
        // 62 is the only id this binding accepts; any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (62 == variableId) {
            setViewModel((PvpShowdownBattleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PvpShowdownBattleViewModel viewModel) {
        // 0x200 is in every mask executeBindings tests, so a new model makes the next pass re-read
        // each value and move every LiveData registration onto the new model's data;
        // notifyPropertyChanged(62) then tells listeners on this binding that the variable
        // changed.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; a slot
        // outside 0 to 8 returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedMove((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelStageTextColor((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelShieldRate((LiveData<Float>) object, fieldId);
            case 3:
                return onChangeViewModelShieldAction((LiveData<StringDesc>) object, fieldId);
            case 4:
                return onChangeViewModelStageCurrent((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelStageText((LiveData<ResourceStringDesc>) object, fieldId);
            case 6:
                return onChangeViewModelEnergyIcon((LiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelIsDialogVisible((LiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelIsStageTextVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports its changes with fieldId 0, meaning the whole value changed; each of these
     * nine handlers sets bit 1 << slot, for example slot 3 sets 0x8.
     */
    private boolean onChangeViewModelSelectedMove(LiveData<String> ObservableViewModelSelectedMove, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStageTextColor(LiveData<String> ObservableViewModelStageTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShieldRate(LiveData<Float> ObservableViewModelShieldRate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShieldAction(LiveData<StringDesc> ObservableViewModelShieldAction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStageCurrent(MutableLiveData<Integer> ObservableViewModelStageCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStageText(LiveData<? extends StringDesc> ObservableViewModelStageText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnergyIcon(LiveData<Integer> ObservableViewModelEnergyIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDialogVisible(LiveData<Boolean> ObservableViewModelIsDialogVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStageTextVisible(LiveData<Boolean> ObservableViewModelIsStageTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while the views are
        // being written sets a fresh bit and brings another pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays 0 unless the 0x604 block runs, and the scale is written only under that same mask.
        float shieldRateValue = 0.0f;
        PvpShowdownBattleViewModel viewModel = this.viewModel;
        // Nonzero only after invalidateAll, so the stage label is resolved only on a full refresh;
        // otherwise stageLabel stays null and is not written.
        long constantFlags = dirtyFlags & 0x400L;
        ResourceStringDesc stageLabel = constantFlags != 0 ? StringResolver.resource(StringIds.INSTANCE.getStageLabel()) : null;
        boolean viewModelIsDialogVisibleValue;
        Integer viewModelEnergyIconGetValue;
        int stageCurrentValue;
        int stageMax;
        String viewModelSelectedMoveGetValue;
        String viewModelStageTextColorGetValue;
        StringDesc viewModelStageTextGetValue;
        boolean viewModelIsStageTextVisibleValue;
        StringDesc viewModelShieldActionGetValue;

        // 0x7ff covers all eleven bits; with none set nothing is read and every local keeps its
        // default.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each block runs for its own bit or for 0x200 or 0x400; for example, dirtyFlags 0x80
            // matches 0x680 but not 0x604, so only the display flag is re-read, and a null view
            // model gives null LiveData, which safeUnbox turns into false.
            if ((dirtyFlags & 0x680L) != 0) {
                // read viewModel.isDialogVisible
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> isDialogVisible = viewModel != null ? viewModel.getDisplayChargeStageText() : null;
                // ld() exposes the moko LiveData as an androidx LiveData, which
                // updateLiveDataRegistration observes in slot 7; passing null drops the slot's
                // previous observer.
                LiveData<Boolean> ObservableViewModelIsDialogVisible = isDialogVisible != null ? isDialogVisible.ld() : null;
                updateLiveDataRegistration(7, ObservableViewModelIsDialogVisible);
                viewModelIsDialogVisibleValue = ViewDataBinding.safeUnbox(ObservableViewModelIsDialogVisible != null ? ObservableViewModelIsDialogVisible.getValue() : null);
            } else {
                viewModelIsDialogVisibleValue = false;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel.shieldRate
                dev.icerock.moko.mvvm.livedata.LiveData<Float> shieldRate = viewModel != null ? viewModel.getChargedMoveDialogIconScale() : null;
                LiveData<Float> ObservableViewModelShieldRate = shieldRate != null ? shieldRate.ld() : null;
                updateLiveDataRegistration(2, ObservableViewModelShieldRate);
                // With no view model or no value, safeUnbox gives 0.0f, so the icon is scaled to
                // zero on both axes below.
                shieldRateValue = ViewDataBinding.safeUnbox(ObservableViewModelShieldRate != null ? ObservableViewModelShieldRate.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read viewModel.energyIcon
                dev.icerock.moko.mvvm.livedata.LiveData<Integer> energyIcon = viewModel != null ? viewModel.getChargedMoveDialogIcon() : null;
                LiveData<Integer> ObservableViewModelEnergyIcon = energyIcon != null ? energyIcon.ld() : null;
                updateLiveDataRegistration(6, ObservableViewModelEnergyIcon);
                // Kept boxed, so setSrcRes receives null when there is no icon value.
                viewModelEnergyIconGetValue = ObservableViewModelEnergyIcon != null ? ObservableViewModelEnergyIcon.getValue() : null;
            } else {
                viewModelEnergyIconGetValue = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel.stageText
                dev.icerock.moko.mvvm.livedata.LiveData<? extends StringDesc> stageText = viewModel != null ? viewModel.getChargeStageText() : null;
                LiveData<? extends StringDesc> ObservableViewModelStageText = stageText != null ? stageText.ld() : null;
                updateLiveDataRegistration(5, ObservableViewModelStageText);
                viewModelStageTextGetValue = ObservableViewModelStageText != null ? ObservableViewModelStageText.getValue() : null;
            } else {
                viewModelStageTextGetValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel.stageCurrent
                dev.icerock.moko.mvvm.livedata.LiveData<Integer> stageCurrent = viewModel != null ? viewModel.getChargedMoveProgress() : null;
                LiveData ObservableViewModelStageCurrent = stageCurrent != null ? stageCurrent.ld() : null;
                updateLiveDataRegistration(4, ObservableViewModelStageCurrent);
                // A missing progress value becomes 0 through safeUnbox.
                stageCurrentValue = ViewDataBinding.safeUnbox(ObservableViewModelStageCurrent != null ? (Integer) ObservableViewModelStageCurrent.getValue() : null);
            } else {
                stageCurrentValue = 0;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                // read viewModel.isStageTextVisible
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> isStageTextVisible = viewModel != null ? viewModel.getChargeStageTextHidden() : null;
                LiveData<Boolean> ObservableViewModelIsStageTextVisible = isStageTextVisible != null ? isStageTextVisible.ld() : null;
                updateLiveDataRegistration(8, ObservableViewModelIsStageTextVisible);
                viewModelIsStageTextVisibleValue = ViewDataBinding.safeUnbox(ObservableViewModelIsStageTextVisible != null ? ObservableViewModelIsStageTextVisible.getValue() : null);
            } else {
                viewModelIsStageTextVisibleValue = false;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read viewModel.stageTextColor
                dev.icerock.moko.mvvm.livedata.LiveData<String> stageTextColor = viewModel != null ? viewModel.getChargeStageTextColor() : null;
                LiveData<String> ObservableViewModelStageTextColor = stageTextColor != null ? stageTextColor.ld() : null;
                updateLiveDataRegistration(1, ObservableViewModelStageTextColor);
                viewModelStageTextColorGetValue = ObservableViewModelStageTextColor != null ? ObservableViewModelStageTextColor.getValue() : null;
            } else {
                viewModelStageTextColorGetValue = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel.shieldAction
                dev.icerock.moko.mvvm.livedata.LiveData<? extends StringDesc> shieldAction = viewModel != null ? viewModel.getDialogTimeoutText() : null;
                LiveData ObservableViewModelShieldAction = shieldAction != null ? shieldAction.ld() : null;
                updateLiveDataRegistration(3, ObservableViewModelShieldAction);
                viewModelShieldActionGetValue = ObservableViewModelShieldAction != null ? (StringDesc) ObservableViewModelShieldAction.getValue() : null;
            } else {
                viewModelShieldActionGetValue = null;
            }
            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel.selectedMove
                dev.icerock.moko.mvvm.livedata.LiveData<String> selectedMove = viewModel != null ? viewModel.getSelectedChargedMoveText() : null;
                LiveData<String> ObservableViewModelSelectedMove = selectedMove != null ? selectedMove.ld() : null;
                // stageMax is set to 0 on both branches because its real value is only read later,
                // under the 0x600 check.
                stageMax = 0;
                updateLiveDataRegistration(0, ObservableViewModelSelectedMove);
                viewModelSelectedMoveGetValue = ObservableViewModelSelectedMove != null ? ObservableViewModelSelectedMove.getValue() : null;
            } else {
                stageMax = 0;
                viewModelSelectedMoveGetValue = null;
            }
            // The maximum comes from a plain getter, not LiveData, so it is re-read only when the
            // view model is replaced or everything is invalidated; with a null view model it stays
            // 0.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                // read viewModel.stageMax
                stageMax = viewModel.getMaxChargedMoveProgress();
            }
        } else {
            stageMax = 0;
            viewModelStageTextGetValue = null;
            viewModelStageTextColorGetValue = null;
            viewModelSelectedMoveGetValue = null;
            viewModelIsStageTextVisibleValue = false;
            viewModelEnergyIconGetValue = null;
            viewModelIsDialogVisibleValue = false;
            stageCurrentValue = 0;
            viewModelShieldActionGetValue = null;
        }
        // setScaleX and setScaleY exist from API 11, hence the SDK check.
        if ((dirtyFlags & 0x604L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.iconImage.setScaleX(shieldRateValue);
            this.iconImage.setScaleY(shieldRateValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.iconImage, viewModelEnergyIconGetValue);
        }
        // Fixed values written only on a full refresh: the resolved label into mboundView3 and the
        // same hex colour into the name and status texts; setViewModel alone does not rewrite
        // them.
        if (constantFlags != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.mboundView3, stageLabel);
            ViewBindingAdaptersKt.setTextColorHex(this.nameText, "#DEFFFFFF");
            ViewBindingAdaptersKt.setTextColorHex(this.statusText, "#DEFFFFFF");
        }
        // The flag from getChargeStageTextHidden goes to setVisibleIf as it is.
        if ((dirtyFlags & 0x700L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView3, viewModelIsStageTextVisibleValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.mboundView4, viewModelStageTextGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBindingAdaptersKt.setTextColorHex(this.mboundView4, viewModelStageTextColorGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView4, viewModelIsDialogVisibleValue);
        }
        // setMax runs before setProgress in the same pass, so when both change together the new
        // progress is clamped against the new maximum rather than the old one.
        if ((dirtyFlags & 0x600L) != 0) {
            this.progressBar.setMax(stageMax);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.progressBar.setProgress(stageCurrentValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelSelectedMoveGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.statusText, viewModelShieldActionGetValue);
        }
    }
}
