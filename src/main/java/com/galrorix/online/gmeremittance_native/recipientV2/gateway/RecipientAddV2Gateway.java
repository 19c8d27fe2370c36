/*
 * Fetches recipient reference data and submits a new recipient through the shared HttpClient
 * singleton, handing back RxJava Observables for the caller to subscribe to. It also turns a
 * two-letter country code into a telephone dialing prefix. The class holds no fields, so no state
 * is shared between calls. Each method stands alone and needs no call order; the auth token is
 * passed in on every network call rather than stored.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.RecipientRelatedDataApiResponse;
import com.galrorix.online.gmeremittance_native.recipientV2.presenter.recipientadd.RecipientAddV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Implements the gateway interface nested inside the interactor interface, so the interactor works
 * only against that interface while this class does the network and lookup work. It adds nothing
 * to PrivilegedGateway beyond the interface methods, and each network method reaches the server
 * through HttpClient.getInstance().
 */
public class RecipientAddV2Gateway extends PrivilegedGateway implements RecipientAddV2InteractorInterface.RecipientAddV2GatewayInterface {
    /**
     * Builds no request body; the token goes straight to the client, and whatever Observable the
     * client returns is handed back unchanged.
     */
    @Override
    public Observable<RecipientRelatedDataApiResponse> getRelatedDataFromServer(String token) {
        return HttpClient.getInstance().getRecipientRelatedDataV2(token);
    }

    /**
     * Packs fifteen recipient fields into one JSON body, while token and channel stay outside the
     * body and are passed to the client as separate arguments. The response type is the same
     * RecipientRelatedDataApiResponse used by the related-data call. A null argument is stored by
     * Gson as a JSON null under its key rather than being skipped.
     */
    @Override
    public Observable<RecipientRelatedDataApiResponse> addRecipientAndSendToServer(String token, String channel, String firstName, String middleName, String lastName, String country, String state, String district, String address, String relation, String mobileNum, String email, String transferReason, String id, String city, String idNumber, String idtype) {
        // Gson's JsonObject keeps properties in insertion order, so the body lists keys in the
        // order of the calls below, not in parameter order.
        JsonObject jsonObject = new JsonObject();
        // Keys are case-sensitive literal strings, so renaming one changes the request sent. Some
        // parameter names differ from their keys: mobileNum is sent as "MobileNo" and idtype as
        // "IdType".
        jsonObject.addProperty("FirstName", firstName);
        jsonObject.addProperty("MiddleName", middleName);
        jsonObject.addProperty("LastName", lastName);
        jsonObject.addProperty("Country", country);
        jsonObject.addProperty("State", state);
        jsonObject.addProperty("District", district);
        jsonObject.addProperty("Address", address);
        jsonObject.addProperty("Relation", relation);
        jsonObject.addProperty("MobileNo", mobileNum);
        jsonObject.addProperty("Email", email);
        jsonObject.addProperty("TransferReason", transferReason);

        // Id and City come late in the parameter list, after transferReason, so a caller passing
        // values by position must keep that order. Swapping two String arguments still compiles
        // but puts the values under the wrong keys.
        jsonObject.addProperty("Id", id);
        jsonObject.addProperty("City", city);

        // The identity document number and type are sent as two separate string keys, and neither
        // is checked or formatted here.
        jsonObject.addProperty("IdNumber", idNumber);
        jsonObject.addProperty("IdType", idtype);
        // The finished JsonObject goes to the client as it is. No validation happens here, so
        // empty or null fields reach the client unchanged.
        return HttpClient.getInstance().addRecipientV2(token,channel, jsonObject);
    }

