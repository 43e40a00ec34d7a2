/*
 * Covers two steps of the HTTP stack. First, ConnectionSpecSelector chooses TLS settings for
 * Conscrypt sockets across repeated attempts. Second, the connect step runs through a
 * RetryInterceptor chain. For the selector, three specs are listed, the first allowing only SSLv3,
 * and each configureSecureSocket call is checked for the spec it applies and for its fallback
 * flags. For the connect step, Allocation is passed as the chain's allocation. It records the
 * arguments its e override gets and can throw a preset IOException. A recording interceptor placed
 * after RetryInterceptor captures the chain that reaches it.
 */
package app.network.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.connection.RouteException;

import org.conscrypt.Conscrypt;
import org.junit.Test;

import zc.i_2;
import zc.t_2;

public class ConnectionStepsTest {
    /**
     * The Conscrypt provider yields a real, unconnected SSLSocket whose enabled protocols and
     * cipher suites can be read back after configuration.
     */
    private static SSLSocket socket() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        context.init(null, null, null);
        return (SSLSocket) context.getSocketFactory().createSocket();
    }

    /**
     * Each spec starts from MODERN_TLS, narrows its TLS versions and is wrapped in i_2.
     */
    private static i_2 spec(String... tlsVersions) {
        return new i_2(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(tlsVersions).build());
    }

    @Test
    public void selectorTriesCompatibleSpecsInOrderAndAnnouncesFallback() throws Exception {
        i_2 tls12 = spec("TLSv1.2");
        i_2 tls13 = spec("TLSv1.3");
        // The first call skips the SSLv3 spec and applies tls12.
        ConnectionSpecSelector selector = new ConnectionSpecSelector(Arrays.asList(spec("SSLv3"), tls12, tls13));
        SSLSocket first = socket();
        assertSame(tls12, selector.configureSecureSocket(first));
        assertArrayEquals(new String[]{"TLSv1.2"}, first.getEnabledProtocols());
        // A later compatible spec, tls13, still remains, so fallbackSupported is true.
        assertTrue(selector.fallbackSupported);
        // The first attempt is not a fallback, so the signalling suite is absent.
        assertFalse(Arrays.asList(first.getEnabledCipherSuites()).contains("TLS_FALLBACK_SCSV"));

        // The retry after a failed handshake resumes after the spec chosen before.
        selector.isFallback = true;
        SSLSocket second = socket();
        assertSame(tls13, selector.configureSecureSocket(second));
        // tls13 is the last spec, so no further fallback is left.
        assertFalse(selector.fallbackSupported);
        String[] suites = second.getEnabledCipherSuites();
        // A fallback attempt appends TLS_FALLBACK_SCSV as the very last enabled suite.
        assertEquals("TLS_FALLBACK_SCSV", suites[suites.length - 1]);
        try {
            // With every spec used up, the third call throws UnknownServiceException.
            selector.configureSecureSocket(socket());
            fail();
        } catch (UnknownServiceException expected) {
        }
    }

    /**
     * Implements all three roles and returns itself from each override, so the test can check
     * identities with assertSame.
     */
    static final class Allocation extends f_2 implements f_2.Connection, dd.c_2 {
        final List<Object> found = new ArrayList<>();
        /**
         * When set, e records its arguments first and then throws this.
         */
        IOException failure;

        @Override
        public Connection e(int connect, int read, int write, boolean retry, boolean extensiveChecks) throws IOException {
            // The five arguments are stored in call order, so index 4 is extensiveChecks.
            found.addAll(Arrays.asList(connect, read, write, retry, extensiveChecks));
            if (failure != null) throw failure;
            return this;
        }

        @Override
        public Connection b() { return this; }

        @Override
        public dd.c_2 i(OkHttpClient client, dd.f_2 chain, f_2 allocation) { return this; }
    }

    /**
     * The chain holds RetryInterceptor and then a lambda. The lambda records the chain it receives
     * and returns null, so the returned Response is null. The numbers 10, 20 and 30 are given to
     * dd.f_2, and b is called with the request and the allocation.
     */
    private static Response connect(Allocation allocation, Request request, List<dd.f_2> seen) {
        OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(false).build();
        List<t_2> interceptors = Arrays.asList(new RetryInterceptor(client), chain -> { seen.add(chain); return null; });
        return new dd.f_2(interceptors, allocation, null, null, 0, request, 10, 20, 30).b(request, allocation, null, null);
    }

    @Test
    public void connectStepOpensCodecAndProceedsOrWrapsFailure() {
        Allocation get = new Allocation();
        List<dd.f_2> seen = new ArrayList<>();
        connect(get, new Request.Builder().url("http://localhost/").build(), seen);
        // For a GET, the three numbers arrive as connect, read and write, and both flags are
        // false.
        assertEquals(Arrays.asList(10, 20, 30, false, false), get.found);
        // The allocation ends up in its own n field and in the c and d fields of the chain seen by
        // the next interceptor.
        assertSame(get, get.n);
        assertSame(get, seen.get(0).c);
        assertSame(get, seen.get(0).d);

        // Any method but GET asks for extensive health checks.
        Allocation post = new Allocation();
        connect(post, new Request.Builder().url("http://localhost/").post(RequestBody.create(new byte[0])).build(), seen);
        // Index 4 is the extensiveChecks flag recorded for the POST.
        assertEquals(true, post.found.get(4));

        Allocation failing = new Allocation();
        failing.failure = new IOException("refused");
        try {
            connect(failing, new Request.Builder().url("http://localhost/").build(), seen);
            fail();
        } catch (RouteException expected) {
            // The IOException from e reaches the caller wrapped in a RouteException as its cause.
            assertSame(failing.failure, expected.getCause());
        }
        // The failing run never reached the recording interceptor, so only the GET and POST runs
        // added a chain.
        assertEquals(2, seen.size());
    }
}
