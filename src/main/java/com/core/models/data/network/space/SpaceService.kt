/*
 * Defines a fixed catalog of remote operation identifiers, grouped first by service and then by
 * functional area. SpaceService is sealed, and each concrete service is a singleton object that
 * supplies its own key. Each object holds one instance per area, and each area holds SpaceMethod
 * values whose only data set here is the operationId string passed to a private or protected
 * subclass. A caller walks object, then area, then property, for example
 * MobileInternalBusiness.ticketsMethod.cancelTicket, and gets a SpaceMethod carrying that
 * operationId next to the object's key. Nothing is computed or changed after the objects
 * initialize; the two MobileService objects also inherit the shared mortgage and objects areas.
 */
package com.core.models.data.network.space

/**
 * Being sealed, its direct subclasses must sit in this package and module, which keeps the set of
 * services closed to this declaration. The one direct subclass here is the abstract MobileService,
 * which the two objects below extend.
 */
sealed class SpaceService {

    /**
     * Each concrete object overrides this with a constant. The two objects use different values,
     * so an operation reached through MobileBusiness and one reached through
     * MobileInternalBusiness differ by key even where their operationId strings match.
     */
    abstract val key: String

    /**
     * Abstract, so it is never instantiated itself. It holds the areas that every mobile service
     * object shares, and each subclass adds its own areas and key.
     */
    abstract class MobileService : SpaceService() {

        /**
         * Built during MobileService construction, so each subclass object gets its own Mortgage
         * instance before its own properties initialize. Because the property is open, a subclass
         * may override it with a subclass of Mortgage that changes individual operations.
         */
        open val mortgageMethod = Mortgage()
        /**
         * Same pattern as mortgageMethod: one Objects instance per service object, created in the
         * base constructor and replaceable through override.
         */
        open val objectsMethod = Objects()

        /**
         * Open class with open properties, so a subclass can override single operations without
         * redeclaring the rest. The protected MortgageMethod below is what such a subclass would
         * use to build its replacement values.
         */
        open class Mortgage {
            // The declared type SpaceMethod is required here. MortgageMethod is protected, and a
            // public property cannot expose a protected type in its signature, so the concrete
            // class stays hidden behind the base type.
            open val banks: SpaceMethod = MortgageMethod("searchBanks")
            open val programs: SpaceMethod = MortgageMethod("searchPrograms")
            open val searchBanks: SpaceMethod = MortgageMethod("getProgramsOfBanks")
            open val countBanks: SpaceMethod = MortgageMethod("getCountBanksOfPrograms")
            open val countPrograms: SpaceMethod = MortgageMethod("getProgramsCount")
            private val getMinPay: SpaceMethod = MortgageMethod("getMinPay")
            // Read the operationId string, not the property name, to learn which remote operation
            // a property stands for. Here the two happen to be the same.
            open val getAllMortgageTasks: SpaceMethod = MortgageMethod("getAllMortgageTasks")


            // The constructor parameter doubles as the override of SpaceMethod's abstract
            // operationId, so each instance carries exactly the string it was built with. Because
            // it is protected, only Mortgage and its subclasses can create instances.
            protected class MortgageMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * Shared objects area, built the same way as Mortgage: open properties typed as
         * SpaceMethod and backed by a protected implementation class.
         */
        open class Objects {
            private val ticketObjectsIds: SpaceMethod = ObjectsMethod("getTickets")
            /**
             * The property name and the operationId differ here ("getObjectsList"). Renaming the
             * property changes nothing that is sent, but editing the string does.
             */
            open val ticketObjects: SpaceMethod = ObjectsMethod("getObjectsList")
            open val getObjectsCount: SpaceMethod = ObjectsMethod("getObjectsCount")

            /**
             * Protected for the same reason as MortgageMethod: subclasses of Objects can add
             * operations, while code outside cannot construct this type.
             */
            protected class ObjectsMethod(override val operationId: String) : SpaceMethod()
        }
    }

    /**
     * Singleton, so every area below is created once, on the first access to the object, and is
     * shared by all callers. Initialization runs the inherited MobileService properties first and
     * then these in declaration order.
     */
    object MobileInternalBusiness : MobileService(){

