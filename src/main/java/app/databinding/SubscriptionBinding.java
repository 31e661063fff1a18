/*
 * Binds a subscription row (an icon, a title, a description, a footer and an included
 * ToggleBinding) to values that callers supply through setVariable or the typed setters. Each
 * flagged setter stores its value, sets one bit of mDirtyFlags under the object lock, notifies
 * listeners and requests a rebind. executeBindings later takes and clears those bits and pushes
 * only the matching values into the views through the binding adapters. The included binding is
 * invalidated, given the lifecycle owner, checked for pending work and rebound together with this
 * one.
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
import androidx.lifecycle.LifecycleOwner;

import dev.icerock.moko.resources.desc.StringDesc;

import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class SubscriptionBinding extends RaidDetailBinding {
  /**
   * Declares one included layout: the view at bindings index 0 hosts view_subscription_free_label,
   * whose binding fills slot 5 of the six-slot bindings array, and the private constructor casts
   * that slot to ToggleBinding.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * One bit per value, as listed in the flag mapping at the end. The constructor's invalidateAll
   * replaces the initial -1 with the full-refresh bit 0x800.
   */
  public long mDirtyFlags = -1;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"view_subscription_free_label"}
        , new int[] {5}
        , new int[] {R.layout.view_subscription_free_label});
  }

  public SubscriptionBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree and fills a six-element array; the private constructor then
    // casts each slot to the view type its superclass expects.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
  }

  private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; only field 0, the included toggle binding, is
    // handled in onFieldChange.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (ToggleBinding) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
    );

    // Each mapped view's lookup tag is cleared once the view has been found.
    icon.setTag(null);

    ((ConstraintLayout) bindings[0]).setTag(null);

    title.setTag(null);

    // Registers the included binding as a child of this binding.
    setContainedBinding(toggleBinding);

    description.setTag(null);

    footer.setTag(null);

    setRootTag(root);

    // Marks everything dirty so the first executeBindings pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x800 alone satisfies every view-update check in
        // executeBindings.
        mDirtyFlags = 2048L;
    }

    toggleBinding.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
          return true;
        }
    }

    // Work is pending if either this binding or the included toggle binding still has unapplied
    // changes.
    if (toggleBinding.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each recognised ID is routed to the setter that later reports the same ID through
    // notifyPropertyChanged, and false means the ID is not used by this layout. A value of the
    // wrong type throws ClassCastException, and null for IDs 40 or 16 fails when unboxed into
    // setCount's or setLoading's primitive parameter.
    boolean variableSet = true;
    if (15 == variableId) {
      setSubtitle((String) variable);
    } else if (25 == variableId) {
      setEnabled((Boolean) variable);
    } else if (40 == variableId) {
      setCount((Integer) variable);
    } else if (53 == variableId) {
      setTertiaryItem((StringDesc) variable);
    } else if (14 == variableId) {
      setPrimaryItem((StringDesc) variable);
    } else if (13 == variableId) {
      setCaption((String) variable);
    } else if (18 == variableId) {
      setSecondaryItem((StringDesc) variable);
    } else if (10 == variableId) {
      setBadge((Integer) variable);
    } else if (57 == variableId) {
      setQuaternaryItem((StringDesc) variable);
    } else if (16 == variableId) {
      setLoading((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    // Each flagged setter follows the same order: store the value, set its bit under the lock,
    // notify observers, then schedule a rebind that will see the new bit.
    this.subtitle = Subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setEnabled(@Nullable Boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setCount(int Count) {
    this.count = Count;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public void setTertiaryItem(@Nullable StringDesc TertiaryItem) {
    this.tertiaryItem = TertiaryItem;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  @Override
  public void setPrimaryItem(@Nullable StringDesc PrimaryItem) {
    this.primaryItem = PrimaryItem;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setCaption(@Nullable String Caption) {
    this.caption = Caption;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setSecondaryItem(@Nullable StringDesc SecondaryItem) {
    this.secondaryItem = SecondaryItem;
  }
  @Override
  public void setBadge(@Nullable Integer Badge) {
    this.badge = Badge;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setQuaternaryItem(@Nullable StringDesc QuaternaryItem) {
    this.quaternaryItem = QuaternaryItem;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is observed. For fieldId 0, onChangeToggle sets bit 0x1 and returns true
    // to report that a rebind is needed; any other fieldId returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToggle((ToggleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToggle(ToggleBinding Toggle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included binding's observers follow the same lifecycle.
    this.toggleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared in one locked step, so bits that setters add while this pass
    // runs are kept for the next pass rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The values are copied to locals once, so a single pass works with one consistent set of
    // values.
    String subtitle_1 = subtitle;
    Boolean enabled_1 = enabled;
    int count_1 = count;
    StringDesc tertiaryItem_1 = tertiaryItem;
    StringDesc primaryItem_1 = primaryItem;
    String caption_1 = caption;
    Integer badge_1 = badge;
    StringDesc quaternaryItem_1 = quaternaryItem;
    boolean loading_1 = loading;
    boolean enabledUnboxed = false;

    // safeUnbox maps a null enabled value to false, which hides the toggle's root view.
    if ((dirtyFlags & 0x804L) != 0) {
        enabledUnboxed = ViewDataBinding.safeUnbox(enabled_1);
    }

    // For example, after setCount alone dirtyFlags is 0x8: 0x8 & 0x808 is non-zero, so the icon is
    // updated, while 0x8 & 0x820 is 0 and the title text is left unchanged.
    if ((dirtyFlags & 0x808L) != 0) {
        ViewBindingAdaptersKt.setSrcRes(this.icon, count_1);
    }
    if ((dirtyFlags & 0x820L) != 0) {
        WidgetBindingAdaptersKt.setTextValue(this.title, primaryItem_1);
    }
    if ((dirtyFlags & 0x840L) != 0) {
        // The title takes several values: its text from primaryItem, its text colour from caption,
        // its background tint from subtitle, its visibility from loading and a compound drawable
        // from badge.
        ViewBindingAdaptersKt.setTextColorHex(this.title, caption_1);
    }
    if ((dirtyFlags & 0x802L) != 0) {
        ViewBindingAdaptersKt.setBackgroundTintHex(this.title, subtitle_1);
    }
    if ((dirtyFlags & 0xa00L) != 0) {
        // 0xa00 combines the loading bit 0x200 with the full-refresh bit 0x800.
        ViewBindingAdaptersKt.setVisibleIf(this.title, loading_1);
    }
    if ((dirtyFlags & 0x880L) != 0) {
        ViewBindingAdaptersKt.setCompoundDrawableRes(this.title, null, null, badge_1, null);
    }
    if ((dirtyFlags & 0x804L) != 0) {
        ViewBindingAdaptersKt.setVisibleIf(this.toggleBinding.getRoot(), enabledUnboxed);
    }
    if ((dirtyFlags & 0x810L) != 0) {
        WidgetBindingAdaptersKt.setTextValue(this.description, tertiaryItem_1);
    }
    if ((dirtyFlags & 0x900L) != 0) {
        WidgetBindingAdaptersKt.setTextValue(this.footer, quaternaryItem_1);
    }
    // Runs the included binding's own pending updates after this binding's views have been
    // written.
    executeBindingsOn(toggleBinding);
  }
  /* flag mapping
      flag 0 (0x1L): toggleBinding
      flag 1 (0x2L): subtitle
      flag 2 (0x4L): enabled
      flag 3 (0x8L): count
      flag 4 (0x10L): tertiaryItem
      flag 5 (0x20L): primaryItem
      flag 6 (0x40L): caption
      flag 7 (0x80L): badge
      flag 8 (0x100L): quaternaryItem
      flag 9 (0x200L): loading
      flag 11 (0x800L): invalidate all
  flag mapping end*/
}
