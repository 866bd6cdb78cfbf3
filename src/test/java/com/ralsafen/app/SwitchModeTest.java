/*
 * Signs in a new account, then taps drawer rows 5 and 4 to switch to the host screen and back to
 * the home screen, which must show Paris.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SwitchModeTest extends AppTest {

    @Test
    public void drawerSwitchesToHostAndBackToRenter() throws Exception {
        SignInTest.signedIn(app, SignInTest.newAccount("Hal"));
        app.tapItem(R.id.drawer_list, 5);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fregment_Host, 5000));
        app.tapItem(R.id.drawer_list, 4);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fregment_Homepage
                && app.visibleTexts().contains("Paris"), 10000));
    }
}
