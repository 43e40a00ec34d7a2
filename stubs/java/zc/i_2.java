// Alias: okhttp3.ConnectionSpec under its shrunk names (c = cipher suites, d = TLS versions,
// a(socket) = isCompatible), holding the real OkHttp spec; a_2 is its Builder.
package zc;

import javax.net.ssl.SSLSocket;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

public final class i_2 {
    public final ConnectionSpec spec;
    public final String[] c;
    public final String[] d;

    public i_2(ConnectionSpec spec) {
        this.spec = spec;
        this.c = spec.cipherSuites() == null ? null : spec.cipherSuites().stream().map(CipherSuite::javaName).toArray(String[]::new);
        this.d = spec.tlsVersions() == null ? null : spec.tlsVersions().stream().map(TlsVersion::javaName).toArray(String[]::new);
    }

    public i_2(a_2 builder) { this(builder.builder.build()); }

    public boolean a(SSLSocket socket) { return spec.isCompatible(socket); }

    @Override
    public String toString() { return spec.toString(); }

    public static final class a_2 {
        public final ConnectionSpec.Builder builder;

        public a_2(i_2 spec) { this.builder = new ConnectionSpec.Builder(spec.spec); }

        public a_2 a(String... cipherSuites) { builder.cipherSuites(cipherSuites); return this; }

        public a_2 c(String... tlsVersions) { builder.tlsVersions(tlsVersions); return this; }
    }
}
