// Stand-in for the HTTP library's RealResponseBody (shrunk name j7.g_2).
package j7;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import q7.s_2;

public final class g_2 {
    private final long contentLength;
    private final s_2 source;

    public g_2(String contentType, long contentLength, s_2 source) {
        this.contentLength = contentLength;
        this.source = source;
    }

    public long b() {
        return contentLength;
    }

    public String string() throws IOException {
        // Always UTF-8 here; the content type's charset is ignored.
        return new String(source.readAll(), StandardCharsets.UTF_8);
    }
}
