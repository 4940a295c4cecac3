package app.lazy;

import androidx.fragment.app.p0_2;

import provider.ValueProvider;

/**
 * Provider that hands out values from a replaceable underlying provider.
 */
public final class CachedProvider<T> implements ValueProvider<T> {
    public static final int DEFAULT_STATE = 0;

    public p0_2 fallback;
    /**
     * Volatile so a provider swapped in on one thread is seen by get() calls on other threads.
     */
    public volatile ValueProvider<T> provider;

    {
        fallback = p0_2.n;
        provider = DefaultProvider.INSTANCE;
    }

    @Override public final T get() {
        return provider.get();
    }
}
