/*
 * Collects disk cache settings from a Builder. The constructor takes the context and eviction
 * comparator supplier from the builder, resolves a base directory supplier, and fills the error
 * logger, event listener and trim registry with no-op instances from the com.facebook cache
 * classes. The size limits, directory name and cache type are fixed constants, not builder
 * options. A builder must carry a context or a directory supplier, or construction fails.
 */
package app.cache;

import android.content.Context;

import com.facebook.cache.common.CacheEventListener;

import java.io.File;
import java.util.Objects;

import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.common.NoOpCacheErrorLogger;
import com.facebook.cache.common.NoOpCacheEventListener;
import com.facebook.cache.disk.EntryEvictionComparatorSupplier;
import com.facebook.common.disk.DiskTrimmableRegistry;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;

import com.facebook.common.internal.Supplier;

public class DiskCacheConfig {
    public final Context context;
    public final EntryEvictionComparatorSupplier cacheErrorHandler;
    public final CacheEventListener cacheEventListener;
    public final DiskTrimmableRegistry cacheKeyFactory;
    public final CacheErrorLogger cacheParams;
    public final Supplier<File> baseDirectorySupplier;
    public final int cacheType = 1;
    public final String cacheDirectoryName = "image_cache";
    /**
     * 40 MiB, that is 40 * 1024 * 1024 = 41,943,040 bytes; the int product fits before it is
     * widened to long.
     */
    public final long defaultSizeLimit = 40 * 1024 * 1024;
    /**
     * 10 MiB = 10,485,760 bytes.
     */
    public final long lowDiskSpaceSizeLimit = 10 * 1024 * 1024;
    /**
     * 2 MiB = 2,097,152 bytes.
     */
    public final long minimumSizeLimit = 2 * 1024 * 1024;

    /**
     * Only the context is required at construction; the eviction comparator supplier defaults to
     * DefaultEntryEvictionComparatorSupplier, and baseDirectorySupplier stays null unless the
     * caller sets it directly.
     */
    public static class Builder {
        public Supplier<File> baseDirectorySupplier;
        public EntryEvictionComparatorSupplier errorHandler;
        public final Context context;

        public Builder(Context context) {
            this.errorHandler = new com.facebook.cache.disk.DefaultEntryEvictionComparatorSupplier();
            this.context = context;
        }
    }

    public DiskCacheConfig(Builder builder) {
        this.context = builder.context;
        // Throws IllegalStateException when both the builder's directory supplier and the context
        // are null.
        com.facebook.common.internal.Preconditions.checkState((builder.baseDirectorySupplier == null && this.context == null) ? false : true, "Either a non-null context or a base directory path or supplier must be provided.");
        // Without an explicit directory the application's cache directory is used
        if (builder.baseDirectorySupplier == null && this.context != null) {
            // The supplier reads the context on each get(), so the directory is resolved lazily;
            // because it is assigned into the builder, the builder passed in is changed too and
            // keeps this supplier if reused.
            builder.baseDirectorySupplier = new Supplier<File>() {
                @Override
                public File get() {
                    Objects.requireNonNull(DiskCacheConfig.this.context);
                    return DiskCacheConfig.this.context.getApplicationContext().getCacheDir();
                }
            };
        }
        Supplier<File> supplier = builder.baseDirectorySupplier;
        Objects.requireNonNull(supplier);
        this.baseDirectorySupplier = supplier;
        EntryEvictionComparatorSupplier cacheErrorLogger = builder.errorHandler;
        Objects.requireNonNull(cacheErrorLogger);
        this.cacheErrorHandler = cacheErrorLogger;
        // The error logger, event listener and trim registry are always no-op singletons, since
        // the builder has no fields for them.
        this.cacheParams = NoOpCacheErrorLogger.getInstance();
        this.cacheEventListener = NoOpCacheEventListener.getInstance();
        this.cacheKeyFactory = NoOpDiskTrimmableRegistry.getInstance();
    }
}
