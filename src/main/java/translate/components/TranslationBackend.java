package translate.components;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

/**
 * A translator that is closed when its lifecycle owner is destroyed.
 */
public interface TranslationBackend extends LifecycleObserver, Closeable {

    /**
     * Translates the given {@code text}.
     *
     * @param text the input text.
     * @return translation task
     */
    @NonNull
    Task<String> translate(@NonNull String text);

    /**
     * A lifecycle owner calls this on ON_DESTROY once the observer is registered, so the
     * translator needs no manual close.
     */
    @Override
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void close();
}
