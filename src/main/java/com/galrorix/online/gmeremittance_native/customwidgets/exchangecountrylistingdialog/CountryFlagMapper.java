/*
 * A single stateless lookup. The code is upper-cased before the switch, so "np" and "NP" give the
 * same flag, and anything not listed, including longer codes, gets flag_default. Adding a country
 * needs both a case here and a matching drawable.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog;

import com.galrorix.online.gmeremittance_native.R;

/**
 * Maps a two-letter country code (any case) to its flag drawable, with a generic flag for a null,
 * empty or unknown code.
 */
public class CountryFlagMapper {

    public static int getFlagFromCountryCode(String countryCode) {

        // Checked first because calling toUpperCase on null would throw; an empty code also skips
        // the switch.
        if (countryCode == null || countryCode.length() < 1)
            return R.drawable.flag_default;

        // Codes are matched exactly, with no trimming, so " kr" or "KOR" gives the default flag.
        switch (countryCode.toUpperCase()) {
            case "KR":
                return R.drawable.flag_kr;
            case "NP":
                return R.drawable.flag_np;
            case "VN":
                return R.drawable.flag_vn;
            case "PH":
                return R.drawable.flag_ph;
            case "ID":
                return R.drawable.flag_id;
            case "TH":
                return R.drawable.flag_th;
            case "KH":
                return R.drawable.flag_kh;
            case "LK":
                return R.drawable.flag_lk;
            case "BD":
                return R.drawable.flag_bd;
            case "MN":
                return R.drawable.flag_mn;
            case "UZ":
                return R.drawable.flag_uz;
            case "IN":
                return R.drawable.flag_in;
            case "PK":
                return R.drawable.flag_pk;
            case "CN":
                return R.drawable.flag_cn;
            case "US":
                return R.drawable.flag_us;
            case "MM":
                return R.drawable.flag_mm;
            case "JP":
                return R.drawable.flag_jp;
            case "LA":
                return R.drawable.flag_la;
            case "KZ":
                return R.drawable.flag_kz;
            case "KG":
                return R.drawable.flag_kg;
            case "RU":
                return R.drawable.flag_ru;
            case "TL":
                return R.drawable.flag_tl;
            // Also reached by any valid two-letter code that has no case above, such as GB.
            default:
                return R.drawable.flag_default;
        }
    }
}