        /**
         * Overrides the abstract key with this object's constant. MobileBusiness uses a different
         * value.
         */
        override val key = "mobileinternal-business"
        /**
         * Each property holds one instance of the nested class of the same theme. Callers reach an
         * operation with two property reads, for example newsMethod.getNews.
         */
        val newsMethod = News()
        val commentsMethod = Comments()
        val registrationForMeetingsMethod = RegistrationForMeetings()
        val feedbackMethod = Feedback()
        val usersMethod = Users()
        val ticketsMethod = Tickets()
        val clientsMethod = Clients()
        val transferTicketMethod = TransferTicket()
        val juristicMethod = Juristic()
        val documentsMethod = Documents()
        val phoneBookMethod = PhoneBook()
        val housingComplexesMethod = HousingComplexes()
        val catalogsMethod = Catalogs()
        val showsMethod = Shows()
        val maintaskMethod = Maintask()
        val creatingObjectMethod = CreatingObject()
        val addressesMethod = Addresses()
        val mediaMethod = Media()
        val selectionsMethod = Selections()
        /**
         * Inside this object the simple name Mortgage resolves to the nested
         * MobileInternalBusiness.Mortgage declared below, which shadows the inherited
         * MobileService.Mortgage. This property therefore exposes addMortgageTicket and its
         * siblings, while the inherited mortgageMethod still exposes the shared set.
         */
        val mortgageInternalMethod = Mortgage()
        val stickingMethod = Sticking()
        val bannersMethod = Banners()
        val companiesMethod = Companies()
        val advertsMethod = Adverts()
        val integrations = Integrations()
        val rewardMethod = Reward()
        val realtorsSurveyMethod = RealtorsSurvey()
        val zimbra = Zimbra()
        val storiesMethod = Stories()
        val historyMethod = History()
        val searchHistoryMethod = SearchHistory()
        val etagramMethod = Etagram()
        val delineationsMethod = Delineations()
        val paymentsMethod = Payments()
        val cottageSettlementsMethod = CottageSettlements()

        /**
         * Final class, unlike the shared areas, so its set of operations cannot be overridden. The
         * pattern repeats in every area of this object.
         */
        class News {

            val getNews: SpaceMethod = NewsMethod("getNews")
            val markAsRead: SpaceMethod = NewsMethod("markAsRead")
            val getNewsList: SpaceMethod = NewsMethod("getNewsList")

            // Private, so no code outside News can add operations to this area. That is also why
            // each property above must state SpaceMethod as its type: a public property cannot
            // expose a private class.
            private class NewsMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * createCommentToMortgageTask is reached through this area, not through either Mortgage
         * area. Look for it here when tracing comment-related calls.
         */
        class Comments {
            val getComments: SpaceMethod = CommentsMethod("getComments")
            val addComment: SpaceMethod = CommentsMethod("addComment")
            /**
             * Like every property in these areas, this one is created once per Comments instance.
             * Because MobileInternalBusiness builds a single Comments, there is in effect one
             * value per operation.
             */
            val createCommentToMortgageTask: SpaceMethod = CommentsMethod("createCommentToMortgageTask")

            private class CommentsMethod(override val operationId: String) : SpaceMethod()
        }

        class RegistrationForMeetings {
            val addRegistration: SpaceMethod = RegistrationForMeetingsMethod("addRegistration")

            /**
             * This form declares a plain constructor parameter and overrides operationId in the
             * body. It has the same effect as the constructor-property form used in News, so
             * either form can be used when adding an area.
             */
            private class RegistrationForMeetingsMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * Single-operation area. It is kept as its own class so that the object→area→operation
         * path stays uniform for callers.
         */
        class Feedback {
            val createUserFeedbackTask: SpaceMethod = FeedbackMethod("createUserFeedbackTask")

