/*
 * Keeps a bounty list item's views in step with a view model whose fields are observable LiveData
 * wrappers. Each of the seven LiveData sources owns one bit of mDirtyFlags (0x1 to 0x40), a
 * view-model swap sets 0x80 and a full invalidation sets 0x100. onFieldChange and setVariable only
 * set bits; executeBindings later reads and clears them and refreshes just the views whose masks
 * match. Each pass also re-registers every LiveData under its slot number, so observers follow
 * whatever the current view model exposes. Style and string resources that do not depend on the
 * view model are applied only on a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.raid3.BrideNorUtilsKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.ui.style.StyleMappingKtKt;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class BountyItemBinding extends BountyItemBindingBase  {

    private static final int unusedPlaceholder = 0;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x100, which
     * every mask in executeBindings includes, so the first pass fills every view. Every read and
     * write of it happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BountyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated layout and returns 6 view slots, slot 0 being the root
        // ConstraintLayout; the private constructor casts each slot to its view type.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, null));
    }

    private BountyItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 7 matches the observation slots 0 to 6 that executeBindings passes to
        // updateLiveDataRegistration and that onFieldChange dispatches on.
        super(bindingComponent, view, 7
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        // mapBindings located these views through their tags; the tags are cleared once the
        // references are stored.
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.dateRange.setTag(null);
        this.statusText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a LiveData change arriving while this
        // method runs sets fresh bits that trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMutableDateRangeGetLiveDataGetValue = null;
        java.lang.Boolean viewModelIsActiveGetLiveDataGetValue = null;
        dev.icerock.moko.resources.desc.ResourceStringDesc viewModelTextStyleToDetailTextStringIds = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMutableStatusColorGetLiveData = null;
        java.lang.Boolean viewModelIsExpiredGetLiveDataGetValue = null;
        dev.icerock.moko.resources.desc.StringDesc viewModelTitleGetLiveDataGetValue = null;
        java.lang.Integer viewModelIconResIdGetLiveDataGetValue = null;
        // The view model is read once into a local so every branch below works from the same
        // instance even if setVariable replaces it meanwhile.
        me.dravomex.raid.bounty.BountyItemViewModel viewModel = mViewModel;
        dev.icerock.moko.resources.desc.StringDesc viewModelSubtitleGetLiveDataGetValue = null;
        androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelSubtitleGetLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsActiveGetLiveData = null;
        int viewModelTextStyleToDetailTextStringIdsTextStylegetValue = 0;
        androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelTitleGetLiveData1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMutableDateRangeGetLiveData = null;
        java.lang.String viewModelMutableStatusColorGetLiveDataGetValue = null;
        ObservableData viewModelMutableDateRange = null;
        ObservableData<dev.icerock.moko.resources.desc.StringDesc> viewModelSubtitle = null;
        ObservableData viewModelMutableStatusColor = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIconResIdGetLiveData = null;
        ObservableData<dev.icerock.moko.resources.desc.StringDesc> viewModelTitle1 = null;
        boolean viewModelIsActiveSafeUnboxViewModelIsActiveGetLiveDataGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsExpiredGetLiveData = null;
        boolean viewModelIsExpiredSafeUnboxViewModelIsExpiredGetLiveDataGetValue = false;
        ObservableData<java.lang.Boolean> viewModelIsActive = null;
        ObservableData<java.lang.Integer> viewModelIconResId = null;
        ObservableData<java.lang.Boolean> viewModelIsExpired1 = null;

        // Only a full invalidation (0x100) reloads the start drawable id and the detail text;
        // neither depends on the view model, so a view-model swap (0x80) or a LiveData change
        // leaves them untouched.
        if ((dirtyFlags & 0x100L) != 0) {

                // read BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toTextStyle(DrawableIds.INSTANCE))
                viewModelTextStyleToDetailTextStringIdsTextStylegetValue = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toTextStyle(DrawableIds.INSTANCE));
                // read StringResolver.resource(StringIds.INSTANCE.getDetailText())
                viewModelTextStyleToDetailTextStringIds = StringResolver.resource(StringIds.INSTANCE.getDetailText());
        }
        // 0x1ff is the union of all nine bits. Each block below tests its own LiveData bit
        // together with 0x80 and 0x100, e.g. 0x184 = 0x4 | 0x80 | 0x100, so the date range is
        // reread when its LiveData fires, when the view model changes or on a full invalidation.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x184L) != 0) {
                    // read viewModel.mutableDateRange
                    viewModelMutableDateRange = ((viewModel) != (null)) ? (viewModel.getMutableDateRange()) : (null);


                    if (viewModelMutableDateRange != null) {
                        // read viewModel.mutableDateRange.mutableData
                        viewModelMutableDateRangeGetLiveData = (androidx.lifecycle.MutableLiveData<java.lang.String>) viewModelMutableDateRange.getLiveData();
                    }

                // Registering under slot 2 replaces whatever LiveData that slot observed before,
                // so after a view-model swap only the new model's LiveData can set bit 0x4;
                // passing null just drops the old observer.
                updateLiveDataRegistration(2, viewModelMutableDateRangeGetLiveData);


                if (viewModelMutableDateRangeGetLiveData != null) {
                    // read viewModel.mutableDateRange.mutableData.getValue()
                    viewModelMutableDateRangeGetLiveDataGetValue = viewModelMutableDateRangeGetLiveData.getValue();
                }
            }
            // Slot 6 and bit 0x40 track the icon resource id; a null value is passed on to
            // setSrcRes unchanged.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read viewModel.iconResId
                    viewModelIconResId = ((viewModel) != (null)) ? (viewModel.getIconResId()) : (null);


                    if (viewModelIconResId != null) {
                        // read viewModel.iconResId.getLiveData()
                        viewModelIconResIdGetLiveData = viewModelIconResId.getLiveData();
                    }

                updateLiveDataRegistration(6, viewModelIconResIdGetLiveData);


                if (viewModelIconResIdGetLiveData != null) {
                    // read viewModel.iconResId.getLiveData().getValue()
                    viewModelIconResIdGetLiveDataGetValue = viewModelIconResIdGetLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.subtitle
                    viewModelSubtitle = ((viewModel) != (null)) ? (viewModel.getSubtitle()) : (null);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getLiveData()
                        viewModelSubtitleGetLiveData = viewModelSubtitle.getLiveData();
                    }

                // Slot 0 and bit 0x1 belong to the subtitle LiveData; re-registering here after a
                // view-model swap keeps later subtitle changes flowing into onFieldChange.
                updateLiveDataRegistration(0, viewModelSubtitleGetLiveData);


                if (viewModelSubtitleGetLiveData != null) {
                    // read viewModel.subtitle.getLiveData().getValue()
                    viewModelSubtitleGetLiveDataGetValue = viewModelSubtitleGetLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read viewModel.isActive
                    viewModelIsActive = ((viewModel) != (null)) ? (viewModel.isActive()) : (null);


                    if (viewModelIsActive != null) {
                        // read viewModel.isActive.getLiveData()
                        viewModelIsActiveGetLiveData = viewModelIsActive.getLiveData();
                    }

                updateLiveDataRegistration(1, viewModelIsActiveGetLiveData);


                // A missing LiveData and a null value both become false through safeUnbox just
                // below, so dateRange visibility is driven as if the item were inactive.
                if (viewModelIsActiveGetLiveData != null) {
                    // read viewModel.isActive.getLiveData().getValue()
                    viewModelIsActiveGetLiveDataGetValue = viewModelIsActiveGetLiveData.getValue();
                }


                    // read viewModel.isActive.getLiveData().getValue() ?: false
                    viewModelIsActiveSafeUnboxViewModelIsActiveGetLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelIsActiveGetLiveDataGetValue);
            }
            // Slot 5 and bit 0x20 track the status colour string; with no view model,
            // setTextColorHex receives null.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read viewModel.mutableStatusColor
                    viewModelMutableStatusColor = ((viewModel) != (null)) ? (viewModel.getMutableStatusColor()) : (null);


                    if (viewModelMutableStatusColor != null) {
                        // read viewModel.mutableStatusColor.mutableData
                        viewModelMutableStatusColorGetLiveData = (androidx.lifecycle.MutableLiveData<java.lang.String>) viewModelMutableStatusColor.getLiveData();
                    }

                updateLiveDataRegistration(5, viewModelMutableStatusColorGetLiveData);


                if (viewModelMutableStatusColorGetLiveData != null) {
                    // read viewModel.mutableStatusColor.mutableData.getValue()
                    viewModelMutableStatusColorGetLiveDataGetValue = viewModelMutableStatusColorGetLiveData.getValue();
                }
            }
            // Slot 3 and bit 0x8 track the title LiveData.
            if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel.title
                    viewModelTitle1 = ((viewModel) != (null)) ? (viewModel.getTitle()) : (null);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.getLiveData()
                        viewModelTitleGetLiveData1 = viewModelTitle1.getLiveData();
                    }

                updateLiveDataRegistration(3, viewModelTitleGetLiveData1);


                if (viewModelTitleGetLiveData1 != null) {
                    // read viewModel.title.getLiveData().getValue()
                    viewModelTitleGetLiveDataGetValue = viewModelTitleGetLiveData1.getValue();
                }
            }
            // Slot 4 and bit 0x10 track isExpired; as with isActive, a missing value becomes
            // false.
            if ((dirtyFlags & 0x190L) != 0) {
                    // read viewModel.isExpired
                    viewModelIsExpired1 = ((viewModel) != (null)) ? (viewModel.isExpired()) : (null);


                    if (viewModelIsExpired1 != null) {
                        // read viewModel.isExpired.getLiveData()
                        viewModelIsExpiredGetLiveData = viewModelIsExpired1.getLiveData();
                    }

                updateLiveDataRegistration(4, viewModelIsExpiredGetLiveData);


                if (viewModelIsExpiredGetLiveData != null) {
                    // read viewModel.isExpired.getLiveData().getValue()
                    viewModelIsExpiredGetLiveDataGetValue = viewModelIsExpiredGetLiveData.getValue();
                }


                    // read viewModel.isExpired.getLiveData().getValue() ?: false
                    viewModelIsExpiredSafeUnboxViewModelIsExpiredGetLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelIsExpiredGetLiveDataGetValue);
            }
        }
        // View writes reuse the same masks as the reads above, so a view is written only when the
        // value it shows was just recomputed; otherwise the local still holds its null or false
        // default and must not be applied.
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.icon, viewModelIconResIdGetLiveDataGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // setTranslucentIf receives false when isExpired is null or unavailable.
            ViewBindingAdaptersKt.setTranslucentIf(this.rootLayout, viewModelIsExpiredSafeUnboxViewModelIsExpiredGetLiveDataGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The subtitle LiveData value is shown in the title view, refreshed under bit 0x1.
            WidgetBindingAdaptersKt.setTextValue(this.title, viewModelSubtitleGetLiveDataGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The int from getIntValue is passed as the first of four compound-drawable arguments,
            // with the other three null.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.title, viewModelTextStyleToDetailTextStringIdsTextStylegetValue, null, null, null);
            WidgetBindingAdaptersKt.setTextValue(this.dateRange, viewModelTextStyleToDetailTextStringIds);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The subtitle view takes its text from the date range (0x4) and its colour from the
            // status colour (0x20); separate bits let either change without redoing the other.
            TextViewBindingAdapter.setText(this.subtitle, viewModelMutableDateRangeGetLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingAdaptersKt.setTextColorHex(this.subtitle, viewModelMutableStatusColorGetLiveDataGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // dateRange text is set only on full invalidation, while its visibility follows
            // isActive under bit 0x2.
            ViewBindingAdaptersKt.setVisibleIf(this.dateRange, viewModelIsActiveSafeUnboxViewModelIsActiveGetLiveDataGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The title LiveData value is shown in statusText, refreshed under bit 0x8.
            WidgetBindingAdaptersKt.setTextValue(this.statusText, viewModelTitleGetLiveDataGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, as it contains no child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x100 alone is enough to refresh everything, since every mask in
            // executeBindings contains it; the assignment overwrites, rather than adds to, any
            // bits already pending.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the view model variable
        if (62 == variableId) {
            this.mViewModel = (me.dravomex.raid.bounty.BountyItemViewModel) variable;
            synchronized(this) {
                // Bit 0x80 is in every view-model-dependent mask, so all seven LiveData sources
                // are reread and re-registered against the new model, while the 0x100-only
                // resources are left as they are.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            // Any other id returns false and leaves the flags and the stored view model unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; slot n always maps to
        // dirty bit 1 << n, e.g. slot 5 sets 0x20. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitleGetLiveData((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 1 :
                return onChangeViewModelIsActiveGetLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMutableDateRangeGetLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleGetLiveData((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 4 :
                return onChangeViewModelIsExpiredGetLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMutableStatusColorGetLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIconResIdGetLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleGetLiveData(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ViewModelSubtitleGetLiveData, int fieldId) {
        // LiveData observers report fieldId 0 for a new value; returning true lets the caller
        // schedule a rebind, while any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActiveGetLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsActiveGetLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMutableDateRangeGetLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelMutableDateRangeGetLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleGetLiveData(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ViewModelTitleGetLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExpiredGetLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsExpiredGetLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMutableStatusColorGetLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelMutableStatusColorGetLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconResIdGetLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIconResIdGetLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
