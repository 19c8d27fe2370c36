/*
 * Resolves a bank code string to the drawable resource id of its icon through one static lookup
 * that keeps no state, so calls need no setup or order. Matching is by exact string, so short and
 * zero-padded codes are separate keys. Null, empty and unlisted codes all give the generic bank
 * icon.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog;

import com.galrorix.online.gmeremittance_native.R;

public class BankIconMapper {

    /**
     * Every path returns an R.drawable constant, so callers always get an icon id to display, even
     * for unknown input.
     */
    public static int getBankIconFromBankCode(String bankCode) {

        // A switch on a null String throws NullPointerException, so null has to be caught here
        // before the switch. Empty input also goes straight to the generic icon.
        if (bankCode == null || bankCode.length() < 1)
            return R.drawable.ic_bank;

        // A String switch compares with equals, so there is no trimming or padding. For example, "
        // 004" or "04" match no case and fall through to the generic icon. Every label is digits
        // only, so uppercasing leaves a digit-only code unchanged.
        switch (bankCode.toUpperCase()) {
            case "002":
                return R.drawable.indust;
            case "003":
                return R.drawable.ibkbank;
            // Short and zero-padded forms are independent keys that need not agree: "4" returns
            // nonghy here, while "004" just below returns kb.
            case "4":
                return R.drawable.nonghy;
            case "004":
                return R.drawable.kb;
            case "005":
                return R.drawable.hana;
            // Several codes share one icon. "005", "081", "13" and "26" all return hana, so
            // changing a bank's icon means updating every case that returns it.
            case "081":
                return R.drawable.hana;
            case "13":
                return R.drawable.hana;
            case "9":
                return R.drawable.suh;
            case "050":
                return R.drawable.sb;
            case "10":
                return R.drawable.shinhan;
            case "8":
                return R.drawable.kfcc;
            case "6":
                return R.drawable.due;
            case "21":
                return R.drawable.woori;
            case "26":
                return R.drawable.hana;
            case "19":
                return R.drawable.hbs_c;
            case "20":
                return R.drawable.busankyong;
            case "24":
                return R.drawable.kb;
            case "011":
                return R.drawable.nonghy;
            case "012":
                return R.drawable.nongold;
            case "031":
                return R.drawable.dgbbank;
            case "032":
                return R.drawable.busankyong;
            case "034":
                return R.drawable.gangjubank;
            case "035":
                return R.drawable.shinhan;
            case "15":
                return R.drawable.nonghy;

            // Java rejects duplicate case labels at compile time, so adding a code already listed
            // elsewhere in this switch breaks the build rather than silently overriding the
            // earlier mapping.
            case "020":
                return R.drawable.woori;
            case "007":
                return R.drawable.suh;
            case "037":
                return R.drawable.gangjubank;
            case "17":
                return R.drawable.shinhan;
            case "039":
                return R.drawable.busankyong;
            case "23":
                return R.drawable.nonghy;
            case "25":
                return R.drawable.busankyong;
            case "11":
                return R.drawable.creditunion;
            case "18":
                return R.drawable.citibank;
            case "027":
                return R.drawable.citibank;
            case "048":
                return R.drawable.creditunion;
            case "2":
                return R.drawable.kb;

            case "045":
                return R.drawable.kfcc;

            case "1":
                return R.drawable.gangjubank;

            case "023":
                return R.drawable.stanch;
            case "999":
                return R.drawable.gme;
            case "054":
                return R.drawable.hbs_c;
            case "055":
                return R.drawable.due;
            case "218":
                return R.drawable.kb;
            case "14":
                return R.drawable.koreapost;
            case "278":
                return R.drawable.shinhan;
            case "243":
                return R.drawable.kinvest;
            case "240":
                return R.drawable.samsung;
            case "088":
                return R.drawable.shinhan;
            case "071":
                return R.drawable.koreapost;
            case "900":
                return R.drawable.wel;
            case "287":
                return R.drawable.meritz;
            case "263":
                return R.drawable.hmc;
            case "247":
                return R.drawable.nonghy;
            case "279":
                return R.drawable.db;
            case "280":
                return R.drawable.eugene;
            case "261":
                return R.drawable.kobo;
            case "238":
                return R.drawable.minvest;
            case "264":
                return R.drawable.kium;
            case "265":
                return R.drawable.ebest;
            case "262":
                return R.drawable.hiinvest;
            case "266":
                return R.drawable.sk;
            case "267":
                return R.drawable.desin;
            case "269":
                return R.drawable.hanwha;

            case "064":
                return R.drawable.forest;
            case "3":
                return R.drawable.ibkbank;
            case "5":
                return R.drawable.dgbbank;
            case "7":
                return R.drawable.indust;
            case "006":
                return R.drawable.kb;
            case "16":
                return R.drawable.stanch;
            case "27":
                return R.drawable.wel;
            // "28" and "089" both return kbank, and "29" and "090" both return kakado. These are
            // further pairs of short and three-digit keys for one icon.
            case "28":
                return R.drawable.kbank;
            case "29":
                return R.drawable.kakado;
            case "089":
                return R.drawable.kbank;
            case "090":
                return R.drawable.kakado;

        }

        // Unknown codes fall back to the generic bank icon
        return R.drawable.ic_bank;
    }
}
