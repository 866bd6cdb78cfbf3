package com.ralsafen.app;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

/** Test helper: accounts and bookings made through the back end's calls as the app's screens send them. */
class Accounts {

    private static final AtomicInteger N = new AtomicInteger((int) (System.nanoTime() % 500));

    /** The app's Renters preferences, where its screens keep the session. */
    static SharedPreferences renters() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Renters", Context.MODE_PRIVATE);
    }

    static JSONObject call(String pathAndQuery, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://rentacar.example/json/" + pathAndQuery).openConnection();
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                return body.startsWith("{") ? new JSONObject(body) : null;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Plays the web engine: loads the page the screen's WebView asked for and reports where it ended. */
    static void browse(AppDriver app, int webViewId) throws Exception {
        android.webkit.WebView w = (android.webkit.WebView) app.find(webViewId);
        HttpURLConnection c = (HttpURLConnection) new URL(org.robolectric.Shadows.shadowOf(w).getLastLoadedUrl()).openConnection();
        c.getResponseCode();
        org.robolectric.Shadows.shadowOf(w).getWebViewClient().onPageFinished(w, c.getURL().toString());
        app.idle();
    }

    /** Signs up a new user (as SignInPage posts it); returns the e-mail. */
    static String signUp(String first) {
        String email = first.toLowerCase() + System.nanoTime() + "@mail.example";
        call("mobile_signup", "u_email=" + enc(email) + "&u_psd=pass1234&u_fn=" + first + "&u_ln=Tester&device_type=android");
        return email;
    }

    /** Signs in (as SignInPage posts it) and keeps the session in Renters as SignInPage does. */
    static void signIn(String email, String password) throws Exception {
        JSONObject a = call("mobile_login", "u_email=" + enc(email) + "&u_psd=" + password + "&device_type=android");
        renters().edit().putString("sess", "session").putString("UserName_f", a.getString("firstname"))
                .putString("UserName_l", a.getString("lastname")).putString("UserEmail", a.getString("email"))
                .putString("Key", a.getString("key")).commit();
    }

    /** A new user signed up and in as SignInPage does; returns the e-mail. */
    static String signedIn(String first) throws Exception {
        String email = signUp(first);
        signIn(email, "pass1234");
        return email;
    }

    /** A car listed by the user as Listing_Your_Car posts it; when complete, also the dashboard's steps (title, price, address, calendar). */
    static String listCar(String email, String title, boolean complete) throws Exception {
        String id = call("mobile_listvalue", "email_Id=" + enc(email) + "&car_type=Sedan&transmission=Manual&carmake_id=2&carmodel_id=Golf"
                + "&caryear_id=2016&mileage=200&p_location=Paris").getString("p_id");
        call("mobile_update_list", "P_Id=" + id + "&P_Title=" + enc(title) + (complete ? "&P_Summary=Nice&P_Price=30&p_address="
                + enc("1 Rue de Rivoli, Paris") + "&calendar_checked=always&instant_booking=yes" : ""));
        return id;
    }

    /** A car of the user's, listed, paid for and submitted, as the app's screens and payment page leave it. */
    static String publishedCar(String email, String title) throws Exception {
        String id = listCar(email, title, true);
        backend.Server.setPaid(true);
        call("listing_payment?pro_id=" + id + "&code=USD", null);
        backend.Server.setPaid(false);
        call("list_property?" + id, null);
        return id;
    }

    /** A booking request by the renter for the car on days not asked for before, as Calculation sends it. */
    static JSONObject request(String renterEmail, String car, String msg) {
        return request(renterEmail, car, msg, false);
    }

    static JSONObject request(String renterEmail, String car, String msg, boolean instant) {
        LocalDate s = LocalDate.now().plusDays(30 + 3 * N.incrementAndGet());
        return call("mobile_booking_request?P_Id=" + car + "&s_date=" + s + "&e_date=" + s.plusDays(2) + "&instantbook=" + (instant ? "yes" : "no") + "&booking_no="
                + "&msg=" + enc(msg) + "&email=" + enc(renterEmail) + "&code=USD", null);
    }
}
