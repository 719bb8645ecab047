package com.quararo.ticketsries.data.ticket

import com.core.models.data.bank.BankResponse
import com.core.models.data.city.City
import com.core.models.data.common.FIO
import com.core.models.data.ticket.ContractType
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.Status.Companion.getStatusForTicket
import com.core.models.data.ticket.ries.BuyerShowsCount
import com.core.models.data.ticket.ries.ChildTicket
import com.core.models.data.ticket.ries.Contract
import com.core.models.data.ticket.ries.SellerShowsCount
import com.core.models.data.ticket.ries.TicketChildBuy
import com.core.models.data.ticket.ries.TicketChildSell
import com.core.models.data.ticket.ries.TicketClientPhone
import com.core.models.data.ticket.ries.TicketNote
import com.core.models.data.ticket.ries.audit.AuditTicket
import com.core.models.data.ticket.ries.evaluation.EvaluationResponse
import com.core.models.data.ticket.ries.insurance.InsuranceProgram
import com.core.models.data.ticket.ries.interregional.InterregionalTicket
import com.core.models.data.ticket.ries.security.SecurityTicket
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.ticket.ClientType
import com.core.models.mnemonics.ticket.CommentType
import com.core.models.mnemonics.ticket.CommentType.MESSAGE
import com.core.models.mnemonics.ticket.CommentType.NOTE
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.empty
import com.core.stuffs.string.fromAPItoBoolean
import com.core.stuffs.string.fromHtml
import com.core.stuffs.string.lowCase
import com.quararo.ticketsries.data.photographing.PhotographingTicketResponse
import com.quararo.ticketsries.data.ticket.visit.TicketVisit
import com.quararo.ticketsries.editold.mnemonics.OrganizationalForm
import com.quararo.ticketsries.editold.mnemonics.PositionInCompany
import com.quararo.ticketsries.editold.mnemonics.ReadinessDeal
import com.google.gson.annotations.SerializedName
import kotlin.math.roundToLong

class TicketResponse {

    @SerializedName("ticket_id")
    var ticketId: Long = 0
        private set

    @SerializedName("staff_id")
    var staffId: Long? = null
        private set

    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("created")
    private val dateCreated: String? = null

    /**
     * The close flag arrives as a string and is converted with fromAPItoBoolean twice: once for
     * the status calculation and once for isSuccessfullyClosed in the result.
     */
    @SerializedName("close_status")
    var isSuccessfullyClosed: String? = null
        private set

    @SerializedName("closed")
    private val closeDate: String? = null

    @SerializedName("objects")
    var ticketObject: ObjectResponse? = null
        private set

    @SerializedName("type")
    private lateinit var type: TypeResponse

    @SerializedName("client")
    private val client: ClientResponse? = null

    @SerializedName("ostcontractbuy")
    private val childBuyList: List<ChildBuyResponse>? = null

    @SerializedName("ostcontractsell")
    private val childSellList: List<ChildSellResponse>? = null

    @SerializedName("childTickets")
    private val childTickets: List<ChildTicketResponse>? = null

    @SerializedName("photosTickets")
    private val photographingChildTickets: List<ChildTicketResponse>? = null

    @SerializedName("markTickets")
    private val evaluationChildTickets: List<ChildTicketResponse>? = null

    @SerializedName("countSellerShowing")
    private val countSellerShowing: CountSellerShowing? = null

    @SerializedName("countBuyerShowing")
    private val countBuyerShowing: CountBuyerShowing? = null

    @SerializedName("notes")
    var notes: List<NoteResponse>? = null
        private set

    @SerializedName("messages")
    private var messages: List<NoteResponse>? = null

    @SerializedName("city_id")
    private var cityId: Long? = null

    /**
     * Only an explicit true counts as interregional; null and false both map to false.
     */
    @SerializedName("is_regional")
    private var isInterregional: Boolean? = null

    @SerializedName("parent_id")
    var parentId: Long? = null
        private set

    /**
     * Only the parent's type id is read from the parentTickets object.
     */
    @SerializedName("parentTickets")
    private var parentTicket: ParentTicket? = null

    @SerializedName("ostrequest")
    private val contracts: List<ContractResponse>? = null

    @SerializedName("programs")
    private val programs: List<TicketProgramResponse>? = null

    /**
     * The due date is converted with the date-only pattern. Only a present string is converted;
     * null stays null.
     */
    @SerializedName("duedate")
    private val delayDate: String? = null

    /**
     * Defaults to false when the key is missing. It is used only as an input to the status
     * calculation.
     */
    @SerializedName("is_delayed")
    private var isDelay: Boolean = false

    /**
     * Each insurance entry becomes one InsuranceProgram, and a missing list maps to an empty list
     * rather than null.
     */
    @SerializedName("insurance")
    private var insurance: List<Insurance>? = null

