/*
 * Binding for one option row that holds the title, icon, subtitle and divider views plus the
 * bindable option item. inflate builds an anonymous subclass over a freshly inflated row. On each
 * rebind it copies the item's title, message and image into the views, and it wires a click
 * listener that reads the item at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bridenor.SomethingWentWrongOptionViewModel;

public abstract class ListItemBinding extends ViewDataBinding {

  public static final int UNSET_FLAG = 0;

  @NonNull public final TextView titleText;

  @NonNull public final ImageView icon;

  @NonNull public final TextView subtitleText;

  @NonNull public final View divider;

  @Bindable public SomethingWentWrongOptionViewModel mItem;

  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView icon, TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable SomethingWentWrongOptionViewModel item);

  public SomethingWentWrongOptionViewModel getItem() {
    return mItem;
  }

  /**
   * One option row of the something-went-wrong sheet (item_something_went_wrong): its title, message and icon are the
   * item's; choosing the row hands the item's option to the item's action.
   */
  public static ListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The row is inflated with attachToRoot false and added by hand, so the returned view is the
    // row itself rather than the parent, and the findViewById calls below search the row.
    View view = inflater.inflate(me.pokemate.R.layout.item_something_went_wrong, root, false);
    if (attachToRoot && root != null) root.addView(view);
    ListItemBinding binding = new ListItemBinding(null, view, 0, view.findViewById(me.pokemate.R.id.tvOption),
        view.findViewById(me.pokemate.R.id.ivIcon), view.findViewById(me.pokemate.R.id.tvMessage), view.findViewById(me.pokemate.R.id.vDivider)) {
      // Storing the item changes nothing on screen by itself; requestRebind schedules
      // executeBindings to copy its values into the views.
      @Override public void setItem(@Nullable SomethingWentWrongOptionViewModel item) { mItem = item; requestRebind(); }
      @Override protected void executeBindings() {
        SomethingWentWrongOptionViewModel item = mItem;
        // With no item set, the views keep their previous content.
        if (item == null) return;
        android.content.Context context = getRoot().getContext();
        // A null title or message value clears the text, while a null image value leaves the
        // previous drawable in place.
        titleText.setText(item.getTitle().getValue() == null ? null : item.getTitle().getValue().toString(context));
        subtitleText.setText(item.getMessage().getValue() == null ? null : item.getMessage().getValue().toString(context));
        Integer image = item.getImageRes().getValue();
        if (image != null) icon.setImageResource(image);
      }
      // Reports pending work whenever an item is set, even after it has been bound.
      @Override public boolean hasPendingBindings() { return mItem != null; }
      @Override public void invalidateAll() {}
      @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
      @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    };
    binding.setRootTag(view);
    // The listener reads binding.mItem on each click, so a later setItem takes effect without
    // registering again; a row with no item or no option ignores the click.
    view.setOnClickListener(v -> {
      SomethingWentWrongOptionViewModel item = binding.mItem;
      if (item != null && item.getOption() != null) item.getOnAction().invoke(item.getOption());
    });
    return binding;
  }
}
