package com.veltario.models.data.ticket.onlinecontracthistory

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

class OnlineContractHistoryResponse {

    @SerializedName("date")
    private lateinit var date: String

    @SerializedName("logs")
    private lateinit var logs: List<OnlineContractLogResponse>

    // Logs without journals are dropped; null when nothing is left
    fun toDomain(): OnlineContractHistory? {
        // The day is parsed in the device's time zone; createdAt is parsed as UTC. createdAt is
        // read only to the minute.
        val historyDate = date.convertBySDF(pattern = "yyyy-MM-dd", timeZone = TimeZone.getDefault())
        val historyLogs = logs
            .map { log ->
                val journals = log.journals
                    .mapNotNull { it.toDomain() }
                OnlineContractLog(
                    createdAt = log.createdAt.convertBySDF(pattern = "yyyy-MM-dd'T'HH:mm", timeZone = TimeZone.getTimeZone("UTC")),
                    clientId = log.clientId.orZero(),
                    clientFullName = log.clientFullName,
                    journals = journals
                )
                    .takeIf { journals.isNotEmpty() }
            }
            .filterNotNull()
        return OnlineContractHistory(
            date = historyDate,
            logs = historyLogs
        )
            .takeIf { historyLogs.isNotEmpty() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlineContractHistoryResponse) return false
        if (date != other.date) return false
        if (logs != other.logs) return false
        return true
    }

    override fun hashCode(): Int = date.hashCode() * 31 + logs.hashCode()

    override fun toString(): String = "OnlineContractHistoryResponse(date=$date, logs=$logs)"

    /**
     * The empty companion lets extension functions be declared on
     * OnlineContractHistoryResponse.Companion.
     */
    companion object
}