            private class FeedbackMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * Largest area. Several property names differ from the strings they carry, for example
         * getMyTicketsCount → "countMyTickets", deferTicket → "setDeferredTicket" and
         * getComparingObjects → "comparingObjects". When matching a property to a remote
         * operation, use the string.
         */
        class Tickets {
            val getMyTicketsList: SpaceMethod = TicketsMethod("getMyTicketsList")
            val getMyTicketsCount: SpaceMethod = TicketsMethod("countMyTickets")
            val getMyTicketById: SpaceMethod = TicketsMethod("getMyTicketById")
            val getTicketSources: SpaceMethod = TicketsMethod("getTicketSources")
            val getTicketPrice: SpaceMethod = TicketsMethod("getTicketPrice")
            val updateTicketSource: SpaceMethod = TicketsMethod("updateTicketSource")
            /**
             * This operation is separate from Comments.addComment, with its own operationId.
             * Choosing one area or the other changes which operation is named.
             */
            val createCommentToMyTicket: SpaceMethod = TicketsMethod("createCommentToMyTicket")
            val getMyTicketComments: SpaceMethod = TicketsMethod("getMyTicketComments")
            val cancelTicket: SpaceMethod = TicketsMethod("cancelTicket")
            val deferTicket: SpaceMethod = TicketsMethod("setDeferredTicket")
            val resumeCancelledTicket: SpaceMethod = TicketsMethod("resumeCancelledTicket")
            val resumeDeferredTicket: SpaceMethod = TicketsMethod("resumeDeferredTicket")
            val addFavorites: SpaceMethod = TicketsMethod("addFavorites")
            val deleteFavorites: SpaceMethod = TicketsMethod("deleteFavorites")
            val getObjectsCoords: SpaceMethod = TicketsMethod("getObjectsCoords")
            val getCancelReasons: SpaceMethod = TicketsMethod("getCancelReasons")
            val getCounterTicket: SpaceMethod = TicketsMethod("getCounterTicket")
            val getTicketSourcesDetail: SpaceMethod = TicketsMethod("getTicketSourcesDetail")
            val createTicketWithClient: SpaceMethod = TicketsMethod("createTicketWithClient")
            val getDeferringReasons: SpaceMethod = TicketsMethod("getDeferringReasons")
            val getObjectCard: SpaceMethod = TicketsMethod("getObjectCard")
            val editObjects: SpaceMethod = TicketsMethod("editObjects")
            val editTicket: SpaceMethod = TicketsMethod("editTicket")
            val createRegionalTicket: SpaceMethod = TicketsMethod("createRegionalTicket")
            val searchRecommendedRealtor: SpaceMethod = TicketsMethod("searchRecommendedRealtor")
            val addAcceptOfRegionalTickets: SpaceMethod = TicketsMethod("addAcceptOfRegionalTickets")
            val refuseOfRegionalTicket: SpaceMethod = TicketsMethod("refuseOfRegionalTicket")
            /**
             * The property name is shorter than its string
             * ("getReasonsForRefuseOfRegionalTicket"). The same applies to getAvailableStatuses
             * two entries below.
             */
            val getReasonsOfRegionalTicket: SpaceMethod = TicketsMethod("getReasonsForRefuseOfRegionalTicket")
            val getTicketTransferInfo: SpaceMethod = TicketsMethod("getTicketTransferInfo")
            val getComparingObjects: SpaceMethod = TicketsMethod("comparingObjects")
            val getAvailableStatuses: SpaceMethod = TicketsMethod("getAvailableStatusesForEditTicket")
            val getTicketsForSelect: SpaceMethod = TicketsMethod("getTicketsForSelect")
            val getMyTicketsListGroupedByRealtor: SpaceMethod = TicketsMethod("getMyTicketsListGropedByRealtor")
            val getTicketChecklists: SpaceMethod = TicketsMethod("getTicketChecklists")
            /**
             * The checklist pair sits at the end of the area. New ticket operations can be
             * appended anywhere, because nothing here depends on declaration order beyond
             * initialization.
             */
            val updateTicketChecklist: SpaceMethod = TicketsMethod("updateTicketChecklist")

            private class TicketsMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * Operations for moving tickets between users, kept apart from Tickets. Each string
         * matches its property name.
         */
        class TransferTicket {
            val getTransferTicketsReasons: SpaceMethod = TransferTicketMethod("getTransferTicketsReasons")
            val getUsersForTransferTicket: SpaceMethod = TransferTicketMethod("getUsersForTransferTicket")
            val addTransferredTickets: SpaceMethod = TransferTicketMethod("addTransferredTickets")
            val returnTicketsTransfer: SpaceMethod = TransferTicketMethod("returnTicketsTransfer")
            val extendTicketsTransfer: SpaceMethod = TransferTicketMethod("extendTicketsTransfer")

            /**
             * Body-override form, equivalent to the constructor-property form.
             */
            private class TransferTicketMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * createStickerTask carries "addSticking" and getStickerTask carries "getSticking", so the
         * property names do not mirror the strings.
         */
        class Sticking {
            val createStickerTask: SpaceMethod = StickingMethod("addSticking")
            val getStickingLayouts: SpaceMethod = StickingMethod("getStickingLayouts")
            val getStickingDistricts: SpaceMethod = StickingMethod("getStickingDistricts")
            val getStickerTask: SpaceMethod = StickingMethod("getSticking")
            val getPriceForSticking: SpaceMethod = StickingMethod("getPriceForSticking")
            val getStickingDeclarationType: SpaceMethod = StickingMethod("getStickingDeclarationType")
            val getBannerSizeAndPrice: SpaceMethod = StickingMethod("getBannerSizeAndPrice")

            private class StickingMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * Several names here expand the strings: createBannerInstallationTask →
         * "createBannerInstall", getBannerOrderTask → "getBanner", getPriceForBannerOrderTask →
         * "getPriceForBannersOrder".
         */
        class Banners {
            val createBannerInstallationTask: SpaceMethod = BannersMethod("createBannerInstall")
            val getPriceForBannersInstallation: SpaceMethod = BannersMethod("getPriceForBannersInstallation")
            val getBannerInstallationTask: SpaceMethod = BannersMethod("getBannerInstall")
            val createBanner: SpaceMethod = BannersMethod("createBanner")
            val getPriceForBannerOrderTask: SpaceMethod = BannersMethod("getPriceForBannersOrder")
            val getBannerOrderTask: SpaceMethod = BannersMethod("getBanner")
            val getBannerLayouts: SpaceMethod = BannersMethod("getBannerLayouts")

