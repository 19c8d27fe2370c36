/*
 * Logger for HttpLoggingInterceptor that forwards each line to OkHttp's Platform logger with no
 * throwable attached; it does not write to any file itself.
 */
package com.galrorix.online.gmeremittance_native.https

import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs every message at [Platform.INFO] level.
 */
 internal object FileLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Platform.get().log(Platform.INFO, message, null)
    }
}
