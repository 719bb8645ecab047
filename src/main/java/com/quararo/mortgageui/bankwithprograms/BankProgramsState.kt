/*
 * Screen states for the bank programs list: loading, a failure with its cause, or content holding
 * mixed list items and bank header data.
 */
package com.quararo.mortgageui.bankwithprograms

import com.veltario.glide.VeltarioImage

sealed class BankProgramsState {
    object Loading : BankProgramsState()
    data class Error(val error: Throwable) : BankProgramsState()
    data class Content(
        val programs: List<Any>,
        val bankImageRound: VeltarioImage,
        val bankName: String,
        val bankHeaderColor: String?,
        val callRequestVisible: Boolean
    ) : BankProgramsState()
}
