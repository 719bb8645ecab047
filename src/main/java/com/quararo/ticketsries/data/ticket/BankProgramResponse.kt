/*
 * Bank program entry parsed by Gson with id, bank_id, city_id and a nested BankInProgramResponse,
 * compared by value.
 */
package com.quararo.ticketsries.data.ticket

import com.google.gson.annotations.SerializedName

class BankProgramResponse {

    @SerializedName("id")
    var id: String? = null
        private set

    /**
     * Private and without an accessor; it still takes part in equality, hashing and toString.
     */
    @SerializedName("bank_id")
    private var bankId: String? = null

    @SerializedName("city_id")
    var cityId: String? = null
        private set

    @SerializedName("bank")
    var bank: BankInProgramResponse? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankProgramResponse) return false

        if (id != other.id) return false
        if (bankId != other.bankId) return false
        if (cityId != other.cityId) return false
        if (bank != other.bank) return false

        return true
    }

    /**
     * A null field hashes to 0 through Any?.hashCode(). A nested bank hashes through
     * BankInProgramResponse.hashCode, which keeps it consistent with the equals check on bank.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + bankId.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + bank.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankProgramResponse(id=$id, bankId=$bankId, cityId=$cityId, bank=$bank)"
    }
}
