// Replacement for the (unavailable) announcements server: serves its list of announcements as the JSON array the app's bell reads.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

/**
 * GET /wp-json/wp/v2/baby_announcement : the announcements, newest first, each
 * {id, date "yyyy-MM-dd'T'HH:mm:ss", baby_target_os android|ios|both, baby_days_old_min, baby_days_old_max}.
 */
public final class AnnouncementsServer extends LocalServer {

    private static final String PATH = "/wp-json/wp/v2/baby_announcement";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final JsonArray announcements = new JsonArray();

    private AnnouncementsServer() {
        publish("3", 1, "both", 0, 30);
        publish("2", 20, "android", 0, 365);
        publish("1", 60, "ios", 0, 3650);
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static AnnouncementsServer start(int port) {
        AnnouncementsServer announcements = new AnnouncementsServer();
        announcements.listen(port);
        return announcements;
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

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        // Only the path is matched and the query string is ignored, unlike WordPress, whose REST
        // collections honour page and per_page (ten items by default) and send X-WP-Total headers;
        // an unknown route here gets a bare message object rather than WordPress's code, message
        // and data error.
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
