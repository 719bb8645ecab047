/*
 * Holds one upload platform's settings, price, period and agent contact details as a plain value
 * class with hand-written equality, hashing and text output. Only some fields are public; the rest
 * are private and read only by the three overrides below. The mapping functions in SitesUploadKt
 * read the public fields to build UI and basic-data models. Because equals and hashCode cover all
 * twenty-one fields, two instances match only when every public and private field matches.
 */
package com.dorroro.ads.data.domain

import java.util.Date

class SitesUpload(
    val uploadId: Long,
    val uploadName: String?,
    private val uploadDescription: String?,
    val uploadCallback: String?,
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
    private val afterDeposit: Boolean?,
) {
    /**
     * Compares every constructor field, private ones included, in declaration order and stops at
     * the first one that differs. Nullable fields match when both sides are null. Dates match when
     * they hold the same instant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SitesUpload) return false

        // uploadId is a non-null Long, so it is the only field here that can never be null on
        // either side.
        if (uploadId != other.uploadId) return false
        if (uploadName != other.uploadName) return false
        if (uploadDescription != other.uploadDescription) return false
        if (uploadCallback != other.uploadCallback) return false
        if (uploadAlien != other.uploadAlien) return false
        if (uploadPrice != other.uploadPrice) return false
        if (status != other.status) return false
        if (once != other.once) return false
        if (period != other.period) return false
        if (uploadObjectId != other.uploadObjectId) return false
        if (dateStart != other.dateStart) return false
        if (dateStop != other.dateStop) return false
        if (agentId != other.agentId) return false
        if (description != other.description) return false
        if (photos != other.photos) return false
        if (agentName != other.agentName) return false
        if (agentPhone != other.agentPhone) return false
        if (agentEmail != other.agentEmail) return false
        if (uploadPhotosLimit != other.uploadPhotosLimit) return false
        if (uploadMaxlen != other.uploadMaxlen) return false
        // The last field's result is returned directly instead of another early return.
        return afterDeposit == other.afterDeposit
    }

    /**
     * Folds the same fields as equals, in the same order, into one Int by multiplying by 31 and
     * adding each field's hash. A null field adds 0, so objects that are equal always hash the
     * same. For example, uploadId 1 with every other field null gives 31 to the twentieth power,
     * wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = uploadId.hashCode()
        result = 31 * result + (uploadName?.hashCode() ?: 0)
        result = 31 * result + (uploadDescription?.hashCode() ?: 0)
        result = 31 * result + (uploadCallback?.hashCode() ?: 0)
        result = 31 * result + (uploadAlien?.hashCode() ?: 0)
        result = 31 * result + (uploadPrice?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (once?.hashCode() ?: 0)
        result = 31 * result + (period?.hashCode() ?: 0)
        result = 31 * result + (uploadObjectId?.hashCode() ?: 0)
        result = 31 * result + (dateStart?.hashCode() ?: 0)
        result = 31 * result + (dateStop?.hashCode() ?: 0)
        result = 31 * result + (agentId?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (photos?.hashCode() ?: 0)
        result = 31 * result + (agentName?.hashCode() ?: 0)
        result = 31 * result + (agentPhone?.hashCode() ?: 0)
        result = 31 * result + (agentEmail?.hashCode() ?: 0)
        result = 31 * result + (uploadPhotosLimit?.hashCode() ?: 0)
        result = 31 * result + (uploadMaxlen?.hashCode() ?: 0)
        result = 31 * result + (afterDeposit?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, the private ones and the agent's name, phone and email included.
     */
    override fun toString(): String {
        return "SitesUpload(uploadId=$uploadId, uploadName=$uploadName, uploadDescription=$uploadDescription, uploadCallback=$uploadCallback, uploadAlien=$uploadAlien, uploadPrice=$uploadPrice, status=$status, once=$once, period=$period, uploadObjectId=$uploadObjectId, dateStart=$dateStart, dateStop=$dateStop, agentId=$agentId, description=$description, photos=$photos, agentName=$agentName, agentPhone=$agentPhone, agentEmail=$agentEmail, uploadPhotosLimit=$uploadPhotosLimit, uploadMaxlen=$uploadMaxlen, afterDeposit=$afterDeposit)"
    }

}
