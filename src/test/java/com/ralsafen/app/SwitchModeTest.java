package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Server;

@RunWith(AppTestRunner.class)
public class SwitchModeTest {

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
    public void drawerSwitchesToHostAndBackToRenter() throws Exception {
        SignInTest.signedIn(app, SignInTest.newAccount("Hal"));
        app.tapItem(R.id.drawer_list, 5);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fregment_Host, 5000));
        app.tapItem(R.id.drawer_list, 4);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fregment_Homepage
                && app.visibleTexts().contains("Paris"), 10000));
    }
}
