/*
 * Binds a tracker row layout whose bound values are four fixed resources: a card icon, a title
 * icon, a tracker icon and a content title string. The constructor maps ten view slots, clears the
 * binding tags and calls invalidateAll, which sets the one dirty bit. executeBindings then
 * resolves the resources and writes them into the icon, title, content title and tracker type
 * views. With no variables or observed fields, only another invalidateAll sets the bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.pokemate.R;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class TrackerItemBinding extends TrackerBindingBase {
  /**
   * Views found by id rather than by binding tag, placed in slots 5 to 9; the two divider views
   * are among them.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.tvTitle, 5);
    viewIds.put(R.id.vDividerTop, 6);
    viewIds.put(R.id.tvContentTitle, 7);
    viewIds.put(R.id.tvTrackerType, 8);
    viewIds.put(R.id.vDividerBottom, 9);
  }

  public TrackerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: 0 is the root LinearLayout, 1 to 4 come from tagged views, and 5 to 9 from
    // viewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts) null, viewIds));
  }

  private TrackerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (ImageView) bindings[1]
    , (TextView) bindings[3]
    , (TextView) bindings[7]
    , (TextView) bindings[2]
    , (TextView) bindings[5]
    , (TextView) bindings[4]
    , (TextView) bindings[8]
    , (View) bindings[9]
    , (View) bindings[6]
    );
    // Clearing tags after mapping leaves only the root tag, set by setRootTag, for finding this
    // binding from its view.
    this.icon.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.title.setTag(null);
    this.contentTitle.setTag(null);
    this.trackerType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags under the lock means an invalidateAll arriving during the
      // pass sets the bit again for a later pass instead of being lost.
      mDirtyFlags = 0;
    }
    int cardIconRes = 0;

    ResourceStringDesc contentTitleString = null;

    int titleIconRes = 0;

    int trackerIconRes = 0;

    if ((dirtyFlags & 0x1L) != 0) {
                // read the tracker icon as a drawable resource id
                trackerIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTrackerIcon());

                // read the content title string resource
                contentTitleString = StringResolver.resource(StringIds.INSTANCE.getTrackerContent());

                cardIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCardIcon());

                titleIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTitleIcon());
    }
    if ((dirtyFlags & 0x1L) != 0) {
        ViewBindingAdaptersKt.setSrcRes(this.icon, cardIconRes);
        // The drawable goes in the first of the four compound drawable arguments; the other three
        // are null.
        ViewBindingAdaptersKt.setCompoundDrawableRes(this.title, titleIconRes, null, null, null);
        WidgetBindingAdaptersKt.setTextValue(this.contentTitle, contentTitleString);
        ViewBindingAdaptersKt.setCompoundDrawableRes(this.trackerType, trackerIconRes, null, null, null);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
