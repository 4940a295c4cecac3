/*
 * Declares request and response steps over b0_2 and f0_2 values; only f may return null, and five
 * methods may throw IOException.
 */
package j7;

import f7.b0_2;
import f7.f0_2;

import java.io.IOException;

import javax.annotation.Nullable;

import q7.w_2;
import q7.x;

public interface c_2 {
    w_2 a(b0_2 request, long contentLength);

    x b(f0_2 response) throws IOException;

    long c(f0_2 response);

    void cancel();

    void d() throws IOException;

    void e() throws IOException;

    @Nullable
    f0_2.a_2 f(boolean expectContinue) throws IOException;

    void g(b0_2 request) throws IOException;

    i7.e_2 h();
}