    @SerializedName("mark_params")
    private var evaluation: EvaluationResponse? = null

    /**
     * Only the first relation is read: its first audit ticket, its first security ticket, and its
     * buy and sell ticket ids. Further relations and further audit or security entries are
     * ignored. An empty or missing list gives nulls for all four.
     */
    @SerializedName("ostcontract")
    private var lawyerRelations: List<LawyerRelationResponse>? = null

    /**
     * Only the ids of sent compilations are kept. Unlike most lists here, a missing value stays
     * null in the domain model.
     */
    @SerializedName("sended_listings")
    private var compilations: List<TicketCompilation>? = null

    @SerializedName("regionalTicket")
    private var interregionalTicket: InterregionalTicketResponse? = null

    @SerializedName("regional_ticket_id")
    private var regionalTicketId: Long = 0L

    /**
     * Compared with cityId to decide isInterregionalAppealCity. With is_regional true, city_id 5
     * and need_city 7, the flag is true. With both ids equal to 7 it is false. With is_regional
     * false it is false whatever the cities.
     */
    @SerializedName("need_city")
    private var interregionalCityId: Long? = null

    @SerializedName("pikIntegration")
    private var pikIntegration: Boolean? = null

    @SerializedName("object_id")
    private var objectId: String? = null

    @SerializedName("lastAction")
    var lastAction: PhotographingTicketResponse.PhotographingDateTimeResponse? = null
        private set

    @SerializedName("photosProfessional")
    var photoTicketInfo: PhotographingTicketResponse.PhotographingProfessionalResponse? = null
        private set

    @SerializedName("realtor_visit")
    private var realtorVisit: RealtorVisitResponse? = null

    @SerializedName("subject")
    private var ticketName: String? = null

    @SerializedName("is_realtor_ticket")
    private val isRealtorTicket: Boolean? = null

    @SerializedName("has_listings")
    private var hasListings: Boolean? = null

    @SerializedName("has_communicative")
    private var hasCommunicative: Boolean? = null

    @SerializedName("has_risk")
    private var hasRisk: Boolean? = null

    /**
     * A string score. The client is marked hot only when it equals the key of
     * ReadinessDeal.HOT_CLIENT exactly, so null or any other value gives false.
     */
    @SerializedName("has_score")
    private var hasScore: String? = null

    /**
     * Builds the Ticket in a single expression, running every nested mapping on each call. The
     * status is resolved in two steps. First, the raw text is matched to a Status value. Then that
     * candidate, the type id, the parsed close flag and the delay flag go to getStatusForTicket,
     * whose result becomes the ticket's status.
     */
    fun toDomain(): Ticket = Ticket(
        id = ticketId,
        dateCreated = dateCreated.convertBySDF(DATE_FORMAT_YYYY_MM_DD),
        status = Status.getStatusForTicket(
                approxStatus = Status.values().find { it.value == status?.lowCase() },
                type = type.id,
                closeStatus = isSuccessfullyClosed?.fromAPItoBoolean(),
                isDelayed = isDelay
            ),
        closeDate = closeDate?.convertBySDF(DATE_FORMAT_YYYY_MM_DD),
        isSuccessfullyClosed = isSuccessfullyClosed?.fromAPItoBoolean(),
        ticketObject = ticketObject?.toDomain(),
        type = type.toDomain(),
        client = client?.toDomain(),
        childTickets = ArrayList<ChildTicket>().apply {
            // Regular child tickets go first, then photographing ones, then evaluation ones.
            // Duplicates across the three lists are kept, and any null list is skipped.
            childTickets?.let { list -> addAll(list.map { it.toDomain() }) }
            photographingChildTickets?.let { list -> addAll(list.map { it.toDomain() }) }
            evaluationChildTickets?.let { list -> addAll(list.map { it.toDomain() }) }
        },
        notes = ArrayList<TicketNote>().apply {
            // The merged list holds notes first, then messages, then the interregional ticket's
            // notes. Each is mapped with NOTE or MESSAGE as the fallback type, which a note's own
            // type key overrides.
            notes?.let { list -> addAll(list.map { it.toDomain(NOTE) }) }
            messages?.let { list -> addAll(list.map { it.toDomain(MESSAGE) }) }
            interregionalTicket?.let { ticket ->
                ticket.notes?.let { list -> addAll(list.map { it.toDomain(NOTE) }) }
            }
        },
        childSellList = childSellList?.map { it.toDomain() } ?: emptyList(),
        childBuyList = childBuyList?.map { it.toDomain() } ?: emptyList(),
        sellerShowsCount = countSellerShowing?.toDomain(),
        buyerShowsCount = countBuyerShowing?.toDomain(),
        cityId = cityId,
        isInterregional = isInterregional == true,
        parentId = parentId?.takeIf { it != 0L },
        parentTypeId = parentTicket?.parentTypeId,
        contracts = contracts?.map { it.toDomain() } ?: emptyList(),
        staffId = staffId?.takeIf { it != 0L },
        programs = programs?.map { it.toDomain() },
        delayDate = delayDate?.convertBySDF(DATE_FORMAT_YYYY_MM_DD),
        insurancePrograms = insurance?.map { it.toDomain() } ?: emptyList(),
        evaluation = evaluation?.toDomain(objectId),
        audit = lawyerRelations?.firstOrNull()?.audit?.firstOrNull()?.toDomain(),
        security = lawyerRelations?.firstOrNull()?.security?.firstOrNull()?.toDomain(),
        compilationIds = compilations?.map { it.compilationId },
        interregional = interregionalTicket?.toDomain(regionalTicketId),
        isInterregionalAppealCity = isInterregional == true
                && cityId != interregionalCityId,
        buyTicketId = lawyerRelations?.firstOrNull()?.buyTicketId,
        sellTicketId = lawyerRelations?.firstOrNull()?.sellTicketId,
        pikIntegration = pikIntegration == true,
        objectId = objectId?.toLongOrNull(),
        visit = realtorVisit?.toDomain(),
        ticketName = ticketName,
        isSourceCompany = isRealtorTicket.orFalse().not(),
        isSelectionsExist = hasListings.orFalse(),
        isShowsExist = hasCommunicative.orFalse(),
        hasRisk = hasRisk.orFalse(),
        isHotClient = hasScore == ReadinessDeal.HOT_CLIENT.key
    )