            private class BannersMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * This class is distinct from MobileService.Mortgage. It is final, none of its strings
         * appears in the shared set, and it is reached through mortgageInternalMethod.
         */
        class Mortgage {
            val addMortgageTicket: SpaceMethod = MortgageMethod("addMortgageTicket")
            val getMortgageTicketData: SpaceMethod = MortgageMethod("getMortgageTicketData")
            val extendedSearchBanks: SpaceMethod = MortgageMethod("extendedSearchBanks")
            /**
             * getBrokers carries "getBrokerList".
             */
            val getBrokers: SpaceMethod = MortgageMethod("getBrokerList")

            private class MortgageMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * getTemplatesList here carries "getJuristicTemplatesList", while
         * Selections.getTemplatesList carries "getTemplatesList". Same-named properties in
         * different areas can therefore name different operations.
         */
        class Juristic {
            val createTaskWithTicket: SpaceMethod = JuristicMethod("createTaskWithTicket")
            val getJuristWorkTime: SpaceMethod = JuristicMethod("getJuristWorkTime")
            val getJuristicDocumentsPackage: SpaceMethod = JuristicMethod("getJuristicDocumentsPackage")
            val getOtherAgencies: SpaceMethod = JuristicMethod("getOtherAgencies")
            val getJuristicTicket: SpaceMethod = JuristicMethod("getJuristicTicket")
            val downloadContracts: SpaceMethod = JuristicMethod("downloadContracts")
            val getJuristicTasks: SpaceMethod = JuristicMethod("getJuristicTasks")
            val getTemplatesList: SpaceMethod = JuristicMethod("getJuristicTemplatesList")
            val calculateGrossRevenue: SpaceMethod = JuristicMethod("calculateGrossRevenue")
            val updateClientWithCompanyAndBank: SpaceMethod = JuristicMethod("updateClientWithCompanyAndBank")
            val createContract: SpaceMethod = JuristicMethod("createContract")
            val sendContracts: SpaceMethod = JuristicMethod("sendContracts")
            val signContract: SpaceMethod = JuristicMethod("signContract")
            val searchRussianRegions: SpaceMethod = JuristicMethod("searchRussianRegions")
            val sendSigning: SpaceMethod = JuristicMethod("sendSigning")
            val notifyAuditor: SpaceMethod = JuristicMethod("notifyAuditor")
            val notifySEB: SpaceMethod = JuristicMethod("notifySEB")
            val getClientDataFields: SpaceMethod = JuristicMethod("getClientDataFields")
            val getContractsJournals: SpaceMethod = JuristicMethod("getContractsJournals")
            /**
             * The counter operation for shows is reached through this area, not through Shows.
             */
            val getShowsCounterTickets: SpaceMethod = JuristicMethod("getShowsCounterTickets")

            private class JuristicMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * Document and attachment operations. The three attachment entries act on an attachment
         * inside an existing document, going by their strings.
         */
        class Documents {
            val getDocumentTypes: SpaceMethod = DocumentsMethod("getDocumentTypes")
            val getDocuments: SpaceMethod = DocumentsMethod("getDocuments")
            val addDocuments: SpaceMethod = DocumentsMethod("addDocuments")
            val reloadAttachmentInDocument: SpaceMethod = DocumentsMethod("reloadAttachmentInDocument")
            val changeDocumentType: SpaceMethod = DocumentsMethod("changeDocumentType")
            val deleteAttachmentInDocument: SpaceMethod = DocumentsMethod("deleteAttachmentInDocument")
            val restoreAttachmentInDocument: SpaceMethod = DocumentsMethod("restoreAttachmentInDocument")

            private class DocumentsMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * Survey operations, all keyed by name in the same way. Every property name equals its
         * string here.
         */
        class RealtorsSurvey {
            val checkAvailableSurvey: SpaceMethod = RealtorsSurveyMethod("checkAvailableSurvey")
            val getSurveyQuestionsByTicketId: SpaceMethod = RealtorsSurveyMethod("getSurveyQuestionsByTicketId")
            val addRealtorSurvey: SpaceMethod = RealtorsSurveyMethod("addRealtorSurvey")
            val getAdditionalSurveyQuestionsByTicketId: SpaceMethod = RealtorsSurveyMethod("getAdditionalSurveyQuestionsByTicketId")
            val setRealtorSurveyAnswers: SpaceMethod = RealtorsSurveyMethod("setRealtorSurveyAnswers")
            val setRealtorSurveyDone: SpaceMethod = RealtorsSurveyMethod("setRealtorSurveyDone")
            val sendDocumentsList: SpaceMethod = RealtorsSurveyMethod("sendDocumentsList")

