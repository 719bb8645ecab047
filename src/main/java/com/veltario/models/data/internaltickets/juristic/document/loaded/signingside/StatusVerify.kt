/*
 * Verification channel shown for a signing party. toUi picks NONE or SMS.
 */
package com.veltario.models.data.internaltickets.juristic.document.loaded.signingside

enum class StatusVerify {
    NONE, SMS, SENT
}
