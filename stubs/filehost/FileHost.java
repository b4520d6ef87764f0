// Stand-in for the file host behind https://downloads.example/ (not reachable here): serves the folder
// stubs/filehost/files (or -Dfilehost.dir) by URL path on 127.0.0.1, an ephemeral port.
package filehost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class FileHost {
    /** Starts the host once (per JVM: the port is kept in System property filehost.port) and returns its port. */
    public static synchronized int start() throws IOException {
        String p = System.getProperty("filehost.port");
        if (p != null) return Integer.parseInt(p);
        Path root = Paths.get(System.getProperty("filehost.dir", "stubs/filehost/files")).toAbsolutePath().normalize();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext("/", x -> {
            Path f = root.resolve(x.getRequestURI().getPath().substring(1)).normalize();
            if (f.startsWith(root) && Files.isRegularFile(f)) {
                x.sendResponseHeaders(200, Files.size(f));
                try (OutputStream o = x.getResponseBody()) {
                    Files.copy(f, o);
                }
            } else {
                x.sendResponseHeaders(404, -1);
            }
            x.close();
        });
        s.start();
        int port = s.getAddress().getPort();
        System.setProperty("filehost.port", String.valueOf(port));
        return port;
    }
}
