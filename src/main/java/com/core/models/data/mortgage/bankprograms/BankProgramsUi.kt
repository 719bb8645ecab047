/*
 * Holds display values for one bank mortgage program. Its equals, hashCode and toString are
 * written out over the same nine constructor properties, including the private bankId.
 */
package com.core.models.data.mortgage.bankprograms

class BankProgramsUi(
    private val bankId: Long,
    val programId: Long,
    val usBet: String?,
    val usPayment: String?,
    val bankBet: String?,
    val bankPayment: String?,
    val programTitle: String?,
    val programDescription: String?,
    val countOfInterestRates: Int
) {
    /**
     * Returns true for the same reference; otherwise it compares each property in turn and stops
     * at the first difference. Nullable strings compare by value, so two null descriptions count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankProgramsUi) return false
        if (bankId != other.bankId) return false
        if (programId != other.programId) return false
        if (usBet != other.usBet) return false
        if (usPayment != other.usPayment) return false
        if (bankBet != other.bankBet) return false
        if (bankPayment != other.bankPayment) return false
        if (programTitle != other.programTitle) return false
        if (programDescription != other.programDescription) return false
        if (countOfInterestRates != other.countOfInterestRates) return false

        return true
    }

    /**
     * Folds the same fields as equals, using the multiplier 31 and 0 for null strings, so equal
     * objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = bankId.hashCode()
        result = 31 * result + programId.hashCode()
        result = 31 * result + (usBet?.hashCode() ?: 0)
        result = 31 * result + (usPayment?.hashCode() ?: 0)
        result = 31 * result + (bankBet?.hashCode() ?: 0)
        result = 31 * result + (bankPayment?.hashCode() ?: 0)
        result = 31 * result + (programTitle?.hashCode() ?: 0)
        result = 31 * result + (programDescription?.hashCode() ?: 0)
        result = 31 * result + countOfInterestRates.hashCode()
        return result
    }

    /**
     * Prints every property, including bankId, which cannot be read from outside the class.
     */
    override fun toString(): String {
        return "BankProgramsUi(bankId=$bankId, programId=$programId, usBet=$usBet, usPayment=$usPayment, " +
            "bankBet=$bankBet, bankPayment=$bankPayment, programTitle=$programTitle, " +
            "programDescription=$programDescription, countOfInterestRates=$countOfInterestRates)"
    }
}