    /**
     * Its id feeds both the domain type and the status calculation. A missing type_name becomes an
     * empty string.
     */
    class TypeResponse {

        @SerializedName("type_id")
        var id: Long = 0
            private set

        @SerializedName("type_name")
        private val name: String? = null

        fun toDomain(): Ticket.Type =
            Ticket.Type(id = id, name = name.orEmpty())
    }

    class ObjectResponse {

        @SerializedName("id")
        private var id: Long = 0

        /**
         * Street and district are mapped only when present, and a missing name in either becomes
         * an empty string.
         */
        @SerializedName("streets")
        private var street: StreetResponse? = null

        @SerializedName("districts")
        private var district: DistrictResponse? = null

        @SerializedName("city_id")
        private var cityId: Long? = null

        /**
         * Checked first when the address is built, so it wins over cottages, offices and garages
         * if several are sent.
         */
        @SerializedName("flats")
        private var estate: EstateResponse? = null

        @SerializedName("cottages")
        private var cottage: CottagesResponse? = null

        @SerializedName("offices")
        private var office: OfficeResponse? = null

        @SerializedName("garages")
        private var garage: GarageResponse? = null

        /**
         * Looked up through EstateStatus indexing only when present.
         */
        @SerializedName("status")
        private var estateStatus: String? = null

        @SerializedName("timephotoallowed")
        var commentFromRealtor: String? = null
            private set

        /**
         * The address comes from the first non-null of flats, cottages, offices and garages, in
         * that order. For example, a response with both flats and garages takes house, char,
         * corpus, building and porch from flats and ignores the garage. When none is present, the
         * address is null.
         */
        fun toDomain(): Ticket.Object = Ticket.Object(
            id = id,
            cityId = cityId,
            street = street?.let { Ticket.Object.Street(id = it.id, name = it.name.orEmpty()) },
            district = district?.let { Ticket.Object.District(id = it.id, name = it.name ?: String.empty()) },
            address = when {
                estate != null ->
                    Ticket.Object.Address(
                        house = estate?.house,
                        char = estate?.char,
                        corpus = estate?.corpus,
                        building = estate?.building,
                        porch = estate?.porch
                    )

                // Cottages, offices and garages supply only the house number; the other address
                // parts are not passed.
                cottage != null -> {
                    Ticket.Object.Address(house = cottage?.house)
                }

                office != null -> {
                    Ticket.Object.Address(house = office?.house)
                }

                // For garages, the house comes from number_house; the box number is not part of
                // the address.
                garage != null -> {
                    Ticket.Object.Address(house = garage?.houseNumber)
                }

                else -> null
            },
            estateStatus = estateStatus?.let { EstateStatus[it] }
        )

        /**
         * Only this kind of object carries the full set of address parts.
         */
        class EstateResponse {

            @SerializedName("house_num")
            var house: String? = null
                private set

            @SerializedName("house_char")
            var char: String? = null
                private set

            @SerializedName("corpus")
            var corpus: String? = null
                private set

            @SerializedName("build")
            var building: String? = null
                private set

            @SerializedName("porch")
            var porch: String? = null
                private set
        }

        class CottagesResponse {

            @SerializedName("house_num")
            var house: String? = null
                private set
        }

        class OfficeResponse {

            @SerializedName("house_num")
            var house: String? = null
                private set
        }

        class GarageResponse {

