// Stand-in for the ads SDK's client singletons holder (shrunk name a5_2).
package ads.proxy;

public final class a5_2 {
    public static final n5_2 a = new n5_2();
}
