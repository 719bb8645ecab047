/*
 * Wraps the remuneration endpoints under "v1/inf-list/" together with a local ObjectBox store of
 * lease drafts, both keyed by ticket id. Reads turn server response types into domain models, and
 * every save method posts to the same "save/{ticketId}" endpoint with a body built from the kind
 * of fields passed in. Lease drafts are written and removed locally with saveLeaseDraft and
 * clearLeaseDraft; getLeaseDraft reads the local draft first and asks the server only when that
 * fails. createDealTicket turns recognised server error texts into ErrorCreateDealTicket types
 * through getErrorType and getDocIds. createLeaseTicket adds the cached profile's id to its
 * request.
 */
package com.quararo.ticketsries.data.remuneration

import com.core.models.mnemonics.ticket.TicketName
import com.core.models.objectbox.containsById
import com.core.stuffs.boolean_.toOneOrZero
import com.core.stuffs.date.convertBySDF
import com.veltario.coreandroid.errorResponseMessage
import com.veltario.models.data.remuneration.LeaseFieldsEntity
import com.veltario.models.di.LeaseFieldsBox
import com.quararo.profile.ries.ProfileRepositoryRies
import com.quararo.ticketsries.data.remuneration.agency.Agency
import com.quararo.ticketsries.data.remuneration.developer.Developer
import com.quararo.ticketsries.data.remuneration.mortgage.MortgageRemuneration
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.RentLeaseFields
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.toDomain
import com.quararo.ticketsries.data.remuneration.rentobject.RentObject
import com.quararo.ticketsries.data.remuneration.rentobject.RentObjectResponse
import com.quararo.ticketsries.data.remuneration.ticketstatus.LeaseTicketStatus
import com.quararo.ticketsries.data.remuneration.ticketstatus.LeaseTicketStatusResponse
import com.quararo.ticketsries.data.remuneration.ticketstatus.TicketStatus
import com.quararo.ticketsries.data.remuneration.ticketstatus.TicketStatusResponse
import com.quararo.ticketsries.data.remuneration.tradedata.TradeData
import com.google.gson.Gson
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.HttpError
import network.dsl.emptyBody
import network.dsl.formBody
import network.dsl.jsonBody
import java.util.Date

/**
 * Gson is used only to read error bodies in createDealTicket, and the profile repository only to
 * supply the user id for lease tickets.
 */
