// Stand-in: the session-token type of the store plugin (see kr.co.sysavan.ssiap.StoreImplMain),
// which appears under a shrunk media-library name in billing.ServiceBinding. Nothing reads it.
package android.support.v4.media;

public final class b_2 {
}
