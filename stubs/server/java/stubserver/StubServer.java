// Stand-in for the app's backend API on localhost: HTTP plumbing, routing, auth, uploaded files.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONObject;
import stubserver.chat.ChatServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    interface Handler { JSONObject handle(Req r) throws Exception; }

    static class Part { String name, fileName, type; byte[] data; }

    static class Req {
        final Map<String, String> f = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        String token = "";
        Accounts.User u;

        String get(String k) { String v = f.get(k); return v == null ? "" : v.trim(); }

        String pick(String def, String... keys) {
            for (String k : keys) if (!get(k).isEmpty()) return get(k);
            return def;
        }

        Part part(String name) {
            for (Part p : files) if (name == null || p.name.equals(name)) return p.data.length > 0 ? p : null;
            return null;
        }
    }

    private static StubServer running;
    static final SecureRandom RND = new SecureRandom();
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final HttpServer http;
    final String base;
    public final String publishKey = "pub-c-" + hex(12), subscribeKey = "sub-c-" + hex(12);
    final String stripeKey = "pk_test_" + hex(12);
    final JSONObject content;
    final JSONArray businesses;
    private final Map<String, Object[]> routes = new HashMap<>();
    private final Map<String, Part> stored = new HashMap<>();
    private int nextUser = 1, nextProperty = 5001, nextFile = 1;
    final Accounts accounts;
    final Properties properties;

    public static synchronized StubServer start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server on " + s.base);
        Thread.currentThread().join();
    }

    private StubServer(int port) throws Exception {
        content = new JSONObject(data("content.json"));
        businesses = new JSONArray(data("businesses.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        base = "http://127.0.0.1:" + port() + "/";
        Part icon = new Part();
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        for (int x = 8; x < 40; x++) for (int y = 8; y < 40; y++) img.setRGB(x, y, 0xff1553f2);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        icon.data = png.toByteArray();
        icon.type = "image/png";
        stored.put("menu.png", icon);
        accounts = new Accounts(this);
        properties = new Properties(this);
        http.createContext("/", this::handle);
        ChatServer.register(http);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    /** The last password-reset code issued for this email (also logged to stdout). */
    public synchronized String resetCode(String email) { return accounts.lastCode.get(email.trim().toLowerCase()); }

    String menuIcon() { return base + "files/menu.png"; }

    /** role: null = no token needed, "L" landlord, "A" agent, "*" either. */
    void route(String path, String role, Handler h) { routes.put(path, new Object[]{role, h}); }

    synchronized String newUserId() { return String.valueOf(nextUser++); }

    synchronized String newPropertyId() { return String.valueOf(nextProperty++); }

    synchronized String store(Part p) {
        String id = "f" + nextFile++;
        stored.put(id, p);
        return base + "files/" + id + "/" + URLEncoder.encode(p.fileName.isEmpty() ? "file" : p.fileName, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                String id = path.substring(6).split("/")[0];
                Part p;
                synchronized (this) { p = stored.get(id); }
                if (p == null) send(x, 404, "text/plain", "not found".getBytes());
                else send(x, 200, type(p), p.data);
                return;
            }
            Object[] rt = routes.get(path);
            if (rt == null) {
                reply(x, 404, err("404", "Unknown endpoint: " + path));
                return;
            }
            Req r = parse(x);
            JSONObject out;
            int code = 200;
            synchronized (this) {
                r.u = accounts.byToken(r.token);
                String role = (String) rt[0];
                if (role != null && r.u == null) {
                    code = 401;
                    out = err("401", "Your session has expired. Please log in again.")
                            .put("error", "invalid_token").put("error_description", "Your session has expired. Please log in again.");
                } else if (role != null && !role.equals("*") && !role.equals(r.u.role)) {
                    out = err("403", "This action is not available for your account.");
                } else {
                    out = ((Handler) rt[1]).handle(r);
                }
            }
            reply(x, code, out);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                reply(x, 500, err("500", "Server error: " + e));
            } catch (Exception ignored) {
            }
        }
    }

    private static String type(Part p) {
        if (p.type != null && !p.type.isEmpty() && !p.type.contains("*")) return p.type;
        String t = URLConnection.guessContentTypeFromName(p.fileName);
        return t == null ? "application/octet-stream" : t;
    }

    private static void reply(HttpExchange x, int code, JSONObject o) throws IOException {
        send(x, code, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    private static Req parse(HttpExchange x) throws IOException {
        Req r = new Req();
        String auth = x.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) r.token = auth.substring(7).trim();
        byte[] body = x.getRequestBody().readAllBytes();
        String ct = x.getRequestHeaders().getFirst("Content-Type");
        form(r, x.getRequestURI().getRawQuery());
        if (ct != null && ct.startsWith("multipart/form-data")) {
            String b = ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            multipart(r, body, ("--" + b).getBytes(StandardCharsets.ISO_8859_1));
        } else {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.f.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Req r, byte[] b, byte[] delim) {
        int p = indexOf(b, delim, 0);
        while (p >= 0) {
            int start = p + delim.length + 2;
            int next = indexOf(b, delim, start);
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "[; ]name=\"([^\"]*)\""), fn = attr(head, "filename=\"([^\"]*)\"");
            if (fn == null) {
                r.f.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Part part = new Part();
                part.name = name;
                part.fileName = fn;
                part.type = attr(head, "(?i)content-type:\\s*([^\\r\\n;]+)");
                part.data = data;
                r.files.add(part);
            }
            p = next;
        }
    }

    private static String attr(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] b, byte[] d, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Reads a data file from the class path, else from stubs/server/ found from the working directory up. */
    static String data(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/" + name);
        if (in != null) try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path f = d.resolve("stubs/server/" + name);
            if (Files.exists(f)) return Files.readString(f);
        }
        throw new FileNotFoundException("stubs/server/" + name);
    }

    static JSONObject ok(String msg) throws Exception { return new JSONObject().put("error_type", "200").put("message", msg); }

    static JSONObject err(String code, String msg) throws Exception { return new JSONObject().put("error_type", code).put("message", msg); }

    static String now() { return LocalDateTime.now().format(DATE); }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte v : b) s.append(String.format("%02x", v));
        return s.toString();
    }

    static String sha256(String s) throws Exception {
        StringBuilder h = new StringBuilder();
        for (byte v : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) h.append(String.format("%02x", v));
        return h.toString();
    }
}
