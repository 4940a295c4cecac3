// Stand-in for the HTTP library's Response (shrunk name f7.f0_2): request n, code p, headers, body t; builder a_2.
package f7;

import java.util.Map;
import java.util.TreeMap;

import j7.g_2;

public final class f0_2 {
    public final b0_2 n;
    public final int p;
    public final Map<String, String> headers;
    public final g_2 t;

    f0_2(a_2 builder) {
        this.n = builder.a;
        this.p = builder.c;
        this.headers = builder.f;
        this.t = builder.g;
    }

    public String f(String name) {
        return headers.get(name);
    }

    public static final class a_2 {
        public b0_2 a;
        public int c;
        public Object e; // TLS handshake: always null here
        public Map<String, String> f = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public g_2 g;
        public long k; // sent at (ms)
        public long l; // received at (ms)

        public a_2() {
        }

        public a_2(f0_2 response) {
            this.a = response.n;
            this.c = response.p;
            this.f = response.headers;
            this.g = response.t;
        }

        public f0_2 a() {
            return new f0_2(this);
        }
    }
}
