/*
 * Stand-in for the app's course server (the real one cannot be had). It does the server's work
 * from a data folder: the user map (users.csv: login,password,id,status; a user is found by the
 * token the app sends, computed here the way AuthTokenGenerator does), usage sessions (start,
 * ping, finish), the course content file (content.json) with its md5, and the lesson files
 * (files/<name>) that the app downloads.
 *
 * Run (JDK 17, no build needed):   java stubs/server/stub/StubServer.java 8080 stubs/server/data
 * Tests start it in-process with   StubServer.start(port, dataDir)   and stop it with stop(0).
 * The app reaches it through BuildConfig.BASE_URL (default http://127.0.0.1:8080/).
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/server/stub/StubServer.java PORT DATA_DIR");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Stub server on port " + server.getAddress().getPort() + ", data " + args[1]);
    }

    /** Starts the server on the port (0 picks a free one) serving the given data folder. */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        Map<String, String> sessions = new ConcurrentHashMap<>();
        server.createContext("/", ex -> {
            try (ex) {
                handle(ex, dataDir, sessions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    /** The token the app sends: AuthTokenGenerator's Base64.DEFAULT (76-char lines, "\n") trimmed. */
    static String token(String login, String password) {
        byte[] bytes = (login.toLowerCase(Locale.ROOT) + "+" + password).getBytes(StandardCharsets.UTF_8);
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(bytes);
    }

    private static void handle(HttpExchange ex, Path dataDir, Map<String, String> sessions) throws Exception {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String device = ex.getRequestHeaders().getFirst("DeviceId");
        if (!ex.getRequestMethod().equals("GET")) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        switch (path) {
            case "/mobile/user/map" -> {
                String gen = query.getOrDefault("gen", "");
                String body = "{\"status\":\"NOT_FOUND\"}";
                for (String line : Files.readAllLines(dataDir.resolve("users.csv"))) {
                    String[] u = line.split(",");
                    if (u.length == 4 && !u[0].equals("login") && token(u[0].trim(), u[1].trim()).equals(gen)) {
                        body = "{\"id\":\"" + u[2].trim() + "\",\"status\":\"" + u[3].trim() + "\"}";
                        break;
                    }
                }
                log(path, device, "gen=" + gen, body);
                send(ex, 200, body);
            }
            case "/session/start" -> {
                String sid = UUID.randomUUID().toString();
                sessions.put(sid, query.getOrDefault("uid", ""));
                log(path, device, "uid=" + query.get("uid"), "sid " + sid);
                send(ex, 200, "\"" + sid + "\"");
            }
            case "/session/ping", "/session/finish" -> {
                String sid = query.getOrDefault("sid", "");
                boolean known = path.endsWith("ping") ? sessions.containsKey(sid) : sessions.remove(sid) != null;
                log(path, device, "sid=" + sid, known ? "ok" : "unknown session");
                send(ex, known ? 200 : 404, known ? "{\"ok\":true}" : "{\"error\":\"unknown session\"}");
            }
            case "/JsonContent/newborn.json" -> sendFile(ex, dataDir.resolve("content.json"), "application/json");
            case "/additional/json" -> {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(dataDir.resolve("content.json")));
                send(ex, 200, "{\"md5sum\":\"" + HexFormat.of().formatHex(md5) + "\"}");
            }
            default -> {
                String name = path.startsWith("/files/") ? path.substring(7) : "";
                Path file = dataDir.resolve("files").resolve(name.isEmpty() ? "." : name);
                if (name.contains("/") || name.contains("\\") || name.contains("..") || !Files.isRegularFile(file)) {
                    send(ex, 404, "{\"error\":\"not found\"}");
                } else {
                    String type = Files.probeContentType(file);
                    sendFile(ex, file, type != null ? type : "application/octet-stream");
                }
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void log(String route, String device, String key, String result) {
        System.out.println(route + " DeviceId=" + device + " " + key + " -> " + result);
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void sendFile(HttpExchange ex, Path file, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(file, out);
        }
    }
}
