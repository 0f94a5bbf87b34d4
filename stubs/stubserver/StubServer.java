// Stand-in for the remote HTTP hosts the app calls: a small local server answering GETs from files under
// a content root (content/HOST/PATH) and the SMS gateway POST. Reached through the JVM proxy settings.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers HTTP requests locally in place of remote hosts. A GET is served from the file at
 * root/HOST/PATH, which must resolve to a regular file inside the root; HOST comes from the
 * absolute request URI that a proxied client sends or, failing that, from the Host header with any
 * port dropped. A form POST to the SMS host and path is printed to stdout and gets the fixed reply
 * success:1. Anything else gets a 404. useAsProxy routes this JVM's plain-http traffic here.
 */
public class StubServer {

    private static final String SMS_HOST = "m.5c.com.cn";
    private static final String SMS_PATH = "/api/send/index.php";

    private final File root;
    private final HttpServer server;

    /** Binds to 127.0.0.1:port (0 = any free port); content files live in root/HOST/PATH. */
    public StubServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Sends all plain-http traffic of this JVM to 127.0.0.1:port, with no bypass list. */
    public static void useAsProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
    }

    /** Usage: java stubserver.StubServer CONTENT_DIR [PORT] */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(new File(args.length > 0 ? args[0] : "stubs/content"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        s.start();
        System.out.println("Stub server on 127.0.0.1:" + s.port() + " serving " + s.root);
    }

    private void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "";
            }
            int colon = host.indexOf(':');
            if (colon >= 0) {
                host = host.substring(0, colon);
            }
        }
        host = host.toLowerCase();
        String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
        String method = exchange.getRequestMethod();

        if ("POST".equals(method) && SMS_HOST.equals(host) && SMS_PATH.equals(path)) {
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            System.out.println("SMS to " + form.get("mobile") + ": " + form.get("content"));
            send(exchange, 200, "text/plain; charset=utf-8", "success:1".getBytes("UTF-8"));
            return;
        }
        if ("GET".equals(method) && host.length() > 0) {
            File file = new File(new File(root, host), URLDecoder.decode(path, "UTF-8")).getCanonicalFile();
            if (file.getPath().startsWith(root.getPath() + File.separator) && file.isFile()) {
                byte[] data = Files.readAllBytes(file.toPath());
                send(exchange, 200, contentType(file.getName(), data), data);
                return;
            }
        }
        send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + method + " " + uri).getBytes("UTF-8"));
    }

    private static String contentType(String name, byte[] data) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (lower.endsWith(".html") || lower.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        } else if (lower.indexOf('.') < 0 && data.length > 0 && (data[0] == '{' || data[0] == '[')) {
            return "application/json; charset=utf-8";  // API paths without an extension
        }
        return "application/octet-stream";
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), "UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }
}
