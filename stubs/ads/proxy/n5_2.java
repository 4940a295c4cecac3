// Stand-in for the ads SDK's shared client configuration (shrunk name n5_2).
package ads.proxy;

public final class n5_2 {
}
