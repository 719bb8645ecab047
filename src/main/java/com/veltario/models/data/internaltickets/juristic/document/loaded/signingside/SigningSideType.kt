/*
 * Two kinds of signing party. toUi's verification rules differ between them.
 */
package com.veltario.models.data.internaltickets.juristic.document.loaded.signingside

enum class SigningSideType {
    BUYER, SELLER
}
