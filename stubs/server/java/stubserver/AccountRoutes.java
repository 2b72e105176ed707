/*
 * Part of the back-end replacement (see StubServer): accounts, login and the shop's session.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

public class AccountRoutes {

    /** Routes that need a logged-in shop call this first; null means the session has expired. */
    public static JSONObject requireUser(State state, StubServer.Req req) {
        return state.user(req);
    }

    static void register(final StubServer server) {
    }
}
