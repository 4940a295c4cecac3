// Stand-in for the HTTP library's Exchange (shrunk name i7.c_2): call a, event listener b, codec d.
package i7;

import java.io.IOException;

import f7.b0_2;
import f7.f0_2;
import q7.w_2;
import q7.x;

public final class c_2 {
    public final d_2 a;
    public final Object b = new Object(); // event listener: nothing listens here
    public final j7.c_2 d;

    public c_2(d_2 call, j7.c_2 codec) {
        this.a = call;
        this.d = codec;
    }

    public e_2 b() {
        return d.h();
    }

    public w_2 c(b0_2 request) {
        return d.a(request, -1L);
    }

    public f0_2.a_2 d(boolean expectContinue) throws IOException {
        try {
            return d.f(expectContinue);
        } catch (IOException e) {
            e(e);
            throw e;
        }
    }

    public void e(IOException e) {
        d.h().i();
    }

    /** The response body source; tells the call when the body has been read or closed. */
    public final class b_2 implements x {
        private final x source;
        private boolean done;

        public b_2(x source, long contentLength) {
            // The length is ignored, while the library's body source fails once more bytes than
            // that arrive.
            this.source = source;
        }

        @Override public int read(byte[] buf, int off, int len) throws IOException {
            int n = source.read(buf, off, len);
            if (n == -1) {
                finish();
            }
            return n;
        }

        /**
         * Unlike the library's, the wrapped source is not closed here.
         */
        @Override public void close() {
            finish();
        }

        private void finish() {
            if (!done) {
                done = true;
                a.d(c_2.this, false, true, null);
            }
        }
    }
}
