// Replacement for the (unavailable) stories server: answers GET /post-list and /recommend from a small built-in set of posts.
package servers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Serves the JSON that the Moshi classes in views/objects/taikendan read.
 *
 * GET /post-list?y=&m=&d=&sex=&page=&w= : the days-old posts the child has reached (post age at or
 * below the child's age from the birthday y/m/d, sex 0 or the child's sex), newest age first,
 * PAGE_SIZE per page, next_page while more remain; plus the date posts whose age range holds the
 * child. The set is too small to cover a calendar, so the date posts are delivered on today's date
 * and the days just before it.
 * GET /recommend?y=&m=&d=&sex=&w= : the recommended days-old posts for the child's sex within
 * RECOMMEND_RANGE_MONTHS of the child's age, both before and after it.
 * GET /img/... : one tiny PNG for every thumbnail and image URL.
 */
public final class StoriesServer extends LocalServer {

    private static final int PAGE_SIZE = 4;
    private static final int RECOMMEND_RANGE_MONTHS = 6;
    private static final int DEFAULT_PORT = 18081;

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAGCAIAAABxZ0isAAAAEUlEQVR42mP4de0OVsQwkBIAmyGAQaU6yrsAAAAASUVORK5CYII=");

    private static final String[] ILLUSTRATORS = {null, "さくら みなみ", "こやま はるか"};

    private static final List<Post> POSTS = new ArrayList<>();

