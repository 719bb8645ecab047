/*
 * Reasons an advert was cancelled, each carrying a numeric id.
 */
package com.veltario.models.mnemonic.ads

enum class AdvertCancelReason(val id: Long) {
    CANCEL_BY_USER(1),
    INTERNAL_ERROR(2)
}
