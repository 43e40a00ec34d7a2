/*
 * Builds the membership services on first use and keeps them for the component's life; Kotlin's
 * default lazy is synchronized, so each service is made once. One Retrofit client with this Gson
 * serves both API services.
 */
package component

import android.content.Context
import com.google.gson.Gson
import kr.co.sysavan.pinkfongid.membership.data.Market
import kr.co.sysavan.pinkfongid.membership.data.source.MembershipRepository
import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.MembershipApiService
import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.MembershipRemote
import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.amazon.AmazonMembershipRemoteImpl
import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.google.GoogleMembershipRemoteImpl
import kr.co.sysavan.pinkfongid.membership.data.source.remote.product.ProductApiService
import kr.co.sysavan.pinkfongid.membership.data.source.remote.user.UserRemote
import lb.MembershipConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import signin.SignInStandIn
import store.BillingStandIn

/** The membership screens' services, made once per application. */
class AppComponent(val context: Context) {
    val gson = Gson()

    /**
     * Lazy, so MembershipConfig.serverUrl is read only when the first API service is created.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(MembershipConfig.serverUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    val productApiService: ProductApiService by lazy { retrofit.create(ProductApiService::class.java) }
    val membershipApiService: MembershipApiService by lazy { retrofit.create(MembershipApiService::class.java) }
    val membershipRemote: MembershipRemote by lazy {
        // The store is chosen once, on first access, so a later change of Market.current() does
        // not switch it.
        if (Market.current() == Market.AMAZON) AmazonMembershipRemoteImpl(membershipApiService)
        else GoogleMembershipRemoteImpl(membershipApiService)
    }
    val userRemote: UserRemote by lazy { SignInStandIn(context) }
    val billing: BillingStandIn by lazy { BillingStandIn() }
    /**
     * Receives this whole component rather than single services.
     */
    val repository: MembershipRepository by lazy { MembershipRepository(this) }
}
