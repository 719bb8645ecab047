/*
 * Pairs each app store's market name with its installer package name.
 */
package com.core.stuffs.android.fragment.enums

enum class MarketPlace(val marketName: String, val packageName: String){
    GOOGLE_PLAY("market", "com.android.vending"),
    APPGALLERY("appmarket", "com.huawei.appmarket")
}
