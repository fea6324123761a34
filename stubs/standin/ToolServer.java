/*
 * Stand-in for the two outside services of the tool screens, in-process on 127.0.0.1:443 (HTTPS):
 * aip.baidubce.com (AppInitHelper's token, BaiduApi's OCR, text and picture translation) and
 * api.textin.com (DocumentConverter's word/excel -> PDF and image -> Word). The app's fixed https
 * URLs reach it through the JVM settings jdk.net.hosts.file (stubs/standin/hosts) and
 * javax.net.ssl.trustStore (target/standin-trust.p12, made at build time); its own key is
 * target/standin.p12 (setting standin.keystore). OCR hands on to tesseract (eng+chi_sim),
 * conversions to LibreOffice (soffice --headless). No served package translates, so translation
 * returns each line marked with the target language: "[to] line".
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ToolServer {
    private static ToolServer running;

    /** Access tokens it issued; Baidu calls with any other token are refused (error_code 110). */
    public final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Gson gson = new Gson();
    private HttpsServer server;

    /** Starts the one server of this JVM (idempotent; a port already served, e.g. from another class loader, is kept). */
    public static synchronized ToolServer start() throws Exception {
        if (running == null) {
            try {
                running = new ToolServer().open(443);
            } catch (java.net.BindException e) {
                running = new ToolServer();
            }
        }
        return running;
    }

    private ToolServer open(int port) throws Exception {
        char[] pass = "changeit".toCharArray();
        java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        Object answer;
        int status = 200;
        try {
            if (path.equals("/oauth/2.0/token")) {
                // Any non-null client id and secret get a token here, whereas Baidu's token
                // service issues one only for a registered API key and secret key pair.
                if (!"client_credentials".equals(query.get("grant_type")) || query.get("client_id") == null
                        || query.get("client_secret") == null) {
                    status = 401;
                    answer = Map.of("error", "invalid_client", "error_description", "unknown client id");
                } else {
                    String token = "24." + UUID.randomUUID().toString().replace("-", "");
                    tokens.add(token);
                    answer = Map.of("access_token", token, "expires_in", 2592000);
                }
            } else if (path.startsWith("/rest/") || path.startsWith("/rpc/") || path.startsWith("/file/")) {
                // A token issued here stays valid for the whole run because the set is never
                // emptied, whereas Baidu's tokens stop working after the expires_in seconds it
                // reports.
                answer = tokens.contains(query.get("access_token")) ? baidu(path, ex, body)
                        : Map.of("error_code", 110, "error_msg", "Access token invalid or no longer valid");
            } else {
                // Any other path goes to the TextIn imitation with no credential check, unlike
                // TextIn, whose API refuses calls that lack the app's id and secret code headers.
                answer = textin(path, body);
            }
        } catch (Exception e) {
            status = 500;
            answer = Map.of("error_code", 282000, "error_msg", "internal error: " + e);
        }
        if (answer == null) {
            status = 404;
            answer = Map.of("error_code", 3, "error_msg", "Unsupported openapi method");
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object baidu(String path, HttpExchange ex, byte[] body) throws Exception {
        switch (path) {
            case "/rest/2.0/ocr/v1/general_basic": {
                // Like the service, the image is read only from a form-encoded body.
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String image = type != null && type.startsWith("application/x-www-form-urlencoded")
                        ? form(new String(body, StandardCharsets.UTF_8)).get("image") : null;
                if (image == null) return Map.of("error_code", 216101, "error_msg", "param image not exist");
                List<Map<String, String>> words = new ArrayList<>();
                for (String line : ocr(Base64.getMimeDecoder().decode(image))) words.add(Map.of("words", line));
                return Map.of("log_id", System.nanoTime(), "words_result", words, "words_result_num", words.size());
            }
            case "/rpc/2.0/mt/texttrans/v1": {
                JsonObject req = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                String to = req.get("to").getAsString();
                List<Map<String, String>> lines = new ArrayList<>();
                for (String line : req.get("q").getAsString().split("\n")) {
                    if (!line.isBlank()) lines.add(Map.of("src", line, "dst", translate(line, to)));
                }
                return Map.of("log_id", System.nanoTime(), "result",
                        Map.of("from", req.get("from").getAsString(), "to", to, "trans_result", lines));
            }
            case "/file/2.0/mt/pictrans/v1": {
                Map<String, byte[]> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
                if (parts.get("image") == null || parts.get("to") == null) {
                    return Map.of("error_code", "69001", "error_msg", "param error");
                }
                String to = new String(parts.get("to"), StandardCharsets.UTF_8);
                List<String> src = ocr(parts.get("image"));
                List<String> dst = new ArrayList<>();
                for (String line : src) dst.add(translate(line, to));
                // Only the joined source and translated texts come back, whereas Baidu's picture
                // translation also returns results for each text region it finds.
                Map<String, Object> data = new HashMap<>();
                data.put("from", new String(parts.getOrDefault("from", new byte[0]), StandardCharsets.UTF_8));
                data.put("to", to);
                data.put("sumSrc", String.join("\n", src));
                data.put("sumDst", String.join("\n", dst));
                return Map.of("error_code", "0", "error_msg", "success", "data", data);
            }
            default:
                return null;
        }
    }

    private Object textin(String path, byte[] body) throws Exception {
        boolean zip = body.length > 1 && body[0] == 'P' && body[1] == 'K';
        switch (path) {
            case "/ai/service/v1/file-convert/word-to-pdf":
                return converted(convert(body, zip ? "docx" : "doc", "pdf"));
            case "/ai/service/v1/file-convert/excel-to-pdf":
                return converted(convert(body, zip ? "xlsx" : "xls", "pdf"));
            case "/robot/v1.0/api/doc_restore": {
                String text = String.join("\n", ocr(body));
                byte[] docx = convert(text.getBytes(StandardCharsets.UTF_8), "txt", "docx");
                return docx == null ? converted(null)
                        : Map.of("code", 200, "message", "success", "result",
                                Map.of("docx", Base64.getEncoder().encodeToString(docx)));
            }
            default:
                return null;
        }
    }

    private Map<String, Object> converted(byte[] file) {
        return file == null ? Map.of("code", 40004, "message", "file conversion failed")
                : Map.of("code", 200, "message", "success", "result", Base64.getEncoder().encodeToString(file));
    }

    private static String translate(String line, String to) {
        return "[" + to + "] " + line;
    }

    /** The lines tesseract reads in the image, blank lines left out. */
    private static List<String> ocr(byte[] image) throws Exception {
        File dir = Files.createTempDirectory("standin-ocr").toFile();
        File in = new File(dir, "image");
        Files.write(in.toPath(), image);
        String text = new String(run(dir, "tesseract", in.getPath(), "stdout", "-l", "eng+chi_sim"), StandardCharsets.UTF_8);
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\n")) if (!line.isBlank()) lines.add(line.trim());
        return lines;
    }

    /** LibreOffice conversion of the bytes (a file of type from) to type to; null when it fails. */
    private static synchronized byte[] convert(byte[] file, String from, String to) throws Exception {
        File dir = Files.createTempDirectory("standin-convert").toFile();
        File in = new File(dir, "input." + from);
        Files.write(in.toPath(), file);
        run(dir, "soffice", "-env:UserInstallation=file:///tmp/standin-soffice-profile", "--headless",
                "--convert-to", to, "--outdir", dir.getAbsolutePath(), in.getPath());
        File out = new File(dir, "input." + to);
        return out.isFile() ? Files.readAllBytes(out.toPath()) : null;
    }

    private static byte[] run(File dir, String... command) throws Exception {
        Process p = new ProcessBuilder(command).directory(dir).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (!p.waitFor(120, TimeUnit.SECONDS)) p.destroyForcibly();
        return out;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return parts;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(field, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