            @SerializedName("number_box")
            private val boxNumber: String? = null

            @SerializedName("number_house")
            var houseNumber: String? = null
                private set
        }

        class StreetResponse {

            @SerializedName("id")
            var id: Long = 0
                private set

            @SerializedName("name")
            var name: String? = null
                private set
        }

        class DistrictResponse {

            @SerializedName("id")
            var id: Long = 0
                private set

            @SerializedName("name")
            var name: String? = null
                private set
        }
    }

    /**
     * Personal, passport, bank and company details are all carried here and mostly passed through
     * as received. Only the messenger flags, the sentinel dates, the type and the position and
     * organizational form are converted.
     */
    class ClientResponse {

        @SerializedName("id")
        private var id: Long = 0

        /**
         * The single-string name is kept alongside the split name. A missing fio becomes an empty
         * string, and of the split parts only firstName is given a default.
         */
        @SerializedName("fio")
        private val clientFio: String? = null

        @SerializedName("first_name")
        private val firstName: String? = null

        @SerializedName("last_name")
        private val lastName: String? = null

        @SerializedName("middle_name")
        private val patronymic: String? = null

        @SerializedName("email")
        private val email: String? = null

        /**
         * Messenger flags are strings. Only exactly "1" counts as used, so "0", "true" or a
         * missing value all give false; the same holds for whatsapp and clientTelegram.
         */
        @SerializedName("viber")
        private val viber: String? = null

        @SerializedName("whatsapp")
        private val whatsapp: String? = null

        @SerializedName("clientTelegram")
        private val telegram: String? = null

        /**
         * A missing phones list becomes an empty list in the domain client.
         */
        @SerializedName("phones")
        private val phones: List<PhoneResponse>? = null

        /**
         * The presence of this object alone sets hasLk. Its id and photo are copied when it is
         * present.
         */
        @SerializedName("lkUser")
        private val lk: LKResponse? = null

        /**
         * Looked up through ClientType indexing. When the key is absent, or the lookup gives null,
         * the client is treated as INDIVIDUAL_ENTITY.
         */
        @SerializedName("type")
        private val type: String? = null

        @SerializedName("passport_ser")
        private val passportSeries: String? = null

        @SerializedName("passport_num")
        private val passportNumber: String? = null

        @SerializedName("passport_issue")
        private val passportIssuedBy: String? = null

        /**
         * Dates here stay raw strings. The passport, birth and certificate dates are only compared
         * with EMPTY_DATE, which is replaced by null; any other value is kept as sent.
         */
        @SerializedName("passport_date")
        private val passportIssueDate: String? = null

        @SerializedName("passport_cod_podr")
        private val passportDepartmentCode: String? = null

        @SerializedName("birth_date")
        private val dateOfBirthday: String? = null

        @SerializedName("birth_place")
        private val placeOfBirthday: String? = null

        @SerializedName("bank_name")
        private val bankName: String? = null

        @SerializedName("rs")
        private val checkingAccount: String? = null

        @SerializedName("ks")
        private val correspondentAccount: String? = null

        @SerializedName("bik")
        private val bankBIC: String? = null

        @SerializedName("cert_seria")
        private val certificateSeries: String? = null

        @SerializedName("cert_number")
        private val certificateNumber: String? = null

        @SerializedName("cert_date")
        private val certificateIssueDate: String? = null

        /**
         * Converted with PositionInCompany.get only when present; org_form is handled the same way
         * with OrganizationalForm.get.
         */
        @SerializedName("post_select")
        private val positionInCompany: String? = null

        @SerializedName("org_form")
        private val organizationalForm: String? = null

        @SerializedName("org_name")
        private val organizationName: String? = null

        @SerializedName("full_name_rp")
        private val fullNameInGenitiveCase: String? = null

        @SerializedName("ur_address")
        private val legalAddress: String? = null

        @SerializedName("ogrn")
        private val ogrn: String? = null

        @SerializedName("inn")
        private val inn: String? = null

        @SerializedName("kpp")
        private val kpp: String? = null

        @SerializedName("ogrnip")
        private val ogrnip: String? = null

