/*
 * Logs Java and native heap figures to the Android debug log, but only while the static debug flag
 * is true; the other static fields are shared constants and mode switches.
 */
package com.quarira.transkey;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.util.Log;
import com.me.zhanghai.android.patternlock.TextResources;
import com.quarira.transkey.crypto.ResourceStrings;

public class Global {

	public static final int HMAC_ALGORITHM = 0;
	public static final String majorVersion = "";
	public static final String patchVersion = "";
	public static final String minorVersion = "";

	public static int CMVP_MODULE_SUPPORT_MODE = 0;
	
	public static int useModule = 0;
	
	public static boolean debug;

	/**
	 * Native allocated and native heap sizes are divided by 1048576 to give whole mebibytes,
	 * truncating, so 5,500,000 bytes logs as 5; the other figures are raw bytes.
	 */
	public static void memoryStatusPrint(Context context) {
		if (debug) {
			String tag = ResourceStrings.get("");

			String msg = TextResources.get("")
					+ Runtime.getRuntime().freeMemory();
			Log.d(tag, msg);
			msg = TextResources.get("") + Runtime.getRuntime().maxMemory();
			Log.d(tag, msg);
			msg = TextResources.get("") + Runtime.getRuntime().totalMemory();
			Log.d(tag, msg);
			msg = TextResources.get("") + Debug.getNativeHeapFreeSize();
			Log.d(tag, msg);
			msg = TextResources.get("")
					+ Debug.getNativeHeapAllocatedSize() / 1048576L;
			Log.d(tag, msg);
			msg = TextResources.get("") + Debug.getNativeHeapSize()
					/ 1048576L;
			Log.d(tag, msg);
			long allocate = Debug.getNativeHeapAllocatedSize();
			long max;

			// Before API 11, allocate keeps the native allocated bytes and max is the app memory
			// class; from 11 on, both come from the Java runtime.
			if (android.os.Build.VERSION.SDK_INT < 11) {
				// 하니콤미만
				ActivityManager am = (ActivityManager) context
						.getSystemService(ResourceStrings.get(""));
				max = am.getMemoryClass();
			} else {
				// 하니콤이상
				max = Runtime.getRuntime().totalMemory();

				// Used Java heap is total minus free, so 64 MiB total with 16 MiB free gives 48
				// MiB.
				allocate = Runtime.getRuntime().totalMemory()
						- Runtime.getRuntime().freeMemory();
			}

			Log.d(TextResources.get(""), ResourceStrings.get("") + allocate
					+ TextResources.get("") + max);
			Log.d(ResourceStrings.get(""),
					TextResources.get(""));
		}
	}
	
}
