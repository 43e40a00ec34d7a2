package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

// Stand-in for the app's servers (the product and membership APIs), which are not part of this
// source: a plain HTTP server on this machine that answers each GET with the file of the same path
// under its folder (stubs/server), ".json" added when the path has no file of its own, and 404
// otherwise; "Range: bytes=N-" is answered 206 with the file from offset N (resumed downloads). Run: java -cp target/classes server.LocalServer [folder] [port] (default stubs/server 8089).
public final class LocalServer {
    private LocalServer() {}

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/server");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        start(folder, port);
        System.out.println("serving " + folder.getAbsolutePath() + " on http://localhost:" + port + "/");
    }

    /** Starts serving folder on localhost:port; null when the port is taken (already served). */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        } catch (BindException taken) {
            return null;
        }
        server.createContext("/", exchange -> answer(folder, exchange));
        server.start();
        return server;
    }

    private static void answer(File folder, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(folder, path);
        if (!file.isFile()) {
            file = new File(folder, path + ".json");
        }
        byte[] body = file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath())
                ? Files.readAllBytes(file.toPath()) : null;
        String name = file.getName();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".html") ? "text/html"
                : name.endsWith(".png") ? "image/png" : "application/json");
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = body != null && range != null ? Integer.parseInt(range.replace("bytes=", "").replace("-", "")) : 0;
        exchange.sendResponseHeaders(body == null ? 404 : range != null ? 206 : 200, body != null ? body.length - from : -1);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, from, body.length - from);
            }
        }
        exchange.close();
    }
}
