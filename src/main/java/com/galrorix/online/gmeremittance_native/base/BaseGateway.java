package com.galrorix.online.gmeremittance_native.base;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Base of the app's gateways (the classes that reach the server and the stored data).
 */
public abstract class BaseGateway implements BaseGatewayInterface {

    /**
     * Reads a bundled asset file whole as UTF-8 text; null when it cannot be read.
     */
    protected String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[is.available()];
            int read = 0;
            while (read < buffer.length) {
                int n = is.read(buffer, read, buffer.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
