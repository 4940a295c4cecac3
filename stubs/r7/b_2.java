// Stand-in for the REST library's Call (shrunk name r7.b_2): one GET, run off the main thread through the HTTP
// client; the body is converted to T and the callback runs on the main thread.
package r7;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import f7.b0_2;
import f7.f0_2;

public final class b_2<T> {
    /** Turns the response body text into the call's result. */
    public interface Converter<T> {
        T convert(String body) throws Exception;
    }

    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "http-call");
        t.setDaemon(true);
        return t;
    });

    private final String url;
    private final Converter<T> converter;

    public b_2(String url, Converter<T> converter) {
        this.url = url;
        this.converter = converter;
    }

    public void enqueue(d_2<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        NETWORK.execute(() -> {
            try {
                f0_2 response = new i7.d_2(new b0_2(URI.create(url), "GET", null)).a();
                String body = response.t.string();
                // A non-2xx status goes to the failure callback here, where the REST library's
                // Call reports it as a response.
                if (response.p < 200 || response.p >= 300) {
                    throw new IOException("HTTP " + response.p + " for " + url);
                }
                T value = converter.convert(body);
                main.post(() -> callback.b(this, new z_2<>(value)));
            } catch (Exception e) {
                main.post(() -> callback.a(this, e));
            }
        });
    }
}
