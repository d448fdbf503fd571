// Stand-in for the back end of com.ralbenex.network / kernel (not in the tree): a small HTTP server on this machine.
package example.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * POST /modules/interface.php: form fields with "content" = URL-safe Base64 of the envelope
 * {cmd, subcmd, body, sequence, ...}; answers {cmd, subcmd, sequence, body = standard Base64 of
 * the reply JSON (errCode, err, ...)}. Known commands: feedback add (19/1) stores the posted
 * params, feedback fetch (19/2) returns the stored ones. Any other command: HTTP 400 with
 * {errCode, err}. POST /modules/awsupload.php (multipart, part "uploadFile") stores the file and
 * answers {body = URL-safe Base64 of its URL}; GET /files/NAME returns it.
 */
public class BackendServer {
    private final HttpServer server;
    private final List<JSONObject> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on the loopback interface, on a free port. */
    public static BackendServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer backend = new BackendServer(http);
        http.createContext("/modules/interface.php", backend::command);
        http.createContext("/modules/awsupload.php", backend::upload);
        http.createContext("/files/", backend::file);
        http.start();
        return backend;
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void command(HttpExchange ex) throws IOException {
        try {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            String content = form.get("content");
            if (content == null) {
                reply(ex, 400, error(-1, "no content").toString());
                return;
            }
            JSONObject envelope = new JSONObject(new String(Base64.getUrlDecoder().decode(content.replaceAll("\\s", "")), StandardCharsets.UTF_8));
            int cmd = envelope.getInt("cmd");
            int subcmd = envelope.getInt("subcmd");
            String body = envelope.optString("body", "");
            JSONObject result;
            if (cmd == 19 && subcmd == 1) {
                synchronized (feedback) { feedback.add(new JSONObject(body)); }
                result = error(0, "");
            } else if (cmd == 19 && subcmd == 2) {
                synchronized (feedback) { result = error(0, "").put("list", new JSONArray(feedback)); }
            } else {
                reply(ex, 400, error(-1, "unknown command " + cmd + "/" + subcmd).toString());
                return;
            }
            JSONObject answer = new JSONObject().put("cmd", cmd).put("subcmd", subcmd)
                    .put("sequence", envelope.getLong("sequence"))
                    .put("body", Base64.getEncoder().encodeToString(result.toString().getBytes(StandardCharsets.UTF_8)));
            reply(ex, 200, answer.toString());
        } catch (JSONException | IllegalArgumentException e) {
            reply(ex, 400, "{\"errCode\":-1,\"err\":\"bad request\"}");
        }
    }

    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        String boundary = type == null ? null : type.substring(type.indexOf("boundary=") + 9).trim();
        int part = boundary == null ? -1 : indexOf(body, "name=\"uploadFile\"".getBytes(StandardCharsets.UTF_8), 0);
        int start = part < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), part);
        int end = start < 0 ? -1 : indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.UTF_8), start + 4);
        if (end < 0) {
            reply(ex, 400, "{\"errCode\":-1,\"err\":\"no uploadFile part\"}");
            return;
        }
        String name = UUID.randomUUID().toString().replace("-", "");
        byte[] data = new byte[end - start - 4];
        System.arraycopy(body, start + 4, data, 0, data.length);
        synchronized (files) { files.put(name, data); }
        String url = baseUrl() + "/files/" + name;
        reply(ex, 200, "{\"body\":\"" + Base64.getUrlEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8)) + "\"}");
    }

    private void file(HttpExchange ex) throws IOException {
        byte[] data;
        synchronized (files) { data = files.get(ex.getRequestURI().getPath().substring("/files/".length())); }
        if (data == null) {
            reply(ex, 404, "not found");
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(data); }
    }

    private static JSONObject error(int code, String err) throws JSONException {
        return new JSONObject().put("errCode", code).put("err", err);
    }

    private static void reply(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
