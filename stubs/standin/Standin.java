// Stand-in for the app's backend servers (every *.example host under /v3/patient/): a local HTTPS and HTTP
// server that keeps its own state (stubs/standin/data seeds it). Not part of the app; the hosts file and trust
// store made by tools/net-setup.sh point the app's unchanged URLs here.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in server: HTTPS on {@code standin.bind}:443 and HTTP on :80, every host and path handled by {@link Api}.
 * <p>System properties: {@code standin.keystore} (target/net/standin.p12), {@code standin.password} (changeit),
 * {@code standin.bind} (127.0.0.1), {@code standin.https.port} (443), {@code standin.http.port} (80),
 * {@code standin.data} (stubs/standin/data, searched upwards from the working directory), {@code standin.tls=jdk}
 * (SunJSSE instead of Conscrypt), {@code standin.log=true} (one line a request on stderr).
 * <p>In a test: {@code Standin.startIfNeeded()}; as a process: {@code java -cp <classes>:<gson> standin.Standin}.
 * Its daemon threads end with the JVM; {@link #stop()} ends it sooner.
 */
public final class Standin {
    private static Standin running;

    private final HttpsServer https;
    private final HttpServer http;
    private final ExecutorService pool;
    final Api api;

    private Standin(HttpsServer https, HttpServer http, ExecutorService pool, Api api) {
        this.https = https;
        this.http = http;
        this.pool = pool;
        this.api = api;
    }

    public static void main(String[] args) throws Exception {
        Standin s = start();
        synchronized (Standin.class) {
            running = s;
        }
        System.out.println("standin: https://" + bind() + ":" + httpsPort() + " http://" + bind() + ":" + httpPort()
                + " data " + s.api.store.dataDir());
        Thread.currentThread().join();
    }

    /** Starts the server in this JVM unless something already answers on its HTTPS port (e.g. a separate process). */
    public static synchronized void startIfNeeded() throws Exception {
        if (running != null) {
            return;
        }
        try (Socket s = new Socket(bind(), httpsPort())) {
            return;
        } catch (IOException notListening) {
            running = start();
        }
    }

    /** The server started by this class in this JVM, or null. */
    public static synchronized Standin current() {
        return running;
    }

    public static Standin start() throws Exception {
        Api api = new Api(Store.load());
        ExecutorService pool = Executors.newCachedThreadPool(daemon());
        SSLContext ssl = sslContext();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(bind(), httpsPort()), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress(bind(), httpPort()), 64);
        Standin s = new Standin(https, http, pool, api);
        https.createContext("/", s::handle);
        http.createContext("/", s::handle);
        https.setExecutor(pool);
        http.setExecutor(pool);
        https.start();
        http.start();
        return s;
    }

    public void stop() {
        https.stop(0);
        http.stop(0);
        pool.shutdownNow();
        synchronized (Standin.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    /**
     * The last SMS code the server sent to this phone number (its outbox), or null. Reads the server of this JVM,
     * else asks the one that answers on the HTTP port.
     */
    public static String lastSmsCode(String phone) {
        Standin s = current();
        if (s != null) {
            return s.api.smsOutbox(phone);
        }
        try {
            URL url = new URL("http://" + bind() + ":" + httpPort() + "/_standin/sms?phone="
                    + URLEncoder.encode(phone, "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            try (InputStream in = c.getInputStream()) {
                String code = new String(readAll(in), StandardCharsets.UTF_8).trim();
                return code.isEmpty() ? null : code;
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Test hook, in this JVM only (no HTTP route reaches it): the payment provider's paid event for an order, which
     * runs its price rule. False when there is no such order.
     */
    public boolean paid(String orderid) {
        synchronized (api.store) {
            return api.payments.settle(orderid);
        }
    }

    /**
     * The Huawei Health side, for a server in this JVM: a night of sleep (bed and rising time, "HH:mm") in the
     * account's health data, which HealthKit/healthKitDiaryes imports into the sleep diary of that date.
     */
    public static void healthSleep(String userid, String date, String bedtime, String uptime) {
        Store store = current().api.store;
        synchronized (store) {
            com.google.gson.JsonObject r = new com.google.gson.JsonObject();
            r.addProperty("id", store.nextId("healthsleeps"));
            r.addProperty("userid", userid);
            r.addProperty("date", date);
            r.addProperty("bedtime", bedtime);
            r.addProperty("uptime", uptime);
            store.coll("healthsleeps").add(r);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = readAll(in);
        }
        Api.Reply reply;
        try {
            Req req = Req.parse(ex instanceof HttpsExchange ? "https" : "http", ex.getRequestMethod(),
                    ex.getRequestHeaders().getFirst("Host"), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            reply = api.serve(req);
            if (Boolean.getBoolean("standin.log")) {
                System.err.println("standin: " + req.method + " " + req.host + "/" + req.path + " " + req.params
                        + " -> " + reply.logLine());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Api.Reply.json(500, "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static SSLContext sslContext() throws Exception {
        char[] pass = System.getProperty("standin.password", "changeit").toCharArray();
        String path = System.getProperty("standin.keystore", "target/net/standin.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(path))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS", tlsProvider());
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    /**
     * Conscrypt when it is on the class path (the Robolectric test class path), else SunJSSE. Inside a Robolectric
     * JVM a SunJSSE server fails its first handshake, because Robolectric installs Conscrypt as the first provider
     * and SunJSSE's named groups then get EC parameters they can't read.
     */
    static Provider tlsProvider() {
        if (!"jdk".equals(System.getProperty("standin.tls"))) {
            try {
                return (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
            } catch (ReflectiveOperationException | LinkageError absent) {
                // not on the class path: the JDK's own provider serves
            }
        }
        return Security.getProvider("SunJSSE");
    }

    static String bind() {
        return System.getProperty("standin.bind", "127.0.0.1");
    }

    static int httpsPort() {
        return Integer.getInteger("standin.https.port", 443);
    }

    static int httpPort() {
        return Integer.getInteger("standin.http.port", 80);
    }

    private static ThreadFactory daemon() {
        return r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        };
    }
}
