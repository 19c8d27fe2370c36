package com.galrorix.online.gmeremittance_native.console;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.request.Request;
import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.security.SecureKeypadInput;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardManager;
import com.galrorix.stubserver.StubServer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.ForType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The phone's part of the start command: runs the app under Robolectric from its manifest (application class and
 * LAUNCHER activity), with the app's server address pointed at the stand-in API server that it starts on 127.0.0.1
 * (port from -Dgme.stub.port, else a free one), and lets the user drive it with typed commands. Not a test: the README's start command runs it.
 *
 * Commands: show | tap ID_OR_TEXT | type ID TEXT | done ID | keypad TEXT | submit [CHECKBOX...] | till [STORE] | pick | pull ID |
 * back | launch | quit. The screen is printed after each, with the newest toast that the app showed since. A secure
 * keypad field (password, PIN) is typed into as its keypad would, which stays behind its licence check; `keypad` feeds
 * the keypad of the sheet that the app opened last. `submit` sends a shown web page's form as the phone's browser would,
 * `till` pays the newest store-deposit barcode at the store. `pick` answers the app's last request to another app of the
 * phone (the gallery) with a small picture that the phone holds. `pull` drags a finger down a pull-to-refresh view. Once
 * every screen of the app has closed, `launch` opens it from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppConsole.PhoneActivity.class, AppConsole.PhoneWheel.class})
public class AppConsole {

    /**
     * A number wheel (a date picker's day, month, year) as the phone's: its own code names its values and tells its change
     * listener (Robolectric's shadow keeps both aside, so a typed value never reached the picker).
     */
    @Implements(NumberPicker.class)
    public static class PhoneWheel extends org.robolectric.shadows.ShadowLinearLayout {
    }

    /** An activity as the phone runs it: finishAffinity closes it and the screens below it, all of the app's one task. */
    @Implements(Activity.class)
    public static class PhoneActivity extends ShadowActivity {
        /** The screen that called finishAffinity last, until the console has closed the screens. */
        static Activity closesAffinity;

        @Implementation
        @Override
        protected void finishAffinity() {
            super.finishAffinity();
            closesAffinity = realActivity;
        }
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The screens that the app started and the console has not opened yet, oldest first. */
    private final Deque<Intent> started = new ArrayDeque<>();
    private final PrintStream out = System.out;
    /** The app's last request to the phone's gallery, which `pick` answers. */
    private Intent asked;
    private StubServer server;
    /** The app's entry in the phone's launcher. */
    private Intent launch;
    /** The app's screens and fragments, oldest first: the secure keypads that they hold. */
    private final List<Object> screens = new ArrayList<>();
    /** The app's services that the console runs, as the phone does, and the binders that they hand out. */
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<Intent.FilterComparison, IBinder> binders = new HashMap<>();
    private final List<Intent.FilterComparison> bindIntents = new ArrayList<>();
    /** The screens printed so far. */
    private final java.util.Set<Activity> shown = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    private int binds;
    private int startId;
    /** The view animations that run on the screen, each with its view. */
    private final Map<View, Animation> animations = new java.util.WeakHashMap<>();
    /** The toasts shown so far. */
    private int toasts;

