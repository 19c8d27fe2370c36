package com.galrorix.online.gmeremittance_native.console;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galrorix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part of the start command: runs the app under Robolectric from its manifest (application class and
 * LAUNCHER activity), with the app's server address pointed at the stand-in API server that it starts on 127.0.0.1
 * (port from -Dgme.stub.port, else a free one), and lets the user drive it with typed commands. Not a test: the README's start command runs it.
 *
 * Commands: show | tap ID_OR_TEXT | type ID TEXT | back | quit. The screen is printed after each.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConsole {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out = System.out;

    @Test
    public void run() throws Exception {
        StubServer server = new StubServer().start(Integer.getInteger("gme.stub.port", 0));
        System.setProperty("gme.api.base", server.baseUrl());
        out.println("stand-in API server on " + server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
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
            } catch (Exception e) {
                out.println("error: " + e);
            }
            settle();
            print();
            out.print("> ");
            out.flush();
        }
        server.stop();
    }

    private void command(String line) {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "show":
            case "":
                break;
            case "tap": {
                View v = find(line.substring(4).trim());
                if (v == null) out.println("no such view");
                else v.performClick();
                break;
            }
            case "type": {
                View v = parts.length > 1 ? find(parts[1]) : null;
                if (v instanceof TextView) ((TextView) v).setText(parts.length > 2 ? parts[2] : "");
                else out.println("no such field");
                break;
            }
            case "back":
                current().onBackPressed();
                break;
            default:
                out.println("commands: show | tap ID_OR_TEXT | type ID TEXT | back | quit");
        }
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
            while (stack.size() > 1 && current().isFinishing()) {
                stack.pop().pause().stop().destroy();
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
