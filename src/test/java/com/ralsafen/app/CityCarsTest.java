/*
 * Checks a city's car list and its map through AppDriver. openParis starts on home, taps the first
 * city and waits for the list; titles() reads the cars from the static Discover_Details.arraylist.
 * The tests cover a guest being sent to sign in, a tap on the list's last row leaving the city
 * screen in place, and map markers that sit on their cars and turn the bottom cards.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;

public class CityCarsTest extends AppTest {

    private void openParis() {
        app.launch(Fregment_Homepage.class);
        // The home screen must show "Paris" before row 0 of the discover list is tapped as that
        // city.
        assertTrue(app.describe(), app.reaches(Fregment_Homepage.class, "Paris"));
        app.tapItem(R.id.listView_discover, 0);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Discover_Details && titles().contains("Family RAV4"), 10000));
    }

    /** The titles of the cars the city list holds. */
    static java.util.List<String> titles() {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Iterates over a copy so that a reload of the shared list during the read cannot throw
        // ConcurrentModificationException.
        for (com.beltelin.Discover_Detail_Bean car : new java.util.ArrayList<>(Discover_Details.arraylist)) out.add(car.getRental_Title());
        return out;
    }

    @Test
    public void cityListShowsItsCarsAndSendsAGuestToSignIn() {
        // Only a "sess" value is stored in the renter preferences; no sign-in is done.
        Accounts.renters().edit().putString("sess", "1").commit();
        openParis();
        assertTrue(titles().toString(), titles().contains("Golf in the city") && !titles().contains("Mustang weekend"));
        // Every listed car's address must end with "Paris".
        for (com.beltelin.Discover_Detail_Bean car : Discover_Details.arraylist) assertTrue(car.getAddress(), car.getAddress().endsWith("Paris"));
        // Row 1 is a car; for this user, tapping it must lead to SignUp_SignIn instead of the
        // car's page.
        app.tapItem(R.id.recyclerView, 1);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof SignUp_SignIn, 5000));
    }

    @Test
    public void aSignedInUserTappingTheLoadingFooterStaysOnTheCity() throws Exception {
        Accounts.signedIn("Noa");
        openParis();
        android.widget.ListView cars = (android.widget.ListView) app.find(R.id.recyclerView);
        // The last row is the loading footer; tapping it must leave the city screen and its cars
        // in place.
        app.tapItem(R.id.recyclerView, cars.getCount() - 1);
        assertTrue(app.describe(), app.current() instanceof Discover_Details && titles().contains("Family RAV4"));
    }

    /** A finger tap in the middle of the map, where the camera points. */
    private void tapMapCentre() {
        View map = app.current().getFragmentManager().findFragmentById(R.id.discover_map).getView();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the view's centre, 20 ms apart, make a plain tap; idle lets the map
        // handle the click.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        app.idle();
    }

    @Test
    public void tappingAMarkerTurnsTheCardsToItsCar() throws Exception {
        Accounts.signedIn("Mia");
        openParis();
        app.tap(R.id.imageButton__custom_action_bar_location);
        assertTrue(app.describe(), app.reaches(Discover_Map.class, "Family RAV4"));
        ViewPager cards = (ViewPager) app.find(R.id.view_pager_map_bottom);
        java.util.List<com.beltelin.Discover_Map_Bean> cars = ((Discover_Map) app.current()).arraylist;
        assertEquals(0, cards.getCurrentItem());
        java.util.List<com.google.android.gms.maps.model.Marker> markers = ((Discover_Map) app.current()).markersList;
        assertTrue(markers.size() > 1);
        for (com.google.android.gms.maps.model.Marker m : markers) { // each on its own car, whose index is its snippet
            com.beltelin.Discover_Map_Bean car = cars.get(Integer.parseInt(m.getSnippet()));
            // Each marker must sit on its car's coordinates to within 1e-9 degrees.
            assertEquals(Double.parseDouble(car.getRental_Latitude()), m.getPosition().latitude, 1e-9);
            assertEquals(Double.parseDouble(car.getRental_Longitude()), m.getPosition().longitude, 1e-9);
        }
        com.beltelin.Discover_Map_Bean drawn = cars.get(Integer.parseInt(markers.get(markers.size() - 1).getSnippet()));
        // numTxt shows the currency symbol and price of the car whose marker was added last.
        assertEquals(drawn.getCurrency_Sym() + drawn.getRental_Price(), ((Discover_Map) app.current()).numTxt.getText().toString());
        tapMapCentre(); // the camera ends on the last car placed
        int last = Integer.parseInt(markers.get(markers.size() - 1).getSnippet());
        // After the tap, the cards show that same last car's index.
        assertEquals(last, cards.getCurrentItem());

        String title = cars.get(last).getRental_Title();
        // Tapping the card's title must open that car's page.
        app.tapText(title);
        assertTrue(app.describe(), app.reaches(Discover_Sub_detail_new.class, title));
    }
}