    static {
        POSTS.add(Post.daysOld(1, 0, 0, 0, true, "産まれてきてくれてありがとう", "はるママ", 1,
                "陣痛から丸一日かかって、ようやく会えた我が子。小さな手で指をぎゅっと握られた瞬間、涙が止まりませんでした。これからよろしくね。"));
        POSTS.add(Post.daysOld(2, 0, 5, 0, true, "退院の日、初めてのチャイルドシート", "そらパパ", 2,
                "病院を出るとき、ベルトの締め方がわからず夫婦で30分格闘。帰り道は赤ちゃんより私たちのほうが緊張していました。"));
        POSTS.add(Post.daysOld(3, 0, 20, 2, true, "夜中の授乳で見つけた小さな楽しみ", "みいママ", 1,
                "3時間おきの授乳はつらいけれど、静かな夜に娘と二人きりの時間は特別です。寝ぼけながら飲む姿を見ていると、眠気も少し飛んでいきます。"));
        POSTS.add(Post.daysOld(4, 1, 0, 1, true, "1ヶ月健診でほっとしたこと", "ゆうママ", 2,
                "体重が順調に増えていると言われて一安心。先生に「よく頑張っていますね」と声をかけてもらい、帰りの電車でちょっと泣きました。"));
        POSTS.add(Post.daysOld(5, 1, 15, 0, false, "沐浴はパパの担当に", "かなママ", 0,
                "最初はおそるおそるだった夫も、今では鼻歌まじりで沐浴を担当。お湯の中で気持ちよさそうに目を細める顔が毎日の楽しみです。"));
        POSTS.add(Post.daysOld(6, 2, 0, 0, true, "初めての予防接種", "りくママ", 1,
                "注射の瞬間は大泣きでしたが、抱っこしたらすぐに泣きやんでくれました。次の予定を忘れないように、カレンダーに書き込んでいます。"));
        POSTS.add(Post.daysOld(7, 2, 10, 2, true, "笑った！と思ったら", "あおいママ", 2,
                "あやしていたら、にこっと笑ってくれました。偶然かもしれないけれど、家族みんなで大騒ぎ。その日の夕飯は少しだけ豪華にしました。"));
        POSTS.add(Post.daysOld(8, 3, 0, 0, true, "首がすわってきました", "けんパパ", 1,
                "縦抱きがずいぶん安定してきて、抱っこ紐でのお散歩がぐっと楽になりました。景色をきょろきょろ眺める様子がかわいいです。"));
        POSTS.add(Post.daysOld(9, 3, 20, 1, true, "よだれとの戦いが始まった", "しゅんママ", 2,
                "スタイが一日に何枚あっても足りません。手を口に入れてはご機嫌な息子。洗濯物の量が一気に増えました。"));
        POSTS.add(Post.daysOld(10, 4, 0, 0, true, "寝返りに初挑戦", "ひなママ", 1,
                "毎日うんうんと体をひねって練習中。ついにころんと返ったときは、本人もびっくりした顔をしていました。"));
        POSTS.add(Post.daysOld(11, 5, 0, 0, true, "離乳食スタート", "ことママ", 2,
                "10倍がゆをひとさじ。口に入れた瞬間の不思議そうな顔が忘れられません。次の日からは口を開けて待つようになりました。"));
        POSTS.add(Post.daysOld(12, 6, 0, 2, true, "おすわりができた日", "ゆいママ", 1,
                "クッションで囲みながら練習していたら、数秒だけ一人で座れました。写真を撮ろうとした瞬間にころん。次こそは撮りたいです。"));
        POSTS.add(Post.daysOld(13, 6, 15, 0, false, "人見知りが始まりました", "ともパパ", 0,
                "祖母に抱っこされた途端に大泣き。成長の証だと聞いて、少しうれしいような、寂しいような気持ちです。"));
        POSTS.add(Post.daysOld(14, 8, 0, 1, true, "はいはいで家中探検", "だいママ", 2,
                "目を離すとテレビ台の前に。ベビーゲートを急いで設置しました。最近は追いかけっこがお気に入りです。"));
        POSTS.add(Post.daysOld(15, 10, 0, 0, true, "つかまり立ちで見える世界", "さきママ", 1,
                "ソファにつかまって立ち上がり、得意げにこちらを振り返ります。机の上の物には要注意の毎日です。"));
        POSTS.add(Post.daysOld(16, 12, 0, 0, true, "1歳の誕生日に一升餅", "まなママ", 2,
                "一升餅を背負わせたら、数歩歩いてしりもち。家族みんなで拍手しました。この一年、本当にあっという間でした。"));
        POSTS.add(Post.daysOld(17, 18, 0, 0, true, "初めての言葉は「ワンワン」", "れんパパ", 1,
                "お散歩中に犬を見つけて指をさし、はっきり「ワンワン」。それからは犬を見るたびに教えてくれます。"));
        POSTS.add(Post.daysOld(18, 24, 0, 0, true, "イヤイヤ期との付き合い方", "かいママ", 2,
                "靴を履くのもイヤ、帰るのもイヤ。深呼吸して、どちらがいいか選ばせるようにしたら少しスムーズになりました。"));
        POSTS.add(Post.date(19, 0, 0, 0, 36, "今日は家族で公園デビュー", "のぞみママ", 1,
                "天気がよかったので、ベビーカーで近所の公園へ。木もれ日の下で気持ちよさそうにお昼寝していました。"));
        POSTS.add(Post.date(20, 1, 0, 0, 36, "雨の日のおうち遊び", "えりママ", 2,
                "外に出られない日は、タオルでいないいないばあ。何度やっても笑ってくれるので、私のほうが先に疲れてしまいます。"));
        POSTS.add(Post.date(21, 2, 0, 0, 12, "おじいちゃんのおひざで", "ちかママ", 0,
                "久しぶりに実家へ。おじいちゃんのおひざの上でぐっすり眠る姿に、父の顔がとろけていました。"));
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /**
     * Starts on 127.0.0.1; port 0 takes any free port.
     */
    public static StoriesServer start(int port) {
        StoriesServer stories = new StoriesServer();
        stories.listen(port);
        return stories;
    }

    public static void main(String[] args) throws InterruptedException {
        StoriesServer stories = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("StoriesServer: " + stories.baseUrl());
        new CountDownLatch(1).await();
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                sendJson(exchange, 405, error("method not allowed"));
            } else if (path.startsWith("/img/")) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                send(exchange, 200, PNG);
            } else if (path.equals("/post-list") || path.equals("/recommend")) {
                Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
                Child child = Child.of(params);
                if (child == null) {
                    sendJson(exchange, 400, error("y, m, d and sex are required"));
                } else if (path.equals("/post-list")) {
                    sendJson(exchange, 200, postList(child, intParam(params, "page", 1), imageBase(exchange)));
                } else {
                    sendJson(exchange, 200, recommend(child, imageBase(exchange)));
                }
            } else {
                sendJson(exchange, 404, error("not found"));
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject postList(Child child, int page, String imageBase) {
        List<Post> reached = new ArrayList<>();
        JsonArray dateList = new JsonArray();
        for (Post post : POSTS) {
            if (!child.matchesSex(post.sex)) continue;
            if (post.isDate()) {
                if (child.isWithin(post.minMonthsOld, 0, post.maxMonthsOld, 30)) {
                    dateList.add(post.toJson(imageBase, child.today));
                }
            } else if (child.hasReached(post.monthsOld, post.dayOfMonthsOld)) {
                reached.add(post);
            }
        }
        reached.sort(Comparator.comparingInt((Post p) -> p.monthsOld).reversed()
                .thenComparing(Comparator.comparingInt((Post p) -> p.dayOfMonthsOld).reversed())
                .thenComparingInt(p -> p.id));

        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        int to = Math.min(from + PAGE_SIZE, reached.size());
        JsonArray daysOldList = new JsonArray();
        for (int i = from; i < to; i++) {
            daysOldList.add(reached.get(i).toJson(imageBase, child.today));
        }

        JsonObject result = new JsonObject();
        result.addProperty("status", "ok");
        result.add("post_days_old_list", daysOldList);
        result.add("post_date_list", dateList);
        result.addProperty("next_page", to < reached.size());
        return result;
    }

    private JsonObject recommend(Child child, String imageBase) {
        JsonArray list = new JsonArray();
        for (Post post : POSTS) {
            if (post.isDate() || !post.recommended || !child.matchesSex(post.sex)) continue;
            if (Math.abs(post.monthsOld - child.monthsOld) <= RECOMMEND_RANGE_MONTHS) {
                list.add(post.toJson(imageBase, child.today));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", "ok");
        result.add("recommendation_posts", list);
        return result;
    }

    private static JsonObject error(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("status", "error");
        result.addProperty("message", message);
        return result;
    }

    /**
     * Image URLs point back at the host the client reached this server by.
     */
    private String imageBase(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null ? "http://" + host : baseUrl();
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static int intParam(Map<String, String> params, String name, int defaultValue) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The child of a request: its age today in whole months plus days, and its sex.
     */
    private static final class Child {
        final LocalDate today = LocalDate.now();
        final int monthsOld;
        final int dayOfMonthsOld;
        final int sex;

        private Child(LocalDate birthday, int sex) {
            Period age = Period.between(birthday, today);
            this.monthsOld = (int) age.toTotalMonths();
            this.dayOfMonthsOld = age.getDays();
            this.sex = sex;
        }

        static Child of(Map<String, String> params) {
            try {
                LocalDate birthday = LocalDate.of(Integer.parseInt(params.get("y")),
                        Integer.parseInt(params.get("m")), Integer.parseInt(params.get("d")));
                return new Child(birthday, Integer.parseInt(params.get("sex")));
            } catch (NumberFormatException | DateTimeException e) {
                return null;
            }
        }

        boolean matchesSex(int postSex) {
            return postSex == 0 || sex == 0 || postSex == sex;
        }

        boolean hasReached(int months, int days) {
            return monthsOld > months || (monthsOld == months && dayOfMonthsOld >= days);
        }

        boolean isWithin(int minMonths, int minDays, int maxMonths, int maxDays) {
            return hasReached(minMonths, minDays)
                    && (monthsOld < maxMonths || (monthsOld == maxMonths && dayOfMonthsOld <= maxDays));
        }
    }

    /**
     * One post of the set: delivered by age (months and day of month) or by date (daysBefore
     * today, for children between minMonthsOld and maxMonthsOld).
     */
    private static final class Post {
        final int id;
        final String title;
        final String posterName;
        final int illustrator;
        final String body;
        final int sex;
        final boolean recommended;
        final int monthsOld;
        final int dayOfMonthsOld;
        final int daysBefore;
        final int minMonthsOld;
        final int maxMonthsOld;

        private Post(int id, String title, String posterName, int illustrator, String body, int sex,
                     boolean recommended, int monthsOld, int dayOfMonthsOld, int daysBefore,
                     int minMonthsOld, int maxMonthsOld) {
            this.id = id;
            this.title = title;
            this.posterName = posterName;
            this.illustrator = illustrator;
            this.body = body;
            this.sex = sex;
            this.recommended = recommended;
            this.monthsOld = monthsOld;
            this.dayOfMonthsOld = dayOfMonthsOld;
            this.daysBefore = daysBefore;
            this.minMonthsOld = minMonthsOld;
            this.maxMonthsOld = maxMonthsOld;
        }

        static Post daysOld(int id, int monthsOld, int dayOfMonthsOld, int sex, boolean recommended,
                            String title, String posterName, int illustrator, String body) {
            return new Post(id, title, posterName, illustrator, body, sex, recommended,
                    monthsOld, dayOfMonthsOld, -1, 0, 0);
        }

        static Post date(int id, int daysBefore, int sex, int minMonthsOld, int maxMonthsOld,
                         String title, String posterName, int illustrator, String body) {
            return new Post(id, title, posterName, illustrator, body, sex, false,
                    -1, -1, daysBefore, minMonthsOld, maxMonthsOld);
        }

        boolean isDate() {
            return daysBefore >= 0;
        }

        JsonObject toJson(String imageBase, LocalDate today) {
            JsonObject post = new JsonObject();
            post.addProperty("id", id);
            post.addProperty("title", title);
            post.addProperty("post_type_id", isDate() ? 2 : 1);
            post.addProperty("poster_name", posterName);
            post.addProperty("poster_url", id % 4 == 0 ? imageBase + "/posters/" + id : null);
            post.addProperty("admin_months_old", isDate() ? null : monthsOld);
            post.addProperty("admin_user_id", 1);
            if (isDate()) {
                LocalDate day = today.minusDays(daysBefore);
                JsonObject delivery = new JsonObject();
                delivery.addProperty("id", 500 + id);
                delivery.addProperty("post_id", id);
                delivery.addProperty("month", day.getMonthValue());
                delivery.addProperty("day", day.getDayOfMonth());
                delivery.addProperty("sex", sex);
                delivery.addProperty("order_number", 1);
                delivery.addProperty("min_past_months_old", minMonthsOld);
                delivery.addProperty("min_past_day_of_months_old", 0);
                delivery.addProperty("max_past_months_old", maxMonthsOld);
                delivery.addProperty("max_past_day_of_months_old", 30);
                delivery.addProperty("is_advertisement", false);
                delivery.addProperty("is_published", true);
                post.add("post_date_delivery", delivery);
            } else {
                JsonObject delivery = new JsonObject();
                delivery.addProperty("id", 100 + id);
                delivery.addProperty("post_id", id);
                delivery.addProperty("months_old", monthsOld);
                delivery.addProperty("day_of_months_old", dayOfMonthsOld);
                delivery.addProperty("sex", sex);
                delivery.addProperty("order_number", 1);
                delivery.addProperty("is_recommended", recommended);
                delivery.addProperty("is_advertisement", false);
                delivery.addProperty("is_published", true);
                post.add("post_days_old_delivery", delivery);
            }
            JsonObject postBody = new JsonObject();
            postBody.addProperty("body", body);
            post.add("post_body", postBody);

            JsonObject image = new JsonObject();
            image.addProperty("id", 1000 + id);
            image.addProperty("post_id", id);
            image.addProperty("alt", title);
            image.addProperty("is_eyecatch", true);
            if (illustrator > 0) {
                image.addProperty("illustrator_id", illustrator);
                JsonObject illustratorJson = new JsonObject();
                illustratorJson.addProperty("id", illustrator);
                illustratorJson.addProperty("name", ILLUSTRATORS[illustrator]);
                image.add("illustrator", illustratorJson);
            } else {
                image.add("illustrator_id", null);
                image.add("illustrator", null);
            }
            image.addProperty("thumbnail_url", imageBase + "/img/thumb/" + id + ".png");
            image.addProperty("image_url", imageBase + "/img/" + id + ".png");
            JsonArray images = new JsonArray();
            images.add(image);
            post.add("post_images", images);
            return post;
        }
    }
}
