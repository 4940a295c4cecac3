// Stand-in for the image loader's MemoryPolicy (shrunk name d.a_2): c(policy) = may the memory cache be read.
package d;

public final class a_2 {
    private static final int NO_CACHE = 1;

    public static boolean c(int policy) {
        return (policy & NO_CACHE) == 0;
    }
}
