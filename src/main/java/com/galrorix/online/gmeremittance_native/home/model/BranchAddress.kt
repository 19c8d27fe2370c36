/*
 * Fixed set of branch constants, each holding three short link strings named after map services;
 * the constant itself serves as the key, so a caller picks a branch and reads the field for the
 * service it wants.
 */
package com.galrorix.online.gmeremittance_native.home.model

/**
 * Parameter order is naver, google, kakao, unlike BranchMapAddress (google, naver, kakao); every
 * entry below passes its strings by position, so a new branch must keep naver first.
 */
enum class BranchAddress(val naver: String, val google:String, val kakao: String) {
    DDM("http://naver.me/G2hjnAph", "https://goo.gl/maps/cha4GQDJoPwvA4fP9", "http://kko.to/KIhjIUcYp"),
    DDM_CIS("http://naver.me/FMxMnHHO", "https://goo.gl/maps/eRzRJP69SEsat7199","http://kko.to/PUKtUIcDH"),
    MONGOL_TOWN("http://naver.me/5xN2SJpF","https://goo.gl/maps/uJD2ZaFu5KrjeVSA7","http://kko.to/aJXzUUnDp"),
    HYE_HWA("http://naver.me/xVKnZPhv", "https://goo.gl/maps/QhuJDW89GJnDkJpv9","http://kko.to/jNjHUUcDB"),
    I_TAE_WON("http://naver.me/GKmPXZE5","https://goo.gl/maps/tfCczWa8EaVrNxdY7","http://kko.to/sqy9IInDo"),
    BU_PYEONG("http://naver.me/5zHkw6tM","https://goo.gl/maps/aafuZV23thitviMHA","http://kko.to/a6KSUIcYp"),
    AN_SAN("http://naver.me/FYuvVTvs","https://goo.gl/maps/uuyJvYs2jtqFKsvRA","http://kko.to/zewPUInYB"),
    SU_WON("http://naver.me/GZAkyzvN","https://goo.gl/maps/VvWbSSjsvgeV7sCn6","http://kko.to/otuxUUcDH"),
    HWA_SEONG("http://naver.me/xqyKi17u","https://goo.gl/maps/EVmPhGxPZwNHDd8NA","http://kko.to/N4aFIUnYH"),
    SONG_U_RI("http://naver.me/GMFalpaA", "https://goo.gl/maps/mrPtFvmTgCCwPApV9","http://kko.to/MRkFUUnD0"),
    GWANG_JU("http://naver.me/x7tI6iYU","https://goo.gl/maps/yphU6R3sKkY2e9ND9","http://kko.to/ufuhIUcDo"),
    /**
     * The final constant has no trailing semicolon, so adding members or a body to this enum would
     * first need one after it.
     */
    KIM_HAE("http://naver.me/G99c0LeZ","https://goo.gl/maps/FSbzx3pA1e43uMp47","http://kko.to/G5olUIcY0")
}
