package com.ralsafen.app;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

import backend.Server;

/** What every job test shares: the driver, the back-end stand-in started, every screen closed after the test. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected final AppDriver app = new AppDriver();

    @Before
    public void backEnd() {
        Server.ensureStarted();
    }

    @After
    public void closeScreens() {
        app.closeAll();
    }
}