            private class RealtorsSurveyMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * searchUserInSelect carries "searchInSelect". The other names match their strings.
         */
        class Users {
            val getUserProfile: SpaceMethod = UsersMethod("getUserProfile")
            val addUserToFavorite: SpaceMethod = UsersMethod("addUserToFavorite")
            val deleteUserFromFavorite: SpaceMethod = UsersMethod("deleteUserFromFavorite")
            val getUserBusinessCard: SpaceMethod = UsersMethod("getUserBusinessCard")
            val searchUserInSelect: SpaceMethod = UsersMethod("searchInSelect")

            private class UsersMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * PhoneBook area. The strings match the property names.
         */
        class PhoneBook {
            val searchAlienRealtors: SpaceMethod = PhoneBookMethod("searchAlienRealtors")
            val searchUsersAndAlienRealtors: SpaceMethod = PhoneBookMethod("searchUsersAndAlienRealtors")
            val searchUsersForPhonebook: SpaceMethod = PhoneBookMethod("searchUsersForPhonebook")
            val getAlienRealtorsCount: SpaceMethod = PhoneBookMethod("getAlienRealtorsCount")
            val getUsersCountForPhonebook: SpaceMethod = PhoneBookMethod("getUsersCountForPhonebook")

            private class PhoneBookMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * Most names here drop the "HousingComplex" part of their strings; getCharacteristics, for
         * example, carries "getHousingComplexCharacteristics". getFlatsCount carries
         * "getHousingComplexesAndFlatsCount", and getHousingComplexesFilter carries
         * "getHousingComplexes".
         */
        class HousingComplexes {
            val getFlatsCount: SpaceMethod = HousingComplexesMethod("getHousingComplexesAndFlatsCount")
            val getHousingComplexesList: SpaceMethod = HousingComplexesMethod("getHousingComplexesList")
            val getHousingComplexesFilter: SpaceMethod = HousingComplexesMethod("getHousingComplexes")
            private val getPromotions: SpaceMethod = HousingComplexesMethod("getHousingComplexPromotions")
            val getGeneralPlans: SpaceMethod = HousingComplexesMethod("getGeneralPlans")
            val getDeveloper: SpaceMethod = HousingComplexesMethod("getDeveloper")
            val getDeveloperHousingComplexes: SpaceMethod = HousingComplexesMethod("getDeveloperHousingComplexes")
            val getFlatsList: SpaceMethod = HousingComplexesMethod("getFlatsList")
            val getCharacteristics: SpaceMethod = HousingComplexesMethod("getHousingComplexCharacteristics")
            val getPhotosGroupedByTypes: SpaceMethod = HousingComplexesMethod("getHousingComplexPhotosGroupedByTypes")
            val getGeneralPlansFlatsCount: SpaceMethod = HousingComplexesMethod("getGroupedByGeneralPlansFlatsCount")
            val getOffersCount: SpaceMethod = HousingComplexesMethod("getHousingComplexOffersCount")
            val getOffers: SpaceMethod = HousingComplexesMethod("getHousingComplexOffers")

            private class HousingComplexesMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * This class is distinct from MobileBusiness.Catalogs. Each object's catalogsMethod
         * resolves to the Catalogs nested in that same object.
         */
        class Catalogs {
            val getCatalogItems: SpaceMethod = CatalogsMethod("getCatalogItems")
            val getObjectsSeries: SpaceMethod = CatalogsMethod("getObjectsSeries")
            val getDevelopers: SpaceMethod = CatalogsMethod("getDevelopers")
            private val searchCatalogs: SpaceMethod = CatalogsMethod("searchCatalogs")

