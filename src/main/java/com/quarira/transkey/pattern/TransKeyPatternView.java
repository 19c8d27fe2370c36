/*
 * Turns each cell the user adds to the pattern into an encrypted 16-byte block and appends it to
 * the shared KeypadConfig's encryptedInput before the base view records the cell. addCellToPattern
 * may first append a dummy block and then the real one. appendEncryptedCell counts every block in
 * cellCount and only real cells in inputCount. handleActionUp finishes input and resets cellCount,
 * so the next gesture starts a new buffer. setTransKeyViewData and setTransKeyCipher must be
 * called before any cell is added.
 */
package com.quarira.transkey.pattern;

import android.content.Context;
import android.util.AttributeSet;

import com.me.zhanghai.android.patternlock.PatternView;
import com.me.zhanghai.android.patternlock.u;
import com.quarira.transkey.KeypadConfig;
import com.quarira.transkey.PopupWindows;
import com.quarira.transkey.TransKeyCipher;
import com.quarira.transkey.diagnostics.DebugLog;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class TransKeyPatternView extends PatternView {

    public KeypadConfig transKeyViewData;
    public TransKeyCipher transKeyCipher;

    private final String tag = getClass().getSimpleName();

    private int cellCount = 0;

    @Override
    public void handleActionUp() {
        super.handleActionUp();
        transKeyViewData.finishInput();
        cellCount = 0;
    }

    @Override
    public void addCellToPattern(u cell) {
        // 随机更新
        SecureRandom random = new SecureRandom();
        // nextInt gives 0 to 9, so with cellLimit 5 a dummy block comes first for values 0 to 4;
        // for example, 3 adds a dummy block and then the real block.
        int nextInt = random.nextInt(10);
        if (nextInt < cellLimit) {
            appendEncryptedCell(cell, true);
        }
        appendEncryptedCell(cell, false);
        super.addCellToPattern(cell);
    }


    /**
     * Encrypts one 16-byte block for the cell and appends it to the collected input.
     * A dummy block is marked with 0xFF 0xFF and does not count as an entered cell.
     */
    private void appendEncryptedCell(u cell, Boolean update) {
        // Dummy blocks are written only when the config enables dummy data.
        if (update && !transKeyViewData.useDummyData) {
            return;
        }
        // Cells with a negative h are dropped, except -4, which is still encoded.
        if (cell.h < 0 && cell.h != -4) {
            return;
        }
        byte[] plainData = new byte[16];
        if (update) {
            plainData[0] = (byte) 0xFF;
            plainData[1] = (byte) 0xFF;
        } else {
            plainData[0] = (byte) 11;
            // Stores h plus one, so an h of 2 is written as 3.
            plainData[1] = (byte) (cell.h + 1);
        }
        // Without dummy data, the last 14 bytes stay zero.
        if (transKeyViewData.useDummyData) {
            try {
                SecureRandom secureRandom = SecureRandom.getInstance(PopupWindows.decodeString(""));
                byte[] pattenBytes = new byte[14];
                secureRandom.nextBytes(pattenBytes);
                System.arraycopy(pattenBytes, 0, plainData, 2, 14);
            } catch (NoSuchAlgorithmException eAlgo) {
                // Falls back to a default SecureRandom when the named algorithm is unavailable.
                SecureRandom random2 = new SecureRandom();
                byte[] patternBytes2 = new byte[14];
                random2.nextBytes(patternBytes2);
                System.arraycopy(patternBytes2, 0, plainData, 2, 14);
                eAlgo.printStackTrace();
            }
        }
        try {
            byte[] cipherData = transKeyCipher.encryptData(plainData, plainData.length);
            if (cellCount > 0) {
                // Grows the buffer by copying: with two blocks held, a 48-byte array takes the old
                // 32 bytes and puts the new block at offset 32, which assumes each encrypted block
                // is 16 bytes.
                byte[] cellData = new byte[(cellCount + 1) * 16];
                System.arraycopy(transKeyViewData.encryptedInput, 0, cellData, 0, transKeyViewData.encryptedInput.length);
                System.arraycopy(cipherData, 0, cellData, transKeyViewData.encryptedInput.length, cipherData.length);
                transKeyViewData.encryptedInput = cellData;
            } else {
                // The first block of a gesture replaces any buffer left from the previous gesture.
                transKeyViewData.encryptedInput = cipherData;
            }
            if (!update) {
                transKeyViewData.inputCount++;
            }
            cellCount++;
        } catch (Exception e) {
            DebugLog.debug(tag, e.getStackTrace().toString());
        }
    }

    public TransKeyCipher getTransKeyCipher() {
        return transKeyCipher;
    }

    private final int cellLimit = 5;

    public TransKeyPatternView(Context context) {
        this(context, null);
    }

    public TransKeyPatternView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransKeyPatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPatternColor(int pattern_text_color, int error_color) {
        T = pattern_text_color;
        v_2 = error_color;
    }

    public void setLineColor(final int line_color) {
        K = line_color;
    }

    public void setTransKeyViewData(KeypadConfig transKeyViewData) {
        this.transKeyViewData = transKeyViewData;
    }

    public void setTransKeyCipher(TransKeyCipher cipher) {
        transKeyCipher = cipher;
    }

    public KeypadConfig getTransKeyViewData() {
        return transKeyViewData;
    }

    @Override
    public void setInStealthMode(boolean inStealthMode) {
        super.setInStealthMode(inStealthMode);
    }
}
