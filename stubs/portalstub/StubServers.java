/*
 * Stand-in for the servers the app talks to (the portal's content server, the sign-in and account
 * services and the JS SDK's registration), which can't be had here. It listens on 127.0.0.1 only and
 * points this JVM at itself through the proxy properties, so the app's own URLs stay as they are:
 * plain http goes to one HttpServer that tells the hosts apart by their Host header; https goes through
 * a CONNECT tunnel to an HttpsServer whose key is made at start and trusted by this JVM.
 * Start it in-process with StubServers.start() (tests, the start) or alone with main().
 */
package portalstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServers {
    private static final String STORE_PASSWORD = "stubstore";
    private static StubServers running;
    /** Exchanges being answered, and when the last one ended. */
    private static final AtomicInteger answering = new AtomicInteger();
    private static volatile long lastAnswer;

    public final PortalServer portal;
    public final AccountServer account;
    private final HttpServer http;
    private HttpsServer https;
    private ServerSocket tunnel;

    /** Starts the stand-ins once per JVM and points the JVM's proxies at them. */
    public static synchronized StubServers start() throws Exception {
        if (running == null) {
            running = new StubServers(new File(System.getProperty("portalstub.seed", "stubs/portalstub/seed.json")));
        }
        return running;
    }

    private StubServers(File seed) throws Exception {
        portal = new PortalServer(seed);
        account = new AccountServer();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::dispatch);
        http.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        startHttps(loopback);
    }

    /**
     * The https stand-in's key, made once per JVM (each class loader finds it again through a property) and
     * trusted by this JVM from then on. A client trusts only the keys trusted when it was made, and the app
     * makes its client as it starts: a test runner calls this before the app starts.
     */
    public static synchronized File trustKey() throws Exception {
        String made = System.getProperty("portalstub.keystore");
        if (made != null) {
            return new File(made);
        }
        File store = File.createTempFile("portalstub", ".p12");
        store.delete();
        store.deleteOnExit();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=" + AccountServer.SERVICE_HOST, "-ext", "SAN=dns:" + AccountServer.SERVICE_HOST,
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        System.setProperty("portalstub.keystore", store.getPath());
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return store;
    }

    private void startHttps(InetAddress loopback) throws Exception {
        File store = trustKey();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::dispatch);
        https.start();
        tunnel = new ServerSocket(0, 50, loopback);
        Thread accept = new Thread(this::acceptTunnels, "portalstub-connect");
        accept.setDaemon(true);
        accept.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
    }

    /** CONNECT host:443 → a byte pipe to the HttpsServer. */
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                new Thread(() -> openTunnel(client), "portalstub-tunnel").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void openTunnel(Socket client) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            OutputStream out = c.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Thread up = new Thread(() -> pipe(in, server));
            up.start();
            pipe(server.getInputStream(), c);
            up.join();
        } catch (Exception ignored) {
            // the client went away
        }
    }

    private static void pipe(InputStream in, Socket to) {
        byte[] buf = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // closed
        }
    }

    /**
     * Waits, at most maxMillis, until no exchange has been open for quietMillis: a test runner calls it
     * between tests, so that the answers to one test reach the app before the next test starts.
     */
    public static void awaitQuiet(long quietMillis, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end
                && (answering.get() > 0 || System.currentTimeMillis() - lastAnswer < quietMillis)) {
            Thread.sleep(10);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        answering.incrementAndGet();
        try {
            Request request = new Request(exchange);
            Response response = account.serves(request.host) ? account.handle(request) : portal.handle(request);
            byte[] body = response.body;
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
            lastAnswer = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    /** Runs the stand-ins alone: prints the proxy settings to give the JVM that runs the app. */
    public static void main(String[] args) throws Exception {
        StubServers servers = start();
        System.out.println("-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + servers.httpPort()
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + System.getProperty("https.proxyPort")
                + " -Djavax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore")
                + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD + " -Djavax.net.ssl.trustStoreType=PKCS12");
        Thread.currentThread().join();
    }
}
