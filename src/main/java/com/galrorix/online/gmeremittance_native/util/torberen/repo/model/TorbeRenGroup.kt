/*
 * Lists 40 countries, each with a group label and a country label: 13 use the country as their own
 * group, 21 share "Uzbekistan & CIS" and 6 share "Africa". Because name and country are plain
 * constructor parameters, not val, no instance keeps them. Each constant's name property is still
 * its Kotlin constant name, such as SOUTH_KOREA rather than "South Korea".
 */
package com.galrorix.online.gmeremittance_native.util.torberen.repo.model

enum class TorbeRenGroup(name: String, country: String) {
    CAMBODIA("Cambodia", "Cambodia"),
    SOUTH_KOREA("South Korea", "South Korea"),
    MONGOLIA("Mongolia", "Mongolia"),
    BANGLADESH("Bangladesh", "Bangladesh"),
    SRI_LANKA("Sri Lanka", "Sri Lanka"),
    PAKISTAN("Pakistan", "Pakistan"),
    INDIA("India", "India"),
    THAILAND("Thailand", "Thailand"),
    INDONESIA("Indonesia", "Indonesia"),
    VIETNAM("Vietnam", "Vietnam"),
    NEPAL("Nepal", "Nepal"),
    CHINA("China", "China"),
    PHILIPPINES("Philippines", "Philippines"),
    /**
     * From here the group label differs from the country, and many constants share the same group.
     */
    UZBEKISTAN("Uzbekistan & CIS", "Uzbekistan"),
    KAZAKHSTAN("Uzbekistan & CIS", "Kazakhstan"),
    RUSSIAN_FEDERATION("Uzbekistan & CIS", "Russian Federation"),
    KYRGYZSTAN("Uzbekistan & CIS", "Kyrgyzstan"),
    TAJIKISTAN("Uzbekistan & CIS", "Tajikistan"),
    UKRAINE("Uzbekistan & CIS", "Ukraine"),
    TURKEY("Uzbekistan & CIS", "Turkey"),
    PORTUGAL("Uzbekistan & CIS", "Portugal"),
    AZERBAIJAN("Uzbekistan & CIS", "Azerbaijan"),
    BELARUS("Uzbekistan & CIS", "Belarus"),
    CYPRUS("Uzbekistan & CIS", "Cyprus"),
    POLAND("Uzbekistan & CIS", "Poland"),
    ARMENIA("Uzbekistan & CIS", "Armenia"),
    GEORGIA("Uzbekistan & CIS", "Georgia"),
    BELGIUM("Uzbekistan & CIS", "Belgium"),
    ALBANIA("Uzbekistan & CIS", "Albania"),
    MOLDOVA("Uzbekistan & CIS", "Moldova"),
    GREECE("Uzbekistan & CIS", "Greece"),
    LATVIA("Uzbekistan & CIS", "Latvia"),
    SERBIA("Uzbekistan & CIS", "Serbia"),
    ROMANIA("Uzbekistan & CIS", "Romania"),
    /**
     * These six constants share the "Africa" group label.
     */
    NIGERIA("Africa", "Nigeria"),
    GHANA("Africa", "Ghana"),
    KENYA("Africa", "Kenya"),
    MOROCCO("Africa", "Morocco"),
    LIBERIA("Africa", "Liberia"),
    SOUTH_AFRICA("Africa", "South Africa")
}
