// Stand-in for the HTTP library's method rules (shrunk name ads.proxy.d3_2): which methods may carry a request body.
package ads.proxy;

public final class d3_2 {
    public static boolean q(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }
}
