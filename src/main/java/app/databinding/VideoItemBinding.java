/*
 * Declares the how-to video dialog binding: a title, a subtitle and a VideoView. The static
 * inflate builds the binding from the dialog layout without attaching it anywhere.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final VideoView videoView;

    public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView titleView
        ,TextView subtitleView
        ,VideoView videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.videoView = videoView;

    }
    public static final int NO_ID = 0;

  @NonNull
  public static VideoItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the root view to a dialog or container
    // itself. DataBindingUtil returns the binding created for this layout, which is a concrete
    // subclass.
    return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.dialog_elite_raid_how_to, null, false);
  }
}