        fun toDomain(): Ticket.Client = Ticket.Client(
            riesId = id,
            lkId = lk?.id,
            clientFio = clientFio.orEmpty(),
            fio = FIO(firstName = firstName.orEmpty(), lastName = lastName, patronymic = patronymic),
            email = email,
            viberUsed = (viber == "1"),
            whatsAppUsed = (whatsapp == "1"),
            telegramUsed = (telegram == "1"),
            phones = phones?.map { it.toDomain() } ?: emptyList(),
            photo = lk?.photo,
            hasLk = lk != null,
            passportSeries = passportSeries,
            passportNumber = passportNumber,
            passportIssuedBy = passportIssuedBy,
            passportIssueDate = passportIssueDate.takeIf { it != EMPTY_DATE },
            passportDepartmentCode = passportDepartmentCode,
            dateOfBirthday = dateOfBirthday.takeIf { it != EMPTY_DATE },
            placeOfBirthday = placeOfBirthday,
            positionInCompany = positionInCompany?.let { PositionInCompany.get(it) },
            organizationalForm = organizationalForm?.let { OrganizationalForm.get(it) },
            organizationName = organizationName,
            fullNameInGenitiveCase = fullNameInGenitiveCase,
            legalAddress = legalAddress,
            ogrn = ogrn,
            inn = inn,
            kpp = kpp,
            type = type?.let { ClientType[it] } ?: ClientType.INDIVIDUAL_ENTITY,
            bankName = bankName,
            checkingAccount = checkingAccount,
            correspondentAccount = correspondentAccount,
            bankBIC = bankBIC,
            certificateSeries = certificateSeries,
            certificateNumber = certificateNumber,
            certificateIssueDate = certificateIssueDate.takeIf { it != EMPTY_DATE },
            ogrnip = ogrnip
        )

        /**
         * Each phone keeps its messenger links. A missing number or link becomes an empty string,
         * while uuid may stay null.
         */
        class PhoneResponse {

            @SerializedName("id")
            private var id: Long = 0

            @SerializedName("phone")
            private val number: String? = null

            // Defaults to 0 when absent and is passed on unchanged.
            @SerializedName("country_id")
            private val countryId: Long = 0

            @SerializedName("viber_link")
            private val viberLink: String? = null

            @SerializedName("whatsapp_link")
            private val whatsAppLink: String? = null

            @SerializedName("telegram_link")
            private val telegramLink: String? = null

            @SerializedName("uuid")
            private val uuid: String? = null

            fun toDomain(): TicketClientPhone = TicketClientPhone(
                id = id,
                number = number.orEmpty(),
                countryId = countryId,
                viberLink = viberLink.orEmpty(),
                whatsAppLink = whatsAppLink.orEmpty(),
                telegramLink = telegramLink.orEmpty(),
                uuid = uuid
            )
        }
    }

    /**
     * Used for all three child lists of the outer ticket, so regular, photographing and evaluation
     * children share this shape.
     */
    class ChildTicketResponse {

        @SerializedName("ticket_id")
        private var childTicketId: Long = 0

        /**
         * The specialist id arrives as a string. A non-numeric value and "0" both end up as null.
         */
        @SerializedName("staff_id")
        private val specialistId: String? = null

        @SerializedName("status")
        private val childTicketStatus: String? = null

        @SerializedName("close_status")
        private val isSuccessfullyClosed: String? = null

        /**
         * Matched to a TicketName by its key string, so an unknown key gives a null type.
         */
        @SerializedName("type_id")
        private val childTicketTypeId: String? = null

        @SerializedName("created")
        private val childTicketDateCreated: String? = null

        /**
         * Unlike the parent ticket, the child's status is only the direct Status match on the
         * lowercased text, without getStatusForTicket. Its creation date uses the date-time
         * pattern.
         */
        fun toDomain(): ChildTicket = ChildTicket(
            id = childTicketId,
            specialistId = specialistId?.toLongOrNull()?.takeIf { it != 0L },
            status = Status.values().find { it.value == childTicketStatus?.lowCase() },
            isSuccessfullyClosed = isSuccessfullyClosed?.fromAPItoBoolean(),
            dateCreated = childTicketDateCreated.convertBySDF(DATE_FORMAT_YYYY_MM_DD_HH_MM_SS),
            type = TicketName.values().find { it.key == childTicketTypeId }
        )
    }

    class InterregionalTicketResponse {

        @SerializedName("cities")
        private val city: InterregionalCity? = null

        @SerializedName("created")
        private val createDate: String? = null

        @SerializedName("staff_id")
        private val specialistId: String? = null

        @SerializedName("is_space_ticket")
        private val isSpaceTicket: Boolean? = null

        @SerializedName("notes")
        var notes: List<NoteResponse>? = null
            private set

        /**
         * createDate is first compared with EMPTY_DATE_TIME, and only a real value is converted,
         * using the date-only pattern. isSpaceTicket defaults to false, and a missing notes list
         * becomes an empty one.
         */
        fun toDomain(regionalTicketId: Long): InterregionalTicket = InterregionalTicket(
            id = regionalTicketId,
            city = city?.toDomain(),
            createDate = createDate.takeIf { it != EMPTY_DATE_TIME }?.convertBySDF(DATE_FORMAT_YYYY_MM_DD),
            specialistId = specialistId?.toLongOrNull()?.takeIf { it != 0L },
            isSpaceTicket = isSpaceTicket ?: false,
            notes = notes?.map { it.toDomain(NOTE) } ?: emptyList()
        )
    }

