/*
 * Chooses a connection spec for a TLS socket and narrows the socket's enabled protocols and cipher
 * suites to it. Each call resumes at nextModeIndex, so repeated calls on one selector walk through
 * the spec list in order without reusing a chosen spec. The call also records in fallbackSupported
 * whether any later spec would still be accepted, while isFallback, set outside this method,
 * decides whether TLS_FALLBACK_SCSV is added.
 */
package app.network.core;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

import ad.a_2;

import okhttp3.CipherSuite;
import okhttp3.internal.Util;

import zc.i_2;

public final class ConnectionSpecSelector {
    public final List<i_2> connectionSpecs;
    public boolean isFallback;
    public boolean fallbackSupported;
    /**
     * Index of the first spec the next call tests; it moves to one past each spec that gets
     * chosen.
     */
    public int nextModeIndex = 0;

    public ConnectionSpecSelector(List<i_2> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public final i_2 configureSecureSocket(SSLSocket socket) throws UnknownServiceException {
        boolean laterSpecMatches;
        i_2 spec;
        int i = this.nextModeIndex;
        List<i_2> list = this.connectionSpecs;
        int size = list.size();
        while (true) {
            if (i >= size) {
                spec = null;
                break;
            }
            spec = list.get(i);
            // The first spec at or after nextModeIndex whose a(socket) returns true is chosen.
            if (spec.a(socket)) {
                this.nextModeIndex = i + 1;
                break;
            }
            i++;
        }
        if (spec == null) {
            // Reached when the list is empty or every remaining spec was rejected or already used,
            // which ends the retry sequence.
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.isFallback + ", modes=" + list + ", supported protocols=" + Arrays.toString(socket.getEnabledProtocols()));
        }
        int i2 = this.nextModeIndex;
        int i3 = i2;
        // Checks only specs after the chosen one; with three specs where index 0 is chosen and
        // only index 2 passes, fallbackSupported becomes true.
        while (true) {
            if (i3 >= list.size()) {
                laterSpecMatches = false;
                break;
            }
            if (list.get(i3).a(socket)) {
                laterSpecMatches = true;
                break;
            }
            i3++;
        }
        this.fallbackSupported = laterSpecMatches;
        a_2 platform = a_2.a;
        boolean fallback = this.isFallback;
        platform.getClass();
        String[] specCipherSuites = spec.c;
        // A null list in the spec keeps every suite the socket has enabled; otherwise only
        // socket-enabled suites also named by the spec remain.
        String[] cipherSuites = specCipherSuites != null ? Util.intersect(socket.getEnabledCipherSuites(), specCipherSuites, CipherSuite.Companion.getORDER_BY_NAME$okhttp()) : socket.getEnabledCipherSuites();
        String[] specProtocols = spec.d;
        String[] protocols = specProtocols != null ? Util.intersect(socket.getEnabledProtocols(), specProtocols, Comparator.naturalOrder()) : socket.getEnabledProtocols();
        String[] supportedCipherSuites = socket.getSupportedCipherSuites();
        Comparator<String> comparator = CipherSuite.Companion.getORDER_BY_NAME$okhttp();
        byte[] bytes = Util.EMPTY_BYTE_ARRAY;
        int length = supportedCipherSuites.length;
        // Searches the supported suites, not only the enabled ones, so i4 ends as the index of
        // TLS_FALLBACK_SCSV or -1.
        int i4 = 0;
        while (true) {
            if (i4 >= length) {
                i4 = -1;
                break;
            }
            if (comparator.compare(supportedCipherSuites[i4], "TLS_FALLBACK_SCSV") == 0) {
                break;
            }
            i4++;
        }
        // a fallback connection also announces TLS_FALLBACK_SCSV when the socket supports it
        if (fallback && i4 != -1) {
            String fallbackSuite = supportedCipherSuites[i4];
            // The signalling suite goes last, after the intersected suites, in an array one
            // element longer.
            int newLength = cipherSuites.length + 1;
            String[] extended = new String[newLength];
            System.arraycopy(cipherSuites, 0, extended, 0, cipherSuites.length);
            extended[newLength - 1] = fallbackSuite;
            cipherSuites = extended;
        }
        i_2.a_2 builder = new i_2.a_2(spec);
        builder.a(cipherSuites);
        builder.c(protocols);
        // Builds a copy of the chosen spec carrying the narrowed lists; a null list in it leaves
        // that socket setting unchanged.
        i_2 applied = new i_2(builder);
        String[] enabledProtocols = applied.d;
        if (enabledProtocols != null) {
            socket.setEnabledProtocols(enabledProtocols);
        }
        String[] enabledCipherSuites = applied.c;
        if (enabledCipherSuites != null) {
            socket.setEnabledCipherSuites(enabledCipherSuites);
        }
        // Returns the chosen spec as configured, not the narrowed copy that was applied to the
        // socket.
        return spec;
    }
}
