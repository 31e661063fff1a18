/*
 * Binds a coupon row to a CouponViewModel by filling an included item_coupon layout held as a
 * CheckableItemBinding2. Four LiveData values from the model, watched as local fields 0 to 3, feed
 * the included binding's badge count, title, icon text and subtitle; the model variable and a full
 * invalidation add bits 0x10 and 0x20. The change callbacks only set bits. executeBindings copies
 * the current values into the included binding and then runs that binding's pass directly.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to the included binding so
 * the two stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.coupon3.CouponViewModel;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;
import me.pokemate.R;

public class CouponBinding extends ContentBinding2 {

    /**
     * Describes the include: the view at index 0 holds item_coupon, whose binding lands at index 1
     * of the mapped array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The included row's binding. Every value this class shows is pushed into it rather than into
     * views of its own.
     */
    @Nullable
    public final CheckableItemBinding2 mIncludedCoupon;
    // fields for Data Binding.  do not add any fields that do not come from the layout.
    public long mDirtyFlags = -1L;

    static {
        // Sized 2 to match the two mapped entries: the root at index 0 and the included binding at
        // index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"item_coupon"}, new int[]{1}, new int[]{R.layout.item_coupon});
    }

    public CouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes sIncludes so that mapBindings places the included layout's binding in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching the registration ids 0 to 3 used
        // below.
        super(bindingComponent, root, 4
        );
        mIncludedCoupon = (CheckableItemBinding2) bindings[1];
        // Links the included binding to this one so it is treated as part of this binding's
        // layout.
        setContainedBinding(mIncludedCoupon);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also true when the included binding has pending work of its own, since its values are set
     * from here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedCoupon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x20, which every value mask in executeBindings includes. It also invalidates the
     * included binding so that binding's own values are reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        mIncludedCoupon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 62, which it stores as contentModel and marks with 0x10; other
        // ids return false and change nothing.
        if (62 == variableId) {
            contentModel = (CouponViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field 0. A fieldId of 0 is a change of the LiveData's value and marks bit 0x1, which
     * refreshes the badge count.
     */
    private boolean onChangeContentModelTypeIconId(LiveData<Integer> contentModelTypeIconId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1; bit 0x2 refreshes the title.
     */
    private boolean onChangeContentModelValueText(LiveData<StringDesc> contentModelValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2; bit 0x4 refreshes the icon text.
     */
    private boolean onChangeContentModelValidityText(LiveData<StringDesc> contentModelValidityText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3; bit 0x8 refreshes the subtitle.
     */
    private boolean onChangeContentModelTypeText(LiveData<StringDesc> contentModelTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Unknown local field ids return false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContentModelTypeIconId((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeContentModelValueText((LiveData<StringDesc>) object, fieldId);
            case 2:
                return onChangeContentModelValidityText((LiveData<StringDesc>) object, fieldId);
            case 3:
                return onChangeContentModelTypeText((LiveData<StringDesc>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so changes made during the pass set bits for
        // a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CouponViewModel contentModel = this.contentModel;
        StringDesc contentModelValidityTextValue;
        StringDesc contentModelTypeTextValue;
        StringDesc contentModelValueTextValue;
        Integer contentModelTypeIconIdValue;

        // The mask 0x3f covers all six bits. Each inner mask is one value's bit plus 0x10 and
        // 0x20. For example, a new validity text sets 0x4, so only the 0x34 block runs and only
        // setIconText is called below.
        if ((dirtyFlags & 0x3fL) != 0L) {

            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableData contentModelValidityText;
                if (contentModel != null) {
                    // Three of the wrappers are read as fields, with their liveData cast to
                    // MutableLiveData, while valueText goes through getLiveData; all four are
                    // registered the same way.
                    contentModelValidityText = contentModel.validityText;
                } else {
                    contentModelValidityText = null;
                }
                LiveData contentModelValidityTextLiveData;
                if (contentModelValidityText != null) {
                    contentModelValidityTextLiveData = (MutableLiveData) contentModelValidityText.liveData;
                } else {
                    contentModelValidityTextLiveData = null;
                }
                // Registers the LiveData as local field 2 so its changes return through
                // onFieldChange. A null, when the model or wrapper is missing, removes the earlier
                // registration.
                updateLiveDataRegistration(2, contentModelValidityTextLiveData);
                if (contentModelValidityTextLiveData != null) {
                    contentModelValidityTextValue = (StringDesc) contentModelValidityTextLiveData.getValue();
                } else {
                    contentModelValidityTextValue = null;
                }
            } else {
                contentModelValidityTextValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableData contentModelTypeText;
                if (contentModel != null) {
                    contentModelTypeText = contentModel.typeText;
                } else {
                    contentModelTypeText = null;
                }
                LiveData contentModelTypeTextLiveData;
                if (contentModelTypeText != null) {
                    contentModelTypeTextLiveData = (MutableLiveData) contentModelTypeText.liveData;
                } else {
                    contentModelTypeTextLiveData = null;
                }
                updateLiveDataRegistration(3, contentModelTypeTextLiveData);
                if (contentModelTypeTextLiveData != null) {
                    contentModelTypeTextValue = (StringDesc) contentModelTypeTextLiveData.getValue();
                } else {
                    contentModelTypeTextValue = null;
                }
            } else {
                contentModelTypeTextValue = null;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableData contentModelTypeIconId;
                if (contentModel != null) {
                    contentModelTypeIconId = contentModel.typeIconId;
                } else {
                    contentModelTypeIconId = null;
                }
                LiveData contentModelTypeIconIdLiveData;
                if (contentModelTypeIconId != null) {
                    contentModelTypeIconIdLiveData = (MutableLiveData) contentModelTypeIconId.liveData;
                } else {
                    contentModelTypeIconIdLiveData = null;
                }
                updateLiveDataRegistration(0, contentModelTypeIconIdLiveData);
                if (contentModelTypeIconIdLiveData != null) {
                    contentModelTypeIconIdValue = (Integer) contentModelTypeIconIdLiveData.getValue();
                } else {
                    contentModelTypeIconIdValue = null;
                }
            } else {
                contentModelTypeIconIdValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableData<StringDesc> contentModelValueText;
                if (contentModel != null) {
                    contentModelValueText = contentModel.valueText;
                } else {
                    contentModelValueText = null;
                }
                LiveData<StringDesc> contentModelValueTextLiveData;
                if (contentModelValueText != null) {
                    contentModelValueTextLiveData = contentModelValueText.getLiveData();
                } else {
                    contentModelValueTextLiveData = null;
                }
                updateLiveDataRegistration(1, contentModelValueTextLiveData);
                if (contentModelValueTextLiveData != null) {
                    contentModelValueTextValue = contentModelValueTextLiveData.getValue();
                } else {
                    contentModelValueTextValue = null;
                }
            } else {
                contentModelValueTextValue = null;
            }
        } else {
            contentModelTypeIconIdValue = null;
            contentModelValidityTextValue = null;
            contentModelTypeTextValue = null;
            contentModelValueTextValue = null;
        }
        // 0x20 is set only by invalidateAll, for the one-time bindings
        long initialFlags = dirtyFlags & 0x20L;
        // The color is looked up only on a full invalidation. The fallback 0 is never applied,
        // because the setter that uses it is under the same check.
        int colorPrimary = initialFlags != 0L ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.colorPrimary) : 0;
        // Fixed values go to the included row once per full invalidation: unselected, disabled and
        // unchecked, the primary color as tint, and four constant string literals.
        if (initialFlags != 0L) {
            CheckableItemBinding2 includedCoupon = mIncludedCoupon;
            Boolean boxedFalse = Boolean.FALSE;
            includedCoupon.setSelected(boxedFalse);
            mIncludedCoupon.setEnabled(boxedFalse);
            mIncludedCoupon.setChecked(boxedFalse);
            mIncludedCoupon.setTintColor(colorPrimary);
            mIncludedCoupon.setHint("#148A8A8E");
            mIncludedCoupon.setDescription("#8A8A8E");
            mIncludedCoupon.setSubtitleString("#8A8A8E");
            mIncludedCoupon.setTitleString("#8A8A8E");
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            mIncludedCoupon.setTitleText(contentModelValueTextValue);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // The type icon id reaches setBadgeCount as a boxed Integer, which is null when the
            // model or its LiveData is missing.
            mIncludedCoupon.setBadgeCount(contentModelTypeIconIdValue);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            mIncludedCoupon.setIconText(contentModelValidityTextValue);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            mIncludedCoupon.setSubtitleText(contentModelTypeTextValue);
        }
        // Runs the included binding's pass now, so the values set above reach its views within
        // this same pass.
        ViewDataBinding.executeBindingsOn(mIncludedCoupon);
    }

    /**
     * Hands the owner to the included binding too, so its LiveData observation follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mIncludedCoupon.setLifecycleOwner(lifecycleOwner);
    }
}
