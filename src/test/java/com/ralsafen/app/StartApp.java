package com.ralsafen.app;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Server;

/**
 * The README's start command runs this (it is not one of the tests): it starts the back-end
 * stand-in, launches SplashPage as the host does, grants what a user grants when asked, taps through
 * the intro like a user and prints each screen the app reaches.
 */
@RunWith(AppTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Server.ensureStarted();
        final AppDriver app = new AppDriver();
        app.print = true;
        app.launch(SplashPage.class);
        app.waitFor(() -> app.current() instanceof Fregment_Activity_HowItWorks_1_Home, 10000);
        app.show();
        app.tap(R.id.imageButton_whylost1_navigate_1_freg);
        app.waitFor(() -> app.current() instanceof Fregment_Homepage
                && app.visibleTexts().size() > 3, 10000);
        app.waitFor(() -> false, 2000);
        app.show();
    }
}