    /**
     * Looks up the dialing prefix with a plus sign for a two-letter code, ignoring case. For
     * example, "NP" becomes "np" and returns "+977". An unknown code returns an empty string
     * rather than null, and a null code throws NullPointerException from the toLowerCase call.
     */
    @Override
    public String getMobilePrefixFromCountryCode(String countryCode){
        // A switch on a String matches exactly after lowercasing, with no trimming, so " np" or
        // "npl" falls through to the default. Java rejects duplicate case labels at compile time,
        // so adding a code that is already listed will not build. The cases are not sorted by code
        // ("mm" sits among the b codes), so search for a code before adding it.
        switch (countryCode.toLowerCase()){
            case "af":
                return "+93";

            case "al":
                return "+355";

            case "dz":
                return "+213";

            case "ad":
                return "+376";

            case "ao":
                return "+244";

            case "aq":
                return "+672";

            case "ar":
                return "+54";

            case "am":
                return "+374";

            case "aw":
                return "+297";

            case "au":
                return "+61";

            case "at":
                return "+43";

            case "az":
                return "+994";

            case "bh":
                return "+973";

            case "bd":
                return "+880";

            case "by":
                return "+375";

            case "be":
                return "+32";

            case "bj":
                return "+229";

            case "bz":
                return "+501";

            case "bt":
                return "+975";

            case "bo":
                return "+591";

            case "ba":
                return "+387";

            case "bw":
                return "+267";

            case "br":
                return "+55";

            case "bn":
                return "+673";

            case "bg":
                return "+359";

            case "bf":
                return "+226";

            case "mm":
                return "+95";

            case "bi":
                return "+257";

            case "kh":
                return "+855";

            case "cm":
                return "+237";

            // Prefixes are not unique: "ca", "pr" and "us" all return "+1". The table can only be
            // read from code to prefix, never from prefix back to a single code.
            case "ca":
                return "+1";

            case "cv":
                return "+238";

            case "cf":
                return "+236";

            case "td":
                return "+235";

            case "cl":
                return "+56";

            case "cn":
                return "+86";

            case "cx":
                // "cx" and "cc" return the same "+61" as "au", another shared prefix.
                return "+61";

            case "cc":
                return "+61";

            case "co":
                return "+57";

            case "km":
                return "+269";

            case "cg":
                return "+242";

            case "cd":
                return "+243";

            case "ck":
                return "+682";

            case "cr":
                return "+506";

            case "hr":
                return "+385";

            case "cu":
                return "+53";

            case "cy":
                return "+357";

            case "cz":
                return "+420";

            case "dk":
                return "+45";

            case "dj":
                return "+253";

            case "tl":
                return "+670";

            case "ec":
                return "+593";

            case "eg":
                return "+20";

            case "sv":
                return "+503";

            case "gq":
                return "+240";

            case "er":
                return "+291";

            case "ee":
                return "+372";

            case "et":
                return "+251";

            case "fk":
                return "+500";

            case "fo":
                return "+298";

            case "fj":
                return "+679";

            case "fi":
                return "+358";

            case "fr":
                return "+33";

            case "pf":
                return "+689";

            case "ga":
                return "+241";

            case "gm":
                return "+220";

            case "ge":
                return "+995";

            case "de":
                return "+49";

            case "gh":
                return "+233";

            case "gi":
                return "+350";

            case "gr":
                return "+30";

            case "gl":
                return "+299";

            case "gt":
                return "+502";

            case "gn":
                return "+224";

            case "gw":
                return "+245";

            case "gy":
                return "+592";

            case "ht":
                return "+509";

            case "hn":
                return "+504";

            case "hk":
                return "+852";

            case "hu":
                return "+36";

            case "in":
                return "+91";

            case "id":
                return "+62";

            case "ir":
                return "+98";

            case "iq":
                return "+964";

            case "ie":
                return "+353";

            // "im" shares "+44" with "gb", so both codes give the same prefix.
            case "im":
                return "+44";

            case "il":
                return "+972";

            // "it" returns "+39", the same value later returned for "va".
            case "it":
                return "+39";

            case "ci":
                return "+225";

            case "jp":
                return "+81";

            case "jo":
                return "+962";

            // "kz" and "ru" both map to "+7".
            case "kz":
                return "+7";

            case "ke":
                return "+254";

            case "ki":
                return "+686";

            case "kw":
                return "+965";

            case "kg":
                return "+996";

            case "la":
                return "+856";

            case "lv":
                return "+371";

            case "lb":
                return "+961";

            case "ls":
                return "+266";

            case "lr":
                return "+231";

            case "ly":
                return "+218";

            case "li":
                return "+423";

            case "lt":
                return "+370";

            case "lu":
                return "+352";

            case "mo":
                return "+853";

            case "mk":
                return "+389";

            case "mg":
                return "+261";

            case "mw":
                return "+265";

            case "my":
                return "+60";

            case "mv":
                return "+960";

            case "ml":
                return "+223";

            case "mt":
                return "+356";

            case "mh":
                return "+692";

            case "mr":
                return "+222";

            case "mu":
                return "+230";

            case "yt":
                return "+262";

            case "mx":
                return "+52";

            case "fm":
                return "+691";

            case "md":
                return "+373";

            case "mc":
                return "+377";

            case "mn":
                return "+976";

            case "me":
                return "+382";

            case "ma":
                return "+212";

            case "mz":
                return "+258";

            case "na":
                return "+264";

            case "nr":
                return "+674";

            case "np":
                return "+977";

            case "nl":
                return "+31";

            case "nc":
                return "+687";

            case "nz":
                return "+64";

            case "ni":
                return "+505";

            case "ne":
                return "+227";

            case "ng":
                return "+234";

            case "nu":
                return "+683";

            case "kp":
                return "+850";

            case "no":
                return "+47";

            case "om":
                return "+968";

            case "pk":
                return "+92";

            case "pw":
                return "+680";

            case "pa":
                return "+507";

            case "pg":
                return "+675";

            case "py":
                return "+595";

            case "pe":
                return "+51";

            case "ph":
                return "+63";

            // Each case returns at once, so no case falls through into the next even though none
            // has a break statement.
            case "pn":
                return "+870";

            case "pl":
                return "+48";

            case "pt":
                return "+351";

            case "pr":
                return "+1";

            case "qa":
                return "+974";

            case "ro":
                return "+40";

            // "ru" repeats the "+7" value already returned for "kz".
            case "ru":
                return "+7";

            case "rw":
                return "+250";

            case "bl":
                return "+590";

            case "ws":
                return "+685";

            case "sm":
                return "+378";

            case "st":
                return "+239";

            case "sa":
                return "+966";

            case "sn":
                return "+221";

            case "rs":
                return "+381";

            case "sc":
                return "+248";

            case "sl":
                return "+232";

            case "sg":
                return "+65";

            case "sk":
                return "+421";

            case "si":
                return "+386";

            case "sb":
                return "+677";

            case "so":
                return "+252";

            case "za":
                return "+27";

            case "kr":
                return "+82";

            case "es":
                return "+34";

            case "lk":
                return "+94";

            case "sh":
                return "+290";

            case "pm":
                return "+508";

            case "sd":
                return "+249";

            case "sr":
                return "+597";

            case "sz":
                return "+268";

            case "se":
                return "+46";

            case "ch":
                return "+41";

            case "sy":
                return "+963";

            case "tw":
                return "+886";

            case "tj":
                return "+992";

            case "tz":
                return "+255";

            case "th":
                return "+66";

            case "tg":
                return "+228";

            case "tk":
                return "+690";

            case "to":
                return "+676";

            case "tn":
                return "+216";

            case "tr":
                return "+90";

            case "tm":
                return "+993";

            case "tv":
                return "+688";

            case "ae":
                return "+971";

            case "ug":
                return "+256";

            // "gb" shares "+44" with "im" above.
            case "gb":
                return "+44";

            case "ua":
                return "+380";

            case "uy":
                return "+598";

            // "us" is the third code returning "+1", together with "ca" and "pr".
            case "us":
                return "+1";

            case "uz":
                return "+998";

            case "vu":
                return "+678";

            // "va" shares "+39" with "it".
            case "va":
                return "+39";

            case "ve":
                return "+58";

            case "vn":
                return "+84";

            case "wf":
                return "+681";

            case "ye":
                return "+967";

            case "zm":
                return "+260";

            case "zw":
                return "+263";

            // Any code not listed, such as "xx", ends here. Callers should test for an empty
            // string rather than null, because joining the result onto a number leaves that number
            // without a prefix.
            default:
                return "";
        }
    }
}
