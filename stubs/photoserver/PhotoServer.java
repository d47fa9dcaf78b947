// Stand-in for the photo server: serves the asset thumbnails the app fetches, from image files a run gives it, on 127.0.0.1.
package photoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** GET /api/assets/{id}/thumbnail answers the file given for id; unknown ids get 404, unreadable files 500. */
public final class PhotoServer implements AutoCloseable {
    private static final Pattern THUMBNAIL = Pattern.compile("/api/assets/([^/]+)/thumbnail");

    private final Map<String, File> assets = new ConcurrentHashMap<>();
    private final Map<String, String> takenAt = new ConcurrentHashMap<>();
    private final HttpServer server;

    public PhotoServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server URL, as the app stores it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void put(String id, File image) {
        assets.put(id, image);
    }

    /** An asset taken at localDateTime (ISO, e.g. 2020-05-01T10:00:00), which the widgets' queries list. */
    public void put(String id, File image, String localDateTime) {
        assets.put(id, image);
        takenAt.put(id, localDateTime);
    }

    // POST /api/search/random: up to "size" dated assets in random order. GET /api/memories?for=DATE:
    // one memory a year before DATE's year with assets taken on DATE's month and day.
    private String listing(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/api/search/random") && exchange.getRequestMethod().equals("POST")) {
            // The size is found by a pattern in the raw body text rather than by parsing JSON, so
            // a "size" key anywhere in the body counts.
            Matcher size = Pattern.compile("\"size\"\\s*:\\s*(\\d+)").matcher(new String(exchange.getRequestBody().readAllBytes()));
            List<String> ids = new ArrayList<>(takenAt.keySet());
            Collections.shuffle(ids);
            int count = size.find() ? Math.min(Integer.parseInt(size.group(1)), ids.size()) : ids.size();
            return ids.subList(0, count).stream().map(this::assetJson).collect(Collectors.joining(",", "[", "]"));
        }
        String query = exchange.getRequestURI().getQuery();
        if (path.equals("/api/memories") && query != null && query.startsWith("for=")) {
            String date = query.substring(4);
            Map<String, List<String>> byYear = new TreeMap<>();
            takenAt.forEach((id, taken) -> {
                if (taken.substring(5, 10).equals(date.substring(5, 10)) && taken.compareTo(date) < 0) {
                    byYear.computeIfAbsent(taken.substring(0, 4), year -> new ArrayList<>()).add(id);
                }
            });
            return byYear.entrySet().stream().map(e -> "{\"data\":{\"year\":" + e.getKey() + "},\"assets\":"
                    + e.getValue().stream().map(this::assetJson).collect(Collectors.joining(",", "[", "]")) + "}")
                    .collect(Collectors.joining(",", "[", "]"));
        }
        return null;
    }

    private String assetJson(String id) {
        // Each listed asset carries only its id and its localDateTime.
        return "{\"id\":\"" + id + "\",\"localDateTime\":\"" + takenAt.get(id) + "\"}";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String listing = listing(exchange);
        if (listing != null) {
            byte[] json = listing.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
            return;
        }
        Matcher matcher = THUMBNAIL.matcher(exchange.getRequestURI().getPath());
        File file = matcher.matches() && exchange.getRequestMethod().equals("GET") ? assets.get(matcher.group(1)) : null;
        int status = 404;
        byte[] body = new byte[0];
        if (file != null) {
            try {
                body = Files.readAllBytes(file.toPath());
                status = 200;
                exchange.getResponseHeaders().set("Cache-Control", "private, max-age=86400");
            } catch (IOException e) {
                status = 500;
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
