package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LogoutTest extends AppTest {

    @Test
    public void drawerLogoutForgetsTheUserAndStartsOver() throws Exception {
        SignInTest.signedIn(app, SignInTest.newAccount("Lou"));
        app.tapItem(R.id.drawer_list, 7);
        assertTrue(app.describe(), app.visibleTexts().contains("Are you sure you want to log out?"));
        app.tap(R.id.pk_dialog_negative);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fregment_Activity_HowItWorks_1_Home, 10000));
        assertEquals("", Accounts.renters().getString("UserEmail", ""));
        assertEquals("", Accounts.renters().getString("sess", ""));
    }
}