    /**
     * The id is a required string. If it does not parse as a Long, the whole city maps to null
     * instead of a city with a bad id.
     */
    class InterregionalCity {

        @SerializedName("id")
        private lateinit var id: String

        @SerializedName("name")
        private val name: String? = null

        /**
         * For example, id "12" with no name gives a City with id 12 and an empty title, while id
         * "abc" gives null.
         */
        fun toDomain(): City? = id
            .toLongOrNull()
            ?.let { City(id = it, title = name.orEmpty(), country = null) }
    }

    class ParentTicket {

        @SerializedName("type_id")
        var parentTypeId: Long = 0
            private set
    }

    class ContractResponse {

        @SerializedName(value = "id")
        private var contractId: Long = 0

        @SerializedName(value = "created_at")
        private val contractDateCreated: String? = null

        @SerializedName(value = "ready_date")
        private val readyDate: String? = null

        /**
         * A lawyer id of 0 or less means no lawyer; only positive ids reach specialistId.
         */
        @SerializedName(value = "urist_id")
        private val contractLawyerId: Long = 0

        @SerializedName(value = "status")
        private lateinit var contractStatus: String

        @SerializedName(value = "staff_id")
        private var ticketSenderId: Long = 0

        @SerializedName(value = "add_conditions_text")
        private val comment: String? = null

        /**
         * A comma-separated id string. For example, "12, 34,x" loses its spaces to become
         * "12,34,x" and splits into "12", "34" and "x". Only 12 and 34 are kept, because "x" fails
         * toLongOrNull. A missing value gives an empty list.
         */
        @SerializedName(value = "doc_ids")
        private val contractDocumentsIds: String? = null

        @SerializedName(value = "template_names")
        private lateinit var templateNames: Map<Long, List<String>>

        /**
         * The status text is lowercased before it is matched against Contract.Status keys, so an
         * unknown value gives null. ticketSenderId is passed on even when it is 0.
         */
        fun toDomain(): Contract = Contract(
            id = contractId,
            dateCreated = contractDateCreated.convertBySDF(DATE_FORMAT_YYYY_MM_DD),
            readyDate = readyDate.convertBySDF(DATE_FORMAT_YYYY_MM_DD),
            specialistId = contractLawyerId.takeIf { it > 0 },
            status = Contract.Status.values().find { it.key == contractStatus.lowCase() },
            ticketSenderId = ticketSenderId,
            commentText = comment,
            documentsIds = contractDocumentsIds
                ?.replace(" ", "")
                ?.split(",")
                ?.mapNotNull(String::toLongOrNull)
                ?: emptyList(),
            advancedDocuments = templateNames.map { it.key to it.value }
        )
    }

    /**
     * Shared by notes and messages: the text is read from either the note key or the message key,
     * which Gson accepts as alternates.
     */
    class NoteResponse {

        @SerializedName("note_id")
        private var id: Long = 0

        @SerializedName(value = "note", alternate = ["message"])
        private val text: String? = null

        @SerializedName("staff_id")
        private val stuffId: Long? = null

        @SerializedName("source")
        private val source: String? = null

        @SerializedName("type")
        private val commentType: String? = null

        @SerializedName("created")
        private val date: String? = null

        /**
         * The text is passed through fromHtml and turned into a String, and a missing text starts
         * as an empty string. The note's own type key, when present, overrides the type argument,
         * which defaults to NOTE.
         */
        fun toDomain(type: CommentType = NOTE): TicketNote = TicketNote(
            id = id,
            stuffId = stuffId,
            source = source.orEmpty(),
            text = text.orEmpty().fromHtml().toString(),
            date = date.convertBySDF(DATE_FORMAT_YYYY_MM_DD_HH_MM_SS),
            commentType = commentType?.let { CommentType[it] } ?: type
        )
    }

    /**
     * Only the first legal ticket in yur_ticket supplies the specialist, creation date and status;
     * the close status comes from this entry itself.
     */
    class ChildBuyResponse {

        @SerializedName("ticket_id")
        private var childBuyTicketId: Long = 0

        @SerializedName("close_status")
        private val isSuccessfullyClosed: String? = null

        @SerializedName("yur_ticket")
        private val lawyerTicket: List<LawyerTicket>? = null

        fun toDomain(): TicketChildBuy {
            // With an absent or empty yur_ticket list, ticket is null, and the specialist and date
            // derived from it are null as well.
            val ticket = lawyerTicket?.firstOrNull()
            return TicketChildBuy(
                id = childBuyTicketId,
                specialistId = ticket?.lawyerTicketSpecialistId?.takeIf { it != 0L },
                dateCreated = ticket?.let { it.lawyerTicketDateCreated.convertBySDF(DATE_FORMAT_YYYY_MM_DD_HH_MM_SS) },
                status = Status.values().find { it.value == ticket?.lawyerTicketStatus?.lowCase() },
                isSuccessfullyClosed = isSuccessfullyClosed?.fromAPItoBoolean()
            )
        }
    }

