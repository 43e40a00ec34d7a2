package app.imagedialog;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import kr.co.sysavan.pinkfongid.membership.data.ImageUrl;

// Gson 으로 List<ImageUrl> 을 역직렬화할 때 쓰는 타입 토큰입니다.
public final class ImageUrlListTypeToken extends TypeToken<List<? extends ImageUrl>> {
}
