/*
 * Tracks which of a fixed set of runtime permissions the app still lacks, then opens a permission
 * screen or the system prompt. State lives in the companion, and both lists are lateinit, so
 * initRequestPermissions must run before any other call. addRequestPermissions and
 * checkEachPermission refill the shared denied list. checkPermission decides whether to open
 * ActivityRequestPermission and records FIRST_APP_START, and requestPermission hands the current
 * denied list to the system with REQUEST_CODE.
 */
package com.galrorix.online.gmeremittance_native.util.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.permission.view.ActivityRequestPermission
import com.galrorix.online.gmeremittance_native.util.permission.RequestPermissions.*

@Suppress("PrivatePropertyName", "KotlinConstantConditions")
class PermissionUtil {

    companion object {
        @JvmStatic
        val instance = PermissionUtil()

        /**
         * Candidate permissions built by initRequestPermissions; reading it before then throws.
         */
        private lateinit var permissions: ArrayList<String>

        /**
         * Shared list of denied permissions, rebuilt by every check call; requestPermission sends
         * whatever the last check left here.
         */
        @JvmStatic
        lateinit var requestPermissions: ArrayList<String>

        const val REQUEST_CODE = 1000
        var shouldShowRequestPermissionRationale: Boolean = false
    }

     fun initRequestPermissions() {
        permissions = ArrayList()
        requestPermissions = ArrayList()
         if (permissions.isNotEmpty()) {
             permissions.clear()
         }

         // USE_BIOMETRIC exists only from API 28, so it is checked only there.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
             permissions.apply {
                 add(BIOMETRIC.permission)
             }
         }

         permissions.apply {
             add(CALL.permission)
             add(CAMERA.permission)
             add(CONTACTS.permission)
             add(WRITE_STORAGE.permission)
             add(READ_STORAGE.permission)
             add(LOCATION.permission)
         }
    }

    // Returns true when any candidate is denied, whether or not the screen opens;
    // isPermissionShowing only prevents a second launch. A null activity or nothing denied stores
    // FIRST_APP_START false and returns false.
    fun checkPermission(activity : Activity?, isPermissionShowing : Boolean) : Boolean {
        activity?.let {
            addRequestPermissions()
            if (requestPermissions.isNotEmpty()) {
                for (i in 0 until requestPermissions.size) {
                    if (!activity.shouldShowRequestPermissionRationale(requestPermissions[i])) {
                        shouldShowRequestPermissionRationale = false
                        break
                    }
                }
                return if (!isPermissionShowing) {
                    // FIRST_APP_START is true only on the path that opens the screen; SINGLE_TOP
                    // keeps a second copy from stacking if it is already on top.
                    GmeApplication.getStorage().edit().putBoolean("FIRST_APP_START", true).apply()
                    Intent(activity, ActivityRequestPermission::class.java).apply {
                        this.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        activity.startActivity(this)
                    }
                    true
                } else {
                    GmeApplication.getStorage().edit().putBoolean("FIRST_APP_START", false).apply()
                    true
                }
            } else {
                GmeApplication.getStorage().edit().putBoolean("FIRST_APP_START", false).apply()
                return false
            }
        }
        GmeApplication.getStorage().edit().putBoolean("FIRST_APP_START", false).apply()
        return false
    }

    // Replaces the shared list with just this permission if denied, so a later requestPermission
    // asks for it alone.
    fun checkEachPermission(permission : String) : Boolean {
        shouldShowRequestPermissionRationale = false
        if (requestPermissions.isNotEmpty()) requestPermissions.clear()
        if (ContextCompat.checkSelfPermission(GmeApplication.applicationContext(), permission) == PERMISSION_DENIED) {
            requestPermissions.add(permission)
        }
        return requestPermissions.isNotEmpty()
    }


    fun addRequestPermissions() {
        if (requestPermissions.isNotEmpty()) requestPermissions.clear()
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(GmeApplication.applicationContext(), it) == PERMISSION_DENIED) {
                requestPermissions.add(it)
            }
        }
    }

    // For example, with CAMERA and LOCATION denied the array has two entries and the result
    // returns under code 1000; an empty list sends no request.
    fun requestPermission(activity: Activity) {
        if (requestPermissions.isNotEmpty()) {
            val permissionArray = arrayOfNulls<String>(requestPermissions.size)
            var i = 0
            for (permission in requestPermissions) {
                permissionArray[i++] = permission
            }
            ActivityCompat.requestPermissions(
                activity,
                permissionArray,
                REQUEST_CODE
            )
        }
    }

}
