/*
 * Wraps the ticket-transfer calls of the space backend: each method posts one request and maps the
 * response to domain models. Reasons are the only data also written to a local ObjectBox store.
 * Reads from that store go through getReasonFromCacheById, which makes no network call.
 */
package com.quararo.ticketsries.businessspace.ticket.transfer

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.ticket.TicketByIdRequest
import com.veltario.models.data.ticket.transfer.TransferTicket
import com.veltario.models.data.ticket.transfer.reasons.TransferTicketReason
import com.veltario.models.data.ticket.transfer.reasons.TransferTicketReasonEntity
import com.veltario.models.data.ticket.transfer.reasons.TransferTicketsReasonResponse
import com.veltario.models.data.ticket.transfer.transferInfo.TicketTransferInfo
import com.veltario.models.data.ticket.transfer.transferInfo.TicketTransferInfoResponse
import com.veltario.models.data.ticket.transfer.transferInfo.TicketsTransferExtendRequest
import com.veltario.models.data.ticket.transfer.transferInfo.TicketsTransferReturnRequest
import com.veltario.models.data.ticket.transfer.users.TransferTicketUser
import com.veltario.models.data.ticket.transfer.users.TransferTicketUserBodyRequest
import com.veltario.models.data.ticket.transfer.users.TransferTicketUserParamsRequest
import com.veltario.models.data.ticket.transfer.users.TransferTicketUserResponse
import com.veltario.models.di.TransferTicketReasonBox
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import java.util.Date

class TransferTicketRepository(@SpaceHttp
	private val spaceHttp: Http, @TransferTicketReasonBox private val transferTicketReasonBox: Box<TransferTicketReasonEntity>) {

	/**
	 * Fetches all transfer reasons and maps them to domain objects. It then writes them to the box
	 * before the subscriber gets the list, so a cache read made after success finds them. If the
	 * put throws, the Single errors instead of emitting.
	 */
	fun getReasons(): Single<List<TransferTicketReason>> =
		spaceHttp.post<Single<List<TransferTicketsReasonResponse>>> {
			// Each call sends the operation id twice: once as the "method" query parameter and
			// once inside the SpaceRequest body built just below.
			QueriesBuilders(this).to(
				"method", MobileInternalBusiness.transferTicketMethod.getTransferTicketsReasons.operationId
			)
			jsonBody(
				SpaceRequest.create(
					service = MobileInternalBusiness,
					method = MobileInternalBusiness.transferTicketMethod.getTransferTicketsReasons
				)
			)
		}
			.map { list -> list.map { it.toDomain() } }
			.doOnSuccess { reasons ->
				transferTicketReasonBox.put(reasons.map { it.toDb() })
			}

	/**
	 * Lists the users a ticket can be transferred to, one page at a time. The paging query, limit
	 * and offset go in the request body, and the ticket id goes in params.
	 */
	fun getUsers(
		ticketId: Long,
		paginationParams: PaginationParams
	): Single<List<TransferTicketUser>> =
		spaceHttp.post<Single<List<TransferTicketUserResponse>>> {
			QueriesBuilders(this).to(
				"method", MobileInternalBusiness.transferTicketMethod.getUsersForTransferTicket.operationId
			)
			jsonBody(
				SpaceRequest.create(
					service = MobileInternalBusiness,
					method = MobileInternalBusiness.transferTicketMethod.getUsersForTransferTicket,
					body = TransferTicketUserBodyRequest(
						paginationParams.query,
						paginationParams.limit,
						paginationParams.offset
					),
					params = TransferTicketUserParamsRequest(
						ticketId = ticketId
					)
				)
			)
		}
			.map { list -> list.map { it.toDomain() } }

	/**
	 * Synchronous local lookup with no network call. It returns null when the box holds no entity
	 * with this id.
	 */
	fun getReasonFromCacheById(id: Long): TransferTicketReason? =
		transferTicketReasonBox[id]?.toDomain()

	/**
	 * Posts the transfer built by transferTicket.toRequest(). The Completable carries no response
	 * data, so success means only that the request finished without error.
	 */
	fun transfer(transferTicket: TransferTicket): Completable =
		spaceHttp.post<Completable> {
			QueriesBuilders(this).to(
				"method", MobileInternalBusiness.transferTicketMethod.addTransferredTickets.operationId
			)
			jsonBody(
				SpaceRequest.create(
					service = MobileInternalBusiness,
					method = MobileInternalBusiness.transferTicketMethod.addTransferredTickets,
					body = transferTicket.toRequest()
				)
			)
		}

	/**
	 * Unlike the other calls, this one uses the ticketsMethod group and sends the ticket id as
	 * params, not as body.
	 */
	fun getTicketTransferInfo(ticketId: Long): Single<TicketTransferInfo> {
		return spaceHttp.post<Single<TicketTransferInfoResponse>> {
			QueriesBuilders(this).to(
				"method", MobileInternalBusiness.ticketsMethod.getTicketTransferInfo.operationId
			)
			jsonBody(
				SpaceRequest.create(
					service = MobileInternalBusiness,
					method = MobileInternalBusiness.ticketsMethod.getTicketTransferInfo,
					params = TicketByIdRequest(ticketId)
				)
			)
		}.map { it.toDomain() }
	}

	/**
	 * Sends the single ticket id wrapped in a one-element list, since the return request takes a
	 * list of ids.
	 */
	fun returnTicketsTransfer(ticketId: Long): Completable = spaceHttp.post<Completable> {
		QueriesBuilders(this).to("method", MobileInternalBusiness.transferTicketMethod.returnTicketsTransfer.operationId)
		jsonBody(
			SpaceRequest.create(
				service = MobileInternalBusiness,
				method = MobileInternalBusiness.transferTicketMethod.returnTicketsTransfer,
				body = TicketsTransferReturnRequest(listOf(ticketId))
			)
		)
	}

	/**
	 * The date is sent as a yyyy-MM-dd string, so only its calendar day is kept. A Date late on
	 * any day sends the same value as one at midnight of that day.
	 */
	fun extendTicketsTransfer(
		ticketId: Long,
		date: Date
	): Completable = spaceHttp.post<Completable> {
		QueriesBuilders(this).to("method", MobileInternalBusiness.transferTicketMethod.extendTicketsTransfer.operationId)
		jsonBody(
			SpaceRequest.create(
				service = MobileInternalBusiness,
				method = MobileInternalBusiness.transferTicketMethod.extendTicketsTransfer,
				body = TicketsTransferExtendRequest(
					ticketId = ticketId,
					dateExtend = date.convertBySDF("yyyy-MM-dd")
				)
			)
		)
	}
}
