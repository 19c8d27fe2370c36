/*
 * Converts date strings from one SimpleDateFormat layout to another, and splits text into
 * space-separated groups. The single-format converter always parses with the private server layout
 * and lets ParseException reach the caller. The two-format converter takes the input layout and
 * returns an empty string on any failure.
 */
package com.galrorix.online.gmeremittance_native.extensions

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

private val SERVER_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA)
val DATE_FORMAT_YEAR_UTIL_SECOND = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
val SERVER_DATE_FORMAT_ENG = SimpleDateFormat("MM/d/yyyy hh:mm:ss a", Locale.US)
val SERVER_DATE_FORMAT_YEAR_UNTIL_DAY = SimpleDateFormat("yyyy-MM-dd", Locale.US)

val FORMAT_GME_PAY_DATE = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA)

/**
 * 날짜를 표시 형식으로 변환한다.
 *
 * @param outputDateFormat 날짜 출력 형식
 * @return 변환한 날짜 문자열
 */
@Throws(ParseException::class)
fun String?.changeDateFormat(outputDateFormat: SimpleDateFormat): String {
    // Null or empty input returns "" without parsing; text in another layout throws
    // ParseException.
    if (this != null && this.isNotEmpty()) {
        val serverDate = SERVER_DATE_FORMAT.parse(this)
        if (serverDate != null && !TextUtils.isEmpty(this)) {
            return outputDateFormat.format(serverDate)
        }
    }
    return ""
}

/**
 * 입력받은 날짜형식을 표시 형식으로 변환한다.
 *
 * @param inputDateFormat 날짜 입력 형식
 * @return 변환한 날짜 문자열
 */
fun String?.changeDateFormat(inputDateFormat: SimpleDateFormat, outputDateFormat: SimpleDateFormat): String {
    // Any parse or format error is caught, so bad input returns "" just like null or empty input.
    try {
        if (this != null && this.isNotEmpty()) {
            val serverDate = inputDateFormat.parse(this)
            if (serverDate != null && !TextUtils.isEmpty(this)) {
                return outputDateFormat.format(serverDate)
            }
        }
    } catch (e: Exception) {
    }

    return ""
}

/**
 * A space goes before each index that is a multiple of division, so with division 3, "123456"
 * becomes " 123 456".
 */
fun String?.makeStringWithSpace(text: String?, division: Int): String {
    if (text == null) return ""
    // Returning here keeps index % division from dividing by zero.
    if (division == 0) return text
    var stringWithSpace = ""
    for ((index, char) in text.withIndex()) {
        try {
            if (index % division == 0) {
                stringWithSpace += " "
            }
            stringWithSpace += char
        }catch (e : Exception){
            return text
        }
    }
    return stringWithSpace
}
