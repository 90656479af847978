// Replacement for the (unavailable) announcements server: serves its list of announcements as the JSON array the app's bell reads.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * GET /wp-json/wp/v2/baby_announcement : the announcements, newest first, each
 * {id, date "yyyy-MM-dd'T'HH:mm:ss", baby_target_os android|ios|both, baby_days_old_min, baby_days_old_max}.
 */
public final class AnnouncementsServer {

    private static final String PATH = "/wp-json/wp/v2/baby_announcement";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final HttpServer server;
    private final JsonArray announcements = new JsonArray();

    private AnnouncementsServer(HttpServer server) {
        this.server = server;
        publish("3", 1, "both", 0, 30);
        publish("2", 20, "android", 0, 365);
        publish("1", 60, "ios", 0, 3650);
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static AnnouncementsServer start(int port) {
        try {
            HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            AnnouncementsServer announcements = new AnnouncementsServer(httpServer);
            httpServer.createContext("/", announcements::handle);
            httpServer.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "AnnouncementsServer");
                t.setDaemon(true);
                return t;
            }));
            httpServer.start();
            return announcements;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Publishes an announcement dated {@code daysAgo} days before now, listed first. */
    public synchronized void publish(String id, int daysAgo, String targetOs, int daysOldMin, int daysOldMax) {
        JsonObject announcement = new JsonObject();
        announcement.addProperty("id", id);
        announcement.addProperty("date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - daysAgo * DAY_MILLIS)));
        announcement.addProperty("baby_target_os", targetOs);
        announcement.addProperty("baby_days_old_min", String.valueOf(daysOldMin));
        announcement.addProperty("baby_days_old_max", String.valueOf(daysOldMax));
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(announcement);
        newestFirst.addAll(announcements);
        while (announcements.size() > 0) announcements.remove(0);
        announcements.addAll(newestFirst);
    }

    private void handle(HttpExchange exchange) throws IOException {
        boolean found = "GET".equals(exchange.getRequestMethod()) && PATH.equals(exchange.getRequestURI().getPath());
        byte[] body;
        synchronized (this) {
            body = (found ? announcements.toString() : "{\"message\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        AnnouncementsServer announcements = start(args.length > 0 ? Integer.parseInt(args[0]) : 18083);
        System.out.println("Announcements server on " + announcements.baseUrl());
        new CountDownLatch(1).await();
    }
}
