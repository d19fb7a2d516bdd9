// Stand-in for the Qlik Sense Proxy Service's ticket API (QlickClientProvider, "qps/ticket"), which can't be had here.
/*
 * A JDK HttpsServer on a free loopback port. TLS: the server key and the root it trusts are in a PKCS12 keystore
 * (stubs/server/qlik-server.p12, password "stand-in"); the root is the one in the app's assets/root.bks, and the client
 * must show a certificate that root signed (the app's assets/client.bks).
 * POST qps/ticket?xrfkey=K with header X-Qlik-Xrfkey: K (the two must match) and {"UserDirectory","UserId"}, behind NTLM:
 *   no Authorization -> 401 "WWW-Authenticate: NTLM"; a type 1 message -> 401 with a type 2 message carrying a fresh
 *   challenge; a type 3 message -> its LMv2 response is checked against the issued challenges and the password of the
 *   backend table "qlikusers" row with the same domain and login. Then a ticket is made, kept in the backend table
 *   "qliktickets" {ticket, userdirectory, userid} and answered as {"UserDirectory","UserId","Ticket"}.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;
import jcifs.ntlmssp.Type1Message;
import jcifs.ntlmssp.Type2Message;
import jcifs.ntlmssp.Type3Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

public final class QlikStub {
    private final BackendStub store;
    private final List<byte[]> challenges = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpsServer server;

    private QlikStub(BackendStub store) { this.store = store; }

    /** Listens on 127.0.0.1:port (0 = a free port); users and tickets live in the tables of store. */
    public static QlikStub start(BackendStub store, String keystorePath, String password, int port) throws IOException, GeneralSecurityException {
        char[] pw = password.toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(keystorePath))) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pw);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tmf.init(ks);
        // Under Robolectric Conscrypt is the first provider, which the JDK's own TLS can't work with: then it serves TLS
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext tls = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        QlikStub s = new QlikStub(store);
        s.server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.server.setHttpsConfigurator(new HttpsConfigurator(tls) {
            @Override public void configure(HttpsParameters params) {
                SSLParameters p = tls.getDefaultSSLParameters();
                p.setNeedClientAuth(true);
                params.setSSLParameters(p);
            }
        });
        s.server.createContext("/qps/ticket", s::ticket);
        s.server.start();
        return s;
    }

    public String baseUrl() { return "https://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    private void ticket(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        int code;
        String answer;
        try {
            if (!ex.getRequestMethod().equals("POST")) { code = 405; answer = error("Метод не поддерживается"); }
            else if (auth == null || !auth.startsWith("NTLM ")) { code = 401; answer = ""; ex.getResponseHeaders().set("WWW-Authenticate", "NTLM"); }
            else {
                byte[] message = Base64.getDecoder().decode(auth.substring(5).trim());
                if (message.length > 8 && message[8] == 1) {
                    code = 401; answer = "";
                    ex.getResponseHeaders().set("WWW-Authenticate", "NTLM " + Base64.getEncoder().encodeToString(challenge(new Type1Message(message))));
                } else if (!signedIn(new Type3Message(message))) { code = 401; answer = ""; ex.getResponseHeaders().set("WWW-Authenticate", "NTLM"); }
                else {
                    String key = query(ex.getRequestURI().getRawQuery(), "xrfkey"), header = ex.getRequestHeaders().getFirst("X-Qlik-Xrfkey");
                    if (key == null || !key.equals(header)) { code = 400; answer = error("xrfkey и X-Qlik-Xrfkey не совпадают"); }
                    else { code = 200; answer = issue(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()).toString(); }
                }
            }
        } catch (RuntimeException | IOException e) {
            code = 400; answer = error(String.valueOf(e.getMessage()));
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private synchronized byte[] challenge(Type1Message type1) {
        byte[] challenge = new byte[8];
        random.nextBytes(challenge);
        challenges.add(challenge);
        return new Type2Message(type1, challenge, type1.getSuppliedDomain()).toByteArray();
    }

    /** The type 3 answer's LMv2 response, made again from the stored password and each issued challenge. */
    private synchronized boolean signedIn(Type3Message type3) {
        byte[] lm = type3.getLMResponse();
        if (lm == null || lm.length != 24) return false;
        for (JsonElement e : store.table("qlikusers")) {
            JsonObject u = e.getAsJsonObject();
            if (!u.get("login").getAsString().equalsIgnoreCase(type3.getUser()) || !u.get("domain").getAsString().equalsIgnoreCase(type3.getDomain())) continue;
            for (byte[] challenge : challenges) {
                Type2Message type2 = new Type2Message(0, challenge, null);
                byte[] want = Type3Message.getLMv2Response(type2, type3.getDomain(), type3.getUser(), u.get("password").getAsString(), Arrays.copyOfRange(lm, 16, 24));
                if (Arrays.equals(want, lm)) { challenges.remove(challenge); return true; }
            }
        }
        return false;
    }

    private JsonObject issue(JsonObject request) {
        JsonObject row = new JsonObject();
        row.addProperty("ticket", UUID.randomUUID().toString().replace("-", ""));
        row.add("userdirectory", request.get("UserDirectory"));
        row.add("userid", request.get("UserId"));
        synchronized (store) { store.table("qliktickets").add(row); }
        JsonObject o = new JsonObject();
        o.add("UserDirectory", row.get("userdirectory"));
        o.add("UserId", row.get("userid"));
        o.add("Ticket", row.get("ticket"));
        return o;
    }

    private static String error(String message) { JsonObject o = new JsonObject(); o.addProperty("error", message); return o.toString(); }

    private static String query(String raw, String key) {
        if (raw == null) return null;
        for (String pair : raw.split("&")) if (pair.startsWith(key + "=")) return pair.substring(key.length() + 1);
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
