// Replacement for the (unavailable) transfer server: keeps each user's posted data in memory under /Prod/.
package servers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * The paths of TransferApi under the base path /Prod/ (the app's Retrofit base URL is
 * baseUrl() + "/Prod/"):
 *
 * GET /Prod/user/?query={"firebase_uid":...} : the data last posted for that uid, with the five keys
 * the restore reads (children, weather, vaccinations, bookmarks, last_logout_time) present, null when
 * not posted; 404 when nothing is kept.
 * POST /Prod/data-transfer/ : keeps the body (a JSON object) under its firebase_uid, replacing
 * what was kept.
 * PUT /Prod/user/delete/ : drops what is kept under the body's firebase_uid.
 *
 * The x-api-key / x-api-key-secret headers the app adds are read but not checked.
 */
public final class TransferServer extends LocalServer {

    private static final String BASE_PATH = "/Prod/";
    private static final String[] RESTORED_KEYS = {"children", "weather", "vaccinations", "bookmarks", "last_logout_time"};
    private static final int DEFAULT_PORT = 18082;

    private final Map<String, JsonObject> data = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private volatile boolean verbose;

    /**
     * Starts on 127.0.0.1; port 0 takes any free port.
     */
    public static TransferServer start(int port) {
        TransferServer transfer = new TransferServer();
        transfer.listen(port);
        return transfer;
    }

    /**
     * What is kept for the uid (as the last POST sent it), or null.
     */
    public JsonObject savedData(String firebaseUid) {
        JsonObject saved = data.get(firebaseUid);
        return saved == null ? null : saved.deepCopy();
    }

    /**
     * Keeps userData under its firebase_uid, as a POST of it would.
     */
    public void saveData(JsonObject userData) {
        data.put(userData.get("firebase_uid").getAsString(), userData.deepCopy());
    }

    public static void main(String[] args) throws InterruptedException {
        TransferServer transfer = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        transfer.verbose = true;
        System.out.println("TransferServer: " + transfer.baseUrl() + BASE_PATH);
        new CountDownLatch(1).await();
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (verbose) {
                String key = exchange.getRequestHeaders().getFirst("x-api-key");
                String secret = exchange.getRequestHeaders().getFirst("x-api-key-secret");
                System.out.println("TransferServer: " + method + " " + path
                        + " x-api-key=" + (key != null) + " x-api-key-secret=" + (secret != null));
            }
            if (method.equals("GET") && path.equals(BASE_PATH + "user/")) {
                String uid = uid(queryParam(exchange.getRequestURI().getRawQuery(), "query"));
                JsonObject saved = uid == null ? null : data.get(uid);
                if (saved == null) {
                    sendJson(exchange, 404, message("no data"));
                } else {
                    JsonObject result = saved.deepCopy();
                    for (String key : RESTORED_KEYS) {
                        if (!result.has(key)) result.add(key, JsonNull.INSTANCE);
                    }
                    sendJson(exchange, 200, result);
                }
            } else if (method.equals("POST") && path.equals(BASE_PATH + "data-transfer/")) {
                JsonObject body = body(exchange);
                String uid = uid(body);
                if (uid == null) {
                    sendJson(exchange, 400, message("firebase_uid is required"));
                } else {
                    data.put(uid, body);
                    sendJson(exchange, 200, message("saved"));
                }
            } else if (method.equals("PUT") && path.equals(BASE_PATH + "user/delete/")) {
                String uid = uid(body(exchange));
                if (uid == null) {
                    sendJson(exchange, 400, message("firebase_uid is required"));
                } else {
                    data.remove(uid);
                    sendJson(exchange, 200, message("deleted"));
                }
            } else {
                sendJson(exchange, 404, message("not found"));
            }
        } finally {
            exchange.close();
        }
    }

    private static String uid(JsonObject json) {
        if (json == null) return null;
        JsonElement uid = json.get("firebase_uid");
        return uid == null || !uid.isJsonPrimitive() ? null : uid.getAsString();
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static JsonObject queryParam(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return parseObject(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return null;
    }

    private static JsonObject message(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("message", message);
        return result;
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
