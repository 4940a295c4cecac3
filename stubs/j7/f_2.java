// Stand-in for the HTTP library's RealInterceptorChain (shrunk name j7.f_2): exchange c, request e.
package j7;

import f7.b0_2;
import f7.v;

public final class f_2 implements v.a_2 {
    public final i7.c_2 c;
    public final b0_2 e;

    public f_2(i7.c_2 exchange, b0_2 request) {
        this.c = exchange;
        this.e = request;
    }
}
