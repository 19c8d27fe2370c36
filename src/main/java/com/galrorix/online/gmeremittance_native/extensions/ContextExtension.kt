/*
 * Helpers for screens: closing an activity, toasts, sending the user back to the splash screen and
 * showing or hiding the soft keyboard, plus two functions that turn HTTP error constants into
 * string resources. Both mappers run a when over the same constants inside let and fill one local
 * string that is returned at the end. They differ in how they treat codes not listed: the general
 * mapper can return the server's own message, while the transfer mapper only logs that message and
 * returns the undefined error text.
 */
package com.galrorix.online.gmeremittance_native.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.https.HTTP_RESPONSE_401
import com.galrorix.online.gmeremittance_native.https.HTTP_RESPONSE_403
import com.galrorix.online.gmeremittance_native.https.HTTP_RESPONSE_404
import com.galrorix.online.gmeremittance_native.https.HTTP_RESPONSE_405
import com.galrorix.online.gmeremittance_native.https.HTTP_RESPONSE_500
import com.galrorix.online.gmeremittance_native.https.HTTP_SESSION_EXPIRED
import com.galrorix.online.gmeremittance_native.https.HTTP_TIME_OUT
import com.galrorix.online.gmeremittance_native.https.HTTP_UN_KNOWN_HOST
import com.galrorix.online.gmeremittance_native.https.NETWORK_NOT_ABLE
import com.galrorix.online.gmeremittance_native.splash_screen.view.SplashScreen

/**
 * finish is called first and the zero animation ids are set right after it, so they apply to this
 * closing transition.
 */
fun Activity.activityFinish() {
    finish()
    //종료 시 애니메이션 효과 제거
    overridePendingTransition(0, 0)
}

/**
 * Only the result code is set; no data Intent is attached and the activity keeps running until it
 * is finished.
 */
fun Activity.activityResult(result: Int) {
    setResult(result)
}

fun Activity.showToast(msg: String) {
    val context = this
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Does nothing on a null receiver; NEW_TASK also lets a non-Activity context start the splash
 * screen, and CLEAR_TASK leaves it as the only activity in its task.
 */
fun Context?.logout() {
    this?.let {
        val intent = Intent(it, SplashScreen::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK  //새로운 태스크에서 열며 이전 액티비티들 모두 삭제
        it.startActivity(intent)
    }
}

/**
 * currentFocus is read twice; if no view has focus, a null window token is passed to the hide call
 * and clearFocus is skipped.
 */
fun Activity.hideKeyPad() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    currentFocus?.clearFocus()
}

fun Activity.showKeyPad(view: View) {
    view.requestFocus()
    // The show call is posted so that it runs after requestFocus has taken effect; SHOW_FORCED
    // keeps the keyboard up until it is hidden explicitly.
    view.post {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }
}

/**
 * Returns "" on a null context. HTTP_SESSION_EXPIRED shares the 401 text, and HTTP_TIME_OUT,
 * HTTP_UN_KNOWN_HOST and NETWORK_NOT_ABLE share the timeout text.
 */
fun Context?.getErrorMessageFromCode(errorCode: Int, msg: String?): String {
    var errorMessage = ""
    this?.let {
        // For unlisted codes, msg?.isEmpty() != false is true for both a null msg and "", which
        // gives undefined_error; a msg such as "Limit exceeded" gives false, so that text is
        // returned as is.
        when (errorCode) {
            /** 응답 실패 시 에러 코드별 메시지 처리 구간 */
            HTTP_RESPONSE_401 -> {
                errorMessage = it.getString(R.string.http_response_401)
            }
            HTTP_SESSION_EXPIRED -> {
                errorMessage = it.getString(R.string.http_response_401)
            }
            HTTP_UN_KNOWN_HOST -> {
                errorMessage = it.getString(R.string.http_time_out)
            }
            NETWORK_NOT_ABLE -> {
                errorMessage = it.getString(R.string.http_time_out)
            }
            HTTP_RESPONSE_403 -> {
                errorMessage = it.getString(R.string.http_response_403)
            }
            HTTP_RESPONSE_404 -> {
                errorMessage = it.getString(R.string.http_response_404)
            }
            HTTP_RESPONSE_405 -> {
                errorMessage = it.getString(R.string.http_response_405)
            }
            HTTP_RESPONSE_500 -> {
                errorMessage = it.getString(R.string.http_response_500)
            }
            HTTP_TIME_OUT -> {
                errorMessage = it.getString(R.string.http_time_out)
            }
            //msg가 빈 값일 경우 defaultMessage
            else -> if (msg?.isEmpty() != false) errorMessage = it.getString(R.string.undefined_error) else errorMessage = msg
        }
    }

    return errorMessage
}

/**
 * Unlike getErrorMessageFromCode, 404 gives the receipt-check text, NETWORK_NOT_ABLE falls to the
 * default, and msg is never shown.
 */
fun Context?.getErrorMessageFromCodeForTransfer(errorCode: Int, msg: String?): String {
    var errorMessage = ""
    this?.let {
        when (errorCode) {
            /** 응답 실패 시 에러 코드별 메시지 처리 구간 */
            HTTP_RESPONSE_401 -> {
                errorMessage = it.getString(R.string.http_response_401)
            }
            HTTP_SESSION_EXPIRED -> {
                errorMessage = it.getString(R.string.http_response_401)
            }
            HTTP_UN_KNOWN_HOST -> {
                errorMessage = it.getString(R.string.http_time_out)
            }
            HTTP_RESPONSE_403 -> {
                errorMessage = it.getString(R.string.http_response_403)
            }
            HTTP_RESPONSE_404 -> {
                errorMessage = it.getString(R.string.check_receipt_text)
            }
            HTTP_RESPONSE_405 -> {
                errorMessage = it.getString(R.string.http_response_405)
            }
            HTTP_RESPONSE_500 -> {
                errorMessage = it.getString(R.string.http_response_500)
            }
            HTTP_TIME_OUT -> {
                errorMessage = it.getString(R.string.http_time_out)
            }
            //error 디폴트 처리
            else -> {
                // The log write only runs for a non-null msg; in either case the returned text is
                // undefined_error.
                if (msg != null) {
                    Log.e("Http_Exception", msg)
                }
                errorMessage = it.getString(R.string.undefined_error)
            }
        }
    }
    return errorMessage
}