class RemunerationRepository(
    private val gson: Gson,
    private val http: Http,
    private val profileRepository: ProfileRepositoryRies,
    @LeaseFieldsBox private val leaseFieldsBox: Box<LeaseFieldsEntity>
) {

    fun getDocs(ticketId: Long): Single<List<RemunerationDoc>> {
        return http.get<Single<List<RemunerationDocResponse>>>("v1/inf-list/get-docs/$ticketId").map {
            it.map { remunerationDocResponse -> remunerationDocResponse.toDomain() }
        }
    }

    // Falls back to the server fields when no local draft can be read
    fun getLeaseDraft(ticketId: Long): Single<RentLeaseFields> {
        // A missing entry makes the callable return null, which RxJava treats as an error, so it
        // takes the same server fallback as a failed read or mapping; the fallback result is not
        // stored as a draft.
        return Single.fromCallable { leaseFieldsBox[ticketId] }
            .map { entity -> entity.toDomain() }
            .onErrorResumeNext { getFields(ticketId).map { it.remunerationFields.rentLeaseFields } }
    }

    /**
     * Reads the profile synchronously from cache each time it is called, with no network request.
     */
    private fun getUserId() = profileRepository.getFromCache().id

    fun getFields(ticketId: Long): Single<Remuneration> {
        return http.get<Single<RemunerationResponse>>("v1/inf-list/get-fields/$ticketId")
            .map {
                it.toDomain()
            }
    }

    fun getTicketStatus(ticketId: Long): Single<TicketStatus> {
        return http.get<Single<TicketStatusResponse>>("v1/inf-list/get-status/$ticketId")
            .map {
                it.toDomain()
            }
    }

    fun getLeaseTicketStatus(ticketId: Long): Single<LeaseTicketStatus> {
        return http.get<Single<LeaseTicketStatusResponse>>("v1/inf-list/get-status-lease/$ticketId")
            .map { it.toDomain() }
    }

    fun createDealTicket(ticketId: Long): Single<TicketStatus> {
        // The deal ticket is created with an empty "comment" form field.
        return http.post<Single<TicketStatusResponse>>("v1/inf-list/create/$ticketId/deal") { formBody { "comment" to "" } }
            .onErrorResumeNext { throwable ->
                if (throwable is HttpError) {
                    // Lowercased so it can match the lowercase fragments in getErrorType. A body
                    // that does not parse, or holds no data, keeps the original HttpError.
                    val errorMessage = throwable.errorResponseMessage(gson)?.lowercase()
                    // getErrorType returns null for any text it does not recognise, so the caller
                    // then receives the original HttpError.
                    val error = errorMessage?.let { getErrorType(it) }
                    Single.error(error ?: throwable)
                } else {
                    Single.error(throwable)
                }
            }.map { it.toDomain() }
    }

    fun createLeaseTicket(ticketId: Long, fields: RentLeaseFields): Completable {
        return http.post("v1/inf-list/create-lease-ticket/$ticketId") {
            // getUserId is evaluated while the body is built, so it uses the profile cached at
            // that moment.
            jsonBody(fields.toLeaseRequest(getUserId()))
        }
    }

    fun sendForApproval(ticketId: Long): Completable {
        return http.post("v1/inf-list/ask-manager-for-accept/$ticketId") { emptyBody() }
    }

    /**
     * Checks run top to bottom and the first match wins. For example, "Required docs is not exist:
     * 12, 15", once lowercased, becomes RequiredDocsIsNotExist with ids [12, 15].
     */
    private fun getErrorType(errorMessage: String): Exception? {
        return when {
            errorMessage.contains("deal ticket is exist") -> ErrorCreateDealTicket.DealTicketIsExist()
            errorMessage.contains("ur ticket not found") -> ErrorCreateDealTicket.TicketNotFound()
            errorMessage.contains("required docs is not exist:") -> ErrorCreateDealTicket.RequiredDocsIsNotExist(
                getDocIds(errorMessage)
            )
            errorMessage.contains("in the case of another agency (external partner)") -> ErrorCreateDealTicket.NoApplicationForLegalSupport()
            errorMessage.contains("docs is refused:") -> ErrorCreateDealTicket.DocsIsRefused(getDocIds(errorMessage))
            errorMessage.contains("not all additional documents have been uploaded after verification") -> ErrorCreateDealTicket.NotAllDocumentsWereUploadedAfterVerification(
                getDocIds(errorMessage)
            )
            errorMessage.contains("legal and security approvals not received") -> ErrorCreateDealTicket.FailureToObtainLegalAndSA()
            errorMessage.contains("not all required documents have been archived") -> ErrorCreateDealTicket.NotAllDocumentsHaveBeenArchived(
                getDocIds(errorMessage)
            )
            else -> null
        }
    }

    // Document ids are listed comma-separated after the last colon of the message
    private fun getDocIds(errorMessage: String): List<Long> {
        // For "docs is refused: 3, 7" the text after the last colon is " 3, 7", which becomes
        // "3,7" and then [3, 7]. Any non-numeric piece, such as a trailing comma, makes toLong
        // throw NumberFormatException instead of producing an error type.
        return errorMessage.split(":").last().replace(" ", "").split(",").map { it.toLong() }
    }

    /**
     * Only the four buy ticket keys get their own request shapes, and every other ticketTypeId is
     * sent as a sell request.
     */
    fun saveFieldsAgency(ticketId: Long, ticketTypeId: String, fields: Agency): Single<Boolean> {
        return http.post<Single<Boolean>>("v1/inf-list/save/$ticketId") {
            val request =
                when (ticketTypeId) {
                    TicketName.BUY_FLAT.key -> fields.toRequestFlat()
                    TicketName.BUY_OFFICES.key -> fields.toRequestOffices()
                    TicketName.BUY_GARAGE.key -> fields.toRequestGarage()
                    TicketName.BUY_COTTAGE.key -> fields.toRequestCottage()
                    else -> fields.toRequestSell()
                }
            jsonBody(request)
        }
    }

    fun saveFieldsTradeData(ticketId: Long, fields: TradeData): Single<Boolean> {
        return http.post<Single<Boolean>>("v1/inf-list/save/$ticketId") {
            jsonBody(fields.toRequest())
        }
    }

    fun saveFieldsDeveloper(ticketId: Long, fields: Developer): Single<Boolean> {
        return http.post<Single<Boolean>>("v1/inf-list/save/$ticketId") {
            jsonBody(fields.toRequest())
        }
    }

    fun saveFieldsMortgage(
        ticketId: Long,
        fields: MortgageRemuneration
    ): Single<Boolean> {
        return http.post<Single<Boolean>>("v1/inf-list/save/$ticketId") {
            jsonBody(fields.toRequest())
        }
    }

    fun saveFieldDeveloper(ticketId: Long, field: String, value: Any?): Single<Boolean> {
        return http.post<Single<Boolean>>("v1/inf-list/save/$ticketId") {
            formBody {
                // A field name not listed here sends an empty form. "buyout" must be a Boolean and
                // is sent as 1 or 0. "deposit_date" must be a Date and is sent as yyyy-MM-dd.
                // "dep_user_id" also sets "cooperative_dep" to "1". A null (cleared) value is sent empty.
                when (field) {
                    "buyout" -> {
                        // Unlike the other fields, a null value fails this cast instead of being
                        // sent empty.
                        val result = value as Boolean
                        "buyout" to result.toOneOrZero()
                    }
                    "dep_user_id" -> {
                        "dep_user_id" to value?.toString().orEmpty()
                        "cooperative_dep" to "1"
                    }
                    "deposit_date" -> {
                        "deposit_date" to (value as Date?)?.convertBySDF("yyyy-MM-dd").orEmpty()
                    }
                    "sensei_id" -> {
                        "sensei_id" to value?.toString().orEmpty()
                    }
                }
            }
        }
    }

    fun saveRentFields(ticketId: Long, fields: RentLeaseFields): Completable {
        // Uses the same save endpoint as the other save methods but completes without reading a
        // result.
        return http.post<Completable>("v1/inf-list/save/$ticketId") {
            jsonBody(fields.toRentRequest())
        }
    }

    fun getRentObject(ticketId: Long, objectId: String): Single<RentObject> {
        // Posts with an empty body and keeps only the object parameters from the response.
        return http.post<Single<RentObjectResponse>>("v1/inf-list/get-rent-object/$ticketId/$objectId") { emptyBody() }
            .map { it.objectParamsResponse.toDomain() }
    }

    /**
     * Calls the same endpoint as getRentObject but returns only the rental value as text, so a
     * null rental becomes "null".
     */
    fun getRentalFromRentObject(ticketId: Long, objectId: String): Single<String> {
        return http.post<Single<RentObjectResponse>>("v1/inf-list/get-rent-object/$ticketId/$objectId") { emptyBody() }
            .map { it.objectParamsResponse.rental.toString() }
    }

    /**
     * Stores the draft locally only, with no server call; getLeaseDraft, clearLeaseDraft and
     * hasLeaseDraft look it up by the same ticketId.
     */
    fun saveLeaseDraft(ticketId: Long, fields: RentLeaseFields) =
        leaseFieldsBox.put(fields.toLeaseFieldsDb(ticketId))

    fun clearLeaseDraft(ticketId: Long) = leaseFieldsBox.remove(ticketId)

    fun hasLeaseDraft(ticketId: Long) = leaseFieldsBox.containsById(ticketId)

    companion object
}
