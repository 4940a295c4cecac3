// Stand-in for a Kotlin runtime class (shrunk name i5.i_2) whose static int o the purchase flow reads and ignores.
package i5;

public final class i_2 {
    public static int o;
}
