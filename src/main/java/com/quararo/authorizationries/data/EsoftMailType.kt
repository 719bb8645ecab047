/*
 * A fixed set of three mail types, one of them NONE.
 */
package com.quararo.authorizationries.data

enum class EsoftMailType {
    ZIMBRA,
    ECLOUD,
    NONE,
}
