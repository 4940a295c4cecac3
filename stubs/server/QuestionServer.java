// Stand-in for the app's question backend: a loopback HTTP server serving GET /questions, GET /version and
// GET /img/<n>.png from the data file server/questions.json.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuestionServer {
    private static final String DATA_FILE = "stubs/server/questions.json";

    private static HttpServer server;
    private static JSONObject data;
    private static volatile String version;

    /** Serves the data file on 127.0.0.1:port; the served version starts as the file's. */
    public static synchronized void start(int port) throws IOException {
        try {
            data = new JSONObject(readData());
            version = data.getString("version");
        } catch (JSONException e) {
            throw new IOException("bad " + DATA_FILE, e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/questions", ex -> send(ex, 200, "application/json", json(false)));
        server.createContext("/version", ex -> send(ex, 200, "application/json", json(true)));
        server.createContext("/img/", QuestionServer::image);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The version GET /version reports from now on (a whole number as text). */
    public static void setVersion(String newVersion) {
        version = newVersion;
    }

    /** From the classpath if the data file is there, else from the working directory. */
    private static String readData() throws IOException {
        try (InputStream in = QuestionServer.class.getResourceAsStream("questions.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return Files.readString(Paths.get(DATA_FILE));
    }

    private static byte[] json(boolean versioned) throws IOException {
        try {
            String body = versioned
                    ? new JSONObject().put("version", version).put("questions", data.getJSONArray("questions")).toString()
                    : data.getJSONArray("questions").toString();
            return body.getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** /img/<n>.png: a 64x64 PNG in a colour picked from n. */
    private static void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        if (!name.matches("\\d{1,6}\\.png")) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int n = Integer.parseInt(name.substring(0, name.length() - 4));
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new int[] {0x3366CC, 0xCC3333, 0x33AA55, 0xDDAA22}[n % 4];
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
