/*
 * Type token fixing the result as a Single that emits one String.
 */
package com.quararo.ticketsries.data.ticket

import io.reactivex.Single
import network.types.TypeToken

class TransferPatchType : TypeToken<Single<String>>()
