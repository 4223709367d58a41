// Replacement of the update server at updates.example, which can't be had: serves the files of a
// folder over HTTP on 127.0.0.1. A run points the JVM's http.proxyHost and http.proxyPort at it,
// so that http://updates.example/notice1.txt is answered with the folder's file notice1.txt.
package updates;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class UpdateServer {
    private final HttpServer server;

    public UpdateServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
