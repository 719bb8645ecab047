package com.veltario.models.data.shows.close.cancelshow.reason

import com.google.gson.annotations.SerializedName

data class CancelReasonResponse(

        @SerializedName("title")
        private var title: String,

        @SerializedName("value")
        private var value: Long
) {

        fun toDomain(): CancelReason {
                // The server's value field becomes the domain id, and title is copied unchanged.
                return CancelReason(
                        id = value,

                        title = title
                )
        }
}
