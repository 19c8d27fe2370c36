package com.galrorix.online.gmeremittance_native.permission.view

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.util.permission.PermissionUtil

/**
 * Tells the user why the app asks for its permissions, then asks for the ones still denied
 * (PermissionUtil.requestPermissions) and closes once the user has answered.
 */
class ActivityRequestPermission : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_permission)
        findViewById<Button>(R.id.btn_permission_confirm)?.setOnClickListener {
            if (PermissionUtil.requestPermissions.isEmpty()) {
                finish()
            } else {
                PermissionUtil.instance.requestPermission(this)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionUtil.REQUEST_CODE) {
            finish()
        }
    }
}