    /**
     * Maps like ChildBuyResponse, plus the contract type, which falls back to ContractType.RIES
     * when it is absent or getByKey gives null.
     */
    class ChildSellResponse {

        @SerializedName("ticket_id")
        private var childSellTicketId: Long = 0

        @SerializedName("close_status")
        private val isSuccessfullyClosed: String? = null

        @SerializedName("yur_ticket")
        private val lawyerTicket: List<LawyerTicket>? = null

        @SerializedName("contract_type")
        private val contractType: String? = null

        fun toDomain(): TicketChildSell {
            // Only the first entry is used; any further legal tickets are ignored.
            val ticket = lawyerTicket?.firstOrNull()
            return TicketChildSell(
                id = childSellTicketId,
                specialistId = ticket?.lawyerTicketSpecialistId?.takeIf { it != 0L },
                dateCreated = ticket
                    ?.let { it.lawyerTicketDateCreated.convertBySDF(DATE_FORMAT_YYYY_MM_DD_HH_MM_SS) },
                status = Status.values().find { it.value == ticket?.lawyerTicketStatus?.lowCase() },
                isSuccessfullyClosed = isSuccessfullyClosed?.fromAPItoBoolean(),
                contractType = contractType
                    ?.let { ContractType.getByKey(it) }
                    ?: ContractType.RIES
            )
        }
    }

    /**
     * staff_id defaults to 0, which both child mappings turn into a null specialist.
     */
    class LawyerTicket {

        @SerializedName("status")
        var lawyerTicketStatus: String? = null
            private set

        @SerializedName("staff_id")
        var lawyerTicketSpecialistId: Long = 0
            private set

        @SerializedName("created")
        var lawyerTicketDateCreated: String? = null
            private set
    }

    /**
     * Only the id is read from each sent listing.
     */
    class TicketCompilation {

        @SerializedName("id")
        var compilationId: Long = 0
            private set
    }

    /**
     * Counts arrive as strings, and both keys are required once the object is present. A count
     * that is not an integer, such as "3.0", becomes null while the other count is still parsed.
     */
    class CountSellerShowing {

        @SerializedName("total_count")
        private lateinit var totalCount: String

        @SerializedName("future_count")
        private lateinit var futureCount: String

        fun toDomain(): SellerShowsCount = SellerShowsCount(
            futureCount = futureCount.toIntOrNull(),
            totalCount = totalCount.toIntOrNull()
        )
    }

    /**
     * Parsed the same way as the seller counts, producing BuyerShowsCount.
     */
    class CountBuyerShowing {

        @SerializedName("total_count")
        private lateinit var totalCount: String

        @SerializedName("future_count")
        private lateinit var futureCount: String

        fun toDomain(): BuyerShowsCount = BuyerShowsCount(
            futureCount = futureCount.toIntOrNull(),
            totalCount = totalCount.toIntOrNull()
        )
    }

    /**
     * The ticket ids default to 0 when absent and are passed on as is, unlike staff and parent
     * ids.
     */
    class LawyerRelationResponse {

        @SerializedName(value = "buy_ticket_id")
        var buyTicketId: Long = 0
            private set

        @SerializedName(value = "sell_ticket_id")
        var sellTicketId: Long = 0
            private set

        @SerializedName(value = "audit_ticket")
        var audit: List<AuditTicketResponse>? = null
            private set

        @SerializedName(value = "security_ticket")
        var security: List<SecurityTicketResponse>? = null
            private set

        /**
         * history is lateinit, so the ostTicketActionsHistory key must be present whenever an
         * audit ticket is mapped.
         */
        class AuditTicketResponse {

            @SerializedName(value = "ticket_id")
            private var auditTicketId: Long = 0

            @SerializedName(value = "created")
            private val auditTicketDate: String? = null

            @SerializedName(value = "lastAction")
            private var auditTicketLastAction: TicketLastAction? = null

            @SerializedName(value = "ostTicketActionsHistory")
            private lateinit var history: List<TicketActionsHistoryResponse>

            /**
             * The last action's name and id come from lastAction.action, and a blank params
             * comment becomes null. For messageCount, an entry whose comment is null is never
             * counted. If nothing passes the filter, takeIf turns the empty list into null, and
             * the count then passes through orZero.
             */
            fun toDomain(): AuditTicket = AuditTicket(
                id = auditTicketId,
                date = auditTicketDate.convertBySDF(DATE_FORMAT_YYYY_MM_DD),
                lastAction = auditTicketLastAction?.actionInfo?.actionName,
                lastActionId = auditTicketLastAction?.actionInfo?.actionId,
                comment = auditTicketLastAction?.commentToAction?.takeIf { it.isNotBlank() },
                // Only history entries carrying a comment count as corrections
                messageCount = history
                    .filter { it.comment?.isNotNullOrEmpty() ?: false }
                    .takeIf { it.isNotEmpty() }
                    ?.size
                    .orZero()
            )
        }

