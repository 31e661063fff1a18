/*
 * Holds a gym row's icon and three texts with the UserEliteRaidGymItemPresenter they show; the
 * subclass passes the views to the constructor and implements setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import eliteraid.UserEliteRaidGymItemPresenter;

/**
 * Base of item_user_elite_raid_gym (a row of the user's elite raid gyms); EliteRaidGymItemBinding2
 * binds it.
 */
public abstract class EliteRaidGymItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @Bindable
    protected UserEliteRaidGymItemPresenter item;

    /**
     * Stores the four views as received; the superclass keeps the binding component, the root and
     * the observable slot count.
     */
    protected EliteRaidGymItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView iconImage,
            TextView nameText, TextView subtitleText, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    /**
     * Accepts null, which leaves the row with no presenter to show.
     */
    public abstract void setItem(@Nullable UserEliteRaidGymItemPresenter item);
}
