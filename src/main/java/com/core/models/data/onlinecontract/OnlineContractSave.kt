/*
 * Domain result of saving an online contract, holding whether anything changed.
 */
package com.core.models.data.onlinecontract

data class OnlineContractSave(
    val isChanged: Boolean
)
