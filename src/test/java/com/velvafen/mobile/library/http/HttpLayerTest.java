/*
 * Checks the HTTP layer against a local StubServer: the headers and verification hash of signed
 * requests, the encoded storage of the access token, the blocking of a URL after an HTTP error,
 * and how response envelopes reach RestOkCallback. setUp first initialises Container, since the
 * token test reads its preferences. It then starts the server, resets JavaApi and clears any
 * recorded error for the sign URL, which the error test leaves behind. tearDown stops the server.
 */
package com.velvafen.mobile.library.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelbeza.commons.tools.Container;
import com.velvafen.mobile.library.pojo.HttpError;
import com.velvafen.mobile.library.pojo.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import retrofit.RetrofitError;
import stubserver.Sign;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    private static final String SIGN_PATH = "/signature/pic/v3";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Container.init(RuntimeEnvironment.getApplication());
        server = StubServer.start();
        JavaApi.reset();
        HttpError.remove(JavaApi.getServiceHost().replaceAll("/$", "") + SIGN_PATH);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signedRequestCarriesHeadersAndAVerifiedHash() {
        HttpInterceptor.setUserId(42);
        ResponseBody body = JavaApi.getJavaClient().signPicV3();

        assertTrue(body.isOk());
        assertNotNull(body.getContentChildAs("qiniu", com.velvafen.mobile.library.pojo.SignatureInfoV2.Qiniu.class).getKey());
        StubServer.Req req = server.lastRequest(SIGN_PATH);
        assertEquals("42", req.header("User-Id"));
        assertEquals("Android", req.header("Platform"));
        // The hash must be computed over the query exactly as the server received it.
        assertEquals(Sign.hash(req.rawQuery), req.header("Verification-Hash"));
    }

    @Test
    public void accessTokenIsStoredEncodedAndReadBack() throws Exception {
        HttpInterceptor.setAccessToken("token-7f3a");
        String stored = Container.getPreference().getString("encode_header_access_token", null);
        // The preference must not hold the token in plain text.
        assertNotEquals("token-7f3a", stored);

        // Overwrites the static in-memory token by reflection; the test relies on the getter then
        // recovering the token from the encoded preference.
        forgetAccessTokenInMemory();
        assertEquals("token-7f3a", HttpInterceptor.getAccessToken());

        JavaApi.getJavaClient().signPicV3();
        // The recovered token is sent as the User-Token header.
        assertEquals("token-7f3a", server.lastRequest(SIGN_PATH).header("User-Token"));
    }

    @Test
    public void anHttpErrorBlocksTheUrlInsideItsWindow() {
        server.failPath(SIGN_PATH, 404);
        try {
            JavaApi.getJavaClient().signPicV3();
            fail("404 expected");
        } catch (RetrofitError expected) {
            assertEquals(404, expected.getResponse().getStatus());
        }
        // The failure is recorded under the full URL.
        assertNotNull(HttpError.get(JavaApi.getServiceHost().replaceAll("/$", "") + SIGN_PATH));

        // Even with the path healed, the call inside the window must fail without a new request
        // reaching the server, so the request count stays the same.
        server.healPath(SIGN_PATH);
        int before = server.requests().size();
        try {
            JavaApi.getJavaClient().signPicV3();
            fail("the blocked URL must fail");
        } catch (RetrofitError expected) {
            assertEquals(before, server.requests().size());
        }
    }

    @Test
    public void envelopesReachOnOkOrOnFailed() {
        final ResponseBody[] okBody = new ResponseBody[1];
        final ResponseBody[] failedBody = new ResponseBody[1];
        CommonApi.getRestClient().checkVersion("a-dashop", "0.9", new RestOkCallback(null) {
            @Override
            public void onOk(ResponseBody body) {
                okBody[0] = body;
            }
        });
        CommonApi.getRestClient().checkVersion("no-such-app", "1.0", new RestOkCallback(null) {
            @Override
            public void onOk(ResponseBody body) {
                fail("an error envelope must not reach onOk");
            }

            @Override
            public void onFailed(ResponseBody body) {
                failedBody[0] = body;
            }
        });
        // Both callbacks arrive on the main looper after background work; the loop runs at most
        // 200 rounds of about 10 ms each and ends once both bodies are set.
        for (int i = 0; i < 200 && (okBody[0] == null || failedBody[0] == null); i++) {
            idleMainLooper();
        }

        assertEquals("1.0", okBody[0].getContentAsObject().optString("app_version"));
        // The unknown app yields an error envelope with code 1002, which reaches onFailed and not
        // onOk.
        assertEquals("1002", failedBody[0].getErrorCode());
    }

    /**
     * The sleep gives the request thread time to post its result, and idle then runs what the main
     * looper has queued; an interrupt fails the test.
     */
    static void idleMainLooper() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void forgetAccessTokenInMemory() throws Exception {
        Field field = HttpInterceptor.class.getDeclaredField("accessToken");
        field.setAccessible(true);
        field.set(null, "1");
    }
}
