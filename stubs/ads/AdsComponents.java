// Stand-in for the ads SDK's component holder; its flag store reads FlagDefinitions.
package ads;

import v2.FlagRegistry;

public final class AdsComponents {
    public static final AdsComponents instance = new AdsComponents();
    public final FlagRegistry.Store flagStore = FlagRegistry.registry.store;
}
