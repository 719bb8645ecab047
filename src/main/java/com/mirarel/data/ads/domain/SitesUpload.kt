/*
 * Holds one upload site's name, price, period and limits, plus agent, schedule and status details,
 * as a data class whose only public values are the ones the mapping functions read.
 */
package com.mirarel.data.ads.domain

import java.util.Date

/**
 * Every field except uploadId is nullable, so readers must choose defaults; the private fields
 * still count in the generated equals, hashCode and copy.
 */
data class SitesUpload(
    val uploadId: Long,
    val uploadName: String?,
    private val uploadDescription: String?,
    private val uploadCallback: String?,
    private val uploadAlien: Long?,
    val uploadPrice: Float?,
    private val status: String?,
    private val once: Long?,
    val period: Long?,
    private val uploadObjectId: Long?,
    private val dateStart: Date?,
    private val dateStop: Date?,
    private val agentId: Long?,
    private val description: String?,
    private val photos: String?,
    private val agentName: String?,
    private val agentPhone: String?,
    private val agentEmail: String?,
    val uploadPhotosLimit: Int?,
    val uploadMaxlen: Long?,
    private val afterDeposit: Boolean?
)
