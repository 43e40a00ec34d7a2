// Stand-in: the game's version, patch-list, event and content servers. A plain local HTTP server
// that answers GET with the file at the request's path under one folder (404 when there is none),
// and "Range: bytes=N-" with 206 and the file from offset N, so downloads can resume.
// Start: java -cp target/classes server.LocalContentServer [folder, default stubs/server] [port, default 8080]
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

public final class LocalContentServer {
    private LocalContentServer() {}

    public static HttpServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replace("bytes=", "").replace("-", ""));
            exchange.sendResponseHeaders(range == null ? 200 : 206, bytes.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(Arrays.copyOfRange(bytes, from, bytes.length));
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 0 ? args[0] : "stubs/server");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        start(root, port);
        System.out.println("serving " + root.getAbsolutePath() + " on http://localhost:" + port + "/");
    }
}