    @Test
    public void run() throws Exception {
        server = new StubServer().start(Integer.getInteger("gme.stub.port", 0));
        System.setProperty("gme.api.base", server.baseUrl());
        System.setProperty("gme.image.base", server.imageBaseUrl());
        FirebaseNetwork.install();
        System.setProperty("torberen.api.base", server.callService.baseUrl());
        out.println("stand-in API server on " + server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        // a phone has an Android id (the app sends it with its requests)
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // the user allows what the app asks for (camera, gallery, microphone...)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(context.getPackageManager()
                .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // the phone's `setprop log.tag.TAG LEVEL` (-Dlog.tag.FA=VERBOSE: Analytics logs each event that it gets)
        for (String p : System.getProperties().stringPropertyNames()) {
            if (p.startsWith("log.tag.")) org.robolectric.shadows.ShadowLog.setLoggable(p.substring("log.tag.".length()),
                    java.util.Arrays.asList("VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT").indexOf(System.getProperty(p)) + android.util.Log.VERBOSE);
        }
        launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        offerServices(context);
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
                else restart();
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

    /**
     * A new process of the app: its screens are gone, its stored data stays. The screen that it started as it ended
     * opens (a restart), else its launcher screen, unless it had closed all its screens or sent them to the background
     * first: then it stays closed.
     */
    private void restart() throws ClassNotFoundException {
        boolean away = !stack.isEmpty() && shadowOf(current()).isTaskMovedToBack();
        while (!stack.isEmpty()) close(stack.pop());
        Intent next = null;
        for (Intent i; (i = nextStarted()) != null; ) {
            if (i.getComponent() != null) next = i;
        }
        boolean closedAll = PhoneActivity.closesAffinity != null;
        PhoneActivity.closesAffinity = null;
        if (next == null && (closedAll || away)) {
            out.println("(the app closed its screens and ended its process; `launch` opens it again)");
            return;
        }
        out.println("(the app ended its process; it starts again)");
        for (int tries = 0; tries < 3; tries++) {
            try {
                open(next != null ? next : launch);
                return;
            } catch (RuntimeException e) {
                if (!ended(e)) throw e;
                stack.clear();
            }
        }
    }

    private void command(String line) throws ClassNotFoundException {
        String[] parts = line.split("\\s+", 3);
        if (stack.isEmpty() && !parts[0].equals("launch")) {
            out.println("the app is closed: `launch` opens it");
            return;
        }
        switch (parts[0]) {
            case "show":
            case "":
                break;
            case "tap": {
                View v = find(line.substring(4).trim());
                // a person takes a moment between taps (the app drops taps that come too fast)
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                if (v == null) v = scrollTo(line.substring(4).trim());
                if (v == null) out.println("no such view");
                else tap(v);
                break;
            }
            case "type": {
                View v = parts.length > 1 ? find(parts[1]) : null;
                SecurityKeyboardManager keypad = null;
                for (int i = screens.size() - 1; v != null && keypad == null && i >= 0; i--) keypad = SecureKeypadInput.managerOf(screens.get(i), v);
                TextView field = field(v);
                // a secure keypad field: typed as its keypad would (the keypad itself stays behind its licence check)
                if (keypad != null) SecureKeypadInput.type(keypad, parts.length > 2 ? parts[2] : "");
                else if (field == null) out.println("no such field");
                else if (!field.onCheckIsTextEditor() || !field.isEnabled() || !field.isFocusable()) out.println("not a field that takes text: nothing happens");
                else {
                    // the finger's tap on the field gives it the focus (a wheel takes its typed value when it loses it)
                    field.requestFocus();
                    field.setText(parts.length > 2 ? parts[2] : "");
                }
                break;
            }
            case "done": {
                // the keyboard's action key on the field: the action that its imeOptions ask for, else Next when a field
                // follows and Done when none does, as the phone's keyboard offers
                TextView field = field(parts.length > 1 ? find(parts[1]) : null);
                int action = field == null ? 0 : field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                if (field == null || !field.onCheckIsTextEditor()) out.println("no such field");
                else field.onEditorAction(action != EditorInfo.IME_ACTION_UNSPECIFIED ? action
                        : field.focusSearch(View.FOCUS_FORWARD) != null ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
                break;
            }
            case "keypad": {
                // the secure keypad that the app opened last (a password or OTP sheet's): fed as its keypad would
                SecurityKeyboardManager keypad = lastKeypad();
                if (keypad == null) out.println("the app opened no secure keypad");
                else SecureKeypadInput.type(keypad, line.substring(6).trim());
                break;
            }
            case "submit":
                submit(Arrays.asList(line.substring(6).trim().split("\\s+")));
                break;
            case "till": {
                // the convenience store's till scans the app's waiting store-deposit barcode and takes the cash
                JsonObject paid = server.deposit.payStoreDeposit(GmeApplication.getStorage().getString(PrefKeys.USER_ID, ""),
                        parts.length > 1 ? parts[1] : "CU");
                out.println(paid == null ? "the till finds no waiting store deposit"
                        : "the till took " + paid.get("DepositAmount").getAsString() + " KRW for barcode " + paid.get("QRCodeValue").getAsString());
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
            case "pull": {
                // a finger drags down from the top of the pull-to-refresh view that holds the named view, and lets go
                View v = parts.length > 1 ? find(parts[1]) : null;
                while (v != null && !(v instanceof SwipeRefreshLayout)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
                if (v == null) {
                    out.println("no pull-to-refresh view there");
                    break;
                }
                int[] xy = new int[2];
                v.getLocationOnScreen(xy);
                float x = xy[0] + v.getWidth() / 2f;
                float y = xy[1] + 10;
                long now = SystemClock.uptimeMillis();
                current().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                for (int step = 1; step <= 10; step++) {
                    current().dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * step, MotionEvent.ACTION_MOVE, x, y + 30 * step, 0));
                }
                current().dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, y + 300, 0));
                break;
            }
            case "launch":
                // the app's icon in the launcher: opens the app when none of its screens is open, else brings it to the front
                if (stack.isEmpty()) open(launch);
                break;
            case "back": {
                // a showing popup (a spinner's list, a menu), dialog or sheet is closed first
                List<View> popups = popups();
                List<Dialog> dialogs = dialogs();
                if (!popups.isEmpty()) {
                    popups.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                    popups.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                } else if (!dialogs.isEmpty()) dialogs.get(0).onBackPressed();
                else current().onBackPressed();
                break;
            }
            default:
                out.println("commands: show | tap ID_OR_TEXT | type ID TEXT | done ID | keypad TEXT | submit [CHECKBOX...] | till [STORE] | pick | pull ID | back | launch | quit");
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
        // a popup that holds the touch (a spinner's list, a menu) lies over the rest: a finger outside it closes it
        for (View popup : popups()) {
            if (popup == v.getRootView()) break;
            if ((((android.view.WindowManager.LayoutParams) popup.getLayoutParams()).flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) != 0) continue;
            out.println("the open list lies over it: the list closes");
            long now = SystemClock.uptimeMillis();
            popup.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, -1, -1, 0));
            return;
        }
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            // an open drawer lies over the screen's content: a finger there closes the drawer
            if (c.getParent() instanceof DrawerLayout && ((DrawerLayout.LayoutParams) c.getLayoutParams()).gravity == android.view.Gravity.NO_GRAVITY
                    && (((DrawerLayout) c.getParent()).isDrawerOpen(android.view.Gravity.START) || ((DrawerLayout) c.getParent()).isDrawerOpen(android.view.Gravity.END))) {
                out.println("the open drawer lies over it: the drawer closes");
                ((DrawerLayout) c.getParent()).closeDrawers();
                return;
            }
        }
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (!c.isEnabled() && (c.isClickable() || c.hasOnClickListeners())) {
                out.println("the view is disabled: nothing happens");
                return;
            }
            // a check box or switch toggles once, whether or not it has a click listener
            if (c instanceof CompoundButton && c.isClickable()) {
                c.performClick();
                return;
            }
            if (!(c instanceof CompoundButton) && c.performClick()) return;
        }
        // the finger scrolls the view onto the screen first
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        // the touch goes to the window that shows the view (the screen's, a dialog's, a popup's), at its place there
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f;
        float y = xy[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        View window = v.getRootView();
        if (window == current().getWindow().getDecorView()) {
            current().dispatchTouchEvent(down);
            current().dispatchTouchEvent(up);
        } else {
            window.dispatchTouchEvent(down);
            window.dispatchTouchEvent(up);
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // CLEAR_TOP closes the screens above an open one of the class, and that one too unless SINGLE_TOP hands it the
        // intent; CLEAR_TASK closes them all
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        if (clearTask || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> c.get().getClass() == cls)) {
            while (!stack.isEmpty() && (clearTask || stack.peek().get().getClass() != cls)) close(stack.pop());
            if (!stack.isEmpty() && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                stack.peek().restart().newIntent(intent).resume();
                return;
            }
            if (!stack.isEmpty()) close(stack.pop());
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        screens.add(controller.get());
        if (controller.get() instanceof FragmentActivity) {
            ((FragmentActivity) controller.get()).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentCreated(FragmentManager fm, Fragment f, android.os.Bundle state) {
                    screens.add(f);
                }
            }, true);
        }
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(controller);
        controller.setup();
        settle();
    }

    private static void close(ActivityController<? extends Activity> screen) {
        try {
            screen.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // a screen that was already closing
        }
    }

    private Activity current() {
        return stack.peek().get();
    }

    /** Runs the main looper while the app's background calls come back, follows started and finished screens. */
    private void settle() {
        int quiet = 0;
        for (int round = 0; round < 200 && !stack.isEmpty(); round++) {
            // the phone's clock runs on while the screen is watched (animations, delayed posts)
            watchAnimations();
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            endAnimations();
            // and draws the screen, which moves a sliding drawer on
            current().getWindow().getDecorView().draw(new android.graphics.Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            runServices();
            Intent next = nextStarted();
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
                Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                Intent ask = inner != null ? inner : next;
                boolean gallery = Intent.ACTION_GET_CONTENT.equals(ask.getAction()) || Intent.ACTION_PICK.equals(ask.getAction());
                if (gallery) asked = next;
                out.println("(the app asks the phone: " + ask.getAction() + (ask.getData() != null ? " " + ask.getData() : "")
                        + (gallery ? "; `pick` answers with a picture" : "") + ")");
            }
            if (PhoneActivity.closesAffinity != null) {
                // finishAffinity: the screen that called it and every screen below it close
                List<ActivityController<? extends Activity>> screens = new ArrayList<>(stack);
                for (int i = screens.size() - 1; i >= 0 && screens.get(i).get() != PhoneActivity.closesAffinity; i--) {
                    close(stack.removeLast());
                }
                if (!stack.isEmpty()) close(stack.removeLast());
                PhoneActivity.closesAffinity = null;
                if (stack.isEmpty()) {
                    out.println("(the app closed all its screens; `launch` opens it again from the launcher)");
                    return;
                }
                continue;
            }
            while (stack.size() > 1 && current().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                // a screen that opened and closed before the user saw it (a call that failed at once): shown as it closed
                if (!shown.contains(done.get())) {
                    out.println("== " + done.get().getClass().getSimpleName() + " (opened and closed)");
                    dump(done.get().getWindow().getDecorView(), "");
                }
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
            if (stack.size() == 1 && current().isFinishing()) {
                out.println("(the app's last screen closed; `launch` opens the app again from the launcher)");
                close(stack.pop());
                return;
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

    /**
     * The oldest screen that the app started and the console has not opened yet: as on a phone, screens started in one
     * step open in the order the app started them (Robolectric hands back the newest first).
     */
    private Intent nextStarted() {
        Deque<Intent> newer = new ArrayDeque<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) newer.push(i);
        started.addAll(newer);
        return started.poll();
    }

    /** Notes the view animations that run on the screen and its dialogs. */
    private void watchAnimations() {
        List<View> views = new ArrayList<>();
        for (Dialog d : dialogs()) views.add(d.getWindow().getDecorView());
        views.add(current().getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v.getAnimation() != null && !v.getAnimation().hasEnded()) animations.put(v, v.getAnimation());
            for (int c = 0; v instanceof ViewGroup && c < ((ViewGroup) v).getChildCount(); c++) views.add(((ViewGroup) v).getChildAt(c));
        }
    }

    /**
     * The phone tells a view when its animation has run to its end (View.onAnimationEnd, which a pull-to-refresh spinner
     * waits for before it refreshes); Robolectric runs the animation but tells the view nothing.
     */
    private void endAnimations() {
        long now = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        for (Map.Entry<View, Animation> e : new ArrayList<>(animations.entrySet())) {
            Animation a = e.getValue();
            if (!a.hasEnded() && e.getKey().getAnimation() == a) continue;
            animations.remove(e.getKey());
            // an animation that the app cleared before its time was up did not end
            if (a.hasEnded() && a.getStartTime() >= 0 && now >= a.getStartTime() + a.getStartOffset() + a.getDuration()) {
                reflector(AnimatedView.class, e.getKey()).onAnimationEnd();
            }
        }
    }

    @ForType(View.class)
    interface AnimatedView {
        void onAnimationEnd();
    }

    private View find(String key) {
        Context c = current();
        // a number is a text that a view shows (a date wheel's day), not an id (getIdentifier reads digits as a raw id)
        int id = key.matches("\\d+") ? 0 : c.getResources().getIdentifier(key, "id", c.getPackageName());
        for (View root : roots()) {
            View v = id != 0 ? findById(root, id) : null;
            if (v == null || !v.isShown()) v = findByText(root, key);
            if (v != null) return v;
        }
        return null;
    }

    /** What a finger reaches: the showing popups, then the showing dialogs and sheets, newest first, else the screen. */
    private List<View> roots() {
        List<View> roots = popups();
        int popups = roots.size();
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        if (roots.size() == popups) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /**
     * The showing popup windows (a spinner's list, a PopupMenu, a PopupWindow) of the screen and its showing dialogs,
     * newest first: the app's windows that lie over the window that opened them.
     */
    private List<View> popups() {
        List<android.os.IBinder> owners = new ArrayList<>();
        owners.add(current().getWindow().getDecorView().getWindowToken());
        for (Dialog d : dialogs()) owners.add(d.getWindow().getDecorView().getWindowToken());
        List<View> popups = new ArrayList<>();
        for (View w : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            android.view.WindowManager.LayoutParams p = (android.view.WindowManager.LayoutParams) w.getLayoutParams();
            if (p.type >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW && p.type <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW
                    && p.token != null && owners.contains(p.token) && w.getVisibility() == View.VISIBLE) popups.add(0, w);
        }
        return popups;
    }

    /** The showing dialogs and bottom sheets, newest first. */
    private static List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>(new LinkedHashSet<>(ShadowDialog.getShownDialogs()));
        shown.removeIf(d -> !d.isShowing());
        java.util.Collections.reverse(shown);
        return shown;
    }

    /** A row that holds the text in a list of what a finger reaches, the list scrolled to it as a finger would. */
    private View scrollTo(String text) {
        for (View root : roots()) {
            for (View list : lists(root, new ArrayList<>())) {
                int rows = list instanceof RecyclerView ? (((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount())
                        : ((AbsListView) list).getCount();
                for (int i = 0; i < rows; i++) {
                    if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(i);
                    else ((AbsListView) list).setSelection(i);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    // the phone draws the next frame, on which the rows' bound data sets their texts (data binding)
                    ShadowLooper.idleMainLooper(org.robolectric.shadows.ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS);
                    View v = findByText(list, text);
                    if (v != null) return v;
                }
            }
        }
        return null;
    }

    /** The first view with the id that a finger reaches: shown, and not on a page off the screen. */
    private static View findById(View v, int id) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) return null;
        if (v.getId() == id) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findById(((ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }

    /** A ViewPager's page that is not the one on the screen (a tab not chosen): out of a finger's reach and sight. */
    private static boolean offPage(View v) {
        View pager = v.getParent() instanceof androidx.viewpager.widget.ViewPager ? (View) v.getParent() : null;
        return pager != null && pager.getWidth() > 0 && (v.getRight() <= pager.getScrollX() || v.getLeft() >= pager.getScrollX() + pager.getWidth());
    }

    private static List<View> lists(View v, List<View> found) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) return found;
        if (v instanceof RecyclerView || v instanceof AbsListView) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    /** The view that shows the text as it is written (a tab "Smart withdraw" under the title "Smart Withdraw"), else in any case. */
    private View findByText(View v, String text) {
        View exact = findByText(v, text, true);
        return exact != null ? exact : findByText(v, text, false);
    }

    private View findByText(View v, String text, boolean exactCase) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) return null;
        String shown = v instanceof TextView ? ((TextView) v).getText().toString().trim() : null;
        if (shown != null && (exactCase ? text.equals(shown) : text.equalsIgnoreCase(shown))) return v;
        String picture = picture(v);
        if (picture != null && (picture.equals(text) || picture.endsWith("/" + text))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findByText(g.getChildAt(i), text, exactCase);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void print() {
        if (ShadowToast.shownToastCount() > toasts) {
            // a toast shows over whatever screen is there, for a moment
            toasts = ShadowToast.shownToastCount();
            out.println("== toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        if (stack.isEmpty()) {
            out.println("== (the app is closed)");
            return;
        }
        Activity a = current();
        shown.add(a);
        out.println("== " + a.getClass().getSimpleName() + (a.isFinishing() ? " (finishing)" : ""));
        dump(a.getWindow().getDecorView(), "");
        for (View popup : popups()) {
            out.println("== popup");
            dump(popup, "");
        }
        for (Dialog dialog : dialogs()) {
            out.println("== dialog");
            dump(dialog.getWindow().getDecorView(), "");
        }
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) return;
        StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID && v.getId() >>> 24 != 0) {
            try {
                s.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // ids made in code have no name
            }
        }
        if (v.getParent() instanceof DrawerLayout && ((DrawerLayout.LayoutParams) v.getLayoutParams()).gravity != android.view.Gravity.NO_GRAVITY
                && !((DrawerLayout) v.getParent()).isDrawerVisible(v)) return;
        if (v instanceof WebView) s.append(" \"").append(pageText(page((WebView) v))).append('"');
        if (v instanceof EditText) {
            s.append(" [").append(((EditText) v).getText()).append("]");
            // an empty field shows its hint, as a phone shows it; a TextInputLayout takes its field's hint as the label that
            // it shows over the field, filled or not
            TextInputLayout label = v.getParent() != null && v.getParent().getParent() instanceof TextInputLayout ? (TextInputLayout) v.getParent().getParent() : null;
            CharSequence hint = label != null && label.isHintEnabled() ? label.getHint() : ((EditText) v).getHint();
            if ((((EditText) v).length() == 0 || label != null) && hint != null && hint.length() > 0) s.append(" hint \"").append(hint).append('"');
        }
        else if (v instanceof TextView && ((TextView) v).getText().length() > 0) s.append(" \"").append(((TextView) v).getText()).append('"');
        if (v instanceof CompoundButton) s.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
        String picture = picture(v);
        if (picture != null) s.append(" <").append(picture).append('>');
        boolean named = v.getId() != View.NO_ID || v instanceof TextView || v instanceof WebView || picture != null;
        if (named) out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), named ? indent + "  " : indent);
        }
    }

    /** The address of the picture that an image view shows, loaded by the app's image loader (Glide); else null. */
    private static String picture(View v) {
        Object request = v instanceof ImageView ? v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) : null;
        if (!(request instanceof Request) || !((Request) request).isComplete()) return null;
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            // a picture of the app's own resources (an id) has no address
            return model.get(request) instanceof Integer ? null : String.valueOf(model.get(request));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * The secure keypad of the newest open screen or sheet that holds one: the one that the app opened last. A sheet's
     * keypad is answered once (the sheet closes with it).
     */
    private SecurityKeyboardManager lastKeypad() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i) instanceof Activity && ((Activity) screens.get(i)).isDestroyed()) continue;
            for (Class<?> c = screens.get(i).getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!SecurityKeyboardManager.class.isAssignableFrom(f.getType())) continue;
                    try {
                        f.setAccessible(true);
                        SecurityKeyboardManager m = (SecurityKeyboardManager) f.get(screens.get(i));
                        if (m == null || m.getEditTextView() == null) continue;
                        if (screens.get(i) instanceof androidx.fragment.app.DialogFragment) screens.remove(i);
                        return m;
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The app's services answer a bind as the phone's would: the service is run when it is first bound or used and its
     * own binder is handed on (by its class and by each action of its intent filters). Other binds to the app's declared
     * services Robolectric answers from the service itself (InstalledApp).
     */
    private void offerServices(Context context) throws PackageManager.NameNotFoundException {
        ServiceInfo[] declared = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : declared == null ? new ServiceInfo[0] : declared) {
            ComponentName name = new ComponentName(info.packageName, info.name);
            List<Intent> asks = new ArrayList<>();
            asks.add(new Intent().setComponent(name));
            for (IntentFilter filter : shadowOf(context.getPackageManager()).getIntentFiltersForService(name)) {
                for (int i = 0; i < filter.countActions(); i++) {
                    asks.add(new Intent(filter.getAction(i)));
                    asks.add(new Intent(filter.getAction(i)).setPackage(info.packageName));
                }
            }
            for (Intent ask : asks) {
                IBinder binder = (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class<?>[]{IBinder.class},
                        (proxy, method, args) -> method.invoke(binderOf(name, ask), args));
                shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(ask, name, binder);
                bindIntents.add(new Intent.FilterComparison(ask));
            }
        }
    }

    /** The service's binder for a bind: as on a phone, its onBind gets the intent that the app bound with, once for each intent. */
    private IBinder binderOf(ComponentName name, Intent ask) {
        return binders.computeIfAbsent(new Intent.FilterComparison(ask), k -> {
            Intent bound = ask;
            for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) if (i.filterEquals(ask)) bound = i;
            return service(name, bound).get().onBind(bound);
        });
    }

    private ServiceController<? extends Service> service(ComponentName name, Intent intent) {
        return services.computeIfAbsent(name, n -> {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(n.getClassName());
                return Robolectric.buildService(cls, intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Runs the services that the app started (startService, startForegroundService); binds are answered by offerServices. */
    private void runServices() {
        List<android.content.ServiceConnection> bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections();
        int newBinds = bound.size() - binds;
        binds = bound.size();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (newBinds > 0 && bindIntents.contains(new Intent.FilterComparison(started))) {
                newBinds--;
                continue;
            }
            ComponentName name = started.getComponent();
            if (name == null) {
                android.content.pm.ResolveInfo r = current().getPackageManager().resolveService(started, 0);
                if (r == null || r.serviceInfo == null) continue;
                name = new ComponentName(r.serviceInfo.packageName, r.serviceInfo.name);
            }
            service(name, started).get().onStartCommand(started, 0, ++startId);
        }
    }

    /** The html of the page that a WebView shows (a data: address or loaded data); empty if none. */
    private static String page(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        if (url != null && url.startsWith("data:")) {
            String head = url.substring(0, url.indexOf(','));
            String body = url.substring(url.indexOf(',') + 1);
            return head.endsWith(";base64") ? new String(Base64.getDecoder().decode(body), StandardCharsets.UTF_8)
                    : URLDecoder.decode(body, StandardCharsets.UTF_8);
        }
        if (shadowOf(web).getLastLoadData() != null) return shadowOf(web).getLastLoadData().data;
        return shadowOf(web).getLastLoadDataWithBaseURL() != null ? shadowOf(web).getLastLoadDataWithBaseURL().data : "";
    }

    /** A page as a person reads it: its text, a checkbox as [ ] NAME and a button as [WORD]. */
    private static String pageText(String html) {
        return html.replaceAll("(?s)<(script|style|title)[^>]*>.*?</\\1>", "")
                .replaceAll("<input[^>]*type=\"checkbox\"[^>]*name=\"([^\"]*)\"[^>]*>", "[ ] $1 ")
                .replaceAll("(?s)<button[^>]*>(.*?)</button>", " [$1] ")
                .replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1) : null;
    }

    /**
     * The phone's browser submits the form of the page that the screen's WebView shows, the named checkboxes ticked, and
     * runs what the page's script does with the answer: an answer whose field holds the awaited value goes to the app's
     * script bridge, any other answer's message is shown on the page.
     */
    private void submit(List<String> ticked) {
        WebView web = webView(current().getWindow().getDecorView());
        String html = web == null ? "" : page(web);
        Matcher form = Pattern.compile("(?s)(<form[^>]*>)(.*?)</form>").matcher(html);
        if (!form.find()) {
            out.println("the screen shows no web page with a form");
            return;
        }
        StringBuilder values = new StringBuilder();
        Matcher input = Pattern.compile("<input[^>]*>").matcher(form.group(2));
        while (input.find()) {
            String name = attribute(input.group(), "name");
            boolean box = "checkbox".equals(attribute(input.group(), "type"));
            if (name == null || box && !ticked.contains(name)) continue;
            String value = attribute(input.group(), "value");
            values.append(values.length() == 0 ? "" : "&").append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(value == null ? (box ? "on" : "") : value, StandardCharsets.UTF_8));
        }
        try {
            // sent as the page's script sends it: its action with the form's values
            HttpURLConnection http = (HttpURLConnection) new URL(attribute(form.group(1), "action") + "?" + values).openConnection();
            java.io.InputStream body = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
            JsonObject answer = JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // the page's script: if(j.FIELD==='VALUE'){BRIDGE.METHOD(j.NAME);}else{...textContent=j.MESSAGE;}
            Matcher test = Pattern.compile("if\\(j\\.(\\w+)===?'([^']*)'\\)\\{(\\w+)\\.(\\w+)\\(j\\.(\\w+)\\)").matcher(html);
            Matcher otherwise = Pattern.compile("else\\{[^}]*=j\\.(\\w+)").matcher(html);
            if (test.find() && answer.has(test.group(1)) && test.group(2).equals(answer.get(test.group(1)).getAsString())) {
                Object bridge = shadowOf(web).getJavascriptInterface(test.group(3));
                Method method = bridge.getClass().getMethod(test.group(4), String.class);
                method.setAccessible(true);
                method.invoke(bridge, answer.get(test.group(5)).getAsString());
            } else {
                out.println("the page says: " + answer.get(otherwise.find() ? otherwise.group(1) : "Msg").getAsString());
            }
        } catch (java.io.IOException | ReflectiveOperationException e) {
            out.println("the page could not be sent: " + e);
        }
    }

    private static WebView webView(View v) {
        if (v instanceof WebView && v.getVisibility() == View.VISIBLE) return (WebView) v;
        if (!(v instanceof ViewGroup) || v.getVisibility() != View.VISIBLE) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
