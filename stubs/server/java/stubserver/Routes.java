/*
 * Part of the back-end replacement (see StubServer): registers every endpoint group. Each area has
 * its routes class and its seed file, data/seed-AREA.json.
 */
package stubserver;

public class Routes {
    static final String[] AREAS = {"account", "products", "shop", "promo", "orders", "device", "delivery", "wallet"};

    static void registerAll(StubServer server) {
        LibraryRoutes.register(server);
        AccountRoutes.register(server);
        ProductRoutes.register(server);
        ShopRoutes.register(server);
        PromotionRoutes.register(server);
        OrderRoutes.register(server);
        DeviceRoutes.register(server);
        DeliveryRoutes.register(server);
        WalletRoutes.register(server);
    }
}
