// Stand-in for the app's question backend: a loopback HTTP server serving GET /questions, GET /version and
// GET /img/<n>.png from the data file server/questions.json and the PNG files beside it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;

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
            data = new JSONObject(new String(read("questions.json"), StandardCharsets.UTF_8));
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

    /** A file beside this class: from the classpath if it is there, else from beside the data file in the working directory. */
    private static byte[] read(String name) throws IOException {
        try (InputStream in = QuestionServer.class.getResourceAsStream(name)) {
            if (in != null) {
                return in.readAllBytes();
            }
        }
        return Files.readAllBytes(Paths.get(DATA_FILE).resolveSibling(name));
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

    /** /img/<n>.png: the file <n>.png beside the data file, a picture of the naming question's answer; 404 if there is none. */
    private static void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        try {
            if (name.matches("\\d{1,6}\\.png")) {
                send(ex, 200, "image/png", read(name));
                return;
            }
        } catch (NoSuchFileException e) {
            // no such image: 404 below
        }
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
