/*
 * Two ad object statuses, each carrying a lowercase string key.
 */
package com.dorroro.ads.data.domain

enum class AdObjectStatus(val key: String) {
    ACTIVE("active"),
    CANCELED("canceled")
}
