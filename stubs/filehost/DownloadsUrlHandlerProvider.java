// Stand-in wiring for the file host: registered on the test classpath only
// (META-INF/services/java.net.spi.URLStreamHandlerProvider), it sends https://downloads.example/... to FileHost
// over plain http on 127.0.0.1, keeping the app's URLs; any other https host is refused.
package filehost;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.spi.URLStreamHandlerProvider;

public class DownloadsUrlHandlerProvider extends URLStreamHandlerProvider {
    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        return !"https".equals(protocol) ? null : new URLStreamHandler() {
            // Returns a plain HttpURLConnection, so casting it to HttpsURLConnection fails, unlike
            // with the JDK's https handler.
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                if (!"downloads.example".equals(u.getHost())) throw new IOException("No network here: " + u.getHost());
                // FileHost.start() only reads the port property once the host is up.
                return new URL("http", "127.0.0.1", FileHost.start(), u.getFile()).openConnection();
            }
        };
    }
}
