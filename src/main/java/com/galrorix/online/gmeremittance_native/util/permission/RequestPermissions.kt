/*
 * Maps each permission group to its Android manifest permission string; PermissionUtil's candidate
 * list uses every entry except RECORD_AUDIO, and BIOMETRIC only on API 28 and up.
 */
package com.galrorix.online.gmeremittance_native.util.permission

import android.Manifest

enum class RequestPermissions(val permission: String) {
    CALL(Manifest.permission.READ_PHONE_STATE),
    CAMERA(Manifest.permission.CAMERA),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
    CONTACTS(Manifest.permission.READ_CONTACTS),
    WRITE_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    READ_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    BIOMETRIC(Manifest.permission.USE_BIOMETRIC)
}
