/*
 * Holds a fixed map search URL that ActivitySmartDepositGuide opens with a view intent to find
 * nearby convenience stores.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.model

enum class ConvenienceStoreAddress(val address: String) {
    NEARBY_CONVENIENCE_STORE_ALL("https://www.google.co.kr/maps/search/gs25%7Ccu%7C%EC%84%B8%EB%B8%90%EC%9D%BC%EB%A0%88%EB%B8%90%7Cemart24+/@37.5741907,126.9903984,14z/data=!3m1!4b1?hl=en")
}
