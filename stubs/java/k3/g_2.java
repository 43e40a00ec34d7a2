package k3;

// Alias: com.bumptech.glide.request.RequestOptions under its shrunk name.
public final class g_2 extends a_2<g_2> {
}
