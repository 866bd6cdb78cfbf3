package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Server;

@RunWith(AppTestRunner.class)
public class LogoutTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void backEnd() {
        Server.ensureStarted();
    }

    @After
    public void closeScreens() {
        app.closeAll();
    }

    @Test
    public void drawerLogoutForgetsTheUserAndStartsOver() throws Exception {
        SignInTest.signedIn(app, SignInTest.newAccount("Lou"));
        app.tapItem(R.id.drawer_list, 7);
        assertTrue(app.describe(), app.visibleTexts().contains("Are you sure you want to log out?"));
        app.tap(R.id.pk_dialog_negative);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fregment_Activity_HowItWorks_1_Home, 10000));
        assertEquals("", SignInTest.renters().getString("UserEmail", ""));
        assertEquals("", SignInTest.renters().getString("sess", ""));
    }
}
