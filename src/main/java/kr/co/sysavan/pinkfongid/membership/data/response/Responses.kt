/*
 * Holds the response bodies of the product and membership remotes. The SerializedName annotations
 * map snake_case JSON fields onto Gson-read properties. A product page comes in an interactive or
 * a PTV shape, and the repository turns its header into a page banner.
 */
package kr.co.sysavan.pinkfongid.membership.data.response

import com.google.gson.annotations.SerializedName
import kr.co.sysavan.pinkfongid.membership.data.Banner
import kr.co.sysavan.pinkfongid.membership.data.Notice
import kr.co.sysavan.pinkfongid.membership.data.OwnedItem
import kr.co.sysavan.pinkfongid.membership.data.Product
import kr.co.sysavan.pinkfongid.membership.data.UpdateInfo

/** The body of GET api/v2/products, read as the page of one screen or the other. */
sealed class ProductPageResponse {
    /**
     * MembershipRepository.fetchPage reads the response as this shape and passes header on as the
     * page banner.
     */
    class Interactive(
        val products: List<Product.Interactive>?,
        val header: Banner.NavigationHeader?,
        val notices: List<Notice>?,
        val updateable: UpdateInfo?,
    ) : ProductPageResponse()

    class Ptv(
        val products: List<Product.Ptv>?,
        val header: Banner.NavigationHeader?,
        val notices: List<Notice>?,
    ) : ProductPageResponse()
}

/**
 * A null list is read as empty by the repository.
 */
class OwnedItemResponse(@SerializedName("owned_items") val ownedItems: List<OwnedItem>?)

class RegisterResponse(val result: String?, @SerializedName("owned_item") val ownedItem: OwnedItem?)

class DeleteResponse(val result: String?)
