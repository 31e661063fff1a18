/*
 * Holds the views of a friendship tracker card: an icon, six text views and two dividers, with no
 * bindable variable of its own. Subclasses call the protected constructor with the views in
 * parameter order, and each is stored once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the static friendship-tracker card that TrackerItemBinding binds: its icon, the three
 * bound texts, their three labels and the two dividers. It has no variables.
 */
public abstract class TrackerBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    /**
     * The texts come in pairs, such as contentTitle and tvContentTitle; with six TextView
     * parameters in a row, the argument order is the only thing tying each view to its field.
     */
    @NonNull
    public final TextView contentTitle;
    @NonNull
    public final TextView tvContentTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView trackerType;
    @NonNull
    public final TextView tvTrackerType;
    @NonNull
    public final View vDividerBottom;
    @NonNull
    public final View vDividerTop;

    protected TrackerBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView icon,
            TextView contentTitle, TextView tvContentTitle, TextView title, TextView tvTitle,
            TextView trackerType, TextView tvTrackerType, View vDividerBottom, View vDividerTop) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.contentTitle = contentTitle;
        this.tvContentTitle = tvContentTitle;
        this.title = title;
        this.tvTitle = tvTitle;
        this.trackerType = trackerType;
        this.tvTrackerType = tvTrackerType;
        this.vDividerBottom = vDividerBottom;
        this.vDividerTop = vDividerTop;
    }
}
