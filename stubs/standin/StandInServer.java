// Stand-in for the app's backends: one small HTTP server on 127.0.0.1 answering every endpoint
// the app calls (portal core, member system, the cyhd portal / misc / login APIs, SLB play URLs,
// adverts, subtitles, update, notices, logs) from its catalogue file and the member state it keeps.
// It also serves the posters and the play file it links to. Nothing is sent anywhere: the codes it
// would send by SMS or e-mail are kept and read with lastCode.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StandInServer {
    private static StandInServer running;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    final Catalogue catalogue;
    final Members members = new Members();
    final Map<Integer, byte[]> icons = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> received = new ConcurrentHashMap<>();

    interface Route {
        void answer(Call call) throws IOException;
    }

    /** One request and its answer. */
    static final class Call {
        final HttpExchange exchange;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            this.body = readAll(exchange.getRequestBody());
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON, plain or encrypted with one of the keys; an empty object if it is neither. */
        JsonObject json(String... keys) {
            JsonObject o = Wire.readJson(text(), keys.length == 0 ? new String[]{Wire.DEFAULT_KEY} : keys);
            return o == null ? new JsonObject() : o;
        }

        void send(int status, String contentType, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }

        void json(String text) throws IOException {
            send(200, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        catalogue = new Catalogue(baseUrl);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        PortalRoutes portal = new PortalRoutes(this);
        portal.register();
        new MemberRoutes(this).register();
        new CyhdRoutes(this, portal).register();
        new MiscRoutes(this).register();
        prefix("/files/poster/", call -> call.send(200, "image/png", png(call.path)));
        prefix("/files/icon/", call -> {
            byte[] icon = icons.get(intOf(call.path.replaceAll("\\D", "")));
            call.send(icon == null ? 404 : 200, "image/png", icon == null ? new byte[0] : icon);
        });
        prefix("/files/video/", call -> call.send(200, "video/mp4", video()));
        prefix("/files/apk/", call -> call.send(200, "application/vnd.android.package-archive", video()));
        // The dispatcher thread takes the daemon state of the thread that starts it: started from a
        // daemon thread, the server never keeps the JVM alive.
        Thread starter = new Thread(http::start, "standin-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server once; later calls return the running one. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return running;
    }

    /** e.g. http://127.0.0.1:PORT, with no trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        synchronized (StandInServer.class) {
            http.stop(0);
            pool.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    /** The last code "sent" by SMS to a phone number or by e-mail to an address, or null. */
    public String lastCode(String phoneOrEmail) {
        return members.lastCode(phoneOrEmail);
    }

    /** What the app reported or asked on a path (logs, heartbeats, play errors, home requests), oldest first. */
    public List<JsonObject> received(String path) {
        List<JsonObject> kept = received.get(path);
        return kept == null ? new ArrayList<>() : new ArrayList<>(kept);
    }

    void keep(String path, JsonObject body) {
        received.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(body);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    void prefix(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            Route route = routes.get(call.path);
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                    if (call.path.startsWith(e.getKey())) {
                        route = e.getValue();
                        break;
                    }
                }
            }
            if (route == null) {
                call.send(404, "application/json;charset=utf-8",
                        "{\"returnCode\":\"404\",\"errorMessage\":\"no such endpoint\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                route.answer(call);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    static int intOf(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A small 32x18 PNG of one colour, taken from the file name, made here. */
    static byte[] png(String name) {
        int w = 32;
        int h = 18;
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = deflater.deflate(buf);
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr, ihdr.length);
        chunk(out, "IDAT", buf, len);
        chunk(out, "IEND", new byte[0], 0);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data, int len) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(len >>> 24);
        out.write(len >>> 16);
        out.write(len >>> 8);
        out.write(len);
        out.write(t, 0, 4);
        out.write(data, 0, len);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data, 0, len);
        long c = crc.getValue();
        out.write((int) (c >>> 24));
        out.write((int) (c >>> 16));
        out.write((int) (c >>> 8));
        out.write((int) c);
    }

    /** A tiny MP4-shaped file (ftyp and free boxes) as the play file; no media is decoded from it. */
    static byte[] video() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        out.write(ftyp, 0, ftyp.length);
        byte[] free = new byte[1024];
        free[2] = 4;
        free[4] = 'f';
        free[5] = 'r';
        free[6] = 'e';
        free[7] = 'e';
        out.write(free, 0, free.length);
        return out.toByteArray();
    }
}
