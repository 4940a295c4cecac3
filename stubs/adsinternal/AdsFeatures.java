// Stand-in for the ads SDK's compiled-in feature switches; whether they apply is then up to AdsFlags.
package adsinternal;

import java.util.function.Supplier;

public final class AdsFeatures {
    public static final Supplier<Boolean> backgroundInit = () -> true;
    public static final Supplier<Boolean> executorInit = () -> true;
}
