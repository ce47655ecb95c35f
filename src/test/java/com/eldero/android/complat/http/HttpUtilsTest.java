/*
 * Each test starts a JDK HttpServer on a free loopback port, points HttpUtils' base URL at it and
 * fires requests through the builders. waitFor then runs the main looper until the callbacks have
 * filled a list. The server's single handler records each request as one line and picks its answer
 * from the path. The tests therefore choose success, a 500 error or a binary body just by the URL
 * they ask for.
 */
package com.eldero.android.complat.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.eldero.android.complat.http.callback.ClientConfig;
import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.AppUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The request builders against a local server: what reaches it, and what comes back to the
 * callbacks on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    /**
     * Server threads write this list while the test thread reads it, so additions are synchronized
     * on the list itself.
     */
    private final List<String> received = new ArrayList<>();
    /**
     * Each entry is i cast to a byte, so the 5000 bytes run 0..127, then -128..-1, and repeat; any
     * text decoding of the binary body would change them.
     */
    private final byte[] fileBytes = new byte[5000];

    @Before
    public void setUp() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        for (int i = 0; i < fileBytes.length; i++) {
            fileBytes[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, and backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (received) {
                // One line per request holds the method, the URI, the Content-Type (null when none
                // is sent) and the body, so one assert checks them all.
                received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                        + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
            }
            String path = exchange.getRequestURI().getPath();
            // Paths ending in .bin get the fixed binary body, and any other path gets an echo of
            // the request body.
            byte[] answer = path.endsWith(".bin") ? fileBytes : ("answer to " + body).getBytes(StandardCharsets.UTF_8);
            // A path containing fail gets status 500, still with the body chosen above.
            exchange.sendResponseHeaders(path.contains("fail") ? 500 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The base URL ends with a slash, so a relative path such as jmportal/interfaces/first.do
        // is expected to land under /app/.
        HttpUtils.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/app/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void formPostSendsParamsInOrderAndDeliversTheBodyOnTheMainThread() {
        List<String> results = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        HttpUtils.post("jmportal/interfaces/first.do").addParam("siteid", "1").addParam("a", "x y")
                .request(new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        results.add(s);
                        threads.add(Thread.currentThread());
                    }
                });
        waitFor(results, 1);

        // The params arrive in the order they were added, and the space is encoded as %20, not +.
        assertEquals("POST /app/jmportal/interfaces/first.do application/x-www-form-urlencoded siteid=1&a=x%20y",
                received.get(0));
        assertEquals("answer to siteid=1&a=x%20y", results.get(0));
        // The callback must run on the main looper's thread, not on the thread that made the
        // request.
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void errorAnswerAndRefusedConnectionReachEachFailureHook() throws Exception {
        int closedPort;
        // Opening and then closing a socket leaves a port with no listener, so a request to it is
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        List<String> failures = new ArrayList<>();
        // The second URL is absolute, so it is expected to bypass the base URL. Each pass sends
        // three requests that each override a different failure hook, to show that every hook
        // receives the failure.
        for (String url : new String[]{"fail.do", "http://127.0.0.1:" + closedPort + "/x.do"}) {
            HttpUtils.post(url).request(new HttpCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    failures.add("success " + s);
                }

                @Override
                public void onFailure(int code, String msg) {
                    failures.add("onFailure " + code);
                }
            });
            HttpUtils.post(url).request(new HttpCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    failures.add("success " + s);
                }

                @Override
                public void onFail(int code, String msg) {
                    failures.add("onFail " + code);
                }
            });
            HttpUtils.post(url).request(new HttpCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    failures.add("success " + s);
                }

                @Override
                public void onError(int code, String msg) {
                    failures.add("onError " + code);
                }
            });
            // The target is computed before waiting: the count so far plus the three answers of
            // this pass.
            waitFor(failures, failures.size() + 3);
        }

        // The three requests may finish in any order, so the list is sorted before comparing. The
        // expected codes are 500 for the error answer and -1 for the refused connection.
        failures.sort(null);
        assertEquals("[onError -1, onError 500, onFail -1, onFail 500, onFailure -1, onFailure 500]", failures.toString());
    }

    @Test
    public void downloadIsWrittenToSavePathAndFileNameWithProgressAndAFailedOneHasNone() throws Exception {
        // The pics folder is not created beforehand, so the download is expected to create the
        // save path itself.
        File dir = new File(tmp.getRoot(), "pics");
        List<File> files = new ArrayList<>();
        List<Long> lengths = new ArrayList<>();
        List<Integer> progress = new ArrayList<>();
        ClientConfig listener = new ClientConfig() {
            @Override
            public void onContentLength(long length) {
                lengths.add(length);
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onProgress(int percent) {
                progress.add(percent);
            }
        };
        // The saved name comes from setFileName, not from the a.bin in the URL.
        HttpUtils.download("files/a.bin", listener).setSavePath(dir.getPath()).setFileName("a.png").request(new HttpCallback<File>() {
            @Override
            public void onSuccess(File file) {
                files.add(file);
            }
        });
        waitFor(files, 1);

        assertEquals(new File(dir, "a.png"), files.get(0));
        assertArrayEquals(fileBytes, Files.readAllBytes(files.get(0).toPath()));
        // A download is a GET with no Content-Type and an empty body, hence the null and the
        // trailing space.
        assertEquals("GET /app/files/a.bin null ", received.get(0));
        // The length must be reported once, as the server's 5000 bytes.
        assertEquals("[5000]", lengths.toString());
        assertEquals(100, (int) progress.get(progress.size() - 1));

        // The same listener is reused, so the first download's progress is cleared before the
        // failing one.
        progress.clear();
        // fail.bin answers 500 with the binary body. The test expects onError and no progress at
        // all, so an error response is not saved as the file.
        HttpUtils.download("files/fail.bin", listener).setSavePath(dir.getPath()).setFileName("b.png").request(new HttpCallback<File>() {
            @Override
            public void onSuccess(File file) {
                files.add(file);
            }

            @Override
            public void onError(int code, String msg) {
                files.add(null);
            }
        });
        waitFor(files, 2);
        assertEquals(null, files.get(1));
        assertEquals("[]", progress.toString());
    }

    /** Runs the main looper until the list holds n entries. */
    private static void waitFor(List<?> list, int n) {
        // Callbacks are posted to the main looper, which the test thread idles itself every 10 ms
        // for up to 10 seconds. The final assertEquals fails on a timeout and also when more
        // entries than expected have arrived.
        long end = System.currentTimeMillis() + 10000;
        while (list.size() < n && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertEquals(n, list.size());
    }
}
