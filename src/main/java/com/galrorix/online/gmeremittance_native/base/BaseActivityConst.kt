package com.galrorix.online.gmeremittance_native.base

/**
 * DEFAULT means no pending action. ViewModelBase starts with it and resets to it in
 * activityIdHandled, so no action id may use 0.
 */
const val DEFAULT = 0

//액티비티 종료
const val FINISH = -1

//달력보기 - FRAGMENT 가동
const val SHOW_CALENDAR = 128

//SMART_DEPOSIT_RESULT_ACTIVITY 가동
const val START_SMART_DEPOSIT_RESULT_ACTIVITY = 129

//SMART_DEPOSIT_RECEIPT 가동
const val START_SMART_DEPOSIT_RECEIPT_ACTIVITY = 130

//기프트카드 구매 팝업 가동
const val SHOW_PURCHASE_GIFT_CARD_DLG = 131

//스마트 예치금 구매 영수증 결과
const val RESULT_ISSUE_COUPON = 132

//스마트 예치금 구매 팝업 취소 결과
const val CANCEL_ISSUE_COUPON = 133

//GME PAY 상품아이템 선택 결과
const val SELECT_GME_PAY_PRODUCT_ITEM = 134

//GME PAY 결제완료 아이템 선택 결과
const val SELECT_GME_PAY_ORDER_ITEM = 135

//GME PAY 충전 구매 팝업 가동 결과
const val START_RECHARGE = 136

//GME PAY 충전 구매 팝업 결과
const val SHOW_PURCHASE_DLG = 137

//GME PAY 쿠폰 선택 아이템 선택 결과
const val SELECT_GME_PAY_COUPON_ITEM = 138

//GME PAY 환불신청 팝업 가동 결과
const val START_REFUND = 139

//본인인증을 위한 Gme pay 환불금액 추출
const val VERIFICATION_REFUND_AMOUNT = 140

//스마트 예치금 간편 가이드
const val SMART_DEPOSIT_QUICK_GUIDE = 141

//주변 편의점 목록 가동
const val FIND_NEARBY_CONVENIENCE_STORE = 142

//스마트 예치금 가이드 모드
const val HOW_TO_SMART_DEPOSIT = 143

//공지사항 상세화면
const val NOTICE_DETAIL = 144

//차감 팝업 가동
const val SHOW_DELETE_CONFIRM = 145

//Dlg 긍정 버튼 - 처리 시작 (ex)Gme pay 충전 신청
const val DLG_POSITIVE_BTN_PROCESS = 146

//접금신청 사용설명서
const val SHOW_APPLY_DEPOSIT_GUIDE = 147

//입력값 초기화
const val CLEAR_INPUT_AMOUNT = 148

//몇원 씩 더함
const val PLUS_AMOUNT = 149

//접금신청 완료화면 가동
const val SHOW_APPLY_DEPOSIT_COMPLETE = 150

//입금 접수 내역 취소 팝업
const val SHOW_DEPOSIT_CANCEL_DLG = 151

//계좌번호 클립보드 복사 팝업 가동
const val SHOW_DEPOSIT_COPY_WALLET_DLG = 152

//계좌번호 클립보드 복사
const val COPY_WALLET = 153

//접금신청 하기(1회 입금) 가동
const val SHOW_APPLY_DEPOSIT = 154

//접금신청 하기(자동 입금) 가동
const val SHOW_AUTO_DEBIT_DEPOSIT = 155

// ATM 송금 이용방법
const val SHOW_ATM_DEPOSIT = 156

// 편의점 송금 이용방법
const val SHOW_STORE_DEPOSIT = 157

//접금신청 종료 팝업 가동
const val SHOW_DEPOSIT_GUIDE_CLOSE = 158

//접금신청 종료 팝업 가동/가이드모드에서 종료 버튼 클릭 시
const val GUIDE_CLEAR_INPUT_AMOUNT = 159

//접금 가이드 모드에서 가동된 접금 신청 화면 클로즈 시 호출
const val APPLY_DEPOSIT_COMPLETE_GUIDE_CLOSE = 160

//접금 가이드 모드에서 마지막 가이드 페이지 완료 시 호출
const val ACTIVITY_RESULT_DEPOSIT_GUIDE = 170

//KEY_PAD 가동
const val SHOW_KEY_PAD = 171

//이자 계산기 가동
const val START_INTEREST_CALCULATION = 172
/**
 * Every id here shares one Int space with DEFAULT and FINISH. A new constant must not reuse a
 * value already taken, including 123 to 127 declared further down.
 */
const val CALCULATION = 173

//타이틀 액션
const val TITLE_ACTION = 174

//약관 더 보기
const val TERM_MORE = 175

//계좌 해지 팝업
const val DELETE_GME_ACCOUNT = 176

//고객센터 접속
const val CONTACT_CUSTOMER_CENTER = 177

//비밀번호 변경
const val SHOW_CHANGE_PW = 178

const val START_CHANGE_PASS_WORD = 179

//국내 송금 화면 가동
const val START_DOMESTIC_TOP_UP_ACTIVITY = 123

//국외 송금 화면 가동
const val START_INTERNATIONAL_TOP_UP_ACTIVITY = 124

//다음 스크롤 페이지 이동
const val MOVE_NEXT_SCROLL_PAGE = 125


const val START_GLOBAL_TOP_UP_RECEIPT_ACTIVITY = 126


const val START_WEB_ACTIVITY = 127

//웹뷰 URL
const val PUT_EXTRA_WEB_URL = "put_extra_web_url"

//웹뷰 TITLE
const val PUT_EXTRA_WEB_TITLE = "put_extra_web_title"

/**
 * Intent extras match by exact string, so sender and receiver must use the same constant.
 */
const val PUT_EXTRA_FROM_NOTIFICATION = "put_extra_from_notification"

const val PUT_EXTRA_NOTICE_DETAIL = "put_extra_notice_detail"

//PUT_EXTRA_WALLET_NUMBER
const val PUT_EXTRA_WALLET_NUMBER = "put_extra_wallet_number"

//PUT_EXTRA_FROM_APPLY_DEPOSIT
const val PUT_EXTRA_FROM_APPLY_DEPOSIT = "put_extra_from_apply_deposit"

//PUT_EXTRA_FROM_SIGN_UP
const val PUT_EXTRA_FROM_SIGN_UP = "put_extra_from_sign_up"

//PUT_EXTRA_INTEREST_CALCULATION
const val PUT_EXTRA_INTEREST_CALCULATION = "PUT_EXTRA_INTEREST_CALCULATION"

/**
 * Key values mix lower and upper case. The string itself is the key, so changing its case breaks
 * any code that still reads or writes the old value.
 */
const val PUT_EXTRA_TRANSFER_ID = "put_extra_transfer_id"

const val PUT_EXTRA_APPLY_DEPOSIT_AMOUNT = "put_extra_apply_deposit_amount"

const val PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE = "PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE"

const val PUT_EXTRA_JUST_APPLY_DEPOSIT_COMPLETE = "PUT_EXTRA_JUST_APPLY_DEPOSIT_COMPLETE"
