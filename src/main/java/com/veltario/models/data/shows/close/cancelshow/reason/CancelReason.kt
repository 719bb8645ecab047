/*
 * Concrete CloseReason used for cancellations.
 */
package com.veltario.models.data.shows.close.cancelshow.reason

import com.veltario.models.data.shows.close.CloseReason

data class CancelReason(

        override val id: Long,

        override val title: String

) : CloseReason() {

        /**
         * Empty, but lets extensions be called as CancelReason.name().
         */
        companion object
}