            private class CatalogsMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * The largest area after Tickets. Singular and plural variants such as completeShow,
         * completeShows and completeQuickShows carry separate strings and name separate
         * operations.
         */
        class Shows {
            val addShowsForTickets: SpaceMethod = ShowsMethod("addShowsForTickets")
            val getAgencies: SpaceMethod = ShowsMethod("getAgencies")
            val addShowForAgency: SpaceMethod = ShowsMethod("addShowForAgency")
            val searchRealtors: SpaceMethod = ShowsMethod("searchRealtors")
            val addRealtor: SpaceMethod = ShowsMethod("addRealtor")
            val getShowsByClients: SpaceMethod = ShowsMethod("getShowsByClients")
            val getShowListGroupedByObjects: SpaceMethod = ShowsMethod("getShowListGroupedByObjects")
            val getShowListByObject: SpaceMethod = ShowsMethod("getShowListByObject")
            val getShowCancelReasons: SpaceMethod = ShowsMethod("getShowCancelReasons")
            val cancelShow: SpaceMethod = ShowsMethod("cancelShow")
            val getShowValuationExplains: SpaceMethod = ShowsMethod("getShowValuationExplains")
            val completeShow: SpaceMethod = ShowsMethod("completeShow")
            val checkObjectsBeforeAddShows: SpaceMethod = ShowsMethod("checkObjectsBeforeAddShows")
            val editShowDate: SpaceMethod = ShowsMethod("editShowDate")
            val completeQuickShows: SpaceMethod = ShowsMethod("completeQuickShows")
            val searchObjectsForShow: SpaceMethod = ShowsMethod("searchObjectsForShow")
            val addShowForTicket: SpaceMethod = ShowsMethod("addShowForTicket")
            val getGroupedShowsCount: SpaceMethod = ShowsMethod("getGroupedShowsCount")
            val completeShows: SpaceMethod = ShowsMethod("completeShows")
            val getShowsByObjectCount: SpaceMethod = ShowsMethod("getShowsByObjectCount")
            val getShowReviews: SpaceMethod = ShowsMethod("getShowReviews")
            val addTicketToShow: SpaceMethod = ShowsMethod("addTicketToShow")

            /**
             * Body-override form. The blank line after it inside the class has no effect.
             */
            private class ShowsMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }

        }

        /**
         * searchDoubles carries "searchClientDoubles".
         */
        class Clients {
            val searchDoubles: SpaceMethod = ClientsMethod("searchClientDoubles")
            val getClients: SpaceMethod = ClientsMethod("getClients")
            val getClientsForFilter: SpaceMethod = ClientsMethod("getClientsForFilter")
            val callCreate: SpaceMethod = ClientsMethod("callCreate")

            private class ClientsMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * Two-step pair by name: getObjectCreatingFields and createObject. No call order is
         * enforced here.
         */
        class CreatingObject {
            val getObjectCreatingFields: SpaceMethod = CreatingObjectMethod("getObjectCreatingFields")
            val createObject: SpaceMethod = CreatingObjectMethod("createObject")

            private class CreatingObjectMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * Address lookup operations. The blank lines between entries have no effect on
         * initialization.
         */
        class Addresses {
            val getDefaultComponents: SpaceMethod = AddressesMethod("getDefaultComponents")

            val getDistrictsWithObjects: SpaceMethod = AddressesMethod("getDistrictsWithObjects")

            val getStreetsWithObjects: SpaceMethod = AddressesMethod("getStreetsWithObjects")

            val getAddressesByOffice: SpaceMethod = AddressesMethod("getAddressesByOffice")

            val searchAddressByCoordinates: SpaceMethod = AddressesMethod("searchAddressByCoordinates")
            val searchCitiesByOffices: SpaceMethod = AddressesMethod("searchCitiesByOffices")
            val getDefaultComponentsSummary: SpaceMethod = AddressesMethod("getDefaultComponentsSummary")
            val getCitiesForRegionalTicket: SpaceMethod = AddressesMethod("getCitiesForRegionalTicket")

            private class AddressesMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * subscribeNotifications carries "subscribe" and unsubscribeNotifications carries
         * "unsubscribe". Search for those shorter strings when matching traffic.
         */
        class SearchHistory {
            val addSearchHistory: SpaceMethod = SearchHistoryMethod("addSearchHistory")
            val getMySearchHistory: SpaceMethod = SearchHistoryMethod("getMySearchHistory")
            val getAllSubscribes: SpaceMethod = SearchHistoryMethod("getAllSubscribes")
            val getDemands: SpaceMethod = SearchHistoryMethod("getDemands")
            val getDemandFields: SpaceMethod = SearchHistoryMethod("getDemandFields")
            val subscribeNotifications: SpaceMethod = SearchHistoryMethod("subscribe")
            val unsubscribeNotifications: SpaceMethod = SearchHistoryMethod("unsubscribe")
            private val linkSubscribeToTicket: SpaceMethod = SearchHistoryMethod("linkSubscribeToTicket")
            val deleteDemands: SpaceMethod = SearchHistoryMethod("deleteDemands")

            private class SearchHistoryMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * Story operations specific to this area, separate from Stories.getStories below, which
         * carries its own string.
         */
        class Etagram {
            val getEtagramStories: SpaceMethod = EtagramMethod("getEtagramStories")
            val deleteEtagramStory: SpaceMethod = EtagramMethod("deleteEtagramStory")
            val addEtagramStoryView: SpaceMethod = EtagramMethod("addEtagramStoryView")

