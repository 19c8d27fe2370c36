package com.galrorix.online.gmeremittance_native.console;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.security.SecureKeypadInput;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardManager;
import com.galrorix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part of the start command: runs the app under Robolectric from its manifest (application class and
 * LAUNCHER activity), with the app's server address pointed at the stand-in API server that it starts on 127.0.0.1
 * (port from -Dgme.stub.port, else a free one), and lets the user drive it with typed commands. Not a test: the README's start command runs it.
 *
 * Commands: show | tap ID_OR_TEXT | type ID TEXT | pick | back | quit. The screen is printed after each. A secure keypad
 * field (password, PIN) is typed into as its keypad would, which stays behind its licence check. `pick` answers the app's
 * last request to another app of the phone (the gallery) with a small picture that the phone holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConsole {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out = System.out;
    /** The app's last request to another app of the phone (a gallery, a dialer...), which `pick` answers. */
    private Intent asked;

    @Test
    public void run() throws Exception {
        StubServer server = new StubServer().start(Integer.getInteger("gme.stub.port", 0));
        System.setProperty("gme.api.base", server.baseUrl());
        out.println("stand-in API server on " + server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        // a phone has an Android id (the app sends it with its requests)
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // the user allows what the app asks for (camera, gallery, microphone...)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(context.getPackageManager()
                .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // the app ends its process to restart itself (System.exit): the phone then starts it again from its launcher
        Thread phone = Thread.currentThread();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                if (Thread.currentThread() == phone) throw new AppEnded();
            }
        });
        open(launch);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        out.print("> ");
        out.flush();
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.equals("quit")) break;
            try {
                command(line);
                settle();
            } catch (Throwable e) {
                if (!ended(e)) out.println("error: " + e);
                else restart(launch);
            }
            print();
            out.print("> ");
            out.flush();
        }
        server.stop();
    }

    private static final class AppEnded extends SecurityException {
        AppEnded() {
            super("the app ended its process");
        }
    }

    private static boolean ended(Throwable e) {
        for (Throwable c = e; c != null; c = c.getCause()) {
            if (c instanceof AppEnded) return true;
        }
        return false;
    }

    /** A new process of the app: its screens are gone, its stored data stays, its launcher screen opens. */
    private void restart(Intent launch) throws ClassNotFoundException {
        out.println("(the app ended its process; it starts again)");
        while (!stack.isEmpty()) {
            try {
                stack.pop().pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that was already closing
            }
        }
        for (int tries = 0; tries < 3; tries++) {
            try {
                open(launch);
                return;
            } catch (RuntimeException e) {
                if (!ended(e)) throw e;
                stack.clear();
            }
        }
    }

    private void command(String line) {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "show":
            case "":
                break;
            case "tap": {
                View v = find(line.substring(4).trim());
                // a person takes a moment between taps (the app drops taps that come too fast)
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                if (v == null) out.println("no such view");
                else tap(v);
                break;
            }
            case "type": {
                View v = parts.length > 1 ? find(parts[1]) : null;
                SecurityKeyboardManager keypad = v == null ? null : SecureKeypadInput.managerOf(current(), v);
                // a secure keypad field: typed as its keypad would (the keypad itself stays behind its licence check)
                if (keypad != null) SecureKeypadInput.type(keypad, parts.length > 2 ? parts[2] : "");
                else if (field(v) != null) field(v).setText(parts.length > 2 ? parts[2] : "");
                else out.println("no such field");
                break;
            }
            case "pick":
                if (asked == null) {
                    out.println("the app asked for nothing");
                    break;
                }
                shadowOf(current()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
                asked = null;
                break;
            case "back":
                current().onBackPressed();
                break;
            default:
                out.println("commands: show | tap ID_OR_TEXT | type ID TEXT | pick | back | quit");
        }
    }

    /** A picture in the phone's gallery: a small grey image. */
    private File picture() {
        File file = new File(current().getCacheDir(), "gallery-" + SystemClock.uptimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF9E9E9E);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** The text field that a view is, or the first one inside it (a form widget whose text box has no id). */
    private static TextView field(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            TextView f = field(g.getChildAt(i));
            if (f instanceof android.widget.EditText) return f;
        }
        return null;
    }

    /** A finger on the view: its click, else its nearest clickable parent's, else a touch at its centre. */
    private void tap(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.performClick()) return;
        }
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        float x = xy[0] + v.getWidth() / 2f;
        float y = xy[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        current().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        current().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(controller);
        controller.setup();
        settle();
    }

    private Activity current() {
        return stack.peek().get();
    }

    /** Runs the main looper while the app's background calls come back, follows started and finished screens. */
    private void settle() {
        int quiet = 0;
        for (int round = 0; round < 200; round++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(current()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    open(next);
                } catch (ClassNotFoundException e) {
                    out.println("cannot open " + next.getComponent());
                }
                quiet = 0;
                continue;
            }
            if (next != null) {
                asked = next;
                Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                out.println("(the app asks the phone: " + (inner != null ? inner : next).getAction() + "; `pick` answers with a picture)");
            }
            while (stack.size() > 1 && current().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                int resultCode = shadowOf(done.get()).getResultCode();
                Intent result = shadowOf(done.get()).getResultIntent();
                done.pause().stop().destroy();
                try {
                    // the screen below gets the result when it had asked for one
                    shadowOf(current()).receiveResult(done.getIntent(), resultCode, result);
                } catch (RuntimeException notForResult) {
                    if (ended(notForResult)) throw notForResult;
                    // it had not
                }
                stack.peek().restart().resume();
            }
            // the app's calls to the server run on background threads: wait for a quiet spell before showing the screen
            quiet = shadowOf(android.os.Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            if (quiet >= 30) break;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private View find(String key) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
        Context c = current();
        int id = c.getResources().getIdentifier(key, "id", c.getPackageName());
        if (id != 0) {
            View v = root.findViewById(id);
            if (v != null) return v;
        }
        return findByText(root, key);
    }

    private View findByText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findByText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void print() {
        Activity a = current();
        out.println("== " + a.getClass().getSimpleName() + (a.isFinishing() ? " (finishing)" : ""));
        dump(a.getWindow().getDecorView(), "");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.println("== dialog");
            dump(dialog.getWindow().getDecorView(), "");
        }
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                s.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // ids made in code have no name
            }
        }
        if (v instanceof EditText) s.append(" [").append(((EditText) v).getText()).append("]");
        else if (v instanceof TextView && ((TextView) v).getText().length() > 0) s.append(" \"").append(((TextView) v).getText()).append('"');
        boolean named = v.getId() != View.NO_ID || v instanceof TextView;
        if (named) out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), named ? indent + "  " : indent);
        }
    }
}
