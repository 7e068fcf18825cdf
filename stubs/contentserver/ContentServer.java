/*
 * Stand-in for the app's content server, which can't be had here. It keeps our own sample quotes,
 * pictures and user pages (items.tsv, pictures/ and media/ beside this file) and computes every
 * answer from the request: the kind (text, pictures or user pages) from the path, the category,
 * trending or popular, a search for a word anywhere in the text (a tag is a word too), and the cursor
 * (items older than the given timeStamp or id), newest first, PAGE_SIZE items a page. Our own
 * strings.xml points the app's URL pieces at it. An upload (a POST with imgUrl) adds its picture.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Items stay in file order and answer() walks them from the end, so "newest first" needs items.tsv
 * ordered oldest to newest; add() appends after them.
 */
public class ContentServer {
    public static final int DEFAULT_PORT = 18080;
    static final int PAGE_SIZE = 50;
    static final List<String> IMAGE_CATEGORIES = Arrays.asList("romantic", "life", "wish", "attitude", "motivation", "others");
    static final List<String> TEXT_CATEGORIES = Arrays.asList("R", "L", "W", "A", "S", "J");

    static class Item {
        long id;
        String kind, category, name, status, picture;
        long timeStamp;
        int likes;
    }

    private final List<Item> items = new ArrayList<>();
    private HttpServer server;
    private HttpsServer secure;

