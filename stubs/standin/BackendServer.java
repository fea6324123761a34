/*
 * Stand-in for the app's own backend (AppConstants.getBaseUrl(), the five ApiService calls and the
 * report URL of EventReporter). Runs in-process on loopback (JDK HttpServer). It keeps users by the
 * androidId header, the events and ad reports it receives, and computes every answer from them:
 * isFirst = the device was first seen today; isNature (channel) and userAb come from its settings
 * (by default the real channel, 2, and group 0). errorStatus != 0 answers every call with that HTTP
 * status. Set the app's setting with System.setProperty("hkmq.backend.url", server.url()).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class BackendServer {

    /** One request as it arrived: path, headers (names case-insensitive, first value) and body. */
    public static class Received {
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Received(String path, Map<String, String> headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    public static class User {
        public final String userId;
        public final LocalDate firstDay;
        public LocalDate lastDay;
        public final Set<LocalDate> aliveDays = new TreeSet<>();
        public String wxCode = "";

        User(String userId, LocalDate firstDay) {
            this.userId = userId;
            this.firstDay = firstDay;
            this.lastDay = firstDay;
        }
    }

    // Settings
    public volatile int isNature = 2;
    public volatile int userAb = 0;
    public volatile int errorStatus = 0;
    public volatile Supplier<LocalDate> today = LocalDate::now;

    // What it holds
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final List<Received> received = new CopyOnWriteArrayList<>();

    private final Gson gson = new Gson();
    private HttpServer server;

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Ad show reports (reportAdShow) in arrival order. */
    public List<Received> adReports() {
        List<Received> list = new ArrayList<>();
        for (Received r : received) if (r.path.equals("/ad/show")) list.add(r);
        return list;
    }

    /** Every event object posted to the report URL, in arrival order. */
    public List<Map<String, Object>> events() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Received r : received) {
            if (r.path.equals("/report")) list.addAll(parseList(r.body));
        }
        return list;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Received r = new Received(path, headers, body);
        received.add(r);
        if (errorStatus != 0) {
            reply(ex, errorStatus, Map.of("msg", "error " + errorStatus));
            return;
        }
        if (path.equals("/report")) {
            reply(ex, 200, Map.of("code", 0, "count", parseList(body).size()));
            return;
        }
        String androidId = headers.get("androidId");
        if (androidId == null || androidId.isEmpty()) {
            reply(ex, 400, Map.of("msg", "androidId header missing"));
            return;
        }
        LocalDate day = today.get();
        User user = users.computeIfAbsent(androidId, id -> new User("u" + (users.size() + 1), day));
        switch (path) {
            case "/user/query":
                user.lastDay = day;
                reply(ex, 200, userInfo(user, day));
                break;
            case "/user/info":
                reply(ex, 200, userInfo(user, day));
                break;
            case "/user/wxLogin":
                Object code = parseMap(body).get("code");
                user.wxCode = code == null ? "" : code.toString();
                reply(ex, 200, userInfo(user, day));
                break;
            case "/user/alive":
                user.aliveDays.add(day);
                reply(ex, 200, Map.of("userId", user.userId, "aliveDays", user.aliveDays.size()));
                break;
            case "/ad/show":
                int count = 0;
                for (Received a : adReports()) if (androidId.equals(a.headers.get("androidId"))) count++;
                reply(ex, 200, Map.of("code", 0, "reports", count));
                break;
            default:
                reply(ex, 404, Map.of("msg", "no such path " + path));
        }
    }

    private Map<String, Object> userInfo(User user, LocalDate day) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", user.userId);
        map.put("isNature", isNature);
        map.put("isFirst", user.firstDay.equals(day) ? 1 : 0);
        map.put("userAb", userAb);
        return map;
    }

    private List<Map<String, Object>> parseList(String json) {
        List<Map<String, Object>> list = gson.fromJson(json, new TypeToken<List<Map<String, Object>>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private Map<String, Object> parseMap(String json) {
        Map<String, Object> map = gson.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        return map == null ? new LinkedHashMap<>() : map;
    }

    private void reply(HttpExchange ex, int status, Object answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
