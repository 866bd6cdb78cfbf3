package com.ralsafen.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Plays the host and the user for the tests and the start runner: starts the activities the app
 * starts, grants the permissions it asks for, lets its background work finish, taps and types, and
 * describes what is on screen.
 */
public class AppDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<String> seen = new ArrayList<>();
    private Object lastPermissionRequest;
    /** Screens started for a result: the screen to {its caller, request code}; resultTo is the next one's. */
    private final java.util.Map<Activity, Object[]> callers = new java.util.HashMap<>();
    private Object[] resultTo;
    public boolean print;
    /** Intents the app hands to other apps (no component), newest last. */
    public final List<Intent> handedOn = new ArrayList<>();

    public Activity launch(Class<? extends Activity> screen) {
        // as installed on a device, the package carries a signing certificate
        android.content.pm.PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        installed.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("0102")};
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private Activity open(Intent intent) {
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            top.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent);
        if (resultTo != null) {
            callers.put(controller.get(), resultTo);
            resultTo = null;
        }
        controller.setup();
        stack.add(controller);
        idle();
        report();
        return controller.get();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** One round of the host's work: the main thread's queue, started screens, finished screens, permission asks. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            Activity caller = current();
            ShadowActivity.IntentForResult asked = caller == null ? null : shadowOf(caller).peekNextStartedActivityForResult();
            resultTo = null;
            if (asked != null && asked.intent.filterEquals(next)) {
                shadowOf(caller).getNextStartedActivityForResult();
                resultTo = asked.requestCode >= 0 ? new Object[] {caller, asked.requestCode} : null;
            }
            open(next);
        } else if (next != null) {
            handedOn.add(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                c.pause().stop().destroy();
                Object[] to = callers.remove(c.get());
                if (i == stack.size() && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart();
                    result(to, c.get());
                    stack.get(stack.size() - 1).resume();
                    report();
                } else {
                    result(to, c.get());
                }
            }
        }
        Activity top = current();
        if (top != null) {
            ShadowActivity.PermissionsRequest ask = shadowOf(top).getLastRequestedPermission();
            if (ask != null && ask != lastPermissionRequest) {
                lastPermissionRequest = ask;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
                int[] granted = new int[ask.requestedPermissions.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                top.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
                idle();
            }
        }
    }

    /** Hands a finished screen's result to the screen that started it for one. */
    private static void result(Object[] to, Activity done) {
        if (to != null) {
            shadowOf((Activity) to[0]).callOnActivityResult((Integer) to[1], shadowOf(done).getResultCode(),
                    shadowOf(done).getResultIntent());
        }
    }

    /** Lets time pass (delayed posts, background threads) until the condition holds; false on time-out. */
    public boolean waitFor(Callable<Boolean> condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return true;
                }
                Thread.sleep(25);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        return false;
    }

    /** Waits for the screen and for a text on it. */
    public boolean reaches(Class<?> screen, String text) {
        return waitFor(() -> screen.isInstance(current()) && visibleTexts().contains(text), 10000);
    }

    public void tap(int id) {
        View v = find(id);
        v.performClick();
        idle();
    }

    /** Types into a field as a user would (replacing what it held). */
    public void type(int id, String text) {
        ((TextView) find(id)).setText(text);
        idle();
    }

    /** Taps the first shown view (on the screen or a dialog over it) whose text is the given one. */
    public void tapText(String text) {
        View v = withText(text);
        if (v == null) {
            throw new AssertionError("no shown view with text " + text + " in " + visibleTexts());
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Taps row `position` of a list (AdapterView) on screen. */
    public void tapItem(int listId, int position) {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) find(listId);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        idle();
    }

    /** Taps row `pos` of a RecyclerView as a finger does: down and up on it. */
    public void tapRow(int listId, int pos) {
        android.support.v7.widget.RecyclerView r = (android.support.v7.widget.RecyclerView) find(listId);
        View c = r.getLayoutManager().findViewByPosition(pos);
        float x = c.getLeft() + c.getWidth() / 2f, y = c.getTop() + c.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        r.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        r.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The Back key, pressed and let go as on a device. */
    public void back() {
        Activity screen = current();
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        idle();
    }

    private View withText(String text) {
        for (Dialog d : dialogs()) {
            View v = withText(d.getWindow().getDecorView(), text);
            if (v != null) {
                return v;
            }
        }
        return withText(current().getWindow().getDecorView(), text);
    }

    /** The dialogs shown now, the latest first. */
    private static List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                out.add(0, d);
            }
        }
        return out;
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public View find(int id) {
        for (Dialog d : dialogs()) {
            View v = d.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return current().findViewById(id);
    }

    /** The texts a user sees now: the top screen's and those of the dialogs shown over it. */
    public List<String> visibleTexts() {
        List<String> out = new ArrayList<>();
        Activity a = current();
        if (a != null) {
            texts(a.getWindow().getDecorView(), out);
        }
        for (Dialog d : dialogs()) {
            texts(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }

    public String describe() {
        Activity a = current();
        if (a == null) {
            return "(no screen)";
        }
        StringBuilder s = new StringBuilder(a.getClass().getSimpleName());
        if (a instanceof FragmentActivity && ((FragmentActivity) a).getSupportFragmentManager().getFragments() != null) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f != null && f.isVisible()) {
                    s.append(" / ").append(f.getClass().getSimpleName());
                }
            }
        }
        s.append(" [").append(a.getTitle()).append("] ").append(visibleTexts());
        return s.toString();
    }

    private void report() {
        String d = describe();
        if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(d)) {
            seen.add(d);
            if (print) {
                System.out.println("SCREEN " + d);
            }
        }
    }

    /** Closes every open screen (as when the app's task is removed), so no screen's work outlives a test. */
    public void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            c.get().finish();
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Prints the screen again if it changed since it was last described. */
    public void show() {
        report();
    }
}
