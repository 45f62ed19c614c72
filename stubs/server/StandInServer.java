package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 (port chosen at start)
 * that answers the app's requests from the data files of a folder (stubs/data by default):
 * - GET /theme/list?key=CATEGORY&amp;page=N: the catalogue's themes of that category (all for an empty key), 20 a page
 *   from page 1, as {"data":{"themeList":[...]}}; "data" is null when the page holds none; status 500 when the
 *   catalogue (themes.json) can't be read.
 * - GET /theme/detail?key=KEY: {"data": the catalogue's theme with that key}, "data" null when there is none.
 * - GET /wallpaper/list: {"data": the wallpapers of wallpapers.json}.
 * - GET /home/pages: {"data": the home screen's tab pages of pages.json}.
 * - GET /files/NAME: the file files/NAME, 404 when there is none.
 * - GET /font/popular?page=N: the popular cool fonts of cool_fonts.json, 20 a page from page 1, as {"data":{"list":[...]}}.
 * - GET /creator/items: {"data": creator.json}, the theme creator's backgrounds, buttons and effects, file paths
 *   as URLs.
 * File paths in the catalogue ("files/...") are answered as URLs of this server.
 */
public final class StandInServer implements Closeable {
    private static final int PAGE_SIZE = 20;
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final File dataDir;

    private StandInServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/theme/list", exchange -> answer(exchange, this::themeList));
        http.createContext("/theme/detail", exchange -> answer(exchange, this::themeDetail));
        http.createContext("/wallpaper/list", exchange -> answer(exchange, (ex, query) -> sendList(ex, "wallpapers")));
        http.createContext("/home/pages", exchange -> answer(exchange, (ex, query) -> sendList(ex, "pages")));
        http.createContext("/files/", exchange -> answer(exchange, this::file));
        http.createContext("/font/popular", exchange -> answer(exchange, this::coolFonts));
        http.createContext("/creator/items", exchange -> answer(exchange, this::creatorItems));
        http.start();
    }

    public static StandInServer start() throws IOException {
        return start(new File("stubs/data"));
    }

    public static StandInServer start(File dataDir) throws IOException {
        return new StandInServer(dataDir);
    }

    /** The server's address, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private interface Handler {
        void handle(HttpExchange exchange, Map<String, String> query) throws IOException;
    }

    private static void answer(HttpExchange exchange, Handler handler) throws IOException {
        try {
            handler.handle(exchange, query(exchange));
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private void sendData(HttpExchange exchange, JsonElement data) throws IOException {
        JsonObject result = new JsonObject();
        result.add("data", data);
        send(exchange, 200, "application/json", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    /** The catalogue's themes, with their file paths as URLs of this server. */
    private JsonArray catalogue() throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(dataDir, "themes.json").toPath())) {
            return withUrls(JsonParser.parseReader(reader).getAsJsonObject().get("themes")).getAsJsonArray();
        }
    }

    private static int page(Map<String, String> query) {
        String page = query.get("page");
        return page == null || page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
    }

    private void themeList(HttpExchange exchange, Map<String, String> query) throws IOException {
        String key = query.getOrDefault("key", "");
        JsonArray matching = new JsonArray();
        for (JsonElement theme : catalogue()) {
            if (key.isEmpty() || key.equals(theme.getAsJsonObject().get("category").getAsString())) {
                matching.add(theme);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (page(query) - 1) * PAGE_SIZE; i < matching.size() && page.size() < PAGE_SIZE; i++) {
            page.add(matching.get(i));
        }
        if (page.size() == 0) {
            sendData(exchange, null);
            return;
        }
        JsonObject data = new JsonObject();
        data.add("themeList", page);
        sendData(exchange, data);
    }

    private void themeDetail(HttpExchange exchange, Map<String, String> query) throws IOException {
        String key = query.getOrDefault("key", "");
        for (JsonElement theme : catalogue()) {
            if (key.equals(theme.getAsJsonObject().get("key").getAsString())) {
                sendData(exchange, theme);
                return;
            }
        }
        sendData(exchange, null);
    }

    /** {"data": the list NAME of the data file NAME.json}. */
    private void sendList(HttpExchange exchange, String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(dataDir, name + ".json").toPath())) {
            sendData(exchange, withUrls(JsonParser.parseReader(reader).getAsJsonObject().get(name)));
        }
    }

    /** The element with each "files/..." path in it made a URL of this server. */
    private JsonElement withUrls(JsonElement element) {
        if (element.isJsonPrimitive() && element.getAsString().startsWith("files/")) {
            return new JsonPrimitive(url() + element.getAsString());
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, withUrls(array.get(i)));
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) field.setValue(withUrls(field.getValue()));
        }
        return element;
    }

    private void file(HttpExchange exchange, Map<String, String> query) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        File file = new File(new File(dataDir, "files"), name);
        if (name.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    private void coolFonts(HttpExchange exchange, Map<String, String> query) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(dataDir, "cool_fonts.json").toPath())) {
            JsonArray fonts = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("list");
            JsonArray page = new JsonArray();
            for (int i = (page(query) - 1) * PAGE_SIZE; i < fonts.size() && page.size() < PAGE_SIZE; i++) {
                page.add(fonts.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", page);
            sendData(exchange, data);
        }
    }

    private void creatorItems(HttpExchange exchange, Map<String, String> query) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(dataDir, "creator.json").toPath())) {
            JsonObject lists = JsonParser.parseReader(reader).getAsJsonObject();
            for (String list : lists.keySet()) {
                for (JsonElement item : lists.getAsJsonArray(list)) {
                    for (String field : new String[]{"thumbnail", "downloadUrl"}) {
                        JsonElement value = item.getAsJsonObject().get(field);
                        if (value != null) {
                            item.getAsJsonObject().addProperty(field, url() + value.getAsString());
                        }
                    }
                }
            }
            sendData(exchange, lists);
        }
    }
}
