/*
 * Lists the two ad object statuses, each with a lowercase string key.
 */
package com.mirarel.data.ads.domain

enum class AdObjectStatus(val key: String) {
    ACTIVE("active"),
    CANCELED("canceled")
}
