/*
 * Serves the recipient add/edit flow: it forwards remote calls to the shared HttpClient singleton,
 * reads canned data from bundled JSON assets, and maps country codes to dialling prefixes. Each
 * network method returns an Observable of the raw ResponseBody, so parsing and error handling are
 * left to whoever subscribes. The mocked methods read an asset through loadJSONFromAsset and turn
 * it into model objects with the deserializer from HttpClientV2. The class keeps no fields, so
 * calls share no state and may come in any order, and each call fetches the client again through
 * getInstance().
 */
package com.galrorix.online.gmeremittance_native.recipientV3.gateway.recipientaddeditV3;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.DynamicValidationModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.ValidationRuleModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model;
import com.galrorix.online.gmeremittance_native.utils.https.HttpClientV2;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Holds no fields, so one instance can serve any number of screens or threads; all per-request
 * data arrives as method arguments.
 */
public class RecipientAddEditV3Gateway extends PrivilegedGateway implements RecipientAddEditV3GatewayInterface
{
  /**
   * Asks the server for the field rules for one country and service type. Token and sender id are
   * passed as request arguments alongside the two filters.
   */
  @Override
  public Observable<ResponseBody> getDynamicValidationRules(String token, String senderId, String countryId, String serviceType)
  {
    // The body is built but not sent; the values are passed to the request directly
    JsonObject entity = new JsonObject();

    entity.addProperty("countryId", countryId);
    entity.addProperty("serviceType", serviceType);

    // The four arguments are passed positionally, so their order must match the getDynamicFields
    // signature: token, then sender id, then country id, then service type.
    return HttpClient.getInstance().getDynamicFields(token, senderId, countryId, serviceType);
  }

  /**
   * The region code is not a parameter; it comes from GmeApplication at call time, so the result
   * follows whatever region the app holds then. A null region code would throw a
   * NullPointerException here, before any Observable exists.
   */
  @Override
  public Observable<ResponseBody> getCountryServiceDetail(String authorizationHeader, String senderId)
  {
    // Only the region code is lowercased; the sender id goes to the server as passed in.
    return HttpClient.getInstance().getCountryRelatedSericesV3(authorizationHeader, GmeApplication.getRegionCode().toLowerCase(), senderId);
  }

  @Override
  public Observable<ResponseBody> addRecipient(String authorizationHeader, String customerId, ReceiverInfoV3Model model)
  {
    // Sends the whole ReceiverInfoV3Model for a new recipient under the given customer; no
    // recipient id is supplied because none exists yet.
    return HttpClient.getInstance().addRecipientV3(authorizationHeader, customerId, model);
  }

  @Override
  public Observable<ResponseBody> editRecipient(String authorizationHeader, String customerId, String receiverId, ReceiverInfoV3Model model)
  {
    // Unlike addRecipient, receiverId is passed separately from the model, so the request can name
    // which stored recipient the new field values replace.
    return HttpClient.getInstance().editRecipientV3(authorizationHeader, customerId, receiverId, model);
  }

  @Override
  public List<CountryServiceModel> getMockedCountryServiceDetail(Context context)
  {
    // Reads the asset synchronously on the calling thread, so calling this from the main thread
    // blocks it for the whole file read and parse.
    String jsonString = loadJSONFromAsset(context, "mockedcountryservice.json");
    // The anonymous TypeToken subclass keeps the element type List<CountryServiceModel> at
    // runtime; with a plain List.class, Gson would fill the list with generic maps instead of
    // CountryServiceModel objects.
    List<CountryServiceModel> countryServiceModelList = HttpClientV2.getDeserializer().fromJson(jsonString, new TypeToken<List<CountryServiceModel>>(){}.getType());
    return countryServiceModelList;
  }

