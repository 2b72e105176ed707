/*
 * Part of the back-end replacement (see StubServer): registers every endpoint group.
 */
package stubserver;

public class Routes {
    static void registerAll(StubServer server) {
        LibraryRoutes.register(server);
    }
}
