// Stand-in for the PubNub chat service: the HTTP calls pubnub-gson 4.25.0 sends (time, publish, subscribe, leave, heartbeat, history, delete).
package stubserver.chat;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatServer {
    static class Msg {
        long timetoken;
        Object payload;
        String uuid;
    }

    private static final Map<String, List<Msg>> channels = new HashMap<>();
    private static long last;
    private static final Set<String> polled = new HashSet<>();
    private static final Map<String, Integer> polls = new HashMap<>();

    public static void register(HttpServer server) {
        server.createContext("/time", ex -> send(ex, 200, new JSONArray().put(next()).toString()));
        server.createContext("/publish", wrap(ChatServer::publish));
        server.createContext("/v2", wrap(ChatServer::v2));
        server.createContext("/v3", wrap(ChatServer::v3));
    }

    interface Handler {
        void handle(HttpExchange ex) throws Exception;
    }

    // org.json's exceptions are checked on Android: a handler's failure becomes an IOException.
    private static HttpHandler wrap(Handler h) {
        return ex -> {
            try {
                h.handle(ex);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        };
    }

    // A message from the API server (e.g. a viewing request alert on an agent's channel).
    public static void publish(String channel, JSONObject message) {
        store(channel, message, "server");
    }

    // True once a client polls the channel with a timetoken: from then on it receives what is published there.
    public static synchronized boolean subscribed(String channel) {
        return polled.contains(channel);
    }

    // How many subscribe requests (first connect and long polls) have named the channel.
    public static synchronized int polls(String channel) {
        return polls.getOrDefault(channel, 0);
    }

    private static synchronized long next() {
        last = Math.max(System.currentTimeMillis() * 10000, last + 1);
        return last;
    }

    private static synchronized long store(String channel, Object payload, String uuid) {
        Msg m = new Msg();
        m.timetoken = next();
        m.payload = payload;
        m.uuid = uuid;
        channels.computeIfAbsent(channel, k -> new ArrayList<>()).add(m);
        ChatServer.class.notifyAll();
        return m.timetoken;
    }

    private static List<Msg> list(String channel) {
        return channels.computeIfAbsent(channel, k -> new ArrayList<>());
    }

    // publish/{pubKey}/{subKey}/0/{channel}/0/{url-encoded JSON}
    private static void publish(HttpExchange ex) throws Exception {
        // Neither key in the path is checked and no size limit applies, whereas PubNub rejects a
        // publish with an unknown key or a message larger than 32 KiB.
        String[] p = ex.getRequestURI().getRawPath().split("/");
        Object d = new JSONArray("[" + dec(p[7]) + "]").get(0);
        long t = store(dec(p[5]), d, query(ex).get("uuid"));
        send(ex, 200, new JSONArray().put(1).put("Sent").put("" + t).toString());
    }

    private static void v2(HttpExchange ex) throws Exception {
        String[] p = ex.getRequestURI().getRawPath().split("/");
        Map<String, String> q = query(ex);
        if (p[2].equals("subscribe")) {
            subscribe(ex, p[3], dec(p[4]).split(","), q.get("tt"));
        } else if (p[2].equals("history")) {
            history(ex, dec(p[6]), q);
        } else if (p[2].equals("presence") && p.length > 7 && p[7].equals("leave")) {
            send(ex, 200, "{\"status\":200,\"message\":\"OK\",\"action\":\"leave\",\"service\":\"Presence\"}");
        } else if (p[2].equals("presence")) {
            // Any other presence call, such as a heartbeat, gets this fixed reply. This stub keeps
            // no presence state and never emits join, leave or timeout events, which PubNub does.
            send(ex, 200, "{\"status\":200,\"message\":\"OK\",\"service\":\"Presence\"}");
        } else {
            send(ex, 404, "{\"status\":404,\"error\":true}");
        }
    }

    // Long poll: tt 0 answers at once with the current timetoken; otherwise waits up to 10 s for
    // messages newer than tt on the channels. Runs on its own thread so the server stays free.
    private static void subscribe(HttpExchange ex, String subKey, String[] chs, String tt) {
        long since = tt == null ? 0 : Long.parseLong(tt);
        synchronized (ChatServer.class) {
            for (String c : chs) polls.merge(c, 1, Integer::sum);
        }
        Thread th = new Thread(() -> {
          try {
            JSONArray m = new JSONArray();
            long t;
            synchronized (ChatServer.class) {
                if (since != 0) polled.addAll(Arrays.asList(chs));
                // The poll is held for at most 10 s, much shorter than the few minutes PubNub's
                // service holds an idle subscribe request before answering it empty.
                long end = System.currentTimeMillis() + 10000;
                while (since != 0 && m.length() == 0 && System.currentTimeMillis() < end) {
                    for (String c : chs) {
                        for (Msg msg : list(c)) {
                            if (msg.timetoken > since) {
                                m.put(new JSONObject().put("a", "1").put("f", 0).put("i", msg.uuid)
                                        .put("p", new JSONObject().put("t", "" + msg.timetoken).put("r", 1))
                                        .put("k", subKey).put("c", c).put("d", msg.payload).put("b", c));
                            }
                        }
                    }
                    if (m.length() == 0) {
                        try {
                            ChatServer.class.wait(Math.max(1, end - System.currentTimeMillis()));
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
                t = next();
            }
            JSONObject r = new JSONObject().put("t", new JSONObject().put("t", "" + t).put("r", 1)).put("m", m);
            send(ex, 200, r.toString());
          } catch (Exception e) {
            // the client cancelled this poll
          }
        });
        th.setDaemon(true);
        th.start();
    }

    // Newest count (max 100) messages, oldest first: [[msg | {message, timetoken}], first tt, last tt]
    private static void history(HttpExchange ex, String channel, Map<String, String> q) throws Exception {
        // A count above 100 is used as given, unlike PubNub, which returns at most 100 messages
        // per history call.
        int count = q.containsKey("count") ? Integer.parseInt(q.get("count")) : 100;
        boolean tok = "true".equals(q.get("include_token"));
        JSONArray msgs = new JSONArray();
        long first = 0, lastT = 0;
        synchronized (ChatServer.class) {
            List<Msg> l = list(channel);
            for (int i = Math.max(0, l.size() - count); i < l.size(); i++) {
                Msg m = l.get(i);
                msgs.put(tok ? new JSONObject().put("message", m.payload).put("timetoken", m.timetoken) : m.payload);
                if (first == 0) first = m.timetoken;
                lastT = m.timetoken;
            }
        }
        send(ex, 200, new JSONArray().put(msgs).put(first).put(lastT).toString());
    }

    // DELETE v3/history/sub-key/{subKey}/channel/{channels}: removes messages with start < tt <= end;
    // with only one bound given, everything after it.
    private static void v3(HttpExchange ex) throws Exception {
        String[] p = ex.getRequestURI().getRawPath().split("/");
        Map<String, String> q = query(ex);
        Long start = q.containsKey("start") ? Long.valueOf(q.get("start")) : null;
        Long end = q.containsKey("end") ? Long.valueOf(q.get("end")) : null;
        long lo = start == null ? (end == null ? 0 : end) : (end == null ? start : Math.min(start, end));
        long hi = start == null || end == null ? Long.MAX_VALUE : Math.max(start, end);
        synchronized (ChatServer.class) {
            for (String c : dec(p[6]).split(",")) {
                list(c).removeIf(m -> m.timetoken > lo && m.timetoken <= hi);
            }
        }
        send(ex, 200, "{\"status\":200,\"error\":false,\"error_message\":\"\"}");
    }

    private static String dec(String s) throws IOException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] b = body.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, b.length);
        OutputStream os = ex.getResponseBody();
        os.write(b);
        os.close();
    }
}