            private class EtagramMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * deleteFromRelation carries "deleteMediaFromRelation". The other names match their
         * strings.
         */
        class Media {

            val getLayouts: SpaceMethod = MediaMethod("getLayouts")
            val deleteFromRelation: SpaceMethod = MediaMethod("deleteMediaFromRelation")
            val addMedia: SpaceMethod = MediaMethod("addMedia")
            val getFlatsLayouts: SpaceMethod = MediaMethod("getFlatsLayouts")
            val addFlatLayouts: SpaceMethod = MediaMethod("addFlatLayouts")
            val updateLayouts: SpaceMethod = MediaMethod("updateLayouts")
            val getPhotosByGroups: SpaceMethod = MediaMethod("getPhotosByGroups")
            val updatePhotos: SpaceMethod = MediaMethod("updatePhotos")
            val getVideos: SpaceMethod = MediaMethod("getVideos")
            val updateVideos: SpaceMethod = MediaMethod("updateVideos")

            private class MediaMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * Selections.getTemplatesList carries "getTemplatesList", unlike the Juristic property of
         * the same name.
         */
        class Selections {
            val getSelectionsByTicket: SpaceMethod = SelectionsMethod("getSelectionsByTicket")
            val getTemplatesList: SpaceMethod = SelectionsMethod("getTemplatesList")
            val getObjectsFromNotSendedSelection: SpaceMethod = SelectionsMethod("getObjectsFromNotSendedSelection")
            val deleteSelectionTickets: SpaceMethod = SelectionsMethod("deleteSelectionTickets")
            val deleteSelectionObjects: SpaceMethod = SelectionsMethod("deleteSelectionObjects")
            val deleteSelection: SpaceMethod = SelectionsMethod("deleteSelection")
            val createSelection: SpaceMethod = SelectionsMethod("createSelection")
            val sendSelection: SpaceMethod = SelectionsMethod("sendSelection")
            val getAllObjectsBySelection: SpaceMethod = SelectionsMethod("getAllObjectsBySelection")
            val getAllObjectsByTicket: SpaceMethod = SelectionsMethod("getAllObjectsByTicket")

            private class SelectionsMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * Delineation operations. The strings match the property names.
         */
        class Delineations {

            val getDelineationServiceType: SpaceMethod = DelineationsMethod("getDelineationServiceType")
            val createDelineation: SpaceMethod = DelineationsMethod("createDelineation")
            val getDelineation: SpaceMethod = DelineationsMethod("getDelineation")
            val getActiveDelineationTask: SpaceMethod = DelineationsMethod("getActiveDelineationTask")

            private class DelineationsMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * Task-creation operations grouped under Maintask. The class name is used as it stands.
         */
        class Maintask {
            val getInternalTasks: SpaceMethod = MaintaskMethod("getInternalTasks")
            val createTaskReviewsObject: SpaceMethod = MaintaskMethod("createTaskReviewsObject")
            val createChangingResponsibleTask: SpaceMethod = MaintaskMethod("createChangingResponsibleTask")
            val createChangingObjectTypeTask: SpaceMethod = MaintaskMethod("createChangingObjectTypeTask")

            private class MaintaskMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * Reward area. checkBeforeCreateReward and createDealAndRewardTask are separate
         * operations, and nothing here links or orders them.
         */
        class Reward {
            val createDealAndRewardTask: SpaceMethod = RewardMethod("createDealAndRewardTask")
            val searchRelatedTicket: SpaceMethod = RewardMethod("searchRelatedTicket")
            val checkBeforeCreateReward: SpaceMethod = RewardMethod("checkBeforeCreateReward")

            private class RewardMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * The property holding this area is named integrations, without the Method suffix the
         * other area properties use.
         */
        class Integrations {
            val getFixationsByTicketId: SpaceMethod = IntegrationsMethod("getFixationsByTicketId")
            val requestToFixation: SpaceMethod = IntegrationsMethod("requestToFixation")
            val searchDevelopersProjects: SpaceMethod = IntegrationsMethod("searchDevelopersProjects")

            private class IntegrationsMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * Single-operation area, body-override form.
         */
        class Companies {
            val searchCompanies: SpaceMethod = CompaniesMethod("searchCompanies")

            private class CompaniesMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * Advert and feed operations. allowFeeds and forbidFeeds are separate strings, not one
         * operation with a flag.
         */
        class Adverts {
            val getAdverts: SpaceMethod = AdvertsMethod("getAdverts")
            val getFeeds: SpaceMethod = AdvertsMethod("getFeeds")
            val allowFeeds: SpaceMethod = AdvertsMethod("allowFeeds")
            val forbidFeeds: SpaceMethod = AdvertsMethod("forbidFeeds")
            val createAdverts: SpaceMethod = AdvertsMethod("createAdverts")
            val cancelAdverts: SpaceMethod = AdvertsMethod("cancelAdverts")
            val getAvailablePremiumStatuses: SpaceMethod = AdvertsMethod("getAvailablePremiumStatuses")
            val updateAdverts: SpaceMethod = AdvertsMethod("updateAdverts")
            val getAvailableFeeds: SpaceMethod = AdvertsMethod("getAvailableFeeds")

