/*
 * Maps each list option to the string key sent with show requests.
 */
package com.mirarel.network.showsold

enum class OptionsType(val key: String) {
    BUY("buy"),
    SELL("sell")
}
