/*
 * A single callback contract for classes that run a permission check on demand.
 */
package com.galrorix.online.gmeremittance_native.util.permission

interface AppPermissionListener {
    fun checkPermission()
}
