/*
 * An ObjectBox record of an online contract, keyed by contractId, holding its tokens, its content
 * as a URL and as HTML, member info and status flags.
 */
package com.core.models.data.ticket.onlinecontract

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ContractFieldEntity(
	@Id
	var contractId: Long,
	val contractToken: String,
	val name: String,
	val clientToken: String,
	val membersInfo: List<Any>,
	val fileContentUrl: String,
	val fileContentHtml: String,
	val isClientNotMemberOfContract: Boolean,
	val isBilateral: Boolean,
	val isSigned: Boolean,
	val isContractActive: Boolean,
	val stateKey: String
)
