package com.ralsafen.app;

/** AppDriver with what the browsing tests add: a signed-in user, tapping RecyclerView rows, waiting for a screen and a text. */
class BrowseDriver extends AppDriver {

    /** A new user signed up and in as SignInPage does (POST mobile_signup, mobile_login; the session kept in Renters). */
    static void signIn(String first) {
        String form = "u_email=" + first + System.nanoTime() + "%40mail.example&u_psd=pass1234&u_fn=" + first + "&u_ln=T&device_type=android";
        post("mobile_signup", form);
        org.json.JSONObject a = post("mobile_login", form);
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("Renters", 0).edit().putString("sess", "1")
                .putString("UserName_f", a.optString("firstname")).putString("UserEmail", a.optString("email")).putString("Key", a.optString("key")).commit();
    }

    static org.json.JSONObject post(String path, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://rentacar.example/json/" + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes("UTF-8"));
            return new org.json.JSONObject(new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps row `pos` of a RecyclerView as a finger does: down and up on it. */
    void tapRow(int listId, int pos) {
        android.support.v7.widget.RecyclerView r = (android.support.v7.widget.RecyclerView) find(listId);
        android.view.View c = r.getLayoutManager().findViewByPosition(pos);
        float x = c.getLeft() + c.getWidth() / 2f, y = c.getTop() + c.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        r.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        r.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Waits for the screen and for a text on it. */
    boolean reaches(Class<?> screen, String text) {
        return waitFor(() -> screen.isInstance(current()) && visibleTexts().contains(text), 10000);
    }
}
