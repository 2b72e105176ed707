package com.velvafen.mobile.dashop.android;

import org.junit.Before;

/** As AppTest, with the seeded shop 1001 stored as after a login (AppHarness.loginAsSeededShop()). */
public abstract class ShopTest extends AppTest {
    @Before
    public void loginShop() {
        AppHarness.loginAsSeededShop();
    }
}