  @Override
  public List<ValidationRuleModel> getMockedValidationRuleList(Context context)
  {
    // Reads a file holding only a bare list of rules for one case, unlike
    // getMockedAllValidationRuleList, which parses a whole response object.
    String jsonString = loadJSONFromAsset(context, "mockeddynamicvalidationsinglecase.json");
    List<ValidationRuleModel> validationRuleModels = HttpClientV2.getDeserializer().fromJson(jsonString, new TypeToken<List<ValidationRuleModel>>(){}.getType());
    return validationRuleModels;
  }

  @Override
  public DynamicValidationModel getMockedAllValidationRuleList(Context context)
  {
    String jsonString = loadJSONFromAsset(context, "mockeddynamicvalidationfullresponse.json");
    // Parses into one DynamicValidationModel, so the asset must hold a JSON object at its top
    // level and not an array as the other two mocked files do.
    DynamicValidationModel validationRuleModels = HttpClientV2.getDeserializer().fromJson(jsonString, new TypeToken<DynamicValidationModel>(){}.getType());
    return validationRuleModels;
  }

  /**
   * Takes the token separately and packs the other eighteen values into one JSON body. Every value
   * is a string, amount included, so the caller must format numbers before calling.
   */
  @Override
  public Observable<ResponseBody> validateAccountFromServer(String token,
                                                           String idType,
                                                           String idNumber,
                                                           String customerFirstName,
                                                           String customerLastName,
                                                           String receiverFirstName,
                                                           String receiverLastName,
                                                           String country,
                                                           String accountType,
                                                           String issuerCode,
                                                           String accountNo,
                                                           String amount,
                                                           String bankCode,
                                                           String branchId,
                                                           String payoutPartner,
                                                           String processId,
                                                           String bankId,
                                                           String receiverCountryId,
                                                           String deliveryMethodId)
  {
    // Each key is spelled exactly like its parameter. Renaming a key changes what the server
    // receives, while renaming a parameter alone does not. With Gson's JsonObject, a null argument
    // is stored as a JSON null and not skipped.
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("idType", idType);
    jsonObject.addProperty("idNumber", idNumber);
    jsonObject.addProperty("customerFirstName", customerFirstName);
    jsonObject.addProperty("customerLastName", customerLastName);
    jsonObject.addProperty("receiverFirstName", receiverFirstName);
    jsonObject.addProperty("receiverLastName", receiverLastName);
    jsonObject.addProperty("country", country);
    jsonObject.addProperty("accountType", accountType);
    jsonObject.addProperty("issuerCode", issuerCode);
    jsonObject.addProperty("accountNo", accountNo);
    jsonObject.addProperty("amount", amount);
    jsonObject.addProperty("bankCode", bankCode);
    // JsonObject keeps insertion order, so the serialized body lists bankId before branchId,
    // unlike the parameter list; JSON objects are unordered, so this does not change their
    // meaning.
    jsonObject.addProperty("payoutPartner", payoutPartner);
    jsonObject.addProperty("processId", processId);
    jsonObject.addProperty("bankId", bankId);
    jsonObject.addProperty("branchId", branchId);
    jsonObject.addProperty("receiverCountryId", receiverCountryId);
    jsonObject.addProperty("deliveryMethodId", deliveryMethodId);

    // Only the token and the built object reach the client; how the object is turned into the
    // request body is up to accountValidationV2.
    return HttpClient.getInstance().accountValidationV2(token, jsonObject);
  }

  @Override
  public Observable<List<NativeCountry>> getNativeCountryList(Context context)
  {
    // fromCallable defers the asset read until subscription and runs it on whatever scheduler the
    // subscriber picks. A failed read or parse then arrives as onError instead of being thrown to
    // the caller, unlike the synchronous mocked methods above. The map step then turns the JSON
    // text into a List<NativeCountry> through the same TypeToken approach.
    return Observable.fromCallable(()->loadJSONFromAsset(context, "nativecountrylist.json"))
        .map(
            (jsonResponse) -> HttpClientV2.getDeserializer()
                .fromJson(jsonResponse, new TypeToken<List<NativeCountry>>()
                {
                }.getType()));
  }

