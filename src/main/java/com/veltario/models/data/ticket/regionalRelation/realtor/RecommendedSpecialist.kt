package com.veltario.models.data.ticket.regionalRelation.realtor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendedSpecialist(
    val id: Long,
    val fullName: String,
    val photo: String?,
    val position: String?
) : Parcelable