    public ContentServer() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(resource("items.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                // Blank lines and lines starting with # are skipped.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // The -1 limit keeps trailing empty fields, so an empty picture column still gives
                // eight fields. A line with fewer fields, or a non-numeric id, timeStamp or likes,
                // makes the constructor throw.
                String[] f = line.split("\t", -1);
                Item item = new Item();
                item.id = Long.parseLong(f[0]);
                item.kind = f[1];
                item.category = f[2];
                item.name = f[3];
                item.status = f[4];
                item.picture = f[5];
                item.timeStamp = Long.parseLong(f[6]);
                item.likes = Integer.parseInt(f[7]);
                items.add(item);
            }
        }
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = ContentServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("missing " + name);
        }
        return in;
    }

    public ContentServer start(int port) throws IOException {
        // Bound to loopback only; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /**
     * The same answers over https, for the upload hosts the app names: the JVM's hosts file
     * (jdk.net.hosts.file) points them here, and its trust store holds standin.p12's certificate.
     */
    public ContentServer startSecure(int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = resource("standin.p12")) {
            // The same password opens the store and its key.
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and random source take the JVM defaults.
        ssl.init(keyManagers.getKeyManagers(), null, null);
        secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(ssl));
        secure.createContext("/", this::handle);
        secure.start();
        return this;
    }

    public void stop() {
        if (secure != null) {
            secure.stop(0);
        }
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Raw and undecoded, with the leading slash dropped.
        String path = exchange.getRequestURI().getRawPath().substring(1);
        byte[] body;
        String type;
        int status = 200;
        if (path.startsWith("pages/")) {
            // A user's page: its picture and its video, as a browser would request them.
            String id = path.substring(6).replace(".html", "");
            body = ("<html><body><img src=\"/media/" + id + ".jpg\"><video src=\"/media/" + id + ".mp4\"></video></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html";
        } else if (path.startsWith("pictures/") || path.startsWith("media/")) {
            if (path.startsWith("media/")) {
                // Every media request gets one of two files, whatever id it names.
                path = path.endsWith(".mp4") ? "media/clip.mp4" : "media/photo.jpg";
            }
            // Resolved beside this class in its package; a missing resource answers 404 with no
            // body.
            InputStream in = ContentServer.class.getResourceAsStream(path);
            if (in == null) {
                status = 404;
                body = new byte[0];
            } else {
                try (InputStream picture = in) {
                    body = readAll(picture);
                }
            }
            // The type follows the extension; anything not .png or .mp4 is sent as JPEG.
            type = path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        } else {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                // Form fields in a POST body replace query fields of the same name.
                query.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            }
            // Links are built from the Host header, so they point back at the host and port the
            // client used.
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            // Any request carrying imgUrl is an upload, whatever its path.
            body = (query.containsKey("imgUrl") ? add(query) : answer(path, query, host)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        // -1 tells HttpExchange there is no body; 0 would mean a chunked body.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * An uploaded picture: a new newest item in its category (others when it names none we keep).
     */
    synchronized String add(Map<String, String> form) {
        Item item = new Item();
        // One past the last item's id; an empty items list makes this throw.
        item.id = items.get(items.size() - 1).id + 1;
        item.kind = "image";
        item.category = IMAGE_CATEGORIES.contains(form.get("Category")) ? form.get("Category") : "others";
        // A missing Title becomes the text "null".
        item.name = String.valueOf(form.get("Title"));
        item.status = String.valueOf(form.containsKey("msg") ? form.get("msg") : form.get("Title"));
        item.picture = form.get("imgUrl");
        item.timeStamp = System.currentTimeMillis();
        items.add(item);
        return "{\"success\":1}";
    }

    /**
     * One page of the feed that the path and query ask for.
     */
    synchronized String answer(String path, Map<String, String> query, String host) {
        // Kind from the path: "es" or "text" prefix gives text, "user" gives page, anything else
        // image.
        String kind = path.startsWith("es") || path.startsWith("text") ? "text" : path.startsWith("user") ? "page" : "image";
        boolean search = path.contains("sceach");
        String category = query.containsKey("cat") ? query.get("cat") : query.get("name");
        String ydir = query.get("ydir");
        // ydir counts as a category only outside a search and only when it names a known category.
        if (category == null && !search && ydir != null && (IMAGE_CATEGORIES.contains(ydir) || TEXT_CATEGORIES.contains(ydir))) {
            category = ydir;
        }
        // "All" (any case) or an empty category means no category filter.
        if ("All".equalsIgnoreCase(category) || "".equals(category)) {
            category = null;
        }
        // "#Love" gives "love", matched case-insensitively anywhere in the status.
        String tag = search && ydir != null ? ydir.replace("#", "").toLowerCase() : null;
        // Trending: the "Tre" feeds, and the DP feeds (no category) r=3 and r=4; popular: DP r=6 and r=7.
        String r = category == null ? String.valueOf(query.get("r")) : "";
        int minLikes = path.contains("Tre") || r.equals("3") || r.equals("4") ? 50 : r.equals("6") || r.equals("7") ? 30 : 0;
        // A missing or non-numeric cursor gives 0, the first page.
        long cursor = number(query.containsKey("after") ? query.get("after") : query.get("page"));

        List<Item> page = new ArrayList<>();
        // Walks newest to oldest and stops once PAGE_SIZE items match.
        for (int i = items.size() - 1; i >= 0 && page.size() < PAGE_SIZE; i--) {
            Item item = items.get(i);
            // A cursor of at least 1000000000000 is read as a millisecond timeStamp, a smaller
            // positive one as an id; only items strictly older or lower pass.
            if (!item.kind.equals(kind)
                    || (category != null && !category.equals(item.category))
                    || (tag != null && !item.status.toLowerCase().contains(tag))
                    || item.likes < minLikes
                    || (cursor >= 1000000000000L && item.timeStamp >= cursor)
                    || (cursor > 0 && cursor < 1000000000000L && item.id >= cursor)) {
                continue;
            }
            page.add(item);
        }
        StringBuilder json = new StringBuilder("{\"feed\":[");
        for (Item item : page) {
            // The last character is '}' only after an item, so every item but the first gets a
            // comma.
            if (json.charAt(json.length() - 1) == '}') {
                json.append(',');
            }
            // An empty picture or an absolute URL passes as is; "a.jpg" becomes host +
            // "pictures/a.jpg".
            String picture = item.picture.isEmpty() || item.picture.contains("://") ? item.picture : host + "pictures/" + item.picture;
            // A page's name becomes a link on this host.
            String name = item.kind.equals("page") ? host + item.name : item.name;
            // image and profilePic carry the same picture; url carries the category.
            json.append("{\"id\":").append(item.id)
                    .append(",\"name\":").append(quote(name))
                    .append(",\"status\":").append(quote(item.status))
                    .append(",\"image\":").append(quote(picture))
                    .append(",\"profilePic\":").append(quote(picture))
                    .append(",\"timeStamp\":").append(item.timeStamp)
                    .append(",\"url\":").append(quote(item.category))
                    .append('}');
        }
        return json.append("]}").toString();
    }

    private static long number(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Only double quote and backslash are escaped; every other character, newline included, is
     * written as is.
     */
    private static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\');
            }
            out.append(c);
        }
        return out.append('"').toString();
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs without '=' or with an empty name are skipped; for a repeated name the
                // last one wins.
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        // The first argument, when given, must be a number.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new ContentServer().start(port);
        System.out.println("content server stand-in on http://127.0.0.1:" + port + "/");
    }
}
