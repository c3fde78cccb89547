package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Replacement for the app's backend (not reachable here): a small HTTP server on 127.0.0.1 that serves the data
 * folder (system property content.data, default stubs/data) and computes the answers that depend on the request.
 * What it is sent (name requests, template uploads) it records in the folder content.records (default
 * target/content-server). The app finds it through CipherClient's stand-in (system property content.server); an
 * https address the app writes out in full (the template upload's) reaches it through the JVM's proxy setting
 * (https.proxyHost / https.proxyPort) pointed at {@link #startTls}.
 * Run alone: java -cp ... server.ContentServer [port]
 */
public final class ContentServer {
    private final File data;
    private final File records;

    private ContentServer(File data, File records) {
        this.data = data;
        this.records = records;
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port); the caller stops it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ContentServer content = new ContentServer(new File(System.getProperty("content.data", "stubs/data")),
                new File(System.getProperty("content.records", "target/content-server")));
        server.createContext("/", content::handle);
        server.start();
        return server;
    }

    /** The base URL of a started server, as CipherClient's stand-in wants it in content.server. */
    public static String address(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The https side: a proxy on 127.0.0.1 (any free port) that answers CONNECT, ends the TLS that the client then
     * starts with the key of the key store content.keystore (password "content"; the build makes it for the host the
     * app names, and the tests trust it) and carries the plain HTTP to the server on httpPort. The caller closes it.
     */
    public static ServerSocket startTls(int httpPort) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("content.keystore", "target/content-server.p12"))) {
            keys.load(in, "content".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "content".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket client = proxy.accept();
                    new Thread(() -> tunnel(client, tls, httpPort)).start();
                }
            } catch (IOException closed) {
                // the caller closed the proxy
            }
        });
        accept.setDaemon(true);
        accept.start();
        return proxy;
    }

    /** One CONNECT: skips its head, answers 200, then carries the bytes both ways until either side closes. */
    private static void tunnel(Socket client, SSLContext tls, int httpPort) {
        try (Socket from = client; Socket plain = new Socket("127.0.0.1", httpPort)) {
            InputStream in = from.getInputStream();
            // read byte by byte up to the empty line, so that none of the TLS that follows is taken
            for (int last = 0; last != 0x0d0a0d0a; ) {
                int b = in.read();
                if (b < 0) return;
                last = last << 8 | b;
            }
            from.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(from, "127.0.0.1", from.getPort(), true);
            secure.setUseClientMode(false);
            new Thread(() -> pipe(secure, plain)).start();
            pipe(plain, secure);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException closed) {
            // the other side is gone
        }
        try {
            from.close();
            to.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("content server on " + address(server));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (path.equals("/appdata/config.json")) {
            // the config names where the assets are: here, on this server
            JsonObject config = JsonParser.parseString(read(new File(data, "appdata/config.json"))).getAsJsonObject();
            config.addProperty("assetPath", base + "/assets/");
            send(exchange, 200, config.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/LanraTro/SearchName.php")) {
            // the entries of that name in the meanings file ([] for an unknown name)
            String name = query(exchange, "Name");
            JsonArray found = new JsonArray();
            for (JsonElement entry : JsonParser.parseString(read(new File(data, "meanings.json"))).getAsJsonArray()) {
                if (entry.getAsJsonObject().get("Name").getAsString().equalsIgnoreCase(name.trim())) found.add(entry);
            }
            send(exchange, 200, found.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/LanraTro/NewNameRequest.php")) {
            // records the requested name: 1, or 0 for an empty name
            String name = query(exchange, "Name").trim();
            if (!name.isEmpty()) record("name-requests.txt", name + "\n");
            send(exchange, 200, (name.isEmpty() ? "0" : "1").getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/DataUploadAdmin/UploadData.php")) {
            send(exchange, 200, upload(exchange).getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(data, path).getCanonicalFile();
        if (!file.getPath().startsWith(data.getCanonicalPath()) || !file.isFile()) {
            send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    /**
     * A template upload (multipart: the picture, jsonData, category, Item): stores each part it is sent, an empty one
     * too, in a folder of its own under records/uploads, and answers 1 when the picture (file) and the category hold
     * something, 0 when either is missing or empty.
     */
    private String upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return "0";
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps every byte as one char, so the picture's bytes survive the split
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        File folder = new File(records, "uploads/" + System.nanoTime());
        folder.mkdirs();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) continue;
            String content = part.substring(split + 4, part.length() - 2);
            Files.write(new File(folder, name.group(1)).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return new File(folder, "file").length() > 0 && new File(folder, "category").length() > 0 ? "1" : "0";
    }

    /** A query parameter, URL-decoded ("" when absent). */
    private static String query(HttpExchange exchange, String key) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(key)) return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            }
        }
        return "";
    }

    private void record(String name, String text) throws IOException {
        records.mkdirs();
        Files.write(new File(records, name).toPath(), text.getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
