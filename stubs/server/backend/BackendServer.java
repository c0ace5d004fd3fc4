/*
 * Stand-in for the player's backend (the JsonService.ashx host that answers Update, GetLocalTime,
 * SendEvents, the screenshot and log upload hosts, and the content file host). It is a test aid,
 * not part of the app.
 *
 * Plain JDK 17 (com.sun.net.httpserver), no other dependencies. Run from the repo root:
 *     java stubs/server/backend/BackendServer.java [dataDir] [port]
 * (defaults stubs/server/example and 8099), or in-process from a test:
 *     BackendServer server = BackendServer.start(dataDir, 0);   // 0 = any free port
 *     ... server.baseUrl() ...
 *     server.stop();
 * The app is pointed at it with -Ddsb.backend=<baseUrl>, e.g. -Ddsb.backend=http://127.0.0.1:8099/
 *
 * Binds to 127.0.0.1 only. Requests are matched by the end of their path, so the base URL may carry
 * a prefix such as JsonService.ashx/:
 *   POST .../Update          -> {"d": <dataDir/update.json>}  (update.json holds the UpdateResponse
 *                               object itself; it is read again on every request, so a test may
 *                               change it between ticks)
 *   POST .../GetLocalTime    -> {"d":"yyyy-MM-ddTHH:mm:ss.0000000"}, this machine's local time
 *   POST .../SendEvents      -> {"d":true}
 *   POST .../api/screenshot  -> true
 *   POST .../uploadLog       -> true
 *   GET  .../files/<name>    -> dataDir/files/<name>
 *   anything else            -> 404
 * In update.json the placeholder {{base}} is replaced by this server's base URL (ending in "/")
 * when it is served, so FileUrl, ScreenshotUrl and SendLogUrl can name this server, e.g.
 * "FileUrl": "{{base}}files/IMG1.xap", "ScreenshotUrl": "{{base}}".
 *
 * Every request is kept in dataDir/received/: one line per request in requests.log
 * ("<n> <method> <path> <content-type> <bytes>"), and for each request with a body the body as sent
 * in <n>-<last path segment>.<json|multipart|bin> (n = 0001, 0002, ...).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    // The app parses "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", which reads the seven digits as a millisecond
    // count, so the fraction is always sent as zeros.
    private static final DateTimeFormatter LOCAL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.0000000'");
    private static final String JSON = "application/json; charset=utf-8";

    private final Path dataDir;
    private final Path receivedDir;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final AtomicInteger counter = new AtomicInteger();

    private BackendServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        this.receivedDir = this.dataDir.resolve("received");
        Files.createDirectories(receivedDir);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static BackendServer start(Path dataDir, int port) throws IOException {
        BackendServer backend = new BackendServer(dataDir, port);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Path receivedDir() {
        return receivedDir;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            keep(method, path, exchange.getRequestHeaders().getFirst("Content-Type"), body);

            if (method.equals("POST") && path.endsWith("/Update")) {
                String update = Files.readString(dataDir.resolve("update.json"), StandardCharsets.UTF_8)
                        .replace("{{base}}", baseUrl());
                send(exchange, 200, JSON, ("{\"d\":" + update + "}").getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("POST") && path.endsWith("/GetLocalTime")) {
                String now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(LOCAL_TIME);
                send(exchange, 200, JSON, ("{\"d\":\"" + now + "\"}").getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("POST") && path.endsWith("/SendEvents")) {
                send(exchange, 200, JSON, "{\"d\":true}".getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("POST") && (path.endsWith("/api/screenshot") || path.endsWith("/uploadLog"))) {
                send(exchange, 200, JSON, "true".getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && path.contains("/files/")) {
                Path filesDir = dataDir.resolve("files");
                Path file = filesDir.resolve(path.substring(path.lastIndexOf("/files/") + 7)).normalize();
                if (file.startsWith(filesDir) && Files.isRegularFile(file)) {
                    send(exchange, 200, contentType(file), Files.readAllBytes(file));
                } else {
                    send(exchange, 404, null, new byte[0]);
                }
            } else {
                send(exchange, 404, null, new byte[0]);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, null, new byte[0]);
        } finally {
            exchange.close();
        }
    }

    private synchronized void keep(String method, String path, String contentType, byte[] body) throws IOException {
        String n = String.format("%04d", counter.incrementAndGet());
        String line = n + " " + method + " " + path + " " + contentType + " " + body.length + "\n";
        Files.writeString(receivedDir.resolve("requests.log"), line, StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        if (body.length > 0) {
            String ext = contentType == null ? "bin"
                    : contentType.startsWith("application/json") ? "json"
                    : contentType.startsWith("multipart/") ? "multipart" : "bin";
            String name = path.substring(path.lastIndexOf('/') + 1);
            Files.write(receivedDir.resolve(n + "-" + name + "." + ext), body);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        // A fixed length, so the app's download loop gets a Content-Length for its progress count.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString().toLowerCase();
        if (name.endsWith(".html") || name.endsWith(".htm")) return "text/html; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".json")) return JSON;
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        Path dataDir = Path.of(args.length > 0 ? args[0] : "stubs/server/example");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8099;
        BackendServer backend = start(dataDir, port);
        System.out.println("Stand-in backend on " + backend.baseUrl() + " serving " + backend.dataDir
                + " (start the app with -Ddsb.backend=" + backend.baseUrl() + ")");
    }
}
