// Stand-in for the HTTP library's Request (shrunk name f7.b0_2): url a, method b, headers c, body d.
package f7;

import java.net.URI;
import java.util.Map;
import java.util.TreeMap;

public final class b0_2 {
    public final URI a;
    public final String b;
    public final Map<String, String> c = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final e0_2 d;

    public b0_2(URI url, String method, e0_2 body) {
        this.a = url;
        this.b = method;
        this.d = body;
    }

    public String b(String name) {
        return c.get(name);
    }
}
