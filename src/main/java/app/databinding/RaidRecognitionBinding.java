/*
 * Holds the views of a raid recognition screen: an image, a progress bar and a status text, plus a
 * bindable view model field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.recognition.RaidRecognitionViewModel;

public abstract class RaidRecognitionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @Bindable
    public RaidRecognitionViewModel mViewModel;

    /**
     * Stores the three views in argument order: image, progress bar, then status text.
     */
    public RaidRecognitionBinding(Object obj, View view, int i, ImageView imageView2, ProgressBar progressBar2, TextView textView) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.progressBar = progressBar2;
        this.statusText = textView;
    }
}
