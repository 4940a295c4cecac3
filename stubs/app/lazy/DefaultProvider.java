// Stand-in for the library's empty provider that CachedProvider starts with (hands out null).
package app.lazy;

import provider.ValueProvider;

@SuppressWarnings("rawtypes")
public final class DefaultProvider implements ValueProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    @Override
    public Object get() {
        return null;
    }
}