            private class AdvertsMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * getEvents carries "getZimbraAppointmentsList" and getEvent carries
         * "getAppointmentWithEntity". The property holding this area is named zimbra, without the
         * Method suffix.
         */
        class Zimbra {
            val getEvents: SpaceMethod = ZimbraMethod("getZimbraAppointmentsList")
            val getEvent: SpaceMethod = ZimbraMethod("getAppointmentWithEntity")
            val deleteEvent: SpaceMethod = ZimbraMethod("deleteZimbraEvent")
            val addMeetOrCall: SpaceMethod = ZimbraMethod("addMeetOrCall")
            val addZimbraEvent: SpaceMethod = ZimbraMethod("addZimbraEvent")
            val updateMeetOrCall: SpaceMethod = ZimbraMethod("updateMeetOrCall")
            val updateZimbraEvent: SpaceMethod = ZimbraMethod("updateZimbraEvent")
            val generateGoogleTokenLink: SpaceMethod = ZimbraMethod("generateGoogleTokenLink")
            val deleteGoogleToken: SpaceMethod = ZimbraMethod("deleteGoogleToken")

            private class ZimbraMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * Single-operation area, separate from the Etagram story operations.
         */
        class Stories {
            val getStories: SpaceMethod = StoriesMethod("getStories")

            private class StoriesMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * Single-operation area, separate from SearchHistory despite the similar name.
         */
        class History {
            val writeView: SpaceMethod = HistoryMethod("writeView")

            private class HistoryMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * Single-operation area, constructor-property form.
         */
        class Payments {
            val getMyBalance: SpaceMethod = PaymentsMethod("getMyBalance")

            private class PaymentsMethod(override val operationId: String) : SpaceMethod()
        }

        /**
         * Cottage settlement operations. The count and list pairs (getCottageSettlementsCount with
         * getCottageSettlements, getNewCottagesCount with getNewCottage) carry separate strings.
         */
        class CottageSettlements {
            val getCottageSettlementsCount: SpaceMethod = CottageSettlementsMethod("getCottageSettlementsCount")
            val getCottageSettlements: SpaceMethod = CottageSettlementsMethod("getCottageSettlements")
            val getCottageSettlementCoordinates: SpaceMethod = CottageSettlementsMethod("getCottageSettlementCoordinates")
            val getCottageSettlementCard: SpaceMethod = CottageSettlementsMethod("getCottageSettlementCard")
            val getCottageSettlementQueue: SpaceMethod = CottageSettlementsMethod("getCottageSettlementQueue")
            val getNewCottage: SpaceMethod = CottageSettlementsMethod("getNewCottage")
            val getNewCottagesCount: SpaceMethod = CottageSettlementsMethod("getNewCottagesCount")
            val getCottageSettlementOffers: SpaceMethod = CottageSettlementsMethod("getCottageSettlementOffers")

            private class CottageSettlementsMethod(override val operationId: String) : SpaceMethod()
        }
    }

    /**
     * Second singleton service. It inherits the same shared mortgage and objects areas as
     * MobileInternalBusiness but gets its own instances of them, built when this object
     * initializes.
     */
    object MobileBusiness : MobileService(){

        /**
         * Differs from MobileInternalBusiness's key, so the inherited shared operations are paired
         * with a different key when reached through this object.
         */
        override val key = "mobile-business"
        private val specialistFeedbackMethod = SpecialistFeedback()
        /**
         * Resolves to the Catalogs nested in this object, not MobileInternalBusiness.Catalogs, so
         * it exposes getApplicationVersionToUpdate rather than the catalog item operations.
         */
        val catalogsMethod = Catalogs()

        class SpecialistFeedback {
            private val createFeedbackReview: SpaceMethod = SpecialistFeedbackMethod("createReview")
            private val searchFeedbackReview: SpaceMethod = SpecialistFeedbackMethod("searchReviews")

            private class SpecialistFeedbackMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }

        /**
         * Same name as the internal object's Catalogs but a separate type. The two cannot be used
         * in place of each other.
         */
        class Catalogs {
            val getApplicationVersionToUpdate: SpaceMethod = CatalogsMethod("getApplicationVersionToUpdate")

            private class CatalogsMethod(operationId: String) : SpaceMethod() {
                override val operationId = operationId
            }
        }
    }
}