  @Override
  public String getMobilePrefixFromCountryCode(String countryCode)
  {
    // Stays empty when no case matches, so an unknown or unsupported code yields an empty prefix
    // rather than an exception, and callers must check for it.
    String phonePrefix = "";

    // Lowercasing lets "NP" and "np" both match the same case; for example "NP" becomes "np",
    // which selects "+977". A null countryCode throws a NullPointerException here.
    switch (countryCode.toLowerCase()) {
      case "af": phonePrefix = "+93"; break;
      case "al": phonePrefix = "+355"; break;
      case "dz": phonePrefix = "+213"; break;
      case "ad": phonePrefix = "+376"; break;
      case "ao": phonePrefix = "+244"; break;
      case "aq": phonePrefix = "+672"; break;
      case "ar": phonePrefix = "+54"; break;
      case "am": phonePrefix = "+374"; break;
      case "aw": phonePrefix = "+297"; break;
      case "au": phonePrefix = "+61"; break;
      case "at": phonePrefix = "+43"; break;
      case "az": phonePrefix = "+994"; break;
      case "bh": phonePrefix = "+973"; break;
      case "bd": phonePrefix = "+880"; break;
      case "by": phonePrefix = "+375"; break;
      case "be": phonePrefix = "+32"; break;
      case "bz": phonePrefix = "+501"; break;
      case "bj": phonePrefix = "+229"; break;
      case "bt": phonePrefix = "+975"; break;
      case "bo": phonePrefix = "+591"; break;
      case "ba": phonePrefix = "+387"; break;
      case "bw": phonePrefix = "+267"; break;
      case "br": phonePrefix = "+55"; break;
      case "bn": phonePrefix = "+673"; break;
      case "bg": phonePrefix = "+359"; break;
      case "bf": phonePrefix = "+226"; break;
      case "mm": phonePrefix = "+95"; break;
      case "bi": phonePrefix = "+257"; break;
      case "kh": phonePrefix = "+855"; break;
      case "cm": phonePrefix = "+237"; break;
      // The map only goes one way: "ca", "pr" and "us" all give "+1", so a prefix cannot be turned
      // back into a single country.
      case "ca": phonePrefix = "+1"; break;
      case "cv": phonePrefix = "+238"; break;
      case "cf": phonePrefix = "+236"; break;
      case "td": phonePrefix = "+235"; break;
      case "cl": phonePrefix = "+56"; break;
      case "cn": phonePrefix = "+86"; break;
      // With no statements and no break, "cx" falls through to the "cc" case and also gets "+61",
      // the same value as "au".
      case "cx": // + cc
      case "cc": phonePrefix = "+61"; break;
      case "co": phonePrefix = "+57"; break;
      case "km": phonePrefix = "+269"; break;
      case "cg": phonePrefix = "+242"; break;
      case "cd": phonePrefix = "+243"; break;
      case "ck": phonePrefix = "+682"; break;
      case "cr": phonePrefix = "+506"; break;
      case "hr": phonePrefix = "+385"; break;
      case "cu": phonePrefix = "+53"; break;
      case "cy": phonePrefix = "+357"; break;
      case "cz": phonePrefix = "+420"; break;
      case "dk": phonePrefix = "+45"; break;
      case "dj": phonePrefix = "+253"; break;
      case "tl": phonePrefix = "+670"; break;
      case "ec": phonePrefix = "+593"; break;
      case "eg": phonePrefix = "+20"; break;
      case "sv": phonePrefix = "+503"; break;
      case "gq": phonePrefix = "+240"; break;
      case "er": phonePrefix = "+291"; break;
      case "ee": phonePrefix = "+372"; break;
      case "et": phonePrefix = "+251"; break;
      case "fk": phonePrefix = "+500"; break;
      case "fo": phonePrefix = "+298"; break;
      case "fj": phonePrefix = "+679"; break;
      case "fi": phonePrefix = "+358"; break;
      case "fr": phonePrefix = "+33"; break;
      case "pf": phonePrefix = "+689"; break;
      case "ga": phonePrefix = "+241"; break;
      case "gm": phonePrefix = "+220"; break;
      case "ge": phonePrefix = "+995"; break;
      case "de": phonePrefix = "+49"; break;
      case "gh": phonePrefix = "+233"; break;
      case "gi": phonePrefix = "+350"; break;
      case "gr": phonePrefix = "+30"; break;
      case "gl": phonePrefix = "+299"; break;
      case "gt": phonePrefix = "+502"; break;
      case "gn": phonePrefix = "+224"; break;
      case "gw": phonePrefix = "+245"; break;
      case "gy": phonePrefix = "+592"; break;
      case "ht": phonePrefix = "+509"; break;
      case "hn": phonePrefix = "+504"; break;
      case "hk": phonePrefix = "+852"; break;
      case "hu": phonePrefix = "+36"; break;
      case "in": phonePrefix = "+91"; break;
      case "id": phonePrefix = "+62"; break;
      case "ir": phonePrefix = "+98"; break;
      case "iq": phonePrefix = "+964"; break;
      case "ie": phonePrefix = "+353"; break;
      // "im" and "gb" both give "+44", just as "it" and "va" both give "+39".
      case "im": phonePrefix = "+44"; break;
      case "il": phonePrefix = "+972"; break;
      case "it": phonePrefix = "+39"; break;
      case "ci": phonePrefix = "+225"; break;
      case "jp": phonePrefix = "+81"; break;
      case "jo": phonePrefix = "+962"; break;
      // "kz" and "ru" share "+7", so the two codes cannot be told apart from the prefix alone.
      case "kz": phonePrefix = "+7"; break;
      case "ke": phonePrefix = "+254"; break;
      case "ki": phonePrefix = "+686"; break;
      case "kw": phonePrefix = "+965"; break;
      case "kg": phonePrefix = "+996"; break;
      case "la": phonePrefix = "+856"; break;
      case "lv": phonePrefix = "+371"; break;
      case "lb": phonePrefix = "+961"; break;
      case "ls": phonePrefix = "+266"; break;
      case "lr": phonePrefix = "+231"; break;
      case "ly": phonePrefix = "+218"; break;
      case "li": phonePrefix = "+423"; break;
      case "lt": phonePrefix = "+370"; break;
      case "lu": phonePrefix = "+352"; break;
      case "mo": phonePrefix = "+853"; break;
      case "mk": phonePrefix = "+389"; break;
      case "mg": phonePrefix = "+261"; break;
      case "mw": phonePrefix = "+265"; break;
      case "my": phonePrefix = "+60"; break;
      case "mv": phonePrefix = "+960"; break;
      case "ml": phonePrefix = "+223"; break;
      case "mt": phonePrefix = "+356"; break;
      case "mh": phonePrefix = "+692"; break;
      case "mr": phonePrefix = "+222"; break;
      case "mu": phonePrefix = "+230"; break;
      case "yt": phonePrefix = "+262"; break;
      case "mx": phonePrefix = "+52"; break;
      case "fm": phonePrefix = "+691"; break;
      case "md": phonePrefix = "+373"; break;
      case "mc": phonePrefix = "+377"; break;
      case "mn": phonePrefix = "+976"; break;
      case "me": phonePrefix = "+382"; break;
      case "ma": phonePrefix = "+212"; break;
      case "mz": phonePrefix = "+258"; break;
      case "na": phonePrefix = "+264"; break;
      case "nr": phonePrefix = "+674"; break;
      case "np": phonePrefix = "+977"; break;
      case "nl": phonePrefix = "+31"; break;
      case "nc": phonePrefix = "+687"; break;
      case "nz": phonePrefix = "+64"; break;
      case "ni": phonePrefix = "+505"; break;
      case "ne": phonePrefix = "+227"; break;
      case "ng": phonePrefix = "+234"; break;
      case "nu": phonePrefix = "+683"; break;
      case "kp": phonePrefix = "+850"; break;
      case "no": phonePrefix = "+47"; break;
      case "om": phonePrefix = "+968"; break;
      case "pk": phonePrefix = "+92"; break;
      case "pw": phonePrefix = "+680"; break;
      case "pa": phonePrefix = "+507"; break;
      case "pg": phonePrefix = "+675"; break;
      case "py": phonePrefix = "+595"; break;
      case "pe": phonePrefix = "+51"; break;
      case "ph": phonePrefix = "+63"; break;
      case "pn": phonePrefix = "+870"; break;
      case "pl": phonePrefix = "+48"; break;
      case "pt": phonePrefix = "+351"; break;
      case "pr": phonePrefix = "+1"; break;
      case "qa": phonePrefix = "+974"; break;
      case "ro": phonePrefix = "+40"; break;
      case "ru": phonePrefix = "+7"; break;
      case "rw": phonePrefix = "+250"; break;
      case "bl": phonePrefix = "+590"; break;
      case "ws": phonePrefix = "+685"; break;
      case "sm": phonePrefix = "+378"; break;
      case "st": phonePrefix = "+239"; break;
      case "sa": phonePrefix = "+966"; break;
      case "sn": phonePrefix = "+221"; break;
      case "rs": phonePrefix = "+381"; break;
      case "sc": phonePrefix = "+248"; break;
      case "sl": phonePrefix = "+232"; break;
      case "sg": phonePrefix = "+65"; break;
      case "sk": phonePrefix = "+421"; break;
      case "si": phonePrefix = "+386"; break;
      case "sb": phonePrefix = "+677"; break;
      case "so": phonePrefix = "+252"; break;
      case "za": phonePrefix = "+27"; break;
      case "kr": phonePrefix = "+82"; break;
      case "es": phonePrefix = "+34"; break;
      case "lk": phonePrefix = "+94"; break;
      case "sh": phonePrefix = "+290"; break;
      case "pm": phonePrefix = "+508"; break;
      case "sd": phonePrefix = "+249"; break;
      case "sr": phonePrefix = "+597"; break;
      case "sz": phonePrefix = "+268"; break;
      case "se": phonePrefix = "+46"; break;
      case "ch": phonePrefix = "+41"; break;
      case "sy": phonePrefix = "+963"; break;
      case "tw": phonePrefix = "+886"; break;
      case "tj": phonePrefix = "+992"; break;
      case "tz": phonePrefix = "+255"; break;
      case "th": phonePrefix = "+66"; break;
      case "tg": phonePrefix = "+228"; break;
      case "tk": phonePrefix = "+690"; break;
      case "to": phonePrefix = "+676"; break;
      case "tn": phonePrefix = "+216"; break;
      case "tr": phonePrefix = "+90"; break;
      case "tm": phonePrefix = "+993"; break;
      case "tv": phonePrefix = "+688"; break;
      case "ae": phonePrefix = "+971"; break;
      case "ug": phonePrefix = "+256"; break;
      case "gb": phonePrefix = "+44"; break;
      case "ua": phonePrefix = "+380"; break;
      case "uy": phonePrefix = "+598"; break;
      case "us": phonePrefix = "+1"; break;
      case "uz": phonePrefix = "+998"; break;
      case "vu": phonePrefix = "+678"; break;
      case "va": phonePrefix = "+39"; break;
      case "ve": phonePrefix = "+58"; break;
      case "vn": phonePrefix = "+84"; break;
      case "wf": phonePrefix = "+681"; break;
      case "ye": phonePrefix = "+967"; break;
      case "zm": phonePrefix = "+260"; break;
      case "zw": phonePrefix = "+263"; break;
    }

    // Returns the prefix with its leading plus sign, such as "+91" for "in", ready to be put
    // before a local number.
    return phonePrefix;
  }
}