        /**
         * Same last-action mapping as the audit ticket, without a history count.
         */
        class SecurityTicketResponse {

            @SerializedName(value = "ticket_id")
            private var securityTicketId: Long = 0

            @SerializedName(value = "created")
            private val securityTicketDate: String? = null

            @SerializedName(value = "lastAction")
            private var securityTicketLastAction: TicketLastAction? = null

            fun toDomain(): SecurityTicket = SecurityTicket(
                id = securityTicketId,
                date = securityTicketDate.convertBySDF(DATE_FORMAT_YYYY_MM_DD),
                lastAction = securityTicketLastAction?.actionInfo?.actionName,
                lastActionId = securityTicketLastAction?.actionInfo?.actionId,
                comment = securityTicketLastAction?.commentToAction?.takeIf { it.isNotBlank() }
            )
        }
    }

    /**
     * Equality and the hash code depend only on comment, so two history entries with the same text
     * are equal, and equals and hashCode stay consistent with each other.
     */
    class TicketActionsHistoryResponse {

        @SerializedName(value = "params")
        var comment: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TicketActionsHistoryResponse) return false

            if (comment != other.comment) return false

            return true
        }

        override fun hashCode(): Int {
            return comment?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "TicketActionsHistoryResponse(comment=$comment)"
        }
    }

    /**
     * Only the first program's name is used, along with the bank name and the stage title.
     */
    class Insurance {

        @SerializedName("program")
        private val programs: List<Program>? = null

        @SerializedName("bank")
        private val bank: BankResponse? = null

        @SerializedName("credit_sum")
        private val creditSum: String? = null

        @SerializedName("cost_total")
        private val generalBonus: String? = null

        @SerializedName("stage")
        private val stage: Stage? = null

        /**
         * creditSum is parsed as a Float, rounded with roundToLong and dropped when the result is
         * 0. For example, "2500.7" gives 2501, "0.4" rounds to 0 and gives null, and a non-numeric
         * string gives null. generalBonus stays a Float and is dropped only when it is exactly 0.
         */
        fun toDomain(): InsuranceProgram = InsuranceProgram(
            name = programs?.firstOrNull()?.contract?.programName,
            bankName = bank?.name,
            creditSum = creditSum?.toFloatOrNull()?.roundToLong()?.takeIf { it != 0L },
            generalBonus = generalBonus?.toFloatOrNull()?.takeIf { it != 0f },
            stageName = stage?.stageName
        )

        class Program {

            @SerializedName("contact")
            var contract: Info? = null
                private set

            class Info {

                @SerializedName("name")
                var programName: String? = null
                    private set
            }
        }

        class Stage {

            @SerializedName("title")
            var stageName: String? = null
                private set
        }
    }

    /**
     * Shared by audit and security tickets: action carries the name and id of the last step, and
     * params carries its free-text comment.
     */
    class TicketLastAction {

        @SerializedName(value = "action")
        var actionInfo: ActionInfo? = null
            private set

        @SerializedName(value = "params")
        var commentToAction: String? = null
            private set

        class ActionInfo {

            @SerializedName(value = "action_id")
            var actionId: Int? = null
                private set

            @SerializedName(value = "action_name")
            var actionName: String? = null
                private set
        }
    }

    /**
     * The availability and visit flags pass through as received, null included; only the visit
     * date is converted, with the date-time pattern.
     */
    class RealtorVisitResponse {

        @SerializedName("is_available")
        private val isAvailable: Boolean? = null

        @SerializedName("is_visited")
        private val isVisited: Boolean? = null

        @SerializedName("visit_date")
        private val visitDate: String? = null

        fun toDomain(): TicketVisit = TicketVisit(
            isAvailable = isAvailable,
            isVisited = isVisited,
            visitDate = visitDate?.convertBySDF(DATE_FORMAT_YYYY_MM_DD_HH_MM_SS),
        )
    }

    class LKResponse {

        @SerializedName("id")
        var id: Long = 0
            private set

        @SerializedName("photo")
        var photo: String? = null
            private set
    }

    /**
     * Patterns passed to convertBySDF. The date-only pattern serves the ticket's own dates and the
     * contract, audit, security and interregional dates. The date-time pattern serves child
     * tickets, legal tickets, notes and visits.
     */
    companion object {
        private const val DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd"
        private const val DATE_FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"

        // Placeholder values the server sends instead of a real date
        private const val EMPTY_DATE = "0000-00-00"
        /**
         * Compared with the interregional creation date before conversion, while EMPTY_DATE is
         * compared with the client's raw date strings.
         */
        private const val EMPTY_DATE_TIME = "0000-00-00 00:00:00"
    }
}
