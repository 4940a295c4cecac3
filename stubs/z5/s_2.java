// Stand-in for the image loader's main class (shrunk name z5.s_2): downloads and decodes off the main thread,
// keeps a small memory cache, delivers on the main thread.
package z5;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class s_2 {
    private static s_2 instance;

    private final ExecutorService loader = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "image-load");
        t.setDaemon(true);
        return t;
    });
    /**
     * Holds at most 20 bitmaps by count; the image loader's memory cache is sized in bytes.
     */
    private final Map<String, Bitmap> cache = new LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
        @Override protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
            return size() > 20;
        }
    };
    /** The pending action of each target; touched on the main thread only. */
    private final Map<Object, c0_2> pending = new HashMap<>();

    public static synchronized s_2 d() {
        if (instance == null) {
            instance = new s_2();
        }
        return instance;
    }

    public w_2 e(String url) {
        return new w_2(this, url == null ? null : Uri.parse(url));
    }

    /** Cancels the target's pending load. */
    public void a(Object target) {
        // Only drops the pending action, so the download still runs and fills the cache; the image
        // loader also cancels the work.
        pending.remove(target);
    }

    public Bitmap f(String key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

    public void c(c0_2 action) {
        pending.put(action.target, action);
        Handler main = new Handler(Looper.getMainLooper());
        loader.execute(() -> {
            try {
                Bitmap bitmap = download(action.request);
                synchronized (cache) {
                    cache.put(action.key, bitmap);
                }
                main.post(() -> {
                    if (pending.remove(action.target, action)) {
                        action.complete(bitmap);
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (pending.remove(action.target, action)) {
                        action.error(e);
                    }
                });
            }
        });
    }

    private static Bitmap download(v request) throws IOException {
        // Resource-id requests always fail here; the image loader decodes them from resources.
        if (request.uri == null) {
            throw new IOException("no image uri");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + request.uri);
            }
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("could not decode " + request.uri);
                }
                return bitmap;
            }
        } finally {
            connection.disconnect();
        }
    }
}
