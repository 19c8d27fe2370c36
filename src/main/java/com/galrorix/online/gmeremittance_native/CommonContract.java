package com.galrorix.online.gmeremittance_native;

/**
 * What every contract's view offers.
 */
public class CommonContract {

    public interface IBase {
        /**
         * btn_txt tells the kind of dialog ("INTERNET", "ERROR", "OTHER_ERROR"...).
         */
        void showGeneralDialog(String title, String desc, String btn_txt);
    }
}
