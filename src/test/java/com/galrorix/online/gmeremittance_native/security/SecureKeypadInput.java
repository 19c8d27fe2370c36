package com.galrorix.online.gmeremittance_native.security;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardManager;
import com.quarira.transkey.ITransKeyActionListener;
import com.quarira.transkey.KeypadConfig;
import com.quarira.transkey.TransKeyCtrl;

import java.lang.reflect.Field;

/**
 * Test and console helper: types into a secure keypad field as the keypad would once its keys were pressed, without
 * opening the keypad (its licence check refuses): the field shows one mask per character and the keypad's listener
 * gets "done" with the typed value under the keypad's result extras.
 */
public final class SecureKeypadInput {

    private SecureKeypadInput() {
    }

    /** The keypad of a screen (an activity or fragment) whose field is, or is inside, the given view; null if none. */
    public static SecurityKeyboardManager managerOf(Object screen, View view) {
        for (Class<?> c = screen.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!SecurityKeyboardManager.class.isAssignableFrom(f.getType())) continue;
                try {
                    f.setAccessible(true);
                    SecurityKeyboardManager m = (SecurityKeyboardManager) f.get(screen);
                    if (m != null && m.getEditTextView() != null && contains(view, m.getEditTextView())) return m;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /** Types the text on the keypad, which takes no more keys than its maximum length, and presses its done key. */
    public static void type(SecurityKeyboardManager manager, String text) {
        KeypadConfig config = (KeypadConfig) controllerField(manager, "config");
        if (config != null && text.length() > config.maxLength) text = text.substring(0, config.maxLength);
        EditText field = manager.getEditTextView();
        field.setText(text.replaceAll(".", "*"));
        Intent result = new Intent();
        result.putExtra("mTK_secureData", text);
        result.putExtra("mTK_dataLength", text.length());
        listener(manager).done(result);
    }

    private static ITransKeyActionListener listener(SecurityKeyboardManager manager) {
        return (ITransKeyActionListener) controllerField(manager, "actionListener");
    }

    private static Object controllerField(SecurityKeyboardManager manager, String name) {
        try {
            Field c = SecurityKeyboardManager.class.getDeclaredField("controller");
            c.setAccessible(true);
            Field f = TransKeyCtrl.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(c.get(manager));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean contains(View outer, View inner) {
        for (Object v = inner; v instanceof View; v = ((View) v).getParent()) {
            if (v == outer) return true;
        }
        return false;
    }
}
