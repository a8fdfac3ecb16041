// Stand-in for the app's backend API, which can't be had here: a small in-memory server that
// answers every call of api/ApiService under /api/v1/ from the seed file (system property
// stub.seed, default stubs/seed.json) and from what earlier calls changed. Uploaded images and
// the seed's pictures are served back under /media/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Okio;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer implements HttpHandler {
    private static final int PAGE_SIZE = 10;
    private static final Pattern ID_CALL = Pattern.compile(
            "(GET advertisement/ads|PATCH advertisement/ads/update|DELETE advertisement/ads/delete"
                    + "|GET user/other/ads|GET user/profile)/(\\d+)/");
    private static final Pattern MEDIA = Pattern.compile("/media/(\\d+)\\.jpg");

    // Records with the field names of the app's data classes; Ad keeps references as ids.
    static class Category { int id; String title_kg, title_ru; int numeration; String image; List<Category> subcategories; }
    static class Address { int id; String name; double latitude, longitude; int numeration; }
    static class Tariff { int id; String color, title, price, image, description_kg, description_ru; }
    static class Slider { int id; String title_ru, title_kg, image, link; int region; }
    static class Info { int region; String text_kg, text_ru; }
    static class User { int id; String username, email, image, full_name; }
    static class Gallery { int id; String image; }
    static class Ad {
        int id, admin, views_count;
        Integer category, subcategory, address, tariff;
        String text, price = "0.00", currency = "som", phone_1 = "", phone_2 = "", phone_whats_app = "";
        String image, created_at, updated_at;
        boolean is_active = true;
        List<Gallery> galleries = new ArrayList<>();
    }
    static class Seed {
        List<Category> categories; List<Address> addresses; List<Tariff> tariffs; List<Slider> sliders;
        Info information, instruction; String whats_app; List<User> users;
        Map<String, Integer> logins; List<Ad> ads;
    }

    static final class HttpError extends RuntimeException {
        final int code;
        HttpError(int code, String detail) { super(detail); this.code = code; }
    }

    private record Reply(int code, Object body) {}

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final String base;
    private final Seed seed;
    private final Map<Integer, Category> categories = new HashMap<>();
    private final Map<Integer, Address> addresses = new HashMap<>();
    private final Map<Integer, Tariff> tariffs = new HashMap<>();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<Integer, Ad> ads = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> favorites = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, Integer> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final List<byte[]> media = new ArrayList<>();
    private int lastUser, lastAd, lastGallery;

    private ApiServer(String base, String seedJson) throws IOException {
        this.base = base;
        seed = gson.fromJson(seedJson, Seed.class);
        for (Category c : seed.categories) {
            c.image = picture(c.image);
            categories.put(c.id, c);
            for (Category s : c.subcategories) {
                s.image = picture(s.image);
                categories.put(s.id, s);
            }
        }
        for (Address a : seed.addresses) addresses.put(a.id, a);
        for (Tariff t : seed.tariffs) {
            t.image = picture(t.image);
            tariffs.put(t.id, t);
        }
        for (Slider s : seed.sliders) s.image = picture(s.image);
        for (User u : seed.users) {
            u.image = picture(u.image);
            users.put(u.id, u);
            lastUser = Math.max(lastUser, u.id);
        }
        for (Ad ad : seed.ads) {
            ad.image = picture(ad.image);
            if (ad.updated_at == null) ad.updated_at = ad.created_at;
            for (Gallery g : ad.galleries) {
                g.image = picture(g.image);
                lastGallery = Math.max(lastGallery, g.id);
            }
            ads.put(ad.id, ad);
            lastAd = Math.max(lastAd, ad.id);
        }
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) with state fresh from the seed. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String seedJson = Files.readString(Paths.get(System.getProperty("stub.seed", "stubs/seed.json")));
        server.createContext("/", new ApiServer("http://127.0.0.1:" + server.getAddress().getPort(), seedJson));
        server.start();
        return server;
    }

    // One thread serves every exchange (no executor is set), so state needs no locking.
    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex);
        } catch (HttpError e) {
            reply = new Reply(e.code, error(e.getMessage()));
        } catch (IllegalArgumentException | IllegalStateException | NullPointerException | JsonParseException e) {
            reply = new Reply(400, error(String.valueOf(e.getMessage())));
        }
        if (reply.body == null) {
            ex.sendResponseHeaders(reply.code, -1);
        } else {
            boolean image = reply.body instanceof byte[];
            byte[] bytes = image ? (byte[]) reply.body : gson.toJson(reply.body).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", image ? "image/jpeg" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Reply route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        Matcher m = MEDIA.matcher(path);
        if (method.equals("GET") && m.matches()) {
            int n = Integer.parseInt(m.group(1));
            if (n < 1 || n > media.size()) throw new HttpError(404, "Not found.");
            return ok(media.get(n - 1));
        }
        if (!path.startsWith("/api/v1/")) throw new HttpError(404, "Not found.");
        String call = method + " " + path.substring(8) + (path.endsWith("/") ? "" : "/");
        // The token endpoints ignore the Authorization header.
        switch (call) {
            case "POST social_auth/google/":
            case "POST social_auth/facebook/":
                return ok(socialAuth(form(ex).get("auth_token")));
            case "POST auth/jwt/verify/":
                if (!refreshTokens.containsKey(form(ex).get("token"))) throw invalidToken();
                return ok(new JsonObject());
            case "POST auth/jwt/refresh/": {
                JsonElement refresh = JsonParser.parseString(body(ex)).getAsJsonObject().get("refresh");
                Integer user = refresh == null ? null : refreshTokens.get(refresh.getAsString());
                if (user == null) throw invalidToken();
                return ok(tokens(user));
            }
        }
        User me = caller(ex);
        Map<String, String> query = decode(ex.getRequestURI().getRawQuery());
        switch (call) {
            case "GET auth/users/me/": return ok(need(me));
            case "GET category/categories_with_subcategories/": return ok(seed.categories);
            case "GET address/": return ok(seed.addresses);
            case "GET advertisement/tariff/": return ok(seed.tariffs);
            case "GET advertisement/slider/": return ok(seed.sliders);
            case "GET additional/information/": return ok(seed.information);
            case "GET additional/instruction/": return ok(seed.instruction);
            case "GET additional/whats_app_number/": {
                JsonObject o = new JsonObject();
                o.addProperty("phone", seed.whats_app);
                return ok(o);
            }
            case "GET advertisement/ads/": return ok(page(query, feed(query), me));
            case "GET user/favorites/": {
                Set<Integer> liked = favorites(need(me));
                return ok(page(query, newestFirst(ads.values().stream().filter(a -> liked.contains(a.id))), me));
            }
            case "GET user/own/ads/active/": return ok(adsOf(need(me).id, true, me));
            case "GET user/own/ads/inactive/": return ok(adsOf(need(me).id, false, me));
            case "PUT user/favorite/add_or_remove/": {
                Ad ad = ad(Integer.parseInt(form(ex).get("advertisement_id")));
                Set<Integer> liked = favorites(need(me));
                boolean like = liked.add(ad.id);
                if (!like) liked.remove(ad.id);
                JsonObject o = new JsonObject();
                o.addProperty("advertisement_id", ad.id);
                o.addProperty("like", like);
                return ok(o);
            }
            case "PUT create/fcm/": {
                // Devices are told apart by their push registration id.
                JsonObject device = JsonParser.parseString(body(ex)).getAsJsonObject();
                boolean known = devices.put(device.get("registration_id").getAsString(), device) != null;
                return new Reply(known ? 200 : 201, device);
            }
            case "POST advertisement/ads/create/": {
                User owner = need(me);
                Ad ad = new Ad();
                ad.is_active = false;
                ad.admin = owner.id;
                ad.created_at = now();
                apply(ad, multipart(ex));
                if (ad.text == null || ad.text.isEmpty() || ad.category == null) {
                    throw new HttpError(400, "text and category are required.");
                }
                ad.id = ++lastAd;
                ads.put(ad.id, ad);
                return new Reply(201, detail(ad, me));
            }
        }
        m = ID_CALL.matcher(call);
        if (!m.matches()) throw new HttpError(404, "Not found.");
        int id = Integer.parseInt(m.group(2));
        switch (m.group(1)) {
            case "GET advertisement/ads": {
                Ad ad = ad(id);
                ad.views_count++;
                return ok(detail(ad, me));
            }
            case "PATCH advertisement/ads/update": {
                Ad ad = own(ad(id), me);
                apply(ad, multipart(ex));
                return ok(detail(ad, me));
            }
            case "DELETE advertisement/ads/delete":
                ads.remove(own(ad(id), me).id);
                return new Reply(204, null);
            case "GET user/other/ads":
                return ok(adsOf(user(id).id, true, me));
            default: // GET user/profile
                return ok(user(id));
        }
    }

    // Sign-in: the same social token is the same user, a new one makes a new user.
    private JsonObject socialAuth(String token) {
        if (token == null || token.isEmpty()) throw new HttpError(400, "auth_token is required.");
        Integer id = seed.logins.get(token);
        if (id == null) {
            User u = new User();
            u.id = id = ++lastUser;
            u.username = "user" + id;
            u.email = u.username + "@example.com";
            u.full_name = "User " + id;
            users.put(id, u);
            seed.logins.put(token, id);
        }
        JsonObject o = new JsonObject();
        o.add("tokens", tokens(id));
        return o;
    }

    private JsonObject tokens(int user) {
        JsonObject jwt = new JsonObject();
        // Tokens here are random UUIDs held in memory that never expire, so a token is refused
        // only when this server never issued it.
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        jwt.addProperty("access", access);
        jwt.addProperty("refresh", refresh);
        return jwt;
    }

    private static HttpError invalidToken() {
        return new HttpError(401, "Token is invalid or expired");
    }

    /** The user of the bearer access token, null without one; a token not issued here is a 401. */
    private User caller(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || header.trim().isEmpty() || header.trim().equals("Bearer")) return null;
        Integer id = header.startsWith("Bearer ") ? accessTokens.get(header.substring(7).trim()) : null;
        if (id == null) throw new HttpError(401, "Given token not valid for any token type");
        return users.get(id);
    }

    private static User need(User me) {
        if (me == null) throw new HttpError(401, "Authentication credentials were not provided.");
        return me;
    }

    private Ad own(Ad ad, User me) {
        if (ad.admin != need(me).id) throw new HttpError(403, "You do not have permission to perform this action.");
        return ad;
    }

    private Ad ad(int id) {
        Ad ad = ads.get(id);
        if (ad == null) throw new HttpError(404, "Not found.");
        return ad;
    }

    private User user(int id) {
        User user = users.get(id);
        if (user == null) throw new HttpError(404, "Not found.");
        return user;
    }

    private Set<Integer> favorites(User me) {
        return favorites.computeIfAbsent(me.id, k -> new HashSet<>());
    }

    private boolean liked(Ad ad, User me) {
        return me != null && favorites(me).contains(ad.id);
    }

    private List<Ad> feed(Map<String, String> q) {
        Stream<Ad> s = ads.values().stream().filter(a -> a.is_active);
        String search = q.getOrDefault("search", "").toLowerCase();
        s = s.filter(a -> a.text.toLowerCase().contains(search));
        if (q.containsKey("category")) {
            int category = Integer.parseInt(q.get("category"));
            s = s.filter(a -> a.category == category);
        }
        if (q.containsKey("subcategory")) {
            Integer subcategory = Integer.valueOf(q.get("subcategory"));
            s = s.filter(a -> subcategory.equals(a.subcategory));
        }
        if (q.containsKey("address")) {
            Integer address = Integer.valueOf(q.get("address"));
            s = s.filter(a -> address.equals(a.address));
        }
        if (q.containsKey("min_price")) {
            BigDecimal min = new BigDecimal(q.get("min_price"));
            s = s.filter(a -> new BigDecimal(a.price).compareTo(min) >= 0);
        }
        if (q.containsKey("max_price")) {
            BigDecimal max = new BigDecimal(q.get("max_price"));
            s = s.filter(a -> new BigDecimal(a.price).compareTo(max) <= 0);
        }
        String ordering = q.getOrDefault("ordering", "");
        if (ordering.equals("price") || ordering.equals("-price")) {
            Comparator<Ad> byPrice = Comparator.comparing(a -> new BigDecimal(a.price));
            return s.sorted(ordering.equals("price") ? byPrice : byPrice.reversed()).collect(Collectors.toList());
        }
        return newestFirst(s);
    }

    private static List<Ad> newestFirst(Stream<Ad> ads) {
        return ads.sorted(Comparator.comparingInt((Ad a) -> a.id).reversed()).collect(Collectors.toList());
    }

    private JsonArray adsOf(int owner, boolean active, User me) {
        JsonArray list = new JsonArray();
        newestFirst(ads.values().stream().filter(a -> a.admin == owner && a.is_active == active))
                .forEach(a -> list.add(item(a, me)));
        return list;
    }

    /** One page of PAGE_SIZE items in the page wrapper; a page past the end is empty. */
    private JsonObject page(Map<String, String> q, List<Ad> list, User me) {
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, list.size());
        JsonArray results = new JsonArray();
        list.subList(from, Math.min(from + PAGE_SIZE, list.size())).forEach(a -> results.add(item(a, me)));
        JsonObject o = new JsonObject();
        o.add("results", results);
        return o;
    }

    // Ad as the feed lists it.
    private JsonObject item(Ad ad, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", ad.id);
        o.addProperty("text", ad.text);
        o.addProperty("price", ad.price);
        o.addProperty("currency", ad.currency);
        o.add("tariff", gson.toJsonTree(ad.tariff == null ? null : tariffs.get(ad.tariff)));
        o.addProperty("updated_at", ad.updated_at);
        o.addProperty("image", ad.image);
        o.addProperty("admin", users.get(ad.admin).username);
        o.addProperty("like", liked(ad, me));
        return o;
    }

    // AdDetail: references resolved to objects, with counts.
    private JsonObject detail(Ad ad, User me) {
        JsonObject o = item(ad, me);
        o.add("category", gson.toJsonTree(categories.get(ad.category)));
        o.add("subcategory", gson.toJsonTree(ad.subcategory == null ? null : categories.get(ad.subcategory)));
        o.add("admin", gson.toJsonTree(users.get(ad.admin)));
        o.addProperty("created_at", ad.created_at);
        o.add("address", gson.toJsonTree(ad.address == null ? null : addresses.get(ad.address)));
        o.addProperty("phone_1", ad.phone_1);
        o.addProperty("phone_2", ad.phone_2);
        o.addProperty("phone_whats_app", ad.phone_whats_app);
        o.addProperty("views_count", ad.views_count);
        o.addProperty("favorites", favorites.values().stream().filter(f -> f.contains(ad.id)).count());
        o.add("galleries", gson.toJsonTree(ad.galleries));
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", message);
        return o;
    }

    // Changes the fields whose parts are present (create sends all, PATCH some).
    private void apply(Ad ad, Map<String, List<Object>> parts) {
        String v;
        if ((v = field(parts, "text")) != null) ad.text = v;
        if ((v = field(parts, "price")) != null) {
            ad.price = new BigDecimal(v.isEmpty() ? "0" : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
        if ((v = field(parts, "currency")) != null) ad.currency = v;
        if ((v = field(parts, "category")) != null) ad.category = ref(categories, v);
        if ((v = field(parts, "subcategory")) != null) ad.subcategory = ref(categories, v);
        if ((v = field(parts, "address")) != null) ad.address = ref(addresses, v);
        if ((v = field(parts, "tariff")) != null) ad.tariff = ref(tariffs, v);
        if ((v = field(parts, "is_active")) != null) ad.is_active = v.equalsIgnoreCase("true");
        if ((v = field(parts, "phone_1")) != null) ad.phone_1 = v;
        if ((v = field(parts, "phone_2")) != null) ad.phone_2 = v;
        if ((v = field(parts, "phone_whats_app")) != null) ad.phone_whats_app = v;
        for (byte[] image : files(parts, "image")) ad.image = store(image);
        if ((v = field(parts, "deleted_gallery_ids")) != null) {
            Set<Integer> deleted = new HashSet<>();
            for (Matcher m = Pattern.compile("\\d+").matcher(v); m.find(); ) deleted.add(Integer.valueOf(m.group()));
            ad.galleries.removeIf(g -> deleted.contains(g.id));
        }
        for (byte[] image : files(parts, "galleries")) {
            Gallery g = new Gallery();
            g.id = ++lastGallery;
            g.image = store(image);
            ad.galleries.add(g);
        }
        ad.updated_at = now();
    }

    /** An id that must name a record; empty or "null" means none. */
    private static Integer ref(Map<Integer, ?> records, String value) {
        if (value.isEmpty() || value.equals("null")) return null;
        Integer id = Integer.valueOf(value);
        if (!records.containsKey(id)) throw new HttpError(400, "Invalid pk \"" + value + "\" - object does not exist.");
        return id;
    }

    private static String field(Map<String, List<Object>> parts, String name) {
        String value = null;
        for (Object part : parts.getOrDefault(name, List.of())) {
            if (part instanceof String) value = (String) part;
        }
        return value;
    }

    private static List<byte[]> files(Map<String, List<Object>> parts, String name) {
        return parts.getOrDefault(name, List.of()).stream()
                .filter(p -> p instanceof byte[] && ((byte[]) p).length > 0)
                .map(p -> (byte[]) p).collect(Collectors.toList());
    }

    /** Parts by name: text values as String, file parts (those with a filename) as byte[]. */
    private static Map<String, List<Object>> multipart(HttpExchange ex) throws IOException {
        String boundary = MediaType.get(ex.getRequestHeaders().getFirst("Content-Type")).parameter("boundary");
        if (boundary == null) throw new HttpError(400, "Multipart form expected.");
        Map<String, List<Object>> parts = new HashMap<>();
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(ex.getRequestBody())), boundary)) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String disposition = Objects.requireNonNull(part.headers().get("Content-Disposition"));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(disposition);
                if (!name.find()) continue;
                byte[] data = part.body().readByteArray();
                Object value = disposition.contains("filename=") ? data : new String(data, UTF_8);
                parts.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(value);
            }
        }
        return parts;
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), UTF_8);
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return decode(body(ex));
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
        return values;
    }

    private String store(byte[] image) {
        media.add(image);
        return base + "/media/" + media.size() + ".jpg";
    }

    /** A seed picture name becomes a served plain square whose colour comes from the name. */
    private String picture(String name) throws IOException {
        if (name == null) return null;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) img.setRGB(x, y, name.hashCode() & 0xFFFFFF);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", jpeg);
        return store(jpeg.toByteArray());
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }
}
