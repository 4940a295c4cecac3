// Stand-in for the ads SDK's executors.
package adsinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor background = Executors.newCachedThreadPool();
    public static final Executor serial = Executors.newSingleThreadExecutor();
}
