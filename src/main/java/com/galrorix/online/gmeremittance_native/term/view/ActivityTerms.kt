/*
 * Lists seven terms documents. Tapping one opens ActivityTermWeb with the URL and title of the
 * matching TermUrl entry, and the back icon closes the screen. Every launch uses
 * ActivityTermWeb.TERM_WEB as its request code. When the web screen comes back with RESULT_OK,
 * which ActivityTermWeb sets after a withdrawal returned RESULT_OK, this screen also returns
 * RESULT_OK and finishes. That passes the outcome up to whatever opened it.
 */
package com.galrorix.online.gmeremittance_native.term.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseActivity
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView
import com.galrorix.online.gmeremittance_native.term.model.TermUrl

class ActivityTerms : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<GmeTextView>(R.id.personal_info).setOnClickListener {
            // The extra keys must match the ones ActivityTermWeb reads. A key put with a null
            // value still passes its hasExtra checks, so a null title there replaces the view
            // model's title with null.
            val intent = Intent(context, ActivityTermWeb::class.java)
            intent.putExtra("put_extra_web_url", TermUrl.PERSONAL_INFO_TREATMENT_POLICY.url)
            intent.putExtra(
                "put_extra_web_title", TermUrl.PERSONAL_INFO_TREATMENT_POLICY.title
            )
            // The outcome comes back to onActivityResult below under the same code.
            startActivityForResult(intent, ActivityTermWeb.TERM_WEB)
        }
        // The remaining handlers follow the same pattern and differ only in the view id and the
        // TermUrl entry they pass.
        findViewById<GmeTextView>(R.id.personal_info_usesage).setOnClickListener {
            val intent = Intent(context, ActivityTermWeb::class.java)
            intent.putExtra("put_extra_web_url", TermUrl.PERSONAL_INFO_USE.url)
            intent.putExtra("put_extra_web_title", TermUrl.PERSONAL_INFO_USE.title)
            startActivityForResult(intent, ActivityTermWeb.TERM_WEB)
        }
        findViewById<GmeTextView>(R.id.agreement_legal).setOnClickListener {
            val intent = Intent(context, ActivityTermWeb::class.java)
            intent.putExtra("put_extra_web_url", TermUrl.AGREEMENT_LEGAL.url)
            intent.putExtra("put_extra_web_title", TermUrl.AGREEMENT_LEGAL.title)
            startActivityForResult(intent, ActivityTermWeb.TERM_WEB)
        }
        findViewById<GmeTextView>(R.id.small_scale_amount).setOnClickListener {
            val intent = Intent(context, ActivityTermWeb::class.java)
            intent.putExtra("put_extra_web_url", TermUrl.SMALL_SCALE_AMOUNT.url)
            intent.putExtra("put_extra_web_title", TermUrl.SMALL_SCALE_AMOUNT.title)
            startActivityForResult(intent, ActivityTermWeb.TERM_WEB)
        }
        findViewById<GmeTextView>(R.id.openbanking_service).setOnClickListener {
            val intent = Intent(context, ActivityTermWeb::class.java)
            intent.putExtra("put_extra_web_url", TermUrl.OPEN_BANKING_SERVICE.url)
            intent.putExtra("put_extra_web_title", TermUrl.OPEN_BANKING_SERVICE.title)
            startActivityForResult(intent, ActivityTermWeb.TERM_WEB)
        }
        findViewById<GmeTextView>(R.id.eletronic_finance).setOnClickListener {
            val intent = Intent(context, ActivityTermWeb::class.java)
            intent.putExtra("put_extra_web_url", TermUrl.ELETRONIC_FINANCE.url)
            intent.putExtra("put_extra_web_title", TermUrl.ELETRONIC_FINANCE.title)
            startActivityForResult(intent, ActivityTermWeb.TERM_WEB)
        }
        findViewById<GmeTextView>(R.id.gme_pay_term).setOnClickListener {
            val intent = Intent(context, ActivityTermWeb::class.java)
            intent.putExtra("put_extra_web_url", TermUrl.TERM_GME_PAY.url)
            intent.putExtra("put_extra_web_title", TermUrl.TERM_GME_PAY.title)
            startActivityForResult(intent, ActivityTermWeb.TERM_WEB)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other codes, or from a web screen that was cancelled, leave this list open.
        if (requestCode == ActivityTermWeb.TERM_WEB && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
