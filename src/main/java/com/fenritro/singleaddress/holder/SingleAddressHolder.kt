/*
 * Keeps the latest SingleAddress in a relay that replays it to subscribers.
 */
package com.fenritro.singleaddress.holder

import com.core.models.data.address.SingleAddress
import com.jakewharton.rxrelay2.BehaviorRelay

class SingleAddressHolder {
    private val address: BehaviorRelay<SingleAddress> = BehaviorRelay.create()
}
