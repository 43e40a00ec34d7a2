/*
 * Exercises GoogleMembershipRemoteImpl over a real Retrofit client whose base URL is a local
 * MockWebServer, so each call's HTTP request can be inspected and its reply scripted. setUp starts
 * the server and wires the client before every test, and tearDown shuts it down. Each test
 * enqueues replies in the order its calls will use them. It then runs the suspending remote
 * methods through runBlocking and reads the recorded requests back in the same order with
 * takeRequest.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kr.co.sysavan.pinkfongid.membership.data.IAPReceipts;
import kr.co.sysavan.pinkfongid.membership.data.State;
import kr.co.sysavan.pinkfongid.membership.data.request.DeleteOwnedItemsRequest;
import kr.co.sysavan.pinkfongid.membership.data.request.restapi.OwnedItemRequest;
import kr.co.sysavan.pinkfongid.membership.data.request.restapi.ReceiptRequest;
import kr.co.sysavan.pinkfongid.membership.data.response.OwnedItemResponse;
import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.MembershipApiService;
import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.google.GoogleMembershipRemoteImpl;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Owned items, receipt registration and deletion through the membership remotes. */
@RunWith(RobolectricTestRunner.class)
public class MembershipRemoteTest {
    private MockWebServer server;
    private GoogleMembershipRemoteImpl remote;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The base URL is the server's root, so the encoded paths asserted later are exactly the
        // paths the API interface declares; Gson converts both request bodies and the canned JSON
        // replies.
        MembershipApiService api = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(MembershipApiService.class);
        remote = new GoogleMembershipRemoteImpl(api);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void ownedItemsGoByAccessTokenOrRgToken() throws Exception {
        // Replies are served first in, first out: the first call gets one owned item and the
        // second an empty list.
        server.enqueue(new MockResponse().setBody("{\"owned_items\":[{\"id\":\"o1\",\"pid\":\"p\",\"product_id\":\"sku\"}]}"));
        server.enqueue(new MockResponse().setBody("{\"owned_items\":[]}"));
        // runBlocking hands the lambda's continuation c to the suspending getOwnedItems, so this
        // thread waits for the HTTP round trip.
        OwnedItemResponse byToken = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> remote.getOwnedItems(new OwnedItemRequest("tok", null, "KR", "ko"), c));
        assertEquals("sku", byToken.getOwnedItems().get(0).getProductId());
        RecordedRequest first = server.takeRequest();
        assertEquals("Bearer tok", first.getHeader("Authorization"));
        // Same access token, but with the second argument set to rg-1: the request then carries
        // rg_token=rg-1 and has no Authorization header.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> remote.getOwnedItems(new OwnedItemRequest("tok", "rg-1", "KR", "ko"), c));
        RecordedRequest second = server.takeRequest();
        assertNull(second.getHeader("Authorization"));
        assertEquals("rg-1", second.getRequestUrl().queryParameter("rg_token"));
    }

    @Test
    public void receiptsRegisterAndDeletionSendsUidOnlyWhenSet() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":\"ok\"}"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> remote.registerReceipt(
                new ReceiptRequest("tok", "KR", "ko", new IAPReceipts.Google("sku", "purchase-1", null)), c));
        RecordedRequest register = server.takeRequest();
        assertEquals("POST", register.getMethod());
        assertEquals("/api/v2/membership/receipts/google", register.getRequestUrl().encodedPath());
        // The receipt's purchase token travels in the JSON body under purchase_token, so the body
        // is searched as text rather than compared whole.
        assertTrue(register.getBody().readUtf8().contains("\"purchase_token\":\"purchase-1\""));

        server.enqueue(new MockResponse().setBody("{\"result\":\"ok\"}"));
        server.enqueue(new MockResponse().setBody("{\"result\":\"ok\"}"));
        // Both deletions run before any request is taken, so takeRequest returns the uid 0 request
        // first and the uid 7 request second.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> remote.deleteOwnedItems(new DeleteOwnedItemsRequest("rg", 0L), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> remote.deleteOwnedItems(new DeleteOwnedItemsRequest("rg", 7L), c));
        assertNull(server.takeRequest().getRequestUrl().queryParameter("uid"));
        RecordedRequest withUid = server.takeRequest();
        assertEquals("7", withUid.getRequestUrl().queryParameter("uid"));
        assertEquals("google", withUid.getRequestUrl().queryParameter("store"));
    }

    @Test
    public void failuresCarryTheirState() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401));
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> remote.getOwnedItems(new OwnedItemRequest("tok", null, "KR", "ko"), c));
            // fail() throws AssertionError, which is not an Exception, so it escapes the catch
            // below and fails the test when nothing was thrown.
            fail();
        } catch (Exception e) {
            // The cast needs the thrown exception to be a RemoteException, and its state must map
            // the 401 status to HttpRequestUnauthorized.
            assertEquals(State.HttpRequestUnauthorized, ((RemoteException) e).getState());
        }
    }
}
