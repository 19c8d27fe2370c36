/*
 * Maps 63 layout ids to their data binding classes for the androidx data binding runtime.
 * getDataBinder turns the caller's layout id into a dense internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP and rejects a root view with no tag. It then chooses one of two switch
 * methods by the internal id's group of 50, and that method builds the binding only when the
 * view's tag equals the string expected for the layout. getLayoutId does the reverse, from tag
 * string to layout id, through InnerLayoutIdLookup, and convertBrIdToString turns small binding
 * variable ids into names. All tables are static and filled once, so the tables and the two
 * switches must list the same layouts for the two directions to agree.
 */
package com.galrorix.online.gmeremittance_native;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.databinding.ActivityApplyDepositBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityApplyDepositCompleteBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityAtmDepositGuideBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityBankStatementBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityBuyPointBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityChangePinCdoeBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityConvenienceReceiptBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityConvenienceStoreCouponBarcodeBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityConvenienceStoreCouponBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityDepositApplyGuideBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityDepositMenuBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityGmePayBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityGmePayOrderDetailBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityGmePayRechargeBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityGmePayRefundBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityIdFilmingBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityInterestCalculationBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityInterestCalculationResultBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityInternationalTopUpBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityInternationalTopUpRecipientBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityLoanHomeBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityNoticeDetailBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityPushNotificationListBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivitySmartDepositBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivitySmartDepositGuideBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityUpdateNoticeBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityWebBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ActivityWithdrawalBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.CommonGmeDlgBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.CommonGmeTitleBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.CommonGmeTitleWhiteTypeBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentConvenienceStoreBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentConvenienceStoreDepositResultBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentDialogTopUpServiceBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentGmePayCouponListBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentGmePayOrdersBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentGmePayProductsBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentGmePayTermBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentInternationalTopUpHistoryBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentJulyLuckyDrawBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentNoticeBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentNoticeItemBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentNoticeListBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentNotificationListBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentPreventingVilationBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.FragmentSmartDepositHistoryBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemAccountListBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemApplyDepositBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemBuyPointAccountListBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemConvenienceStoreBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemConvenienceStoreCouponBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemGalaxiaPriceBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemGmePayOrderBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemGmePayProductBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemGmePayRechargeAccountBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemInterestBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemKftcTransactionBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemNoticeBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemNotificationBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemSmartDepositPossibleConvenienceStoreBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.ItemTopUpAccountListBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.RowInternationalTopUpHistoryBindingImpl;
import com.galrorix.online.gmeremittance_native.databinding.RowSmartDepositHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The only state is the static lookup tables, and only static initializer blocks write to them.
 * After class initialization every method just reads them, so any instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 63 without gaps, in the same order as the static block below. Zero
   * is left unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats any value not above 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYAPPLYDEPOSIT = 1;

  private static final int LAYOUT_ACTIVITYAPPLYDEPOSITCOMPLETE = 2;

  private static final int LAYOUT_ACTIVITYATMDEPOSITGUIDE = 3;

  private static final int LAYOUT_ACTIVITYBANKSTATEMENT = 4;

  private static final int LAYOUT_ACTIVITYBUYPOINT = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPINCDOE = 6;

  private static final int LAYOUT_ACTIVITYCONVENIENCERECEIPT = 7;

  private static final int LAYOUT_ACTIVITYCONVENIENCESTORECOUPON = 8;

  private static final int LAYOUT_ACTIVITYCONVENIENCESTORECOUPONBARCODE = 9;

  private static final int LAYOUT_ACTIVITYDEPOSITAPPLYGUIDE = 10;

  private static final int LAYOUT_ACTIVITYDEPOSITMENU = 11;

  private static final int LAYOUT_ACTIVITYGMEPAY = 12;

  private static final int LAYOUT_ACTIVITYGMEPAYORDERDETAIL = 13;

  private static final int LAYOUT_ACTIVITYGMEPAYRECHARGE = 14;

  private static final int LAYOUT_ACTIVITYGMEPAYREFUND = 15;

  private static final int LAYOUT_ACTIVITYIDFILMING = 16;

  private static final int LAYOUT_ACTIVITYINTERESTCALCULATION = 17;

  private static final int LAYOUT_ACTIVITYINTERESTCALCULATIONRESULT = 18;

  private static final int LAYOUT_ACTIVITYINTERNATIONALTOPUP = 19;

  private static final int LAYOUT_ACTIVITYINTERNATIONALTOPUPRECIPIENT = 20;

  private static final int LAYOUT_ACTIVITYLOANHOME = 21;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 22;

  private static final int LAYOUT_ACTIVITYPUSHNOTIFICATIONLIST = 23;

  private static final int LAYOUT_ACTIVITYSMARTDEPOSIT = 24;

  private static final int LAYOUT_ACTIVITYSMARTDEPOSITGUIDE = 25;

  private static final int LAYOUT_ACTIVITYUPDATENOTICE = 26;

  private static final int LAYOUT_ACTIVITYWEB = 27;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 28;

  private static final int LAYOUT_COMMONGMEDLG = 29;

  private static final int LAYOUT_COMMONGMETITLE = 30;

  private static final int LAYOUT_COMMONGMETITLEWHITETYPE = 31;

  /**
   * Both the static table and the switch cases refer to these ids by constant name. Renumbering
   * one therefore changes both places at once, but the new number must still fall in the group of
   * the method whose switch holds its case.
   */
  private static final int LAYOUT_FRAGMENTCONVENIENCESTORE = 32;

  private static final int LAYOUT_FRAGMENTCONVENIENCESTOREDEPOSITRESULT = 33;

  private static final int LAYOUT_FRAGMENTDIALOGTOPUPSERVICE = 34;

  private static final int LAYOUT_FRAGMENTGMEPAYCOUPONLIST = 35;

  private static final int LAYOUT_FRAGMENTGMEPAYORDERS = 36;

  private static final int LAYOUT_FRAGMENTGMEPAYPRODUCTS = 37;

  private static final int LAYOUT_FRAGMENTGMEPAYTERM = 38;

  private static final int LAYOUT_FRAGMENTINTERNATIONALTOPUPHISTORY = 39;

  private static final int LAYOUT_FRAGMENTJULYLUCKYDRAW = 40;

  private static final int LAYOUT_FRAGMENTNOTICE = 41;

  private static final int LAYOUT_FRAGMENTNOTICEITEM = 42;

  private static final int LAYOUT_FRAGMENTNOTICELIST = 43;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 44;

  private static final int LAYOUT_FRAGMENTPREVENTINGVILATION = 45;

  private static final int LAYOUT_FRAGMENTSMARTDEPOSITHISTORY = 46;

  private static final int LAYOUT_ITEMACCOUNTLIST = 47;

  private static final int LAYOUT_ITEMAPPLYDEPOSIT = 48;

  /**
   * Id 50 is the last one that internalGetViewDataBinding0 handles, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMBUYPOINTACCOUNTLIST = 49;

  private static final int LAYOUT_ITEMCONVENIENCESTORE = 50;

  /**
   * Id 51 is the first one that internalGetViewDataBinding1 handles, because (51 - 1) / 50 = 1. An
   * id of 101 would give group 2, which has no case in getDataBinder, so that layout would come
   * back as null.
   */
  private static final int LAYOUT_ITEMCONVENIENCESTORECOUPON = 51;

  private static final int LAYOUT_ITEMGALAXIAPRICE = 52;

  private static final int LAYOUT_ITEMGMEPAYORDER = 53;

  private static final int LAYOUT_ITEMGMEPAYPRODUCT = 54;

  private static final int LAYOUT_ITEMGMEPAYRECHARGEACCOUNT = 55;

  private static final int LAYOUT_ITEMINTEREST = 56;

  private static final int LAYOUT_ITEMKFTCTRANSACTION = 57;

  private static final int LAYOUT_ITEMNOTICE = 58;

  private static final int LAYOUT_ITEMNOTIFICATION = 59;

  private static final int LAYOUT_ITEMSMARTDEPOSITPOSSIBLECONVENIENCESTORE = 60;

  private static final int LAYOUT_ITEMTOPUPACCOUNTLIST = 61;

  private static final int LAYOUT_ROWINTERNATIONALTOPUPHISTORY = 62;

  /**
   * This is the highest internal id, so the groups in use are 0 and 1 only. It also equals the
   * initial capacity given to both layout tables.
   */
  private static final int LAYOUT_ROWSMARTDEPOSITHISTORY = 63;

  /**
   * The key is the layout id that callers pass to getDataBinder, and the value is the internal id
   * defined above. The initial capacity equals the 63 entries put below, so the array is sized for
   * all of them up front.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // This block runs once when the class is initialized, before any method can read the table.
    // put replaces the value of a key that is already present, so each layout may appear only
    // once. A layout left out here makes getDataBinder return null for it instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_deposit, LAYOUT_ACTIVITYAPPLYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_deposit_complete, LAYOUT_ACTIVITYAPPLYDEPOSITCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atm_deposit_guide, LAYOUT_ACTIVITYATMDEPOSITGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_statement, LAYOUT_ACTIVITYBANKSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_point, LAYOUT_ACTIVITYBUYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pin_cdoe, LAYOUT_ACTIVITYCHANGEPINCDOE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convenience_receipt, LAYOUT_ACTIVITYCONVENIENCERECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convenience_store_coupon, LAYOUT_ACTIVITYCONVENIENCESTORECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convenience_store_coupon_barcode, LAYOUT_ACTIVITYCONVENIENCESTORECOUPONBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_apply_guide, LAYOUT_ACTIVITYDEPOSITAPPLYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_menu, LAYOUT_ACTIVITYDEPOSITMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gme_pay, LAYOUT_ACTIVITYGMEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gme_pay_order_detail, LAYOUT_ACTIVITYGMEPAYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gme_pay_recharge, LAYOUT_ACTIVITYGMEPAYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gme_pay_refund, LAYOUT_ACTIVITYGMEPAYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_id_filming, LAYOUT_ACTIVITYIDFILMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interest_calculation, LAYOUT_ACTIVITYINTERESTCALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interest_calculation_result, LAYOUT_ACTIVITYINTERESTCALCULATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_international_top_up, LAYOUT_ACTIVITYINTERNATIONALTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_international_top_up_recipient, LAYOUT_ACTIVITYINTERNATIONALTOPUPRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_home, LAYOUT_ACTIVITYLOANHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_notification_list, LAYOUT_ACTIVITYPUSHNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_deposit, LAYOUT_ACTIVITYSMARTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_deposit_guide, LAYOUT_ACTIVITYSMARTDEPOSITGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_notice, LAYOUT_ACTIVITYUPDATENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_gme_dlg, LAYOUT_COMMONGMEDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_gme_title, LAYOUT_COMMONGMETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_gme_title_white_type, LAYOUT_COMMONGMETITLEWHITETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_convenience_store, LAYOUT_FRAGMENTCONVENIENCESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_convenience_store_deposit_result, LAYOUT_FRAGMENTCONVENIENCESTOREDEPOSITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_top_up_service, LAYOUT_FRAGMENTDIALOGTOPUPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gme_pay_coupon_list, LAYOUT_FRAGMENTGMEPAYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gme_pay_orders, LAYOUT_FRAGMENTGMEPAYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gme_pay_products, LAYOUT_FRAGMENTGMEPAYPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gme_pay_term, LAYOUT_FRAGMENTGMEPAYTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_international_top_up_history, LAYOUT_FRAGMENTINTERNATIONALTOPUPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_july_lucky_draw, LAYOUT_FRAGMENTJULYLUCKYDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_item, LAYOUT_FRAGMENTNOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_list, LAYOUT_FRAGMENTNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preventing_vilation, LAYOUT_FRAGMENTPREVENTINGVILATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_deposit_history, LAYOUT_FRAGMENTSMARTDEPOSITHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_list, LAYOUT_ITEMACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_deposit, LAYOUT_ITEMAPPLYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_point_account_list, LAYOUT_ITEMBUYPOINTACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_convenience_store, LAYOUT_ITEMCONVENIENCESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_convenience_store_coupon, LAYOUT_ITEMCONVENIENCESTORECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_galaxia_price, LAYOUT_ITEMGALAXIAPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gme_pay_order, LAYOUT_ITEMGMEPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gme_pay_product, LAYOUT_ITEMGMEPAYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gme_pay_recharge_account, LAYOUT_ITEMGMEPAYRECHARGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest, LAYOUT_ITEMINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kftc_transaction, LAYOUT_ITEMKFTCTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_deposit_possible_convenience_store, LAYOUT_ITEMSMARTDEPOSITPOSSIBLECONVENIENCESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_up_account_list, LAYOUT_ITEMTOPUPACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_international_top_up_history, LAYOUT_ROWINTERNATIONALTOPUPHISTORY);
    // This is the last entry. Adding or removing a layout means changing this table, a constant, a
    // case in the method for its group, and InnerLayoutIdLookup together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_smart_deposit_history, LAYOUT_ROWSMARTDEPOSITHISTORY);
  }

  /**
   * Builds the binding for internal ids 1 to 50. equals is called on the literal tag string, so a
   * tag of any other type, or an object that is not that exact string, fails the comparison and
   * leads to the throw. For example, a view tagged for item_notice but passed with the
   * activity_web layout id reaches case 27 and throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId must be the value from INTERNAL_LAYOUT_ID_LOOKUP, not the raw layout id. A raw id
    // would pick an unrelated case or none at all.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAPPLYDEPOSIT: {
        if ("layout/activity_apply_deposit_0".equals(tag)) {
          return new ActivityApplyDepositBindingImpl(component, view);
        }
        // Reaching this line means the caller claimed this layout id for a view whose tag belongs
        // to something else. Nothing is constructed, and the message carries the received tag so
        // the two layouts involved can be told apart.
        throw new IllegalArgumentException("The tag for activity_apply_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYDEPOSITCOMPLETE: {
        if ("layout/activity_apply_deposit_complete_0".equals(tag)) {
          return new ActivityApplyDepositCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_deposit_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATMDEPOSITGUIDE: {
        if ("layout/activity_atm_deposit_guide_0".equals(tag)) {
          return new ActivityAtmDepositGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_atm_deposit_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKSTATEMENT: {
        if ("layout/activity_bank_statement_0".equals(tag)) {
          return new ActivityBankStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYPOINT: {
        if ("layout/activity_buy_point_0".equals(tag)) {
          return new ActivityBuyPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPINCDOE: {
        if ("layout/activity_change_pin_cdoe_0".equals(tag)) {
          return new ActivityChangePinCdoeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pin_cdoe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONVENIENCERECEIPT: {
        if ("layout/activity_convenience_receipt_0".equals(tag)) {
          return new ActivityConvenienceReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_convenience_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONVENIENCESTORECOUPON: {
        if ("layout/activity_convenience_store_coupon_0".equals(tag)) {
          return new ActivityConvenienceStoreCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_convenience_store_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONVENIENCESTORECOUPONBARCODE: {
        if ("layout/activity_convenience_store_coupon_barcode_0".equals(tag)) {
          return new ActivityConvenienceStoreCouponBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_convenience_store_coupon_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEPOSITAPPLYGUIDE: {
        if ("layout/activity_deposit_apply_guide_0".equals(tag)) {
          return new ActivityDepositApplyGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deposit_apply_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEPOSITMENU: {
        if ("layout/activity_deposit_menu_0".equals(tag)) {
          return new ActivityDepositMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deposit_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGMEPAY: {
        if ("layout/activity_gme_pay_0".equals(tag)) {
          return new ActivityGmePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gme_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGMEPAYORDERDETAIL: {
        if ("layout/activity_gme_pay_order_detail_0".equals(tag)) {
          return new ActivityGmePayOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gme_pay_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGMEPAYRECHARGE: {
        if ("layout/activity_gme_pay_recharge_0".equals(tag)) {
          return new ActivityGmePayRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gme_pay_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGMEPAYREFUND: {
        if ("layout/activity_gme_pay_refund_0".equals(tag)) {
          return new ActivityGmePayRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gme_pay_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDFILMING: {
        if ("layout/activity_id_filming_0".equals(tag)) {
          return new ActivityIdFilmingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_filming is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERESTCALCULATION: {
        if ("layout/activity_interest_calculation_0".equals(tag)) {
          return new ActivityInterestCalculationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_interest_calculation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERESTCALCULATIONRESULT: {
        if ("layout/activity_interest_calculation_result_0".equals(tag)) {
          return new ActivityInterestCalculationResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_interest_calculation_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERNATIONALTOPUP: {
        if ("layout/activity_international_top_up_0".equals(tag)) {
          return new ActivityInternationalTopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_international_top_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERNATIONALTOPUPRECIPIENT: {
        if ("layout/activity_international_top_up_recipient_0".equals(tag)) {
          return new ActivityInternationalTopUpRecipientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_international_top_up_recipient is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOANHOME: {
        if ("layout/activity_loan_home_0".equals(tag)) {
          return new ActivityLoanHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICEDETAIL: {
        if ("layout/activity_notice_detail_0".equals(tag)) {
          return new ActivityNoticeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHNOTIFICATIONLIST: {
        if ("layout/activity_push_notification_list_0".equals(tag)) {
          return new ActivityPushNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTDEPOSIT: {
        if ("layout/activity_smart_deposit_0".equals(tag)) {
          return new ActivitySmartDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTDEPOSITGUIDE: {
        if ("layout/activity_smart_deposit_guide_0".equals(tag)) {
          return new ActivitySmartDepositGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_deposit_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATENOTICE: {
        if ("layout/activity_update_notice_0".equals(tag)) {
          return new ActivityUpdateNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_notice is invalid. Received: " + tag);
      }
      // Example trace: the layout id of activity_web maps to internal id 27, (27 - 1) / 50 = 0
      // sends it here, and a matching tag yields ActivityWebBindingImpl.
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWAL: {
        if ("layout/activity_withdrawal_0".equals(tag)) {
          return new ActivityWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONGMEDLG: {
        if ("layout/common_gme_dlg_0".equals(tag)) {
          return new CommonGmeDlgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_gme_dlg is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONGMETITLE: {
        if ("layout/common_gme_title_0".equals(tag)) {
          return new CommonGmeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_gme_title is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONGMETITLEWHITETYPE: {
        if ("layout/common_gme_title_white_type_0".equals(tag)) {
          return new CommonGmeTitleWhiteTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_gme_title_white_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVENIENCESTORE: {
        if ("layout/fragment_convenience_store_0".equals(tag)) {
          return new FragmentConvenienceStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_convenience_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVENIENCESTOREDEPOSITRESULT: {
        if ("layout/fragment_convenience_store_deposit_result_0".equals(tag)) {
          return new FragmentConvenienceStoreDepositResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_convenience_store_deposit_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGTOPUPSERVICE: {
        if ("layout/fragment_dialog_top_up_service_0".equals(tag)) {
          return new FragmentDialogTopUpServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_top_up_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGMEPAYCOUPONLIST: {
        if ("layout/fragment_gme_pay_coupon_list_0".equals(tag)) {
          return new FragmentGmePayCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gme_pay_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGMEPAYORDERS: {
        if ("layout/fragment_gme_pay_orders_0".equals(tag)) {
          return new FragmentGmePayOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gme_pay_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGMEPAYPRODUCTS: {
        if ("layout/fragment_gme_pay_products_0".equals(tag)) {
          return new FragmentGmePayProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gme_pay_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGMEPAYTERM: {
        if ("layout/fragment_gme_pay_term_0".equals(tag)) {
          return new FragmentGmePayTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gme_pay_term is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERNATIONALTOPUPHISTORY: {
        if ("layout/fragment_international_top_up_history_0".equals(tag)) {
          return new FragmentInternationalTopUpHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_international_top_up_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJULYLUCKYDRAW: {
        if ("layout/fragment_july_lucky_draw_0".equals(tag)) {
          return new FragmentJulyLuckyDrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_july_lucky_draw is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICE: {
        if ("layout/fragment_notice_0".equals(tag)) {
          return new FragmentNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICEITEM: {
        if ("layout/fragment_notice_item_0".equals(tag)) {
          return new FragmentNoticeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICELIST: {
        if ("layout/fragment_notice_list_0".equals(tag)) {
          return new FragmentNoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
        if ("layout/fragment_notification_list_0".equals(tag)) {
          return new FragmentNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREVENTINGVILATION: {
        if ("layout/fragment_preventing_vilation_0".equals(tag)) {
          return new FragmentPreventingVilationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preventing_vilation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTDEPOSITHISTORY: {
        if ("layout/fragment_smart_deposit_history_0".equals(tag)) {
          return new FragmentSmartDepositHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_deposit_history is invalid. Received: " + tag);
      }
      // Ids 47 to 50 close this method. Moving a case to internalGetViewDataBinding1 without
      // changing its constant to 51 or higher would leave getDataBinder routing the id here, where
      // the case would then be missing.
      case  LAYOUT_ITEMACCOUNTLIST: {
        if ("layout/item_account_list_0".equals(tag)) {
          return new ItemAccountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLYDEPOSIT: {
        if ("layout/item_apply_deposit_0".equals(tag)) {
          return new ItemApplyDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_apply_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYPOINTACCOUNTLIST: {
        if ("layout/item_buy_point_account_list_0".equals(tag)) {
          return new ItemBuyPointAccountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_point_account_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVENIENCESTORE: {
        if ("layout/item_convenience_store_0".equals(tag)) {
          return new ItemConvenienceStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_convenience_store is invalid. Received: " + tag);
      }
    }
    // For the ids that getDataBinder sends here (1 to 50), every case either returns or throws.
    // This line is reached only for an internalId with no case in this switch.
    return null;
  }

  /**
   * Uses the same tag check and construction scheme as internalGetViewDataBinding0, for internal
   * ids 51 to 63. For example, item_notice has internal id 58, and (58 - 1) / 50 = 1 routes it
   * here, where its case tests the view's tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMCONVENIENCESTORECOUPON: {
        if ("layout/item_convenience_store_coupon_0".equals(tag)) {
          return new ItemConvenienceStoreCouponBindingImpl(component, view);
        }
        // The first case of the second group behaves like every case before it: the binding is
        // built only on an exact tag match, and any other tag throws with the received value in
        // the message.
        throw new IllegalArgumentException("The tag for item_convenience_store_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALAXIAPRICE: {
        if ("layout/item_galaxia_price_0".equals(tag)) {
          return new ItemGalaxiaPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_galaxia_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGMEPAYORDER: {
        if ("layout/item_gme_pay_order_0".equals(tag)) {
          return new ItemGmePayOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gme_pay_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGMEPAYPRODUCT: {
        if ("layout/item_gme_pay_product_0".equals(tag)) {
          return new ItemGmePayProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gme_pay_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGMEPAYRECHARGEACCOUNT: {
        if ("layout/item_gme_pay_recharge_account_0".equals(tag)) {
          return new ItemGmePayRechargeAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gme_pay_recharge_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTEREST: {
        if ("layout/item_interest_0".equals(tag)) {
          return new ItemInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interest is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKFTCTRANSACTION: {
        if ("layout/item_kftc_transaction_0".equals(tag)) {
          return new ItemKftcTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kftc_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTICE: {
        if ("layout/item_notice_0".equals(tag)) {
          return new ItemNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTDEPOSITPOSSIBLECONVENIENCESTORE: {
        if ("layout/item_smart_deposit_possible_convenience_store_0".equals(tag)) {
          return new ItemSmartDepositPossibleConvenienceStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_deposit_possible_convenience_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPUPACCOUNTLIST: {
        if ("layout/item_top_up_account_list_0".equals(tag)) {
          return new ItemTopUpAccountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_account_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWINTERNATIONALTOPUPHISTORY: {
        if ("layout/row_international_top_up_history_0".equals(tag)) {
          return new RowInternationalTopUpHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_international_top_up_history is invalid. Received: " + tag);
      }
      // This is the last case. Ids 64 to 100 would also land in this method by the group formula,
      // but they have no case, so they would fall through to the null below.
      case  LAYOUT_ROWSMARTDEPOSITHISTORY: {
        if ("layout/row_smart_deposit_history_0".equals(tag)) {
          return new RowSmartDepositHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_smart_deposit_history is invalid. Received: " + tag);
      }
    }
    // This line is reached only for an id in group 1 that has no case here. Ids 51 to 63 always
    // return or throw before it.
    return null;
  }

  /**
   * Resolves the binding for a single root view in three steps: map the layout id, require a tag,
   * and pick the method by group. A layout id missing from the table returns null without reading
   * the view at all. A null result therefore means the id is not one of these 63 layouts, or its
   * group has no case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown key, SparseIntArray.get yields 0, which the check below treats as a layout
    // not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views of other layouts
      // are never inspected.
      final Object tag = view.getTag();
      // A missing tag throws RuntimeException here, while a wrong tag throws
      // IllegalArgumentException inside the per-layout cases. Callers therefore see a different
      // exception type for each of the two failures.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in groups of 50 per method.
      switch((localizedLayoutId - 1) / 50) {
        // Covers ids 1 to 50, because integer division rounds down: (1 - 1) / 50 = 0 and (50 - 1)
        // / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Covers ids 51 to 100, of which only 51 to 63 exist; for example, (63 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unmapped layout id, or for a mapped id whose group has no case above.
    return null;
  }

  /**
   * Handles a layout given as several root views. Every path here ends in null or an exception: a
   * null or empty array returns null, and an unmapped id returns null. For a mapped id, the first
   * view's tag is only checked for null, and no switch follows, so null is returned after that
   * check as well.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard protects the views[0] read below, which would throw
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works in the opposite direction from getDataBinder, going from a tag string to a layout id.
   * Returns 0 for null and for any string that is not listed exactly. A tag that differs by a
   * single character, or that uses different letter case, also gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here means a null tag yields 0 without triggering initialization of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the
    // 63-entry map is built only on the first non-null lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a tag with no entry is turned
    // into 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name; for example, 3 gives "viewModel" and 0 gives "_all".
   * Any other id, including a negative one, gives null because SparseArray.get returns null for a
   * missing key, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a new mapper from the library's
   * baseAdapters package. A caller that changes the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class whose static block runs on the first access to sKeys, so the names are built
   * only when convertBrIdToString is first called. The keys 0 to 3 are dense, and the capacity of
   * 4 matches them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 holds "_all". The other names follow in alphabetical order with ids 1 to 3, so each
      // new name shifts the ids of the names after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "term");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * The tag-to-layout-id table used by getLayoutId. Each key must be the same string that the
   * matching switch case tests, and each value the same layout id used as a key in
   * INTERNAL_LAYOUT_ID_LOOKUP. A layout present in only one table would resolve in one direction
   * but not the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 63 up to 64 buckets and resizes once it holds more than 48
     * entries at the default load factor of 0.75. With 63 entries, one resize still happens during
     * the block below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Runs once, on first access to sKeys. HashMap.put replaces the value for a duplicate key,
      // so each tag string may appear only once, or an earlier layout would silently lose its
      // entry.
      sKeys.put("layout/activity_apply_deposit_0", R.layout.activity_apply_deposit);
      sKeys.put("layout/activity_apply_deposit_complete_0", R.layout.activity_apply_deposit_complete);
      sKeys.put("layout/activity_atm_deposit_guide_0", R.layout.activity_atm_deposit_guide);
      sKeys.put("layout/activity_bank_statement_0", R.layout.activity_bank_statement);
      sKeys.put("layout/activity_buy_point_0", R.layout.activity_buy_point);
      sKeys.put("layout/activity_change_pin_cdoe_0", R.layout.activity_change_pin_cdoe);
      sKeys.put("layout/activity_convenience_receipt_0", R.layout.activity_convenience_receipt);
      sKeys.put("layout/activity_convenience_store_coupon_0", R.layout.activity_convenience_store_coupon);
      sKeys.put("layout/activity_convenience_store_coupon_barcode_0", R.layout.activity_convenience_store_coupon_barcode);
      sKeys.put("layout/activity_deposit_apply_guide_0", R.layout.activity_deposit_apply_guide);
      sKeys.put("layout/activity_deposit_menu_0", R.layout.activity_deposit_menu);
      sKeys.put("layout/activity_gme_pay_0", R.layout.activity_gme_pay);
      sKeys.put("layout/activity_gme_pay_order_detail_0", R.layout.activity_gme_pay_order_detail);
      sKeys.put("layout/activity_gme_pay_recharge_0", R.layout.activity_gme_pay_recharge);
      sKeys.put("layout/activity_gme_pay_refund_0", R.layout.activity_gme_pay_refund);
      sKeys.put("layout/activity_id_filming_0", R.layout.activity_id_filming);
      sKeys.put("layout/activity_interest_calculation_0", R.layout.activity_interest_calculation);
      sKeys.put("layout/activity_interest_calculation_result_0", R.layout.activity_interest_calculation_result);
      sKeys.put("layout/activity_international_top_up_0", R.layout.activity_international_top_up);
      sKeys.put("layout/activity_international_top_up_recipient_0", R.layout.activity_international_top_up_recipient);
      sKeys.put("layout/activity_loan_home_0", R.layout.activity_loan_home);
      sKeys.put("layout/activity_notice_detail_0", R.layout.activity_notice_detail);
      sKeys.put("layout/activity_push_notification_list_0", R.layout.activity_push_notification_list);
      sKeys.put("layout/activity_smart_deposit_0", R.layout.activity_smart_deposit);
      sKeys.put("layout/activity_smart_deposit_guide_0", R.layout.activity_smart_deposit_guide);
      sKeys.put("layout/activity_update_notice_0", R.layout.activity_update_notice);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      sKeys.put("layout/common_gme_dlg_0", R.layout.common_gme_dlg);
      sKeys.put("layout/common_gme_title_0", R.layout.common_gme_title);
      sKeys.put("layout/common_gme_title_white_type_0", R.layout.common_gme_title_white_type);
      sKeys.put("layout/fragment_convenience_store_0", R.layout.fragment_convenience_store);
      sKeys.put("layout/fragment_convenience_store_deposit_result_0", R.layout.fragment_convenience_store_deposit_result);
      sKeys.put("layout/fragment_dialog_top_up_service_0", R.layout.fragment_dialog_top_up_service);
      sKeys.put("layout/fragment_gme_pay_coupon_list_0", R.layout.fragment_gme_pay_coupon_list);
      sKeys.put("layout/fragment_gme_pay_orders_0", R.layout.fragment_gme_pay_orders);
      sKeys.put("layout/fragment_gme_pay_products_0", R.layout.fragment_gme_pay_products);
      sKeys.put("layout/fragment_gme_pay_term_0", R.layout.fragment_gme_pay_term);
      sKeys.put("layout/fragment_international_top_up_history_0", R.layout.fragment_international_top_up_history);
      sKeys.put("layout/fragment_july_lucky_draw_0", R.layout.fragment_july_lucky_draw);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout/fragment_notice_item_0", R.layout.fragment_notice_item);
      sKeys.put("layout/fragment_notice_list_0", R.layout.fragment_notice_list);
      sKeys.put("layout/fragment_notification_list_0", R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_preventing_vilation_0", R.layout.fragment_preventing_vilation);
      sKeys.put("layout/fragment_smart_deposit_history_0", R.layout.fragment_smart_deposit_history);
      sKeys.put("layout/item_account_list_0", R.layout.item_account_list);
      sKeys.put("layout/item_apply_deposit_0", R.layout.item_apply_deposit);
      sKeys.put("layout/item_buy_point_account_list_0", R.layout.item_buy_point_account_list);
      sKeys.put("layout/item_convenience_store_0", R.layout.item_convenience_store);
      sKeys.put("layout/item_convenience_store_coupon_0", R.layout.item_convenience_store_coupon);
      sKeys.put("layout/item_galaxia_price_0", R.layout.item_galaxia_price);
      sKeys.put("layout/item_gme_pay_order_0", R.layout.item_gme_pay_order);
      sKeys.put("layout/item_gme_pay_product_0", R.layout.item_gme_pay_product);
      sKeys.put("layout/item_gme_pay_recharge_account_0", R.layout.item_gme_pay_recharge_account);
      sKeys.put("layout/item_interest_0", R.layout.item_interest);
      sKeys.put("layout/item_kftc_transaction_0", R.layout.item_kftc_transaction);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_smart_deposit_possible_convenience_store_0", R.layout.item_smart_deposit_possible_convenience_store);
      sKeys.put("layout/item_top_up_account_list_0", R.layout.item_top_up_account_list);
      sKeys.put("layout/row_international_top_up_history_0", R.layout.row_international_top_up_history);
      // This is the last entry. The map must keep the same 63 layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP, although, unlike there, the order of puts has no effect on
      // lookups.
      sKeys.put("layout/row_smart_deposit_history_0", R.layout.row_smart_deposit_history);
    }
  }
}
