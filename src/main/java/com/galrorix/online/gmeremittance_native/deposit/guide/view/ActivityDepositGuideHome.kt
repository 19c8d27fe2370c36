/*
 * Displays a full-screen deposit guide with no title bar over a blurred background. It has a close
 * button and a deposit button that opens ActivityDepositMenu in guide mode. Before any view
 * exists, attachBaseContext picks the locale, writes that locale and its derived country code back
 * to shared storage, and wraps the base context in that language. When the menu returns RESULT_OK
 * for request code 170, this screen also finishes, so both screens close together.
 */
package com.galrorix.online.gmeremittance_native.deposit.guide.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseActivity
import com.galrorix.online.gmeremittance_native.base.PrefKeys
import com.galrorix.online.gmeremittance_native.deposit.view.ActivityDepositMenu
import com.galrorix.online.gmeremittance_native.settings.gateway.LanguageSelectionGateway
import java.util.Locale

class ActivityDepositGuideHome : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because window features can only be requested
        // before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
            WindowManager.LayoutParams.FLAG_BLUR_BEHIND
        )

        setContentView(R.layout.activity_deposit_guide_home)

        findViewById<ImageView>(R.id.guide_close).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.deposit_btn).setOnClickListener {
            val intent = Intent(this, ActivityDepositMenu::class.java)
            // The extra key matches ActivityDepositMenu.PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE, and a
            // value of true makes the menu show its guide overlay.
            intent.putExtra("PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE", true)
            startActivityForResult(intent, DEPOSIT_GUIDE_CLOSE)
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Orientation requests are ignored on Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        val defaultLanguage = Locale.getDefault().language
        val USER_PREFERRED_LOCALE = GmeApplication.storage.getString(PrefKeys.USER_PREFERRED_LOCALE, "en")
        val USER_PREFERRED_LOCALE_REGION = GmeApplication.storage.getString(PrefKeys.USER_PREFERRED_LOCALE_REGION, "")

        // if first start, use default language, else, use saved app language
        val userPreferredLocale = when (GmeApplication.storage.getBoolean("FIRST_APP_START", true)) {
            true -> defaultLanguage
            false -> {
                if (USER_PREFERRED_LOCALE != null) {
                    USER_PREFERRED_LOCALE
                } else {
                    defaultLanguage
                }
            }
        }

        // The chosen locale is written back even on first start, so the device language becomes
        // the saved preference.
        GmeApplication.storage.edit().putString(PrefKeys.USER_PREFERRED_LOCALE, userPreferredLocale).apply()
        GmeApplication.storage.edit().putString(PrefKeys.USER_PREFERRED_LOCALE_REGION, USER_PREFERRED_LOCALE_REGION).apply()
        GmeApplication.storage.edit().putString(PrefKeys.USER_PREFERRED_COUNTRY_CODE, getCountryCode(userPreferredLocale)).apply()
        super.attachBaseContext(BaseActivity.changeLang(newBase, userPreferredLocale, USER_PREFERRED_LOCALE_REGION))
    }

    /**
     * Does a linear scan of the language list for an exact localeCode match. For example, the
     * locale "en" returns the countryCode of the first entry whose localeCode is "en", and no
     * match returns an empty string.
     */
    private fun getCountryCode(userPreferredLocale: String): String? {
        val languages = LanguageSelectionGateway().getRelatedLanguageData()
        for (i in languages.indices) {
            val language = languages[i]
            if (userPreferredLocale == language.localeCode) {
                return language.countryCode
            }
        }
        return ""
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == DEPOSIT_GUIDE_CLOSE && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    companion object {
        private const val DEPOSIT_GUIDE_CLOSE = 170
    }
}
