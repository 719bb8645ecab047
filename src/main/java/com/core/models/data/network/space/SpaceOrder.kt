/*
 * Sort order whose value SpaceSort sends as the "order" string.
 */
package com.core.models.data.network.space

interface SpaceOrder {
    val value: String
}
