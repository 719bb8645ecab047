/*
 * Describes the on-device ObjectBox database schema and returns a store builder that already
 * carries it. builder() attaches each entity's runtime info object, and getModel() writes the
 * matching schema into a byte array through ModelBuilder, with one private buildEntity helper per
 * entity type. Every entity, property, index and relation has a small numeric id paired with a
 * long uid. The database file uses these pairs to match stored data to the schema, and the three
 * header calls in getModel() record the highest id of each kind. The registrations in builder()
 * and the helpers in getModel() must name the same entities, and every relation target named by a
 * string must be an entity that getModel() also defines.
 */
package com.core.models.data;

import com.core.models.data.ads.AdsEntity_;
import com.core.models.data.bank.BankEntity_;
import com.core.models.data.beneficiary.BeneficiaryEntity_;
import com.core.models.data.builderselector.BuilderSelectorEntity_;
import com.core.models.data.callaccess.CallAccessEntity_;
import com.core.models.data.chat.draft.MessageDraftEntity_;
import com.core.models.data.chat.echat.db.ChatEntity_;
import com.core.models.data.chat.echat.db.ChatMessageEntity_;
import com.core.models.data.chat.echat.db.ChatUserEntity_;
import com.core.models.data.chat.omni.errorfile.OmniErrorFileEntity_;
import com.core.models.data.chat.omni.errormessage.OmniErrorMessageEntity_;
import com.core.models.data.chat.user.ClientInfoEntity_;
import com.core.models.data.city.CityEntity_;
import com.core.models.data.city.CitySpaceEntity_;
import com.core.models.data.city.SearchCitySpaceEntity_;
import com.core.models.data.cottagevillage.CottageVillageEntity_;
import com.core.models.data.cottagevillage.param.CottageVillageParamEntity_;
import com.core.models.data.cottagevillage.queue.CottageVillageQueueEntity_;
import com.core.models.data.country.CountryEntity_;
import com.core.models.data.country.CountrySpaceEntity_;
import com.core.models.data.createobject.commercial.CreateObjectStateCommercialEntity_;
import com.core.models.data.createobject.cottage.CreateObjectStateCottagesEntity_;
import com.core.models.data.createobject.flat.CreateObjectStateFlatEntity_;
import com.core.models.data.createobject.flat.DefinitionObjectEntity_;
import com.core.models.data.createobject.garage.CreateObjectStateGarageEntity_;
import com.core.models.data.currency.CurrencyEntity_;
import com.core.models.data.currency.CurrencySpaceEntity_;
import com.core.models.data.deadline.DeadlinesEntity_;
import com.core.models.data.deniedaction.DeniedActionEntity_;
import com.core.models.data.district.DistrictEntity_;
import com.core.models.data.estate.EstateObjectEntity_;
import com.core.models.data.estate.FilterOptionsVisibilityEntity_;
import com.core.models.data.estate.description.DescriptionGenerationAttemptsEntity_;
import com.core.models.data.estate.feedback.EstateCatalogProblemEntity_;
import com.core.models.data.estate.feedback.EstateProblemEntity_;
import com.core.models.data.estate.objectadditionalblock.ObjectAdditionalBlockEntity_;
import com.core.models.data.estate.objectstories.ObjectStoriesEntity_;
import com.core.models.data.estimate.EstimateFlatEntity_;
import com.core.models.data.flat.NewHouseFlatEntity_;
import com.core.models.data.gpselector.GpSelectorEntity_;
import com.core.models.data.homesales.HomeSalesFilterEntity_;
import com.core.models.data.interregionalcity.InterregionalCityEntity_;
import com.core.models.data.latestsearches.LatestSearchesEntity_;
import com.core.models.data.metro.MetroStationEntity_;
import com.core.models.data.mortgage.bank.MortgageBankEntity_;
import com.core.models.data.mortgage.bankprograms.ProgramEntity_;
import com.core.models.data.mortgage.filter.MortgageFilterEntity_;
import com.core.models.data.mortgageonline.entity.catalogs.MortgageOnlineCatalogEntity_;
import com.core.models.data.mortgageonline.entity.fields.QuestionnaireFieldsEntity_;
import com.core.models.data.mortgageonline.entity.fields.table.QuestionnaireTableFieldEntity_;
import com.core.models.data.mortgageonline.entity.fillstate.QuestionnaireFillStateEntity_;
import com.core.models.data.newcomplex.NewComplexEntity_;
import com.core.models.data.newcomplex.feedback.FeedbackCriteriaEntity_;
import com.core.models.data.news.NewsEntity_;
import com.core.models.data.objectsAdvancedSources.AdvancedSourcesEntity_;
import com.core.models.data.objectseries.SeriesSelectorEntity_;
import com.core.models.data.objectstories.CityStoriesEntity_;
import com.core.models.data.office.OfficeEntity_;
import com.core.models.data.onlinecontract.OnlineContractTemplateEntity_;
import com.core.models.data.relatedcities.RelatedCitiesSpaceEntity_;
import com.core.models.data.shows.ShowCloseCriteriaEntity_;
import com.core.models.data.shows.ShowCloseCriteriaTypeEntity_;
import com.core.models.data.shows.ShowsEntity_;
import com.core.models.data.smartrecommendations.SmartRecommendationsEntity_;
import com.core.models.data.socialprogram.SpecialProgramEntity_;
import com.core.models.data.specialist.SpecialistEntity_;
import com.core.models.data.specialist.banner.SpecialistBannerEntity_;
import com.core.models.data.specialist.department.DepartmentEntity_;
import com.core.models.data.specialist.position.PositionEntity_;
import com.core.models.data.street.StreetEntity_;
import com.core.models.data.ticket.cancelreason.CancelReasonEntity_;
import com.core.models.data.ticket.client.ClientTicketEntity_;
import com.core.models.data.ticket.client.mortgage.TicketBankProgramEntity_;
import com.core.models.data.ticket.documents.DocumentTypeEntity_;
import com.core.models.data.ticket.documents.data.DocumentDataEntity_;
import com.core.models.data.ticket.documents.entity.TicketDocumentsEntity_;
import com.core.models.data.ticket.onlinecontract.ContractFieldEntity_;
import com.core.models.data.ticket.ries.RiesTicketEntity_;
import com.core.models.data.ticket.ries.agency.TicketAgencyEntity_;
import com.core.models.data.ticket.ries.createlawyerticket.JurCommissionInfoCitiesEntity_;
import com.core.models.data.ticket.ries.lawyerdocuments.LawyerTicketDocumentEntity_;
import com.core.models.data.ticket.ries.photographing.PhotographingTicketEntity_;
import com.core.models.data.ticket.ries.requiredfields.TicketRequiredFieldsEntity_;
import com.core.models.data.ticket.ries.requiredfields.createObject.CreateObjectRequiredFieldsEntity_;
import com.core.models.data.ticket.transferreason.TicketTransferReasonEntity_;
import com.core.models.data.tract.TractEntity_;
import com.core.models.data.wall.CityWallCottagesGroupsEntity_;
import com.core.models.data.wall.CityWallGroupsEntity_;
import com.core.models.data.wall.WallCottagesEntity_;
import com.core.models.data.wall.WallEntity_;
import com.core.models.space.data.city.SpaceCityEntity_;
import com.core.models.space.data.direction.SpaceDirectionEntity_;
import com.core.models.space.data.district.SpaceDistrictEntity_;
import com.core.models.space.data.filter.SpaceSearchFilterEntity_;
import com.core.models.space.data.filter.history.SearchHistoryEntity_;
import com.core.models.space.data.newcomplex.HousingComplexesEntity_;
import com.core.models.space.data.objects.ObjectEntity_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Has only static members and keeps no state between calls, so each call to builder() rebuilds the
 * schema bytes and creates a new builder from them.
 */
public class MyObjectBox {

    /**
     * Returns an unopened BoxStoreBuilder; the caller adds any further options and then calls
     * build() to open the store. Because the model bytes are rebuilt on every call, calling this
     * more than once repeats the whole schema construction rather than reusing an earlier result.
     */
    public static BoxStoreBuilder builder() {
        // The schema bytes go into the constructor before any entity is attached, so by the time
        // the entity(...) calls below run, the builder already knows every entity id, property id
        // and relation that the runtime info objects refer to.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each entity(...) call attaches the runtime info object for one Java entity class. If an
        // entity is described in getModel() but not attached here, the store cannot hand out a box
        // for that class. The calls are sorted alphabetically by entity name, in the same order as
        // the helper calls in getModel(), which makes the two lists easy to compare line by line
        // when an entity is added or removed.
        builder.entity(AdsEntity_.__INSTANCE);
        builder.entity(AdvancedSourcesEntity_.__INSTANCE);
        builder.entity(BankEntity_.__INSTANCE);
        builder.entity(BeneficiaryEntity_.__INSTANCE);
        builder.entity(BuilderSelectorEntity_.__INSTANCE);
        builder.entity(CallAccessEntity_.__INSTANCE);
        builder.entity(CancelReasonEntity_.__INSTANCE);
        builder.entity(ChatEntity_.__INSTANCE);
        builder.entity(ChatMessageEntity_.__INSTANCE);
        builder.entity(ChatUserEntity_.__INSTANCE);
        builder.entity(CityEntity_.__INSTANCE);
        builder.entity(CitySpaceEntity_.__INSTANCE);
        builder.entity(CityStoriesEntity_.__INSTANCE);
        builder.entity(CityWallCottagesGroupsEntity_.__INSTANCE);
        builder.entity(CityWallGroupsEntity_.__INSTANCE);
        builder.entity(ClientInfoEntity_.__INSTANCE);
        builder.entity(ClientTicketEntity_.__INSTANCE);
        builder.entity(ContractFieldEntity_.__INSTANCE);
        builder.entity(CottageVillageEntity_.__INSTANCE);
        builder.entity(CottageVillageParamEntity_.__INSTANCE);
        builder.entity(CottageVillageQueueEntity_.__INSTANCE);
        builder.entity(CountryEntity_.__INSTANCE);
        builder.entity(CountrySpaceEntity_.__INSTANCE);
        builder.entity(CreateObjectRequiredFieldsEntity_.__INSTANCE);
        builder.entity(CreateObjectStateCommercialEntity_.__INSTANCE);
        builder.entity(CreateObjectStateCottagesEntity_.__INSTANCE);
        builder.entity(CreateObjectStateFlatEntity_.__INSTANCE);
        builder.entity(CreateObjectStateGarageEntity_.__INSTANCE);
        builder.entity(CurrencyEntity_.__INSTANCE);
        builder.entity(CurrencySpaceEntity_.__INSTANCE);
        builder.entity(DeadlinesEntity_.__INSTANCE);
        builder.entity(DefinitionObjectEntity_.__INSTANCE);
        builder.entity(DeniedActionEntity_.__INSTANCE);
        builder.entity(DepartmentEntity_.__INSTANCE);
        builder.entity(DescriptionGenerationAttemptsEntity_.__INSTANCE);
        builder.entity(DistrictEntity_.__INSTANCE);
        builder.entity(DocumentDataEntity_.__INSTANCE);
        builder.entity(DocumentTypeEntity_.__INSTANCE);
        builder.entity(EstateCatalogProblemEntity_.__INSTANCE);
        builder.entity(EstateObjectEntity_.__INSTANCE);
        builder.entity(EstateProblemEntity_.__INSTANCE);
        builder.entity(EstimateFlatEntity_.__INSTANCE);
        builder.entity(FeedbackCriteriaEntity_.__INSTANCE);
        builder.entity(FilterOptionsVisibilityEntity_.__INSTANCE);
        builder.entity(GpSelectorEntity_.__INSTANCE);
        builder.entity(HomeSalesFilterEntity_.__INSTANCE);
        builder.entity(HousingComplexesEntity_.__INSTANCE);
        builder.entity(InterregionalCityEntity_.__INSTANCE);
        builder.entity(JurCommissionInfoCitiesEntity_.__INSTANCE);
        builder.entity(LatestSearchesEntity_.__INSTANCE);
        builder.entity(LawyerTicketDocumentEntity_.__INSTANCE);
        builder.entity(MessageDraftEntity_.__INSTANCE);
        builder.entity(MetroStationEntity_.__INSTANCE);
        builder.entity(MortgageBankEntity_.__INSTANCE);
        builder.entity(MortgageFilterEntity_.__INSTANCE);
        builder.entity(MortgageOnlineCatalogEntity_.__INSTANCE);
        builder.entity(NewComplexEntity_.__INSTANCE);
        builder.entity(NewHouseFlatEntity_.__INSTANCE);
        builder.entity(NewsEntity_.__INSTANCE);
        builder.entity(ObjectAdditionalBlockEntity_.__INSTANCE);
        builder.entity(ObjectEntity_.__INSTANCE);
        builder.entity(ObjectStoriesEntity_.__INSTANCE);
        builder.entity(OfficeEntity_.__INSTANCE);
        builder.entity(OmniErrorFileEntity_.__INSTANCE);
        builder.entity(OmniErrorMessageEntity_.__INSTANCE);
        builder.entity(OnlineContractTemplateEntity_.__INSTANCE);
        builder.entity(PhotographingTicketEntity_.__INSTANCE);
        builder.entity(PositionEntity_.__INSTANCE);
        builder.entity(ProgramEntity_.__INSTANCE);
        builder.entity(QuestionnaireFieldsEntity_.__INSTANCE);
        builder.entity(QuestionnaireFillStateEntity_.__INSTANCE);
        builder.entity(QuestionnaireTableFieldEntity_.__INSTANCE);
        builder.entity(RelatedCitiesSpaceEntity_.__INSTANCE);
        builder.entity(RiesTicketEntity_.__INSTANCE);
        builder.entity(SearchCitySpaceEntity_.__INSTANCE);
        builder.entity(SearchHistoryEntity_.__INSTANCE);
        builder.entity(SeriesSelectorEntity_.__INSTANCE);
        builder.entity(ShowCloseCriteriaEntity_.__INSTANCE);
        builder.entity(ShowCloseCriteriaTypeEntity_.__INSTANCE);
        builder.entity(ShowsEntity_.__INSTANCE);
        builder.entity(SmartRecommendationsEntity_.__INSTANCE);
        builder.entity(SpaceCityEntity_.__INSTANCE);
        builder.entity(SpaceDirectionEntity_.__INSTANCE);
        builder.entity(SpaceDistrictEntity_.__INSTANCE);
        builder.entity(SpaceSearchFilterEntity_.__INSTANCE);
        builder.entity(SpecialProgramEntity_.__INSTANCE);
        builder.entity(SpecialistBannerEntity_.__INSTANCE);
        builder.entity(SpecialistEntity_.__INSTANCE);
        builder.entity(StreetEntity_.__INSTANCE);
        builder.entity(TicketAgencyEntity_.__INSTANCE);
        builder.entity(TicketBankProgramEntity_.__INSTANCE);
        builder.entity(TicketDocumentsEntity_.__INSTANCE);
        builder.entity(TicketRequiredFieldsEntity_.__INSTANCE);
        builder.entity(TicketTransferReasonEntity_.__INSTANCE);
        builder.entity(TractEntity_.__INSTANCE);
        builder.entity(WallCottagesEntity_.__INSTANCE);
        builder.entity(WallEntity_.__INSTANCE);
        // The builder is returned as it stands, so options such as the store directory are left to
        // the caller, and nothing is opened yet.
        return builder;
    }

    /**
     * Produces the schema as the byte array that BoxStoreBuilder takes. The three header calls
     * come first, then each helper opens one entity with entity(name), adds its properties and
     * relations, and closes it with entityDone() before the next helper opens another. Finally,
     * build() seals everything into bytes. The order of the helper calls does not change any ids,
     * because every id is passed in explicitly.
     */
    private static byte[] getModel() {
        // A single ModelBuilder collects every entity; all helpers write into this one instance,
        // and it is discarded once build() has produced the bytes.
        ModelBuilder modelBuilder = new ModelBuilder();
        // Highest entity id in use is 115, and the uid 3979812184431629494L matches the header of
        // DescriptionGenerationAttemptsEntity, which is built with id(115, 3979812184431629494L).
        // Entity ids below 115 that no helper uses are simply absent. If an entity with a higher
        // id is added, this pair has to be raised to that entity's id and uid at the same time.
        modelBuilder.lastEntityId(115, 3979812184431629494L);
        // Highest index id is 26, and its uid 5260761680528228637L matches the index on
        // ClientTicketEntity.specialistId. The index ids that the helpers actually use run from 1
        // to 26, with 3, 4 and 23 absent, and each of them appears on exactly one relation
        // property.
        modelBuilder.lastIndexId(26, 5260761680528228637L);
        // Highest relation id is 5, and the uid 3226447050269569655L matches the "programs"
        // relation on ClientTicketEntity. The only other standalone relations use ids 1
        // (NewComplexEntity.specialists) and 3 (CountryEntity.cities), so 2 and 4 are not in use.
        modelBuilder.lastRelationId(5, 3226447050269569655L);
        // One call per entity, in the same alphabetical order as the registrations in builder().
        // Each helper only appends to modelBuilder and returns nothing.
        buildEntityAdsEntity(modelBuilder);
        buildEntityAdvancedSourcesEntity(modelBuilder);
        buildEntityBankEntity(modelBuilder);
        buildEntityBeneficiaryEntity(modelBuilder);
        buildEntityBuilderSelectorEntity(modelBuilder);
        buildEntityCallAccessEntity(modelBuilder);
        buildEntityCancelReasonEntity(modelBuilder);
        buildEntityChatEntity(modelBuilder);
        buildEntityChatMessageEntity(modelBuilder);
        buildEntityChatUserEntity(modelBuilder);
        buildEntityCityEntity(modelBuilder);
        buildEntityCitySpaceEntity(modelBuilder);
        buildEntityCityStoriesEntity(modelBuilder);
        buildEntityCityWallCottagesGroupsEntity(modelBuilder);
        buildEntityCityWallGroupsEntity(modelBuilder);
        buildEntityClientInfoEntity(modelBuilder);
        buildEntityClientTicketEntity(modelBuilder);
        buildEntityContractFieldEntity(modelBuilder);
        buildEntityCottageVillageEntity(modelBuilder);
        buildEntityCottageVillageParamEntity(modelBuilder);
        buildEntityCottageVillageQueueEntity(modelBuilder);
        buildEntityCountryEntity(modelBuilder);
        buildEntityCountrySpaceEntity(modelBuilder);
        buildEntityCreateObjectRequiredFieldsEntity(modelBuilder);
        buildEntityCreateObjectStateCommercialEntity(modelBuilder);
        buildEntityCreateObjectStateCottagesEntity(modelBuilder);
        buildEntityCreateObjectStateFlatEntity(modelBuilder);
        buildEntityCreateObjectStateGarageEntity(modelBuilder);
        buildEntityCurrencyEntity(modelBuilder);
        buildEntityCurrencySpaceEntity(modelBuilder);
        buildEntityDeadlinesEntity(modelBuilder);
        buildEntityDefinitionObjectEntity(modelBuilder);
        buildEntityDeniedActionEntity(modelBuilder);
        buildEntityDepartmentEntity(modelBuilder);
        buildEntityDescriptionGenerationAttemptsEntity(modelBuilder);
        buildEntityDistrictEntity(modelBuilder);
        buildEntityDocumentDataEntity(modelBuilder);
        buildEntityDocumentTypeEntity(modelBuilder);
        buildEntityEstateCatalogProblemEntity(modelBuilder);
        buildEntityEstateObjectEntity(modelBuilder);
        buildEntityEstateProblemEntity(modelBuilder);
        buildEntityEstimateFlatEntity(modelBuilder);
        buildEntityFeedbackCriteriaEntity(modelBuilder);
        buildEntityFilterOptionsVisibilityEntity(modelBuilder);
        buildEntityGpSelectorEntity(modelBuilder);
        buildEntityHomeSalesFilterEntity(modelBuilder);
        buildEntityHousingComplexesEntity(modelBuilder);
        buildEntityInterregionalCityEntity(modelBuilder);
        buildEntityJurCommissionInfoCitiesEntity(modelBuilder);
        buildEntityLatestSearchesEntity(modelBuilder);
        buildEntityLawyerTicketDocumentEntity(modelBuilder);
        buildEntityMessageDraftEntity(modelBuilder);
        buildEntityMetroStationEntity(modelBuilder);
        buildEntityMortgageBankEntity(modelBuilder);
        buildEntityMortgageFilterEntity(modelBuilder);
        buildEntityMortgageOnlineCatalogEntity(modelBuilder);
        buildEntityNewComplexEntity(modelBuilder);
        buildEntityNewHouseFlatEntity(modelBuilder);
        buildEntityNewsEntity(modelBuilder);
        buildEntityObjectAdditionalBlockEntity(modelBuilder);
        buildEntityObjectEntity(modelBuilder);
        buildEntityObjectStoriesEntity(modelBuilder);
        buildEntityOfficeEntity(modelBuilder);
        buildEntityOmniErrorFileEntity(modelBuilder);
        buildEntityOmniErrorMessageEntity(modelBuilder);
        buildEntityOnlineContractTemplateEntity(modelBuilder);
        buildEntityPhotographingTicketEntity(modelBuilder);
        buildEntityPositionEntity(modelBuilder);
        buildEntityProgramEntity(modelBuilder);
        buildEntityQuestionnaireFieldsEntity(modelBuilder);
        buildEntityQuestionnaireFillStateEntity(modelBuilder);
        buildEntityQuestionnaireTableFieldEntity(modelBuilder);
        buildEntityRelatedCitiesSpaceEntity(modelBuilder);
        buildEntityRiesTicketEntity(modelBuilder);
        buildEntitySearchCitySpaceEntity(modelBuilder);
        buildEntitySearchHistoryEntity(modelBuilder);
        buildEntitySeriesSelectorEntity(modelBuilder);
        buildEntityShowCloseCriteriaEntity(modelBuilder);
        buildEntityShowCloseCriteriaTypeEntity(modelBuilder);
        buildEntityShowsEntity(modelBuilder);
        buildEntitySmartRecommendationsEntity(modelBuilder);
        buildEntitySpaceCityEntity(modelBuilder);
        buildEntitySpaceDirectionEntity(modelBuilder);
        buildEntitySpaceDistrictEntity(modelBuilder);
        buildEntitySpaceSearchFilterEntity(modelBuilder);
        buildEntitySpecialProgramEntity(modelBuilder);
        buildEntitySpecialistBannerEntity(modelBuilder);
        buildEntitySpecialistEntity(modelBuilder);
        buildEntityStreetEntity(modelBuilder);
        buildEntityTicketAgencyEntity(modelBuilder);
        buildEntityTicketBankProgramEntity(modelBuilder);
        buildEntityTicketDocumentsEntity(modelBuilder);
        buildEntityTicketRequiredFieldsEntity(modelBuilder);
        buildEntityTicketTransferReasonEntity(modelBuilder);
        buildEntityTractEntity(modelBuilder);
        buildEntityWallCottagesEntity(modelBuilder);
        buildEntityWallEntity(modelBuilder);
        // build() turns everything added above into the byte array handed to the BoxStoreBuilder
        // constructor; anything added to modelBuilder after this point would not reach the store.
        return modelBuilder.build();
    }

    /**
     * Schema for ad records under entity id 66, keyed by uplexrId rather than a field named id.
     * The entity holds publication dates, base and premium pricing, auction data, and several
     * list-like string columns such as photoIds and layoutIds. Most numeric and boolean columns
     * carry flag 2, so their Java fields are boxed and can be null. Code that reads them must
     * handle null rather than expect a zero default.
     */
    private static void buildEntityAdsEntity(ModelBuilder modelBuilder) {
        // The name passed to entity(...) is how the store pairs this schema entry with the runtime
        // info registered in builder(), so it has to equal the entity name on the Java side.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdsEntity");
        // id(66, ...) is the entity's id and uid. lastPropertyId(36, 2770793366744446674L) is the
        // highest property id in use and repeats the uid of uploadId on the next line, even though
        // uploadId is declared second. No line here uses property id 34, so ids need not be
        // contiguous.
        entityBuilder.id(66, 3362805117752228211L).lastPropertyId(36, 2770793366744446674L);
        // The first argument is the property name and the second is the ObjectBox PropertyType
        // code, where 6 means Long. Flags 129 combine PropertyFlags.ID (1) and ID_SELF_ASSIGNABLE
        // (128). uplexrId is therefore the object key, and put() accepts a key value supplied by
        // the app instead of requiring the store to number new objects.
        entityBuilder.property("uplexrId", 6).id(1, 8348825643529964079L).flags(129);
        // Flag 2 is PropertyFlags.NON_PRIMITIVE_TYPE, so uploadId maps to a boxed Long that may
        // hold null. The unflagged Long properties in other entities map to primitive long fields
        // instead.
        entityBuilder.property("uploadId", 6).id(36, 2770793366744446674L).flags(2);
        // Code 9 is String. The plain String columns here carry no flags.
        entityBuilder.property("uploadLink", 9).id(2, 7574612265073106494L);
        entityBuilder.property("uploadName", 9).id(3, 743642324533004648L);
        // Code 10 is Date, which ObjectBox keeps as a millisecond count in a long column. Both
        // publication bounds use it.
        entityBuilder.property("startPublication", 10).id(4, 6973795848870028729L);
        entityBuilder.property("endPublication", 10).id(5, 8466935493818241006L);
        // Code 7 is PropertyType Float, not Double (which would be 8), so totalPrice keeps only
        // single precision. With flag 2, it is a nullable Float.
        entityBuilder.property("totalPrice", 7).id(6, 7427492185782719844L).flags(2);
        // Code 1 is Bool. Without flag 2, isEditLock is a primitive boolean, unlike the flagged
        // statusInfo and tillToDeposit below.
        entityBuilder.property("isEditLock", 1).id(7, 2001302088089826483L);
        entityBuilder.property("premiumId", 6).id(8, 8073567716998572180L).flags(2);
        entityBuilder.property("premiumPrice", 7).id(9, 6024958073299895757L).flags(2);
        // Code 5 is Int. premiumStatusId and premiumPeriod both use it as nullable boxes, while
        // premiumId next to them is a Long.
        entityBuilder.property("premiumStatusId", 5).id(10, 3958477120517897753L).flags(2);
        entityBuilder.property("premiumStatus", 9).id(11, 3880326454763529821L);
        entityBuilder.property("premiumStatusName", 9).id(12, 9004144579692133134L);
        entityBuilder.property("premiumTitle", 9).id(13, 7596740511909105237L);
        entityBuilder.property("premiumPeriod", 5).id(14, 2662050982492267517L).flags(2);
        entityBuilder.property("premiumDateStart", 10).id(15, 768656254726600277L);
        entityBuilder.property("premiumDateStop", 10).id(16, 3620750182540219592L);
        entityBuilder.property("type", 9).id(17, 7141199919293443485L);
        // tillToDeposit has id 19 but is declared before statusInfo, which has id 18. Each
        // property is identified by its id and uid, not by its position, so reordering these lines
        // does not move stored values between columns.
        entityBuilder.property("tillToDeposit", 1).id(19, 3866996222978497647L).flags(2);
        entityBuilder.property("statusInfo", 1).id(18, 4366276677683546597L).flags(2);
        entityBuilder.property("auctionId", 6).id(20, 7934353514207531749L).flags(2);
        // objectStatus uses id 33 even though it sits among the auction fields numbered 20 to 24.
        // Its id follows description (31) and integrationError (32) rather than its neighbours.
        entityBuilder.property("objectStatus", 9).id(33, 3396111697492647159L);
        entityBuilder.property("auctionObjectId", 6).id(21, 7523464642575085397L).flags(2);
        entityBuilder.property("auctionAgentId", 6).id(22, 171600493284073944L).flags(2);
        entityBuilder.property("auctionUploadId", 6).id(23, 1403631183145412305L).flags(2);
        entityBuilder.property("auctionStatus", 9).id(24, 8260933912743469193L);
        entityBuilder.property("auctionDateStart", 10).id(25, 3366694925293904679L);
        entityBuilder.property("auctionDateStop", 10).id(26, 9017931957686765936L);
        // auctionBet is an Int, while the auction identifiers around it are Long. A bet value
        // outside the 32-bit range cannot be stored in this column.
        entityBuilder.property("auctionBet", 5).id(27, 4950399597107436218L).flags(2);
        entityBuilder.property("shouldHaveAuctionIcon", 1).id(28, 1851397547265741795L).flags(2);
        entityBuilder.property("photoIds", 9).id(29, 2510767433951736428L).flags(2);
        entityBuilder.property("layoutIds", 9).id(30, 8065921902795603997L).flags(2);
        entityBuilder.property("description", 9).id(31, 2391058566428915109L);
        entityBuilder.property("integrationError", 9).id(32, 2239739046204579410L).flags(2);
        // agentId has id 35, and uploadId has 36. These are the two highest ids in the entity, and
        // lastPropertyId points at 36.
        entityBuilder.property("agentId", 6).id(35, 3146296604126768611L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Two-column lookup under entity id 69, with a self-assignable Long key and a String name.
     * lastPropertyId(2, 1580101709719951867L) repeats the uid of name, its highest property.
     */
    private static void buildEntityAdvancedSourcesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvancedSourcesEntity");
        entityBuilder.id(69, 6329574889705988554L).lastPropertyId(2, 1580101709719951867L);
        entityBuilder.property("id", 6).id(1, 7940102770485476508L).flags(129);
        entityBuilder.property("name", 9).id(2, 1580101709719951867L);

        entityBuilder.entityDone();
    }

    /**
     * Id-and-name lookup under entity id 57, with the same shape as AdvancedSourcesEntity but its
     * own uids. Each uid belongs to one entry in the whole model, so a helper copied from this one
     * needs new uids for the entity and each property.
     */
    private static void buildEntityBankEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BankEntity");
        entityBuilder.id(57, 7278907850378639064L).lastPropertyId(2, 6943804265824995305L);
        entityBuilder.property("id", 6).id(1, 402893496129956912L).flags(129);
        entityBuilder.property("name", 9).id(2, 6943804265824995305L);

        entityBuilder.entityDone();
    }

    /**
     * Id-and-name lookup under entity id 58. Its key is self-assignable (flags 129), so a put with
     * an existing key replaces that row rather than adding a second one.
     */
    private static void buildEntityBeneficiaryEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BeneficiaryEntity");
        entityBuilder.id(58, 1687142310884927286L).lastPropertyId(2, 5393975431247796770L);
        entityBuilder.property("id", 6).id(1, 1454299396838730624L).flags(129);
        entityBuilder.property("name", 9).id(2, 5393975431247796770L);

        entityBuilder.entityDone();
    }

    /**
     * Selector lookup under entity id 54. CreateObjectStateFlatEntity and EstateObjectEntity refer
     * to this entity by the string "BuilderSelectorEntity" in their ToOne declarations, so
     * renaming it here means updating those strings as well.
     */
    private static void buildEntityBuilderSelectorEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BuilderSelectorEntity");
        entityBuilder.id(54, 6288067911497133555L).lastPropertyId(2, 2909128300851694359L);
        entityBuilder.property("id", 6).id(1, 3932208846195594209L).flags(129);
        entityBuilder.property("name", 9).id(2, 2909128300851694359L);

        entityBuilder.entityDone();
    }

    /**
     * Access rule row under entity id 28, with a Long key, a city id, and two String qualifiers.
     * lastPropertyId 4 points at estateClass.
     */
    private static void buildEntityCallAccessEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CallAccessEntity");
        entityBuilder.id(28, 4681467787383250594L).lastPropertyId(4, 3629064811133931155L);
        entityBuilder.property("id", 6).id(1, 3254602274075871997L).flags(129);
        // cityId is a Long without flag 2, so it maps to a primitive long and reads as 0 rather
        // than null when unset. It is a plain column, not a link to CityEntity, so it has no
        // index.
        entityBuilder.property("cityId", 6).id(2, 1566894172880924459L);
        entityBuilder.property("dealType", 9).id(3, 2681735816064035278L);
        entityBuilder.property("estateClass", 9).id(4, 3629064811133931155L);

        entityBuilder.entityDone();
    }

    /**
     * Cancel-reason lookup under entity id 33, with a key, a name and a primitive Long typeId.
     * lastPropertyId 3 matches typeId.
     */
    private static void buildEntityCancelReasonEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CancelReasonEntity");
        entityBuilder.id(33, 7565142368372771350L).lastPropertyId(3, 3498879800420028902L);
        entityBuilder.property("id", 6).id(1, 5148155539219043359L).flags(129);
        entityBuilder.property("name", 9).id(2, 3370723558351812283L);
        entityBuilder.property("typeId", 6).id(3, 3498879800420028902L);

        entityBuilder.entityDone();
    }

    /**
     * Chat summary row under entity id 88. type, state and unreadMessagesCount are primitive Int
     * columns, while the relation fields and companionInnerId are nullable boxes. lastPropertyId
     * 13 belongs to settings, which is declared between ids 8 and 9. This shows that newer ids can
     * sit anywhere in the list.
     */
    private static void buildEntityChatEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChatEntity");
        entityBuilder.id(88, 3236992744175643603L).lastPropertyId(13, 4885560882838552482L);
        entityBuilder.property("id", 6).id(1, 8938941850396981934L).flags(129);
        entityBuilder.property("type", 5).id(2, 2895655705128905029L);
        entityBuilder.property("state", 5).id(3, 6944684913486131763L);
        entityBuilder.property("name", 9).id(4, 5368637915360855168L);
        entityBuilder.property("description", 9).id(5, 1080043690104480963L);
        entityBuilder.property("unreadMessagesCount", 5).id(6, 2772133474297797639L);
        entityBuilder.property("imageUrl", 9).id(7, 3059284596116017849L);
        // chatMembersInnerIds is a single String column with flag 2 rather than a relation. The
        // member ids are therefore not indexed and cannot be followed as links from this entity.
        entityBuilder.property("chatMembersInnerIds", 9).id(8, 1219455482004071591L).flags(2);
        entityBuilder.property("settings", 9).id(13, 4885560882838552482L).flags(2);
        entityBuilder.property("relationType", 5).id(9, 4454512480672336386L).flags(2);
        entityBuilder.property("relationId", 6).id(10, 218375884602292241L).flags(2);
        entityBuilder.property("relationSubType", 9).id(11, 2878502060708083144L);
        entityBuilder.property("companionInnerId", 6).id(12, 6575464641006654749L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Chat message row under entity id 89. The object key is iid, not id: the Long property named
     * id (id 2) is an ordinary column. Two messages can therefore share the same id value and
     * still be stored as separate rows, and a lookup by that value needs a query rather than a get
     * by key.
     */
    private static void buildEntityChatMessageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChatMessageEntity");
        entityBuilder.id(89, 2633518440357381993L).lastPropertyId(14, 3921646061418846455L);
        // iid carries flags 129 (ID plus ID_SELF_ASSIGNABLE), so it is the key, and the app may
        // set its value directly.
        entityBuilder.property("iid", 6).id(1, 6287696356551539792L).flags(129);
        entityBuilder.property("id", 6).id(2, 7978477524236430974L);
        entityBuilder.property("chatId", 6).id(3, 8485678565654948081L);
        entityBuilder.property("type", 5).id(4, 7201791215401679983L);
        entityBuilder.property("ownerId", 6).id(5, 1518309306855946279L);
        entityBuilder.property("date", 10).id(6, 8569612698587522936L);
        entityBuilder.property("state", 5).id(7, 7139207971597088465L);
        entityBuilder.property("text", 9).id(8, 4632045511402377524L);
        // isEdited has id 14 and is declared before ids 9 to 13. lastPropertyId 14 points here.
        entityBuilder.property("isEdited", 1).id(14, 3921646061418846455L);
        entityBuilder.property("files", 9).id(9, 2406935090087596623L).flags(2);
        entityBuilder.property("linkedUsers", 9).id(10, 7935522866495098474L).flags(2);
        entityBuilder.property("messageRelation", 9).id(11, 8899742099874350237L).flags(2);
        entityBuilder.property("messageGeolocation", 9).id(12, 4593434865283993359L).flags(2);
        entityBuilder.property("messageCompilation", 9).id(13, 7349570848035846180L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Chat participant row under entity id 90. riesId and lkId are nullable Long columns, online
     * is a primitive Bool, status and type are primitive Int columns, and lastActivity is a Date.
     * lastPropertyId 10 matches lastActivity.
     */
    private static void buildEntityChatUserEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChatUserEntity");
        entityBuilder.id(90, 3864818179478465856L).lastPropertyId(10, 4364494367290102527L);
        entityBuilder.property("id", 6).id(1, 3946535370906305924L).flags(129);
        entityBuilder.property("riesId", 6).id(2, 380531966533070635L).flags(2);
        entityBuilder.property("lkId", 6).id(3, 7060769572954514220L).flags(2);
        entityBuilder.property("name", 9).id(4, 179668459252075812L);
        entityBuilder.property("description", 9).id(5, 934172940145030638L);
        entityBuilder.property("avatar", 9).id(6, 4134769816930615591L);
        entityBuilder.property("online", 1).id(7, 8345891719464661978L);
        entityBuilder.property("status", 5).id(8, 8244566114112177812L);
        entityBuilder.property("type", 5).id(9, 762323373836368535L);
        entityBuilder.property("lastActivity", 10).id(10, 4364494367290102527L);

        entityBuilder.entityDone();
    }

    /**
     * City row under entity id 8, with a title, coordinates, three flags, and a ToOne link to
     * CountryEntity. lastPropertyId is 9, but the highest id declared here is 8, and id 4 is
     * unused. The uid in lastPropertyId matches none of the listed properties.
     */
    private static void buildEntityCityEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CityEntity");
        entityBuilder.id(8, 4085578869672176187L).lastPropertyId(9, 8482426949105137091L);
        // Entity flag 1 is EntityFlags.USE_NO_ARG_CONSTRUCTOR. The store creates CityEntity
        // objects through the no-argument constructor and then fills their fields.
        entityBuilder.flags(1);
        // The key is self-assignable (flags 129), so cities can be stored under the ids they
        // arrive with.
        entityBuilder.property("id", 6).id(1, 2567846829146964366L).flags(129);
        entityBuilder.property("title", 9).id(2, 5499752120156287538L);
        entityBuilder.property("coordinates", 9).id(3, 6962933816827313916L).flags(2);
        entityBuilder.property("haveOffice", 1).id(5, 7607067178182583919L);
        entityBuilder.property("haveSite", 1).id(6, 5339456400642565284L);
        entityBuilder.property("isOpeningSoon", 1).id(7, 7546980927509631297L);
        // The four-argument form declares a ToOne link. "countryId" is the stored target key,
        // "CountryEntity" names the target entity, "country" is the Java ToOne field, and 11 is
        // PropertyType Relation. Flags 1544 add up as VIRTUAL (1024), INDEX_PARTIAL_SKIP_ZERO
        // (512) and INDEXED (8): the key has no field of its own on the Java side, and it is
        // indexed except when it is 0, which means no target. indexId(5, ...) must not be reused
        // by any other index.
        entityBuilder.property("countryId", "CountryEntity", "country", 11).id(8, 8790838165348019813L).flags(1544).indexId(5, 3309847089931946694L);

        entityBuilder.entityDone();
    }

    /**
     * Flat city row under entity id 79, with a Long key, a name, a plain countryId and a latLng
     * value. Unlike CityEntity, it has no ToOne to a country, so countryId is neither indexed nor
     * navigable.
     */
    private static void buildEntityCitySpaceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CitySpaceEntity");
        entityBuilder.id(79, 3999583652824070380L).lastPropertyId(4, 5505828912346545107L);
        entityBuilder.property("id", 6).id(1, 1693322074101319727L).flags(129);
        entityBuilder.property("name", 9).id(2, 8558357244407055594L);
        entityBuilder.property("countryId", 6).id(3, 6213161156853648900L);
        // latLng is stored in one String column marked with flag 2, rather than as two numeric
        // columns.
        entityBuilder.property("latLng", 9).id(4, 5505828912346545107L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Entity id 112, with a key, a single primitive cityId, and a cityIds column held as a String
     * with flag 2. lastPropertyId 3 matches cityIds.
     */
    private static void buildEntityCityStoriesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CityStoriesEntity");
        entityBuilder.id(112, 847274758079763621L).lastPropertyId(3, 8317972013816593308L);
        entityBuilder.property("id", 6).id(1, 7017105640689803350L).flags(129);
        entityBuilder.property("cityId", 6).id(2, 8324938909643925498L);
        entityBuilder.property("cityIds", 9).id(3, 8317972013816593308L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Keyed by cityId instead of a separate id, with flags 129. The store therefore holds at most
     * one row per city, and a put with an existing cityId replaces that row. The wall groups for
     * that city are stored together in one String column.
     */
    private static void buildEntityCityWallCottagesGroupsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CityWallCottagesGroupsEntity");
        entityBuilder.id(61, 5682941629196550475L).lastPropertyId(2, 4720224520877833264L);
        entityBuilder.property("cityId", 6).id(1, 8182641059376041586L).flags(129);
        entityBuilder.property("wallsGroups", 9).id(2, 4720224520877833264L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Same two-column shape as CityWallCottagesGroupsEntity, under entity id 12 with its own uids.
     * cityId is again the self-assignable key, so each city has at most one row.
     */
    private static void buildEntityCityWallGroupsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CityWallGroupsEntity");
        entityBuilder.id(12, 1907772694249539872L).lastPropertyId(2, 8776861779690638788L);
        entityBuilder.property("cityId", 6).id(1, 4575424350820351336L).flags(129);
        entityBuilder.property("wallsGroups", 9).id(2, 8776861779690638788L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Client info under entity id 47, keyed by clientId. riesId is a nullable Long, and tickets is
     * a single String column with flag 2. lastPropertyId 6 matches tickets.
     */
    private static void buildEntityClientInfoEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ClientInfoEntity");
        entityBuilder.id(47, 520671168209829007L).lastPropertyId(6, 4648461114736988312L);
        entityBuilder.property("clientId", 6).id(1, 6364620476314950494L).flags(129);
        entityBuilder.property("riesId", 6).id(2, 6630693090556161923L).flags(2);
        entityBuilder.property("fio", 9).id(3, 4254555068802308783L);
        entityBuilder.property("photo", 9).id(4, 406512100740107826L);
        entityBuilder.property("phone", 9).id(5, 4675551496703487033L);
        entityBuilder.property("tickets", 9).id(6, 4648461114736988312L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Client ticket under entity id 106, with status fields, dates, parent and child links held as
     * plain columns, and two ToOne links: estate to EstateObjectEntity and specialist to
     * SpecialistEntity. It also has one standalone to-many relation, programs. Every property id
     * from 1 to 20 is used, and lastPropertyId 20 is the specialist link.
     */
    private static void buildEntityClientTicketEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ClientTicketEntity");
        entityBuilder.id(106, 6112867632578953144L).lastPropertyId(20, 7548363642464769212L);
        // Entity flag 1 (USE_NO_ARG_CONSTRUCTOR) again. Objects of this class are built through
        // the no-argument constructor before the store fills their fields.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1092054850214746345L).flags(129);
        // typeId is a nullable Int, while cityId on the next line is a primitive Long. An unset
        // typeId reads as null, but an unset cityId reads as 0.
        entityBuilder.property("typeId", 5).id(2, 1075205168347285684L).flags(2);
        entityBuilder.property("cityId", 6).id(3, 46426774057563498L);
        entityBuilder.property("status", 9).id(4, 1998782973429645735L);
        entityBuilder.property("isClosedWithSuccess", 1).id(5, 4771566906785372674L);
        entityBuilder.property("created", 10).id(6, 9046471667135308092L);
        entityBuilder.property("closed", 10).id(7, 2085219707641790747L);
        entityBuilder.property("objectId", 6).id(8, 4435569137511555344L).flags(2);
        entityBuilder.property("parentId", 6).id(9, 6884521581205310204L).flags(2);
        entityBuilder.property("childTickets", 9).id(10, 8441745499110073682L).flags(2);
        entityBuilder.property("actionId", 5).id(11, 1689685677067486031L).flags(2);
        entityBuilder.property("actionName", 9).id(12, 3278864529469005837L);
        entityBuilder.property("parentTypeName", 9).id(13, 271550599833029821L);
        entityBuilder.property("parentTypeId", 9).id(14, 1019137257877762767L);
        entityBuilder.property("liquidity", 9).id(15, 7560480075933917612L).flags(2);
        entityBuilder.property("ratings", 9).id(16, 1909057682077473597L).flags(2);
        entityBuilder.property("isClientTicketOwner", 1).id(17, 7794428132576496848L);
        entityBuilder.property("isClientContractMember", 1).id(18, 7072733743962100990L);
        // The estate link stores its key in estateId and is indexed as indexId 25. With
        // INDEX_PARTIAL_SKIP_ZERO, tickets without an estate (key 0) are left out of that index.
        entityBuilder.property("estateId", "EstateObjectEntity", "estate", 11).id(19, 5914336490835986165L).flags(1544).indexId(25, 717579291923641381L);
        // The specialist link uses indexId(26, 5260761680528228637L), which is exactly the pair
        // given to lastIndexId in getModel(). Adding another index anywhere in the model means
        // giving it id 27 and moving that header to match.
        entityBuilder.property("specialistId", "SpecialistEntity", "specialist", 11).id(20, 7548363642464769212L).flags(1544).indexId(26, 5260761680528228637L);

        // Declares a standalone to-many relation named "programs". The arguments are the relation
        // id 5 with its uid, then the target entity id 107 with its uid. The target pair must
        // equal the header of TicketBankProgramEntity, id(107, 6071272908728732649L). Relation id
        // 5 and its uid are also what lastRelationId records.
        entityBuilder.relation("programs", 5, 3226447050269569655L, 107, 6071272908728732649L);

        entityBuilder.entityDone();
    }

    /**
     * Online contract fields under entity id 104, keyed by a self-assignable contractId. The
     * entity holds String tokens, file content given as a URL and as HTML, member info as a String
     * with flag 2, and four primitive Bool state flags. Every id from 1 to 12 is used, and
     * lastPropertyId 12 is stateKey.
     */
    private static void buildEntityContractFieldEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ContractFieldEntity");
        entityBuilder.id(104, 1563128001597504587L).lastPropertyId(12, 1899332959190130706L);
        entityBuilder.property("contractId", 6).id(1, 7096224299089058494L).flags(129);
        entityBuilder.property("contractToken", 9).id(2, 3800267369415854750L);
        entityBuilder.property("name", 9).id(3, 6224133660546321963L);
        entityBuilder.property("clientToken", 9).id(4, 7414561836794425588L);
        entityBuilder.property("membersInfo", 9).id(5, 2941492031527415743L).flags(2);
        entityBuilder.property("fileContentUrl", 9).id(6, 441635737789581133L);
        entityBuilder.property("fileContentHtml", 9).id(7, 6545096360868821392L);
        entityBuilder.property("isClientNotMemberOfContract", 1).id(8, 7790779003782518506L);
        entityBuilder.property("isBilateral", 1).id(9, 2432876575027247080L);
        entityBuilder.property("isSigned", 1).id(10, 6951010808244036301L);
        entityBuilder.property("isContractActive", 1).id(11, 4386951824209037426L);
        entityBuilder.property("stateKey", 9).id(12, 1899332959190130706L);

        entityBuilder.entityDone();
    }

    /**
     * Cottage village under entity id 19, with price, location text, scheme and media columns,
     * several id lists stored as Strings with flag 2, and a ToOne link to SpecialistEntity.
     * Declared ids run up to 29, but 24 is absent, and the ids are not in line order.
     */
    private static void buildEntityCottageVillageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CottageVillageEntity");
        // lastPropertyId is 31, above the highest declared id of 29. Ids 30 and 31 appear on no
        // line here, and the uid 5325455145176954609L belongs to none of the listed properties.
        entityBuilder.id(19, 1826929570863806361L).lastPropertyId(31, 5325455145176954609L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 12044267509869586L).flags(129);
        // price is a primitive Long here, while CreateObjectState*Entity keeps price as a String.
        entityBuilder.property("price", 6).id(2, 3760625314841384873L);
        entityBuilder.property("name", 9).id(3, 5408523561671568140L);
        entityBuilder.property("description", 9).id(4, 7296370274391200786L);
        entityBuilder.property("distanceToCenter", 9).id(5, 7399878507823613770L);
        entityBuilder.property("cityId", 6).id(6, 8926565948460357555L);
        entityBuilder.property("districtName", 9).id(7, 673479646884454242L);
        entityBuilder.property("category", 9).id(8, 304040852950806917L);
        entityBuilder.property("traktName", 9).id(9, 2828295718639544518L);
        entityBuilder.property("schemeUrl", 9).id(10, 1602094112597195905L);
        entityBuilder.property("tractDescription", 9).id(11, 3685189007452012661L);
        entityBuilder.property("coordinates", 9).id(12, 794891504470093712L).flags(2);
        entityBuilder.property("cottageAreasCount", 5).id(13, 2788580703475841738L);
        entityBuilder.property("photos", 9).id(14, 8822838951526801493L).flags(2);
        entityBuilder.property("minLandArea", 9).id(15, 52859615487122755L);
        entityBuilder.property("maxLandArea", 9).id(16, 4340221956412038524L);
        entityBuilder.property("roadName", 9).id(17, 6878029159911321653L);
        entityBuilder.property("communicationIds", 9).id(18, 1987741903933960685L).flags(2);
        entityBuilder.property("infrastructureIds", 9).id(19, 7641512617228124950L).flags(2);
        entityBuilder.property("characteristicIds", 9).id(20, 7009301304299098021L).flags(2);
        entityBuilder.property("landType", 9).id(21, 4947697238352378194L);
        entityBuilder.property("isViewed", 1).id(22, 4421179645290978050L);
        entityBuilder.property("videoUrls", 9).id(25, 678222505598739501L).flags(2);
        entityBuilder.property("videoDistrict", 9).id(26, 5037559296618642438L);
        // shareLink has id 23 but comes after ids 25 and 26. Only the id and uid decide which
        // stored column a value belongs to.
        entityBuilder.property("shareLink", 9).id(23, 4491379324913460594L);
        entityBuilder.property("cottageVillageSchemas", 9).id(28, 875068252635168692L).flags(2);
        entityBuilder.property("characteristics", 9).id(29, 3942629041352874407L).flags(2);
        // Specialist link stored in specialistId, indexed as indexId 22 and skipping key 0. It
        // names "SpecialistEntity" by string, so it must stay in step with that entity's name.
        entityBuilder.property("specialistId", "SpecialistEntity", "specialist", 11).id(27, 7306631036986074033L).flags(1544).indexId(22, 4477551710307796980L);

        entityBuilder.entityDone();
    }

    /**
     * Parameter lookup under entity id 18, with a key, a String key field, a primitive groupId and
     * a name. lastPropertyId 4 matches name.
     */
    private static void buildEntityCottageVillageParamEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CottageVillageParamEntity");
        entityBuilder.id(18, 2406875798094611777L).lastPropertyId(4, 3983933812869593998L);
        entityBuilder.property("id", 6).id(1, 9216161788096747193L).flags(129);
        entityBuilder.property("key", 9).id(2, 3837442387447542044L);
        entityBuilder.property("groupId", 6).id(3, 8572726622160509731L);
        entityBuilder.property("name", 9).id(4, 3983933812869593998L);

        entityBuilder.entityDone();
    }

    /**
     * Queue counters for a cottage village under entity id 20. The three counts and the queue
     * number are primitive Int columns, types is a String with flag 2, and newCottageId is a plain
     * primitive Long with no link or index.
     */
    private static void buildEntityCottageVillageQueueEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CottageVillageQueueEntity");
        entityBuilder.id(20, 8168926355217410087L).lastPropertyId(7, 1580077232899360360L);
        entityBuilder.property("id", 6).id(1, 4633944271696596687L).flags(129);
        entityBuilder.property("allCount", 5).id(2, 7766622530194735052L);
        entityBuilder.property("activeCount", 5).id(3, 6240406466768351658L);
        entityBuilder.property("validCount", 5).id(4, 701210533397728808L);
        entityBuilder.property("queueNumber", 5).id(5, 540847362250044897L);
        entityBuilder.property("types", 9).id(6, 4659746042056317655L).flags(2);
        entityBuilder.property("newCottageId", 6).id(7, 1580077232899360360L);

        entityBuilder.entityDone();
    }

    /**
     * Country under entity id 10, with title, code and prefix strings, a ToOne to CurrencyEntity,
     * and a standalone to-many relation to CityEntity. lastPropertyId 6 is prefix, and the
     * currency key uses id 4 although it is declared last.
     */
    private static void buildEntityCountryEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CountryEntity");
        entityBuilder.id(10, 1946952561032354534L).lastPropertyId(6, 1032154299889497440L);
        // Entity flag 1 (USE_NO_ARG_CONSTRUCTOR), so CountryEntity is created through its
        // no-argument constructor before its fields are set.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 902581694733462229L).flags(129);
        entityBuilder.property("title", 9).id(2, 1001432709485783259L);
        entityBuilder.property("countryCode", 9).id(3, 2160779704818196752L);
        entityBuilder.property("mnemonic", 9).id(5, 1782833861786996191L);
        entityBuilder.property("prefix", 9).id(6, 1032154299889497440L);
        // Currency link indexed as indexId 6. The flags 1544 make the key virtual and indexed, and
        // a country with no currency (key 0) is skipped in the index.
        entityBuilder.property("currencyId", "CurrencyEntity", "currency", 11).id(4, 2690982020690981040L).flags(1544).indexId(6, 3653755424600643599L);

        // Standalone to-many relation "cities" with relation id 3 and uid 4486668475514489209L.
        // Its target is entity 8 with uid 4085578869672176187L, which matches the header of
        // CityEntity. It is kept apart from the countryId link on CityEntity, so the two are
        // separate stores of the association, and changing one does not update the other.
        entityBuilder.relation("cities", 3, 4486668475514489209L, 8, 4085578869672176187L);

        entityBuilder.entityDone();
    }

    /**
     * Country row under entity id 78, with a self-assignable key, a nullable idFromCatalog, a name
     * and an ISO code string. idFromCatalog has id 3 but is declared before name, which has id 2.
     */
    private static void buildEntityCountrySpaceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CountrySpaceEntity");
        entityBuilder.id(78, 3963987603293214087L).lastPropertyId(4, 7674561445839620891L);
        entityBuilder.property("id", 6).id(1, 5366089343998209142L).flags(129);
        entityBuilder.property("idFromCatalog", 6).id(3, 7048258486895960225L).flags(2);
        entityBuilder.property("name", 9).id(2, 7246225320625973224L);
        entityBuilder.property("countryIsoCode", 9).id(4, 7674561445839620891L);

        entityBuilder.entityDone();
    }

    /**
     * Required-field rule under entity id 93, keyed by id and qualified by cityId, objectType and
     * objectField. isRequired is stored as a String (code 9), not a Bool, so the column holds text
     * and is compared as text.
     */
    private static void buildEntityCreateObjectRequiredFieldsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CreateObjectRequiredFieldsEntity");
        entityBuilder.id(93, 5442186802991366686L).lastPropertyId(5, 1829662467366587549L);
        entityBuilder.property("id", 6).id(1, 2818057167487569115L).flags(129);
        entityBuilder.property("cityId", 6).id(2, 2868334550521781801L);
        entityBuilder.property("objectType", 9).id(3, 8127962156858284943L);
        entityBuilder.property("objectField", 9).id(4, 2221864164531784831L);
        entityBuilder.property("isRequired", 9).id(5, 1829662467366587549L);

        entityBuilder.entityDone();
    }

    /**
     * Draft state for a commercial listing under entity id 52. Location fields are Strings with
     * flag 2, floor is a String, floorsCount and buildYear are nullable Int columns, and area is a
     * nullable Float. Ids 1 to 25 are all used, and lastPropertyId 25 is commercialLayoutKey,
     * which is declared in the middle of the list.
     */
    private static void buildEntityCreateObjectStateCommercialEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CreateObjectStateCommercialEntity");
        entityBuilder.id(52, 4708919872403405653L).lastPropertyId(25, 2981606753188612804L);
        entityBuilder.property("id", 6).id(1, 5691435617718265919L).flags(129);
        entityBuilder.property("estateType", 9).id(2, 5009507563906217058L).flags(2);
        entityBuilder.property("tenantActionKey", 9).id(3, 8224259647379885925L);
        entityBuilder.property("city", 9).id(4, 3924668014192962643L).flags(2);
        entityBuilder.property("district", 9).id(5, 4924115777056786569L).flags(2);
        entityBuilder.property("street", 9).id(6, 2013790986834246206L).flags(2);
        entityBuilder.property("buildYear", 5).id(7, 700172607950961256L).flags(2);
        // area is a Float (code 7) with flag 2, so it is nullable and single precision.
        entityBuilder.property("area", 7).id(8, 7484631284737459654L).flags(2);
        entityBuilder.property("houseNumber", 9).id(9, 6313710372798412400L);
        entityBuilder.property("businessTypeKey", 9).id(10, 1720881919890462077L);
        entityBuilder.property("commercialLayoutKey", 9).id(25, 2981606753188612804L);
        entityBuilder.property("cadastralNumber", 9).id(11, 6414807634214709170L);
        // latitude and longitude are Strings here rather than numbers, so any numeric use needs
        // parsing, and an unparsable value is possible.
        entityBuilder.property("latitude", 9).id(20, 7908086093858003172L);
        entityBuilder.property("longitude", 9).id(21, 2410323586097506764L);
        entityBuilder.property("floorsCount", 5).id(12, 4009530615474365793L).flags(2);
        entityBuilder.property("floor", 9).id(13, 3756620133108756708L);
        entityBuilder.property("description", 9).id(14, 1113446577651047463L);
        entityBuilder.property("selfNote", 9).id(15, 5134919422753757379L);
        entityBuilder.property("realtorNote", 9).id(16, 3479874825533314691L);
        entityBuilder.property("price", 9).id(17, 5004694998654556263L);
        entityBuilder.property("isEvaluatedObject", 1).id(18, 3625703497734222499L);
        // evaluationRemoveDate is a nullable Long, not a Date (code 10). It holds a raw number,
        // and its unit is not set by this schema.
        entityBuilder.property("evaluationRemoveDate", 6).id(19, 4215691428881038460L).flags(2);
        entityBuilder.property("tradeIn", 1).id(22, 6744904946244943119L).flags(2);
        entityBuilder.property("counterTicketNumber", 6).id(23, 515085584001551021L).flags(2);
        entityBuilder.property("counterTicketClientFio", 9).id(24, 6120918172062498652L);

        entityBuilder.entityDone();
    }

    /**
     * Draft state for a cottage listing under entity id 45, with the same kinds of price, note and
     * location columns as the commercial draft, plot and house areas as nullable Float columns,
     * and a ToOne link to WallEntity. Property ids 7 and 8 are unused, and lastPropertyId 26 is
     * counterTicketClientFio.
     */
    private static void buildEntityCreateObjectStateCottagesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CreateObjectStateCottagesEntity");
        entityBuilder.id(45, 6114127568906695298L).lastPropertyId(26, 2835651941209514595L);
        // Entity flag 1 (USE_NO_ARG_CONSTRUCTOR) applies here as well.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7901589363428682863L).flags(129);
        entityBuilder.property("price", 9).id(2, 2961011400556025329L);
        entityBuilder.property("description", 9).id(13, 6024565371831107758L);
        entityBuilder.property("selfNote", 9).id(14, 8617208554007565697L);
        entityBuilder.property("realtorNote", 9).id(15, 3332437797375591613L);
        entityBuilder.property("isEvaluatedObject", 1).id(3, 3890341979143050679L);
        entityBuilder.property("cadastralNumber", 9).id(20, 7248180687779334736L);
        entityBuilder.property("evaluationRemoveDate", 6).id(4, 7536645054339034236L).flags(2);
        // tract is a String with flag 2, not a link to TractEntity, so it is neither indexed nor
        // navigable as a relation.
        entityBuilder.property("tract", 9).id(5, 7629665551783099585L).flags(2);
        entityBuilder.property("flatNumber", 9).id(23, 2199340095186038618L);
        entityBuilder.property("plotNumber", 9).id(6, 6872914375642702343L);
        entityBuilder.property("plotArea", 7).id(18, 7976362857562761432L).flags(2);
        entityBuilder.property("houseArea", 7).id(19, 5058323217302372701L).flags(2);
        entityBuilder.property("estateType", 9).id(9, 292850727067018155L).flags(2);
        entityBuilder.property("tenantActionKey", 9).id(16, 7038336803510546961L);
        entityBuilder.property("city", 9).id(10, 5263099437974867801L).flags(2);
        entityBuilder.property("district", 9).id(11, 4661485545456770017L).flags(2);
        entityBuilder.property("street", 9).id(12, 4456029814678006319L).flags(2);
        entityBuilder.property("latitude", 9).id(21, 395444132793061389L);
        entityBuilder.property("longitude", 9).id(22, 7707434083703523222L);
        entityBuilder.property("tradeIn", 1).id(24, 7417394084191166374L).flags(2);
        entityBuilder.property("counterTicketNumber", 6).id(25, 5374236121093307438L).flags(2);
        entityBuilder.property("counterTicketClientFio", 9).id(26, 2835651941209514595L);
        // Wall link stored in wallId, indexed as indexId 8 and skipping 0. It targets WallEntity
        // by name, like the wall links on the flat, garage and definition entities.
        entityBuilder.property("wallId", "WallEntity", "wall", 11).id(17, 7114911985635772687L).flags(1544).indexId(8, 9030020354193644345L);

        entityBuilder.entityDone();
    }

    /**
     * Draft state for a flat listing under entity id 46. This is the largest draft, with house and
     * layout numbers, several area and floor counts, key strings for options, and seven ToOne
     * links: metro station, wall, shared-property wall, builder, series, shared-property series
     * and gp. lastPropertyId 47 is counterTicketClientFio, and ids 6 to 9 and 17 are unused.
     */
    private static void buildEntityCreateObjectStateFlatEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CreateObjectStateFlatEntity");
        entityBuilder.id(46, 1760034059033323664L).lastPropertyId(47, 2789852741619103137L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 194547025257245693L).flags(129);
        entityBuilder.property("price", 9).id(2, 5254802217007012274L);
        entityBuilder.property("description", 9).id(14, 6136823781489636663L);
        entityBuilder.property("selfNote", 9).id(15, 8955530118593343096L);
        entityBuilder.property("realtorNote", 9).id(16, 636966966271333335L);
        entityBuilder.property("isEvaluatedObject", 1).id(3, 8023856544867332136L);
        entityBuilder.property("evaluationRemoveDate", 6).id(4, 8033644126383162873L).flags(2);
        entityBuilder.property("houseNumber", 9).id(5, 481197778174056258L);
        // flatNumber is a nullable Int here, while the cottage draft keeps flatNumber as a String.
        // The two drafts store the same idea in different types.
        entityBuilder.property("flatNumber", 5).id(31, 1984894884772361020L).flags(2);
        entityBuilder.property("flatOnFloor", 5).id(43, 1829757772549155546L).flags(2);
        // buildYear is a String in this entity but a nullable Int in the commercial and garage
        // drafts.
        entityBuilder.property("buildYear", 9).id(18, 738611232460304513L);
        entityBuilder.property("floorsCount", 5).id(19, 4869747628724122268L).flags(2);
        entityBuilder.property("floorsCountSharedProperty", 5).id(35, 5382490876204481837L).flags(2);
        entityBuilder.property("entranceNumber", 5).id(20, 6188721711517073790L).flags(2);
        entityBuilder.property("roomsCount", 5).id(32, 8733421549518356110L).flags(2);
        entityBuilder.property("flatLayoutKey", 9).id(21, 5160234285852625769L);
        entityBuilder.property("area", 7).id(33, 1258111086626271576L).flags(2);
        entityBuilder.property("livingArea", 7).id(39, 7500371881636323882L).flags(2);
        entityBuilder.property("kitchenArea", 7).id(40, 5835639564041031819L).flags(2);
        entityBuilder.property("cadastralNumber", 9).id(41, 7035161519446873545L);
        entityBuilder.property("balconyKey", 9).id(42, 4419121111319250749L);
        entityBuilder.property("floor", 5).id(34, 5499208809321375380L).flags(2);
        entityBuilder.property("sharedPropertyKey", 9).id(22, 7200541302828563581L);
        entityBuilder.property("repairsKey", 9).id(23, 3448697657406036917L);
        entityBuilder.property("isInfoClose", 1).id(30, 7282524445764215767L).flags(2);
        entityBuilder.property("isInfoCloseSharedProperty", 1).id(36, 1146695843394396880L).flags(2);
        entityBuilder.property("estateType", 9).id(10, 1224088737234156927L).flags(2);
        entityBuilder.property("tenantActionKey", 9).id(24, 7783984464355540538L);
        entityBuilder.property("city", 9).id(11, 6211250851920831713L).flags(2);
        entityBuilder.property("district", 9).id(12, 4777593952021530327L).flags(2);
        entityBuilder.property("street", 9).id(13, 2150660457747486012L).flags(2);
        entityBuilder.property("photographing", 1).id(44, 351455360729319205L).flags(2);
        entityBuilder.property("tradeIn", 1).id(45, 2001572809385150413L).flags(2);
        entityBuilder.property("counterTicketNumber", 6).id(46, 2504020248492522133L).flags(2);
        entityBuilder.property("counterTicketClientFio", 9).id(47, 2789852741619103137L);
        // Metro station link indexed as indexId 13. The seven ToOne links on this entity use index
        // ids 13 to 19 in a row, each skipping key 0.
        entityBuilder.property("metroStationId", "MetroStationEntity", "metroStation", 11).id(25, 1323489273858537176L).flags(1544).indexId(13, 7113073202220153191L);
        // wall and wallSharedProperty below both point at WallEntity, each through its own key
        // column and index (14 and 18), so a draft can reference two different wall rows at once.
        entityBuilder.property("wallId", "WallEntity", "wall", 11).id(26, 2921222855027491531L).flags(1544).indexId(14, 1664983501610805938L);
        entityBuilder.property("wallSharedPropertyId", "WallEntity", "wallSharedProperty", 11).id(37, 4942122742221948969L).flags(1544).indexId(18, 3735022447351509177L);
        entityBuilder.property("builderId", "BuilderSelectorEntity", "builder", 11).id(27, 8925337271420789526L).flags(1544).indexId(15, 3446572865077957297L);
        // series and seriesSharedProperty both target SeriesSelectorEntity, using index ids 16 and
        // 19. Their keys are stored separately, so setting one does not change the other.
        entityBuilder.property("seriesId", "SeriesSelectorEntity", "series", 11).id(28, 4222771174014926180L).flags(1544).indexId(16, 6348642237586504988L);
        entityBuilder.property("seriesSharedPropertyId", "SeriesSelectorEntity", "seriesSharedProperty", 11).id(38, 2707789310954290305L).flags(1544).indexId(19, 6600483562799398409L);
        // gp link indexed as indexId 17, targeting GpSelectorEntity by name.
        entityBuilder.property("gpId", "GpSelectorEntity", "gp", 11).id(29, 3913664904034137860L).flags(1544).indexId(17, 5496394221359250242L);

        entityBuilder.entityDone();
    }

    /**
     * Draft state for a garage listing under entity id 51, with notes, a box number, location
     * strings, build year, nullable Float dimensions (area, length, width and height), and a ToOne
     * link to WallEntity. Ids 1 to 22 are all used, and lastPropertyId 22 is longitude.
     */
    private static void buildEntityCreateObjectStateGarageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CreateObjectStateGarageEntity");
        entityBuilder.id(51, 2928062315417424395L).lastPropertyId(22, 2114763012069617677L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2199278020490405753L).flags(129);
        entityBuilder.property("description", 9).id(2, 7445859157938747511L);
        entityBuilder.property("selfNote", 9).id(3, 8473524476707428128L);
        entityBuilder.property("realtorNote", 9).id(4, 3569006977832829998L);
        entityBuilder.property("price", 9).id(5, 1708736970032115282L);
        entityBuilder.property("isEvaluatedObject", 1).id(6, 1320787656021785926L);
        entityBuilder.property("evaluationRemoveDate", 6).id(7, 1070838010449450006L).flags(2);
        entityBuilder.property("houseNumber", 9).id(8, 3491738506027035921L);
        entityBuilder.property("boxNumber", 9).id(9, 65611999133752589L);
        entityBuilder.property("estateType", 9).id(10, 2465275808016726181L).flags(2);
        entityBuilder.property("tenantActionKey", 9).id(11, 1768341813415438086L);
        entityBuilder.property("city", 9).id(12, 7985278136574415409L).flags(2);
        entityBuilder.property("district", 9).id(13, 4342216179092611117L).flags(2);
        entityBuilder.property("street", 9).id(14, 3858431200993906444L).flags(2);
        entityBuilder.property("buildYear", 5).id(15, 4822759647259807539L).flags(2);
        entityBuilder.property("area", 7).id(16, 477911723487637624L).flags(2);
        entityBuilder.property("length", 7).id(17, 6044898758261763235L).flags(2);
        entityBuilder.property("width", 7).id(18, 9061154495808048838L).flags(2);
        entityBuilder.property("height", 7).id(19, 2398126996065378955L).flags(2);
        entityBuilder.property("latitude", 9).id(21, 2436933375080460493L);
        entityBuilder.property("longitude", 9).id(22, 2114763012069617677L);
        // Wall link indexed as indexId 7, with key 0 meaning no wall and left out of the index.
        entityBuilder.property("wallId", "WallEntity", "wall", 11).id(20, 677853650133674418L).flags(1544).indexId(7, 1493038736449655703L);

        entityBuilder.entityDone();
    }

    /**
     * Currency under entity id 9, with numeric and string codes, names, a symbol, and three
     * primitive Float columns: nominal, digitValue and value. All ids from 1 to 9 are used.
     */
    private static void buildEntityCurrencyEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CurrencyEntity");
        entityBuilder.id(9, 86078833329275914L).lastPropertyId(9, 6167145883640047050L);
        entityBuilder.property("id", 6).id(1, 8776710787725162185L).flags(129);
        entityBuilder.property("numberCode", 5).id(2, 2227153533532134106L);
        entityBuilder.property("stringCode", 9).id(3, 2144557684355500553L);
        entityBuilder.property("name", 9).id(4, 1338994962249089273L);
        entityBuilder.property("nationalName", 9).id(5, 240092766011631496L);
        // nominal, digitValue and value are Float (code 7), so they keep about seven significant
        // digits. A rate with more digits is rounded on store.
        entityBuilder.property("nominal", 7).id(6, 740400813128850291L);
        entityBuilder.property("digitValue", 7).id(7, 5648429451829263088L);
        entityBuilder.property("symbol", 9).id(8, 6425553274823313370L);
        entityBuilder.property("value", 7).id(9, 6167145883640047050L);

        entityBuilder.entityDone();
    }

    /**
     * Currency row under entity id 76 with fewer columns than CurrencyEntity. Here digitValue is a
     * nullable Float (flag 2), while in CurrencyEntity it is primitive.
     */
    private static void buildEntityCurrencySpaceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CurrencySpaceEntity");
        entityBuilder.id(76, 9185870772318328677L).lastPropertyId(6, 5688859989982312971L);
        entityBuilder.property("id", 6).id(1, 4894609070989788906L).flags(129);
        entityBuilder.property("numberCode", 5).id(2, 1298202414176988935L);
        entityBuilder.property("stringCode", 9).id(3, 6398590017974814457L);
        entityBuilder.property("name", 9).id(4, 4895134403951814581L);
        entityBuilder.property("symbol", 9).id(5, 2372895370953064418L);
        entityBuilder.property("digitValue", 7).id(6, 5688859989982312971L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Deadlines keyed by a self-assignable cityId under entity id 14, so there is at most one row
     * per city. All years are held in the single deadlinesByYear String column with flag 2.
     */
    private static void buildEntityDeadlinesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeadlinesEntity");
        entityBuilder.id(14, 925994806864251857L).lastPropertyId(2, 1920601814211382828L);
        entityBuilder.property("cityId", 6).id(1, 675724747584155684L).flags(129);
        entityBuilder.property("deadlinesByYear", 9).id(2, 1920601814211382828L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * House definition under entity id 53, with a nullable floor count, a nullable infoClose flag,
     * and four ToOne links: gp, series, wall and district. Index ids 9 to 12 are used, one per
     * link.
     */
    private static void buildEntityDefinitionObjectEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DefinitionObjectEntity");
        entityBuilder.id(53, 7085518180538284704L).lastPropertyId(7, 8325178654732420036L);
        // Entity flag 1 (USE_NO_ARG_CONSTRUCTOR) applies.
        entityBuilder.flags(1);
        // Flags 131 add NON_PRIMITIVE_TYPE (2) to ID and ID_SELF_ASSIGNABLE (1 + 128). The key
        // field here is a boxed Long, which differs from the other keys in this schema that use
        // 129.
        entityBuilder.property("id", 6).id(1, 4206796455594687702L).flags(131);
        entityBuilder.property("floorsCount", 5).id(2, 2698758720058652358L).flags(2);
        entityBuilder.property("infoClose", 1).id(3, 7674978093729764751L).flags(2);
        entityBuilder.property("gpId", "GpSelectorEntity", "gp", 11).id(4, 6804614433380092147L).flags(1544).indexId(9, 9036947368178211658L);
        entityBuilder.property("seriesId", "SeriesSelectorEntity", "series", 11).id(5, 8733313258288504065L).flags(1544).indexId(10, 7541494821357094995L);
        entityBuilder.property("wallId", "WallEntity", "wall", 11).id(6, 2878306633125580885L).flags(1544).indexId(11, 2301585041712444707L);
        // District link under indexId(12, ...). lastPropertyId 7 matches this property's uid, so
        // it is the newest property in the entity.
        entityBuilder.property("districtId", "DistrictEntity", "district", 11).id(7, 8325178654732420036L).flags(1544).indexId(12, 901272961574383011L);

        entityBuilder.entityDone();
    }

    /**
     * Denied action rule under entity id 21, with a key, a nullable Long cityId and the action
     * stored as a String. lastPropertyId 3 is deniedAction.
     */
    private static void buildEntityDeniedActionEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeniedActionEntity");
        entityBuilder.id(21, 8544768468861719803L).lastPropertyId(3, 3553321539552604722L);
        entityBuilder.property("id", 6).id(1, 3027066274732287468L).flags(129);
        entityBuilder.property("cityId", 6).id(2, 5119438742911424590L).flags(2);
        entityBuilder.property("deniedAction", 9).id(3, 3553321539552604722L);

        entityBuilder.entityDone();
    }

    /**
     * Department lookup under entity id 25, with a self-assignable key and a name. lastPropertyId
     * 2 matches name.
     */
    private static void buildEntityDepartmentEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DepartmentEntity");
        entityBuilder.id(25, 4689050223555483785L).lastPropertyId(2, 7814958082578702824L);
        entityBuilder.property("id", 6).id(1, 5682761532626107832L).flags(129);
        entityBuilder.property("name", 9).id(2, 7814958082578702824L);

        entityBuilder.entityDone();
    }

    /**
     * Attempt counter under entity id 115, the highest entity id in the model, so its header is
     * the pair that lastEntityId in getModel() repeats. Its properties use ids 1, 4 and 3, and no
     * line uses id 2. datetimeStamp is a nullable Long rather than a Date, and attempts is a
     * primitive Long.
     */
    private static void buildEntityDescriptionGenerationAttemptsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DescriptionGenerationAttemptsEntity");
        entityBuilder.id(115, 3979812184431629494L).lastPropertyId(4, 466546342330194791L);
        entityBuilder.property("id", 6).id(1, 1422022507490133740L).flags(129);
        entityBuilder.property("datetimeStamp", 6).id(4, 466546342330194791L).flags(2);
        entityBuilder.property("attempts", 6).id(3, 610180763765117872L);

        entityBuilder.entityDone();
    }

    /**
     * District lookup under entity id 17, with a key and a title. DefinitionObjectEntity links
     * here through its "district" ToOne.
     */
    private static void buildEntityDistrictEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DistrictEntity");
        entityBuilder.id(17, 1387666911763249554L).lastPropertyId(2, 8829986755236003142L);
        entityBuilder.property("id", 6).id(1, 686343663507099260L).flags(129);
        entityBuilder.property("title", 9).id(2, 8829986755236003142L);

        entityBuilder.entityDone();
    }

    /**
     * Document record under entity id 60, with a name, an extension, a URL and the raw bytes of
     * the document image.
     */
    private static void buildEntityDocumentDataEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DocumentDataEntity");
        entityBuilder.id(60, 3847447415339406150L).lastPropertyId(5, 6171540138976817740L);
        entityBuilder.property("id", 6).id(1, 7948129747475921885L).flags(129);
        entityBuilder.property("name", 9).id(2, 6541364143941778109L);
        entityBuilder.property("extension", 9).id(3, 6608410943704877000L);
        entityBuilder.property("url", 9).id(4, 4900109130470872281L);
        // Code 23 is PropertyType ByteVector, so imageData is a byte[] stored inside the object. A
        // large image makes every read and write of this row carry the whole array.
        entityBuilder.property("imageData", 23).id(5, 6171540138976817740L);

        entityBuilder.entityDone();
    }

    /**
     * Document type under entity id 39, with a primitive Int importance, type and city id lists
     * held as Strings with flag 2, and an accessory String. lastPropertyId 6 is accessory.
     */
    private static void buildEntityDocumentTypeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DocumentTypeEntity");
        entityBuilder.id(39, 5056240215488360435L).lastPropertyId(6, 6856904333452703597L);
        entityBuilder.property("id", 6).id(1, 5016349183500853177L).flags(129);
        entityBuilder.property("name", 9).id(2, 8080989663357019930L);
        entityBuilder.property("importance", 5).id(3, 1017201105343912276L);
        entityBuilder.property("typeIds", 9).id(4, 1497857748946238661L).flags(2);
        entityBuilder.property("cityIds", 9).id(5, 3915035209631124347L).flags(2);
        entityBuilder.property("accessory", 9).id(6, 6856904333452703597L);

        entityBuilder.entityDone();
    }

    /**
     * Catalog problem entry under entity id 59. type is a nullable Int, and typeName (id 8) is
     * declared right after it. source is a String with flag 2. Ids 1 to 8 are all used.
     */
    private static void buildEntityEstateCatalogProblemEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EstateCatalogProblemEntity");
        entityBuilder.id(59, 2124768306152473748L).lastPropertyId(8, 1678233068916432885L);
        // Entity flag 1 (USE_NO_ARG_CONSTRUCTOR) is set here even though this entity has no
        // relation properties.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8612434791974217262L).flags(129);
        entityBuilder.property("reason", 9).id(2, 4463816488823873410L);
        entityBuilder.property("type", 5).id(3, 4128032353690000757L).flags(2);
        entityBuilder.property("typeName", 9).id(8, 1678233068916432885L);
        entityBuilder.property("isPhoneRequired", 1).id(4, 3445422644623689034L);
        entityBuilder.property("isMessageRequired", 1).id(5, 5182813243432250619L);
        entityBuilder.property("source", 9).id(6, 6295676246697468474L).flags(2);
        entityBuilder.property("hint", 9).id(7, 4989025557695059733L);

        entityBuilder.entityDone();
    }

    /**
     * Central property listing under entity id 1. It has well over a hundred columns covering
     * classification, location, prices, areas, building data, equipment flags, media, booking and
     * warnings, plus ToOne links to SpecialistEntity, SeriesSelectorEntity and
     * BuilderSelectorEntity. Ids are far from contiguous: for example, 20, 32, 64 to 70 and 93 are
     * not plain columns, and 64 is the specialist key.
     */
    private static void buildEntityEstateObjectEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EstateObjectEntity");
        // lastPropertyId(154, 246657716684432857L) repeats the uid of hasRisk, declared just above
        // the three links, which is the highest id in the entity.
        entityBuilder.id(1, 2855607364042861990L).lastPropertyId(154, 246657716684432857L);
        // Entity flag 1 (USE_NO_ARG_CONSTRUCTOR) applies.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8771593257179715985L).flags(129);
        entityBuilder.property("classType", 9).id(2, 4933378297674767890L);
        entityBuilder.property("businessType", 9).id(110, 5399925835142876198L);
        entityBuilder.property("offerType", 9).id(3, 3683049716963045997L);
        entityBuilder.property("dealType", 9).id(4, 3371689463885118041L);
        entityBuilder.property("status", 9).id(5, 8623558141326737334L);
        entityBuilder.property("city", 9).id(6, 526356635970093707L);
        entityBuilder.property("tract", 9).id(7, 8058847644097664377L);
        entityBuilder.property("district", 9).id(8, 4131920797239370738L);
        entityBuilder.property("comission", 9).id(9, 8105653830615812615L);
        entityBuilder.property("isPercentCommission", 1).id(10, 2395333454754832092L).flags(2);
        entityBuilder.property("street", 9).id(11, 3080953389437610898L);
        // latitude and longitude are nullable Float columns here. Float keeps about seven
        // significant digits, so coordinates lose precision beyond roughly the fifth decimal
        // place.
        entityBuilder.property("latitude", 7).id(12, 4992007495574597324L).flags(2);
        entityBuilder.property("longitude", 7).id(13, 8747774138908813236L).flags(2);
        entityBuilder.property("houseNumber", 9).id(14, 1535106468460357529L);
        entityBuilder.property("inBorderCity", 1).id(15, 3774929008127611721L).flags(2);
        entityBuilder.property("exchangeable", 1).id(16, 5308333990292079334L).flags(2);
        entityBuilder.property("rating", 7).id(17, 1615958093756865134L).flags(2);
        entityBuilder.property("viewsCount", 5).id(18, 7074540351373049703L);
        // currentPrice is a nullable Float, while oldPrice on the next line is a nullable Long.
        // The two prices are stored in different numeric types.
        entityBuilder.property("currentPrice", 7).id(19, 6134615362457274625L).flags(2);
        entityBuilder.property("oldPrice", 6).id(106, 7933630265750124218L).flags(2);
        entityBuilder.property("discountEndDate", 6).id(21, 2800045931399010689L).flags(2);
        entityBuilder.property("description", 9).id(22, 3801223025038548951L);
        entityBuilder.property("placement", 9).id(111, 5381236288373970634L);
        entityBuilder.property("line", 9).id(112, 2658773169924065667L);
        entityBuilder.property("entranceCount", 5).id(113, 5742638880979087345L).flags(2);
        entityBuilder.property("power", 7).id(114, 955855718313820263L).flags(2);
        entityBuilder.property("newcomplexName", 9).id(23, 7951996464670478753L);
        entityBuilder.property("distanceToCenter", 7).id(24, 5518622728526873248L).flags(2);
        entityBuilder.property("roomsCount", 5).id(25, 4580766134695958561L).flags(2);
        entityBuilder.property("ceilingHeight", 7).id(26, 5315099880079512470L).flags(2);
        entityBuilder.property("officeSquare", 7).id(27, 2409969242706546859L).flags(2);
        entityBuilder.property("houseSquare", 7).id(28, 7100504588749437457L).flags(2);
        entityBuilder.property("flatSquare", 7).id(29, 4560143044885716244L).flags(2);
        entityBuilder.property("landSquare", 7).id(30, 8540899783158065809L).flags(2);
        entityBuilder.property("kitchenSquare", 7).id(31, 7570816629825845438L).flags(2);
        // balconySquare is a String, while the other areas in this block are nullable Float
        // columns.
        entityBuilder.property("balconySquare", 9).id(121, 7290480668638695451L);
        entityBuilder.property("livingArea", 7).id(115, 1776424147258611243L).flags(2);
        entityBuilder.property("heating", 9).id(33, 6054294067004334529L);
        entityBuilder.property("sewerage", 9).id(34, 1846879773999040485L);
        entityBuilder.property("extraBuilding", 9).id(127, 112720938299668355L);
        entityBuilder.property("purpose", 9).id(128, 4431232736352898995L);
        entityBuilder.property("electricity", 9).id(35, 5122047680999197910L);
        entityBuilder.property("plumbing", 9).id(36, 9117269818454084302L);
        entityBuilder.property("survey", 1).id(37, 1515941453020327047L).flags(2);
        entityBuilder.property("finished", 1).id(38, 7154007564104579570L).flags(2);
        entityBuilder.property("floorNumber", 5).id(39, 5145340455546439438L).flags(2);
        entityBuilder.property("floorsCount", 5).id(40, 629654869178561479L).flags(2);
        entityBuilder.property("windows", 9).id(41, 2440272402972937174L);
        // wallId is a nullable Long column here, not a ToOne to WallEntity as in the
        // CreateObjectState entities, so it has no index and cannot be followed as a relation.
        entityBuilder.property("wallId", 6).id(42, 8366024192244627785L).flags(2);
        entityBuilder.property("repair", 9).id(43, 4574183367971745075L);
        entityBuilder.property("gas", 9).id(131, 7710693202881597340L);
        entityBuilder.property("hasRenter", 1).id(44, 8159843880283876918L).flags(2);
        entityBuilder.property("furniture", 9).id(45, 952192627130629733L);
        entityBuilder.property("buildingYear", 5).id(46, 4912533145635505686L).flags(2);
        entityBuilder.property("deadlineYear", 5).id(122, 2029913759654706823L).flags(2);
        entityBuilder.property("deadlineQuarter", 5).id(123, 8497543097139331292L).flags(2);
        entityBuilder.property("shortPeriod", 1).id(47, 5670733432729470662L).flags(2);
        entityBuilder.property("currencySymbol", 9).id(48, 6035635065218991619L);
        entityBuilder.property("shareLink", 9).id(49, 6552549714322207716L);
        entityBuilder.property("isFavorite", 1).id(50, 265973014352785650L);
        entityBuilder.property("isObjectCompare", 1).id(152, 8413989993396439837L);
        entityBuilder.property("isActive", 1).id(51, 7656186390730299449L);
        entityBuilder.property("isViewed", 1).id(52, 5769451548860591268L).flags(2);
        entityBuilder.property("isMyObject", 1).id(53, 4317269138007184068L);
        entityBuilder.property("rejectionPrice", 9).id(54, 6372466966787057425L);
        entityBuilder.property("analyticPrice", 9).id(55, 6877974145404341575L);
        // cityId is a String in this entity, while most entities in the model keep cityId as a
        // Long. Lookups that join on city id need to convert between the two.
        entityBuilder.property("cityId", 9).id(56, 6140586759847392516L);
        entityBuilder.property("isStudio", 1).id(57, 5055849389234448517L);
        entityBuilder.property("isKitchenLiving", 1).id(58, 7275680039989574718L);
        entityBuilder.property("isMultilevel", 1).id(59, 1724837238357907669L);
        entityBuilder.property("virtualLayoutUrl", 9).id(60, 4106219029739643131L);
        entityBuilder.property("videoUrl", 9).id(153, 2652236455110608838L);
        entityBuilder.property("photoUrls", 9).id(61, 4398359982635703362L).flags(2);
        entityBuilder.property("layoutUrls", 9).id(62, 4132049511463118959L).flags(2);
        entityBuilder.property("metroStations", 9).id(63, 7108530706198738730L).flags(2);
        entityBuilder.property("garageSize", 9).id(65, 5088336957026952369L).flags(2);
        entityBuilder.property("garageSquare", 7).id(66, 4670619326375743789L).flags(2);
        entityBuilder.property("apartmentNumber", 9).id(67, 4058139692604464740L);
        entityBuilder.property("houseChar", 9).id(68, 2091656262267435187L);
        entityBuilder.property("houseCorpus", 6).id(69, 3785702866365412999L).flags(2);
        entityBuilder.property("soldPrice", 6).id(138, 5713791667908821400L).flags(2);
        entityBuilder.property("rentPrice", 6).id(151, 6808689850105246966L).flags(2);
        entityBuilder.property("isEncumbrance", 1).id(71, 6946582417379201888L);
        entityBuilder.property("hot", 1).id(72, 9080755508530612863L);
        entityBuilder.property("soldDate", 6).id(73, 31765556259154807L).flags(2);
        entityBuilder.property("contractType", 9).id(74, 1070531012442561679L);
        entityBuilder.property("realtorNote", 9).id(75, 5345554321048839175L);
        entityBuilder.property("selfNote", 9).id(76, 3184482655778856924L);
        entityBuilder.property("suspendDate", 6).id(83, 5107719495279845644L).flags(2);
        entityBuilder.property("suspendReason", 9).id(84, 4211717888025648822L);
        entityBuilder.property("houseBuilding", 9).id(77, 7150867024751204891L);
        entityBuilder.property("ticketId", 6).id(78, 1231320323042901087L).flags(2);
        entityBuilder.property("virtualTourUrl", 9).id(79, 5852942633470953565L);
        entityBuilder.property("marketPriceDifference", 9).id(80, 8478316319769835184L);
        entityBuilder.property("liquidityGrade", 9).id(81, 4641524484805542222L);
        entityBuilder.property("liquidityPercent", 7).id(82, 1934949276754504792L).flags(2);
        entityBuilder.property("hasHeating", 1).id(85, 2392579681829342585L);
        entityBuilder.property("hasWaterSupply", 1).id(86, 1695117748788562585L);
        entityBuilder.property("hasElectricity", 1).id(87, 7357211364545439178L);
        entityBuilder.property("hasVentilation", 1).id(88, 3747477331690265506L);
        entityBuilder.property("hasCellar", 1).id(89, 5476905482975719579L);
        entityBuilder.property("hasInspectionPit", 1).id(90, 3882579794089860588L);
        entityBuilder.property("hasSecurity", 1).id(91, 2906514887936955572L);
        entityBuilder.property("cooperative", 9).id(92, 2316117238964167809L);
        entityBuilder.property("balcony", 9).id(94, 6843750468863203458L);
        entityBuilder.property("parkingTypes", 9).id(95, 8063016221215759866L).flags(2);
        entityBuilder.property("intercom", 9).id(96, 3062155998457139341L);
        entityBuilder.property("hasConditioner", 1).id(97, 2270317512379336786L);
        entityBuilder.property("hasMicrowave", 1).id(98, 236891126405111310L);
        entityBuilder.property("hasRefrigerator", 1).id(99, 2169048772502473781L);
        entityBuilder.property("hasWasher", 1).id(100, 7972313633388399112L);
        entityBuilder.property("hasTv", 1).id(101, 1805894065841278454L);
        entityBuilder.property("hasWaterBoiler", 1).id(102, 4370324755361549446L);
        entityBuilder.property("withChildren", 1).id(103, 6295425839478078360L);
        entityBuilder.property("withAnimals", 1).id(104, 5508668866256818661L);
        entityBuilder.property("clientFullName", 9).id(105, 5193242521468515519L);
        entityBuilder.property("videoUrls", 9).id(107, 3305012755809648877L).flags(2);
        entityBuilder.property("videoDistrict", 9).id(132, 5666240665252422915L);
        entityBuilder.property("cadastralNumber", 9).id(108, 3983052066040138019L);
        entityBuilder.property("isSecondary", 1).id(124, 4708609529539307143L).flags(2);
        entityBuilder.property("isEvaluationObject", 1).id(109, 3572108271724985079L).flags(2);
        entityBuilder.property("rosReestrMapLink", 9).id(117, 5190903959043166861L);
        entityBuilder.property("keysInOffice", 9).id(120, 3595491288054080176L);
        entityBuilder.property("coordsInnacurate", 1).id(129, 2660216310618997961L).flags(2);
        entityBuilder.property("porch", 9).id(130, 4334458540873121364L);
        entityBuilder.property("hasHomeHave", 1).id(133, 4466428116629854824L).flags(2);
        entityBuilder.property("hasDocsPlan", 1).id(134, 4414321641381375018L);
        entityBuilder.property("hasDocsLand", 1).id(135, 9088906940669761864L);
        entityBuilder.property("hasDocsHouse", 1).id(136, 8673694745517216550L);
        entityBuilder.property("ruralMortgage", 1).id(137, 6166216669494147828L).flags(2);
        // dateCreate, soldDate, suspendDate and bookingEndDate are nullable Long columns rather
        // than Date columns, so they hold raw numbers whose unit is not fixed by this schema.
        entityBuilder.property("dateCreate", 6).id(139, 1285813922712330538L).flags(2);
        entityBuilder.property("bookingStatusKey", 9).id(148, 3569352186436601830L);
        entityBuilder.property("bookingEndDate", 6).id(149, 1232532662719879808L).flags(2);
        entityBuilder.property("bookingPeriod", 5).id(150, 6366554610293691004L).flags(2);
        entityBuilder.property("estateSpecialistId", 6).id(140, 8151444073913308749L).flags(2);
        entityBuilder.property("kommunalCost", 1).id(141, 5753683862790124117L).flags(2);
        entityBuilder.property("kommunalCounts", 1).id(142, 6305772990984091328L).flags(2);
        entityBuilder.property("radius", 7).id(143, 6030754555463994873L).flags(2);
        entityBuilder.property("hasWarnings", 1).id(144, 20545776709621117L);
        entityBuilder.property("realtorWindow", 9).id(145, 2556217613858100398L).flags(2);
        entityBuilder.property("warningsAds", 9).id(146, 7422632548233224841L).flags(2);
        entityBuilder.property("visiblePhotoUrls", 9).id(147, 5064188271991172053L).flags(2);
        entityBuilder.property("hasRisk", 1).id(154, 246657716684432857L).flags(2);
        // Specialist link stored under property id 64 and indexed as indexId 1, the lowest index
        // id in the model, with key 0 skipped.
        entityBuilder.property("specialistId", "SpecialistEntity", "specialist", 11).id(64, 9179666764751266461L).flags(1544).indexId(1, 2962224475548677657L);
        // Series link with property id 125 and indexId 20. The builder link below follows with
        // property id 126 and indexId 21.
        entityBuilder.property("seriesId", "SeriesSelectorEntity", "series", 11).id(125, 3658722045721537273L).flags(1544).indexId(20, 2130287910504671548L);
        entityBuilder.property("builderId", "BuilderSelectorEntity", "builder", 11).id(126, 1598241648318864071L).flags(1544).indexId(21, 64366355879374948L);

        entityBuilder.entityDone();
    }

    /**
     * Estate problem entry under entity id 27, with a reason, a feedback type and a primitive Bool
     * isRequired. lastPropertyId 4 matches isRequired.
     */
    private static void buildEntityEstateProblemEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EstateProblemEntity");
        entityBuilder.id(27, 3276321887415512880L).lastPropertyId(4, 8424084809247437087L);
        entityBuilder.property("id", 6).id(1, 6605669969289693713L).flags(129);
        entityBuilder.property("reason", 9).id(2, 4536778370044097435L);
        entityBuilder.property("feedbackType", 9).id(3, 4536209237971209118L);
        entityBuilder.property("isRequired", 1).id(4, 8424084809247437087L);

        entityBuilder.entityDone();
    }

    /**
     * Estimation input for a flat under entity id 68, with deal and transaction types, counts,
     * areas, material and series ids together with their names, and a block of actualHouse*
     * columns describing the house found for the address. Ids 1 to 43 are all used, and
     * lastPropertyId 43 is houseSeriesName.
     */
    private static void buildEntityEstimateFlatEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EstimateFlatEntity");
        entityBuilder.id(68, 6381891809699942181L).lastPropertyId(43, 5554801113070901969L);
        entityBuilder.property("id", 6).id(1, 2064527579634518918L).flags(129);
        entityBuilder.property("address", 9).id(2, 1760778503847165646L);
        entityBuilder.property("dealTypes", 9).id(3, 4031987729372213572L).flags(2);
        entityBuilder.property("transactionType", 9).id(4, 8058097498603402367L);
        entityBuilder.property("isAdditionParamsAdd", 1).id(5, 5212377191299538398L).flags(2);
        entityBuilder.property("estateType", 9).id(6, 4729986333957019147L);
        entityBuilder.property("roomsCount", 5).id(7, 8769303614841160308L).flags(2);
        entityBuilder.property("floor", 5).id(8, 5573024675163126059L).flags(2);
        entityBuilder.property("totalArea", 7).id(9, 5758739607099144339L).flags(2);
        entityBuilder.property("countFloor", 5).id(10, 2604761148858597803L).flags(2);
        entityBuilder.property("livingArea", 7).id(11, 1561039808828728939L).flags(2);
        entityBuilder.property("kitchenArea", 7).id(12, 4484734347185441699L).flags(2);
        entityBuilder.property("levelsCount", 5).id(13, 5867243276973641094L).flags(2);
        entityBuilder.property("bathroomCount", 5).id(14, 6290482914369076853L).flags(2);
        entityBuilder.property("ceilingHeight", 7).id(15, 3466582943825437149L).flags(2);
        entityBuilder.property("buildYear", 5).id(16, 800940306870328289L).flags(2);
        entityBuilder.property("apartmentHas", 9).id(17, 8222800785033870213L).flags(2);
        entityBuilder.property("plateType", 9).id(18, 8874051501569578613L);
        entityBuilder.property("windowType", 9).id(19, 506684253246181165L);
        // wallMaterial (id 20) is a nullable Long id, and its name is kept in wallMaterialName (id
        // 42), declared right after it.
        entityBuilder.property("wallMaterial", 6).id(20, 8535748557913659422L).flags(2);
        entityBuilder.property("wallMaterialName", 9).id(42, 4106775858414397417L);
        entityBuilder.property("balconyTypes", 9).id(21, 8503309301761235085L);
        entityBuilder.property("repairTypes", 9).id(22, 8975707064172291776L);
        entityBuilder.property("sanKnotTypes", 9).id(23, 6856417354824233564L);
        entityBuilder.property("houseSeriesId", 6).id(24, 3978170510244901543L).flags(2);
        entityBuilder.property("houseSeriesName", 9).id(43, 5554801113070901969L);
        entityBuilder.property("actualHouseId", 6).id(25, 1015579497361125297L).flags(2);
        entityBuilder.property("actualHouseFloors", 5).id(26, 1037411509558057227L).flags(2);
        entityBuilder.property("actualHouseWallsId", 6).id(27, 742705543226346173L).flags(2);
        entityBuilder.property("actualHouseCeilingHeight", 7).id(28, 4629073978244829326L).flags(2);
        entityBuilder.property("actualHouseBuild", 6).id(29, 3549717660610700759L).flags(2);
        entityBuilder.property("actualHouseSeriesId", 6).id(30, 250978996759482283L).flags(2);
        entityBuilder.property("actualHouseCoordinateLatitude", 7).id(31, 1916217652409821751L).flags(2);
        entityBuilder.property("actualHouseCoordinateLongitude", 7).id(32, 2275027846469470304L).flags(2);
        entityBuilder.property("actualHouseCityId", 6).id(33, 5575249570142957650L).flags(2);
        entityBuilder.property("actualHouseDistrictId", 6).id(34, 6935710291661490995L).flags(2);
        entityBuilder.property("actualHouseStreetId", 6).id(35, 2514872606767452602L).flags(2);
        entityBuilder.property("actualHouseNumber", 9).id(36, 4409417888123613061L);
        entityBuilder.property("actualHouseHouseChar", 9).id(37, 4209414188073339687L);
        entityBuilder.property("actualHouseCorpus", 9).id(38, 2223525410035070342L);
        entityBuilder.property("actualHouseBuildYear", 6).id(39, 6773768246614779644L).flags(2);
        entityBuilder.property("typeSecondary", 9).id(40, 8346263659894934680L);
        // price is a nullable Int (code 5) here, so values above 2147483647 cannot be stored. The
        // other large-price columns in the model use Long or Float.
        entityBuilder.property("price", 5).id(41, 5117756367863708397L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Feedback criterion under entity id 23, with nullable Long maxScore and entityTypeId, a title
     * and a description. Ids 1 to 5 are all used.
     */
    private static void buildEntityFeedbackCriteriaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FeedbackCriteriaEntity");
        entityBuilder.id(23, 7370496010009666041L).lastPropertyId(5, 1863371232742158773L);
        entityBuilder.property("id", 6).id(1, 4355557372845470627L).flags(129);
        entityBuilder.property("maxScore", 6).id(2, 4305352175040865992L).flags(2);
        entityBuilder.property("titleCriteria", 9).id(3, 772330351583679747L);
        entityBuilder.property("entityTypeId", 6).id(4, 7784341442497593774L).flags(2);
        entityBuilder.property("description", 9).id(5, 1863371232742158773L);

        entityBuilder.entityDone();
    }

    /**
     * Visibility switches for filter options keyed by cityId under entity id 81, so there is at
     * most one row per city. All fifteen switches are primitive Bool columns without flag 2, so a
     * missing switch reads as false rather than null.
     */
    private static void buildEntityFilterOptionsVisibilityEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FilterOptionsVisibilityEntity");
        entityBuilder.id(81, 7455571459561000310L).lastPropertyId(16, 3652532670634971124L);
        entityBuilder.property("cityId", 6).id(1, 2514793251784025085L).flags(129);
        entityBuilder.property("classCottages", 1).id(2, 6021993509957960941L);
        entityBuilder.property("streetFlats", 1).id(3, 3652914150392469280L);
        entityBuilder.property("actionRent", 1).id(4, 3463567771213946401L);
        entityBuilder.property("classFlats", 1).id(5, 818347895667738590L);
        entityBuilder.property("streetOffices", 1).id(6, 1828412609099216834L);
        entityBuilder.property("classGarages", 1).id(7, 4500756623781599540L);
        entityBuilder.property("houseFlats", 1).id(8, 5467609989176455794L);
        entityBuilder.property("houseCottages", 1).id(9, 2859117742435675447L);
        entityBuilder.property("houseOffices", 1).id(10, 9191992555879700544L);
        entityBuilder.property("streetCottages", 1).id(11, 5934539064541853946L);
        entityBuilder.property("classJk", 1).id(12, 4636450750034134751L);
        entityBuilder.property("classOffices", 1).id(13, 4043577244434841789L);
        entityBuilder.property("actionSale", 1).id(14, 6923829959373164795L);
        entityBuilder.property("actionLease", 1).id(15, 3503122173181998579L);
        entityBuilder.property("actionBuy", 1).id(16, 3652532670634971124L);

        entityBuilder.entityDone();
    }

    /**
     * Selector lookup under entity id 56. The "gp" ToOne links in CreateObjectStateFlatEntity and
     * DefinitionObjectEntity target this entity by its name.
     */
    private static void buildEntityGpSelectorEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GpSelectorEntity");
        entityBuilder.id(56, 2305481378686098047L).lastPropertyId(2, 3427764844600222368L);
        entityBuilder.property("id", 6).id(1, 2027164467204197373L).flags(129);
        entityBuilder.property("name", 9).id(2, 3427764844600222368L);

        entityBuilder.entityDone();
    }

    /**
     * Home sales filter under entity id 48, with status and class strings, a Date of sale, and
     * nullable Long city, district and street ids. None of these ids is a ToOne, so they carry no
     * indexes.
     */
    private static void buildEntityHomeSalesFilterEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HomeSalesFilterEntity");
        entityBuilder.id(48, 1287276992274895062L).lastPropertyId(8, 438166251965383538L);
        entityBuilder.property("id", 6).id(1, 3708515852177901267L).flags(129);
        entityBuilder.property("status", 9).id(2, 2872402224499861497L);
        entityBuilder.property("dateOfSale", 10).id(3, 8899518306819218249L);
        entityBuilder.property("classType", 9).id(4, 5858027466613671288L);
        entityBuilder.property("cityId", 6).id(5, 5866940246181501072L).flags(2);
        entityBuilder.property("districtId", 6).id(6, 3127335033208919440L).flags(2);
        entityBuilder.property("streetId", 6).id(7, 1833889575047284486L).flags(2);
        entityBuilder.property("houseDesc", 9).id(8, 438166251965383538L);

        entityBuilder.entityDone();
    }

    /**
     * Housing complex row under entity id 105, with developer, location, media, price, deadline,
     * flags and plan columns. Ids 1 to 35 are all used, and officeId (id 35) is declared near the
     * top, right after videoUrls.
     */
    private static void buildEntityHousingComplexesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HousingComplexesEntity");
        entityBuilder.id(105, 7046813986041733034L).lastPropertyId(35, 2009277759457064106L);
        entityBuilder.property("id", 6).id(1, 1974791018539920526L).flags(129);
        entityBuilder.property("name", 9).id(2, 5720756435833378864L);
        entityBuilder.property("averageScore", 7).id(3, 7522161186207680422L).flags(2);
        entityBuilder.property("developerId", 6).id(4, 5868268256714340660L).flags(2);
        entityBuilder.property("developerName", 9).id(5, 6167414596277765452L);
        entityBuilder.property("videoUrls", 9).id(6, 6175990504665643376L).flags(2);
        entityBuilder.property("officeId", 6).id(35, 2009277759457064106L).flags(2);
        entityBuilder.property("city", 9).id(7, 3605226620378216668L);
        entityBuilder.property("cityId", 6).id(8, 4955659260990360149L).flags(2);
        entityBuilder.property("district", 9).id(9, 92993802021708870L);
        entityBuilder.property("street", 9).id(10, 834729096083735276L);
        entityBuilder.property("description", 9).id(11, 7286502738113335298L);
        entityBuilder.property("mainPhoto", 9).id(12, 2819770627218732191L);
        entityBuilder.property("photoUrls", 9).id(13, 2777107248911916050L).flags(2);
        entityBuilder.property("hasConstructionProgressPhoto", 1).id(14, 188248974439622821L).flags(2);
        // minFlatPrice and priceCurrencyId are primitive Long columns, so they read as 0 when
        // unset, while the flagged columns around them read as null.
        entityBuilder.property("minFlatPrice", 6).id(15, 6211754868203037060L);
        entityBuilder.property("priceCurrencyId", 6).id(16, 306022803222664042L);
        entityBuilder.property("isEscrow", 1).id(17, 5484018903456542459L).flags(2);
        entityBuilder.property("deadlineYear", 5).id(18, 2460549341787768852L).flags(2);
        entityBuilder.property("deadlineQuarter", 5).id(19, 6304839485391278050L).flags(2);
        entityBuilder.property("coordinates", 9).id(20, 8539512163097016159L).flags(2);
        entityBuilder.property("promotionsCount", 5).id(21, 3318606577855262712L).flags(2);
        entityBuilder.property("hasInstallmentTerms", 1).id(22, 8409154209356374101L).flags(2);
        entityBuilder.property("hasSalePrice", 1).id(23, 3559121255740678312L).flags(2);
        entityBuilder.property("officePhones", 9).id(24, 3135583574875117927L).flags(2);
        entityBuilder.property("genPlanLeased", 1).id(25, 5512502387398173194L).flags(2);
        entityBuilder.property("siteLink", 9).id(26, 1330658479021197241L);
        entityBuilder.property("isApartment", 1).id(27, 8543503548450472548L).flags(2);
        entityBuilder.property("metroStations", 9).id(28, 1644022111570834221L).flags(2);
        entityBuilder.property("walkingDistanceToMetro", 6).id(29, 8206134728960958050L).flags(2);
        entityBuilder.property("salesStart", 1).id(30, 4311383997824221217L).flags(2);
        entityBuilder.property("withoutDownPayment", 1).id(31, 6723352546575350848L).flags(2);
        entityBuilder.property("trenchMortgage", 1).id(32, 3794800923050990517L).flags(2);
        entityBuilder.property("generalPlans", 9).id(33, 8830783958573813318L).flags(2);
        entityBuilder.property("deadLinesByEntrances", 9).id(34, 4261828209868687194L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Id-and-name lookup under entity id 67. The extra space before the parameter list has no
     * effect.
     */
    private static void buildEntityInterregionalCityEntity (ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("InterregionalCityEntity");
        entityBuilder.id(67, 3573326232616189604L).lastPropertyId(2, 6268285766455433079L);
        entityBuilder.property("id", 6).id(1, 8099392885313855979L).flags(129);
        entityBuilder.property("name", 9).id(2, 6268285766455433079L);

        entityBuilder.entityDone();
    }

    /**
     * Entity id 108 with a single property, the self-assignable cityId key, so the row set is just
     * the list of city ids it stores. lastPropertyId(1, ...) points at that key.
     */
    private static void buildEntityJurCommissionInfoCitiesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("JurCommissionInfoCitiesEntity");
        entityBuilder.id(108, 1979350015321663992L).lastPropertyId(1, 4873837813438411123L);
        entityBuilder.property("cityId", 6).id(1, 4873837813438411123L).flags(129);

        entityBuilder.entityDone();
    }

    /**
     * Latest searches keyed by userId under entity id 29, so there is one row per user. contacts
     * and queries are Strings with flag 2, and dateUpdate is a Date.
     */
    private static void buildEntityLatestSearchesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LatestSearchesEntity");
        entityBuilder.id(29, 2345381429464160900L).lastPropertyId(4, 5725728803464496422L);
        entityBuilder.property("userId", 6).id(1, 6419155143648792871L).flags(129);
        entityBuilder.property("contacts", 9).id(2, 3203181863608723488L).flags(2);
        entityBuilder.property("queries", 9).id(3, 4949780759324463398L).flags(2);
        entityBuilder.property("dateUpdate", 10).id(4, 5725728803464496422L);

        entityBuilder.entityDone();
    }

    /**
     * Id-and-name lookup for lawyer ticket documents under entity id 40.
     */
    private static void buildEntityLawyerTicketDocumentEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LawyerTicketDocumentEntity");
        entityBuilder.id(40, 4181387578770271105L).lastPropertyId(2, 3768251771384425869L);
        entityBuilder.property("id", 6).id(1, 8973706725820641628L).flags(129);
        entityBuilder.property("name", 9).id(2, 3768251771384425869L);

        entityBuilder.entityDone();
    }

    /**
     * Message draft keyed by userId under entity id 43. With a self-assignable key, saving a new
     * draft for the same user replaces the earlier one.
     */
    private static void buildEntityMessageDraftEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MessageDraftEntity");
        entityBuilder.id(43, 6676639542404410859L).lastPropertyId(2, 8265178825785272116L);
        entityBuilder.property("userId", 6).id(1, 2772427595884701638L).flags(129);
        entityBuilder.property("message", 9).id(2, 8265178825785272116L);

        entityBuilder.entityDone();
    }

    /**
     * Metro station under entity id 16, with primitive Long subwayLineId and cityId and a name.
     * CreateObjectStateFlatEntity links here through its metroStation ToOne.
     */
    private static void buildEntityMetroStationEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MetroStationEntity");
        entityBuilder.id(16, 3554248445571089066L).lastPropertyId(4, 4531789395374180303L);
        entityBuilder.property("id", 6).id(1, 2323786358073932369L).flags(129);
        entityBuilder.property("subwayLineId", 6).id(2, 3911086770570672448L);
        entityBuilder.property("name", 9).id(3, 6153324504318745406L);
        entityBuilder.property("cityId", 6).id(4, 4531789395374180303L);

        entityBuilder.entityDone();
    }

    /**
     * Mortgage bank under entity id 84, with title, logos, header colour, four nullable Float
     * payment and rate columns, and programsIds held as a String with flag 2. Ids 1 to 10 are all
     * used.
     */
    private static void buildEntityMortgageBankEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MortgageBankEntity");
        entityBuilder.id(84, 4578666512986534073L).lastPropertyId(10, 8781121113815211012L);
        entityBuilder.property("id", 6).id(1, 4343286689111479789L).flags(129);
        entityBuilder.property("title", 9).id(2, 4958143386342909892L);
        entityBuilder.property("logo", 9).id(3, 2565997161528496014L);
        entityBuilder.property("logoRound", 9).id(4, 8327098609566143681L);
        entityBuilder.property("headerColor", 9).id(5, 5184654624046983489L);
        entityBuilder.property("paymentBank", 7).id(6, 5331784810042309993L).flags(2);
        entityBuilder.property("paymentVeltario", 7).id(7, 2481967703637676134L).flags(2);
        entityBuilder.property("percentBank", 7).id(8, 3406856573652293495L).flags(2);
        entityBuilder.property("percentVeltario", 7).id(9, 4559301458001382423L).flags(2);
        entityBuilder.property("programsIds", 9).id(10, 8781121113815211012L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Mortgage filter under entity id 32. Cost, term, initial sum, credit sum and initial percent
     * are each stored twice, as primitive Int columns (ids 3 to 7) and as primitive Long columns
     * (ids 13 to 17). Id 9 is unused, and lastPropertyId 18 is selectedType.
     */
    private static void buildEntityMortgageFilterEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MortgageFilterEntity");
        entityBuilder.id(32, 1779210578764138918L).lastPropertyId(18, 5261674720518129004L);
        entityBuilder.property("id", 6).id(1, 3200569650944837294L).flags(129);
        entityBuilder.property("cityId", 6).id(2, 6412001169117104899L);
        entityBuilder.property("cost", 5).id(3, 3961463576847532085L);
        entityBuilder.property("creditTerm", 5).id(4, 3159418069486812884L);
        entityBuilder.property("initialSum", 5).id(5, 5533280811947140283L);
        entityBuilder.property("creditSum", 5).id(6, 7903338755515932111L);
        entityBuilder.property("initialPercent", 5).id(7, 5243315995696784641L);
        entityBuilder.property("costLong", 6).id(13, 8584104741791925713L);
        entityBuilder.property("creditTermLong", 6).id(14, 1699753037214936812L);
        entityBuilder.property("initialSumLong", 6).id(15, 5112096829746437632L);
        entityBuilder.property("creditSumLong", 6).id(16, 187101826381893712L);
        entityBuilder.property("initialPercentLong", 6).id(17, 6504763472512208529L);
        entityBuilder.property("workExperience", 9).id(8, 288267512871000147L);
        entityBuilder.property("selectedType", 9).id(18, 5261674720518129004L);
        entityBuilder.property("socialPrograms", 9).id(10, 9118710065883963936L).flags(2);
        entityBuilder.property("selectedMethods", 9).id(11, 1133822438056648534L).flags(2);
        entityBuilder.property("selectedBanksIds", 9).id(12, 8528094033368633210L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Catalog under entity id 72, holding all its values in one String column with flag 2 under a
     * self-assignable key.
     */
    private static void buildEntityMortgageOnlineCatalogEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MortgageOnlineCatalogEntity");
        entityBuilder.id(72, 8097958591258590975L).lastPropertyId(2, 8039230450050697120L);
        entityBuilder.property("id", 6).id(1, 7520786423531923343L).flags(129);
        entityBuilder.property("values", 9).id(2, 8039230450050697120L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * New housing complex under entity id 4, with location, price, rating, per-room-count counts,
     * prices and minimum areas, deadline, amenity flags, media and scheme columns, plus a
     * standalone to-many relation to SpecialistEntity. Ids 2, 3 and 47 are unused, and
     * lastPropertyId 60 is isApartment. Unlike most entities with relations, it sets no entity
     * flags.
     */
    private static void buildEntityNewComplexEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewComplexEntity");
        entityBuilder.id(4, 1411041984226528388L).lastPropertyId(60, 3468662906849873521L);
        entityBuilder.property("id", 6).id(1, 3017235582231337707L).flags(129);
        entityBuilder.property("coordinates", 9).id(44, 340260369963049187L).flags(2);
        entityBuilder.property("mainPhoto", 9).id(4, 7844683758965394286L);
        entityBuilder.property("builder", 9).id(5, 6624340924750250710L);
        entityBuilder.property("street", 9).id(6, 8650508372036227460L);
        entityBuilder.property("district", 9).id(7, 2567598351441921819L);
        entityBuilder.property("name", 9).id(8, 2984233916745555159L);
        // Prices, rating, readiness and the per-room-count minimums are nullable Float columns,
        // while the flat counts are nullable Int columns.
        entityBuilder.property("priceMin", 7).id(9, 1539430555588299882L).flags(2);
        entityBuilder.property("currencySymbol", 9).id(10, 6779314099589404246L);
        entityBuilder.property("rating", 7).id(11, 6337687133997805475L).flags(2);
        entityBuilder.property("percentReady", 7).id(12, 1807539204132546646L).flags(2);
        entityBuilder.property("description", 9).id(13, 8546988528642832697L);
        entityBuilder.property("studioFlatsCount", 5).id(52, 1721611957890635547L).flags(2);
        entityBuilder.property("studioPriceMin", 7).id(53, 8926210005237098034L).flags(2);
        entityBuilder.property("studioSquareMin", 7).id(54, 6406680669108901842L).flags(2);
        entityBuilder.property("oneRoomFlatsCount", 5).id(14, 4195550491548715281L).flags(2);
        entityBuilder.property("oneRoomPriceMin", 7).id(15, 753095872872721109L).flags(2);
        entityBuilder.property("oneRoomSquareMin", 7).id(16, 3526854842675739825L).flags(2);
        entityBuilder.property("twoRoomsFlatsCount", 5).id(17, 532294926891256704L).flags(2);
        entityBuilder.property("twoRoomsPriceMin", 7).id(18, 3894773464632076027L).flags(2);
        entityBuilder.property("twoRoomsSquareMin", 7).id(19, 7586071145429187218L).flags(2);
        entityBuilder.property("threeRoomsFlatsCount", 5).id(20, 1411059634290481359L).flags(2);
        entityBuilder.property("threeRoomsPriceMin", 7).id(21, 4896628526020111513L).flags(2);
        entityBuilder.property("threeRoomsSquareMin", 7).id(22, 7798593776209526028L).flags(2);
        entityBuilder.property("fourRoomsFlatsCount", 5).id(23, 1458784418314440903L).flags(2);
        entityBuilder.property("fourRoomsPriceMin", 7).id(24, 6511401934776784306L).flags(2);
        entityBuilder.property("fourRoomsSquareMin", 7).id(25, 3245649962089665676L).flags(2);
        entityBuilder.property("deadlineYear", 5).id(26, 7580194961131169502L).flags(2);
        entityBuilder.property("deadlineQuarter", 5).id(27, 8595582459556276932L).flags(2);
        entityBuilder.property("houseIsReady", 1).id(28, 4586487935578370349L).flags(2);
        entityBuilder.property("walls", 9).id(29, 6302003014812228894L);
        entityBuilder.property("hasInstallment", 1).id(30, 4213432387920456422L).flags(2);
        entityBuilder.property("openedYard", 1).id(31, 3605599804740612491L).flags(2);
        entityBuilder.property("parking", 1).id(32, 7754211230029841956L).flags(2);
        entityBuilder.property("guestParking", 1).id(33, 8712165080522104385L).flags(2);
        entityBuilder.property("elevator", 1).id(34, 9037565070215568340L).flags(2);
        entityBuilder.property("cargoElevator", 1).id(35, 6140756030421428843L).flags(2);
        entityBuilder.property("photoUrls", 9).id(36, 1370976221027051342L).flags(2);
        entityBuilder.property("builderId", 6).id(37, 6216135627409766410L).flags(2);
        entityBuilder.property("isViewed", 1).id(38, 6883426649065553203L).flags(2);
        entityBuilder.property("city", 9).id(39, 4820841278643897493L);
        entityBuilder.property("cityId", 6).id(40, 490610330171446684L).flags(2);
        entityBuilder.property("viewsCount", 5).id(41, 6070475770097589627L);
        entityBuilder.property("link", 9).id(42, 2672284622876126890L);
        entityBuilder.property("officePhone", 9).id(45, 7283393146293175702L);
        entityBuilder.property("metroStations", 9).id(43, 2230269391101779769L).flags(2);
        entityBuilder.property("videoUrls", 9).id(46, 6563650777771377550L).flags(2);
        entityBuilder.property("newComplexActionsCount", 5).id(48, 3257312651459877401L).flags(2);
        entityBuilder.property("airpanoramsLink", 9).id(51, 1101749660994079423L);
        entityBuilder.property("videoDistrict", 9).id(49, 1666203502948042690L);
        entityBuilder.property("isShowStartSaleLabel", 1).id(50, 685491191660345761L);
        entityBuilder.property("hasConstructionProgressPhotos", 1).id(55, 217990281986279219L).flags(2);
        entityBuilder.property("characteristics", 9).id(56, 5028020223574109896L).flags(2);
        entityBuilder.property("isEscrow", 1).id(57, 5395549994905700452L).flags(2);
        entityBuilder.property("isApartment", 1).id(60, 3468662906849873521L).flags(2);
        entityBuilder.property("scheme", 9).id(58, 6344571286843508530L);
        // schemeCoord is stored as a single String with flag 2, the last declared property,
        // although its id is 59.
        entityBuilder.property("schemeCoord", 9).id(59, 2574192117324935107L).flags(2);

        // Standalone to-many relation "specialists" with relation id 1 and uid
        // 7768809585232600629L. Its target is entity 3 with uid 631640289266455043L, which matches
        // the header of SpecialistEntity. Relation id 1 is the lowest relation id in the model.
        entityBuilder.relation("specialists", 1, 7768809585232600629L, 3, 631640289266455043L);

        entityBuilder.entityDone();
    }

    /**
     * Flat in a new house under entity id 2, with location, floor, price, discount, commission,
     * sale, layout, media and selection flags, plus a ToOne link to SpecialistEntity. Only id 11
     * between 1 and 51 is unused, and lastPropertyId 51 is newHouseName.
     */
    private static void buildEntityNewHouseFlatEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewHouseFlatEntity");
        entityBuilder.id(2, 1962227755068991124L).lastPropertyId(51, 3111268862804990907L);
        // Entity flag 1 (USE_NO_ARG_CONSTRUCTOR) applies.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2447309428455273219L).flags(129);
        // newHouseId is a String, while newcomplexId further down is a nullable Long. The two
        // parent ids are held in different types.
        entityBuilder.property("newHouseId", 9).id(2, 177059318644537765L);
        entityBuilder.property("entranceNumber", 5).id(3, 6787828794845692554L);
        entityBuilder.property("floor", 5).id(4, 6941812222737077583L);
        entityBuilder.property("floors", 5).id(5, 2456657633067266764L);
        entityBuilder.property("numberOnFloor", 5).id(6, 9079291549710505386L);
        // price, priceDiscount and pricePerSquareMeter are primitive Long columns, so an unset
        // price reads as 0.
        entityBuilder.property("price", 6).id(7, 8441480353949827492L);
        entityBuilder.property("status", 9).id(42, 1133803014368061917L);
        entityBuilder.property("hasDiscount", 1).id(8, 6155506685700194083L);
        entityBuilder.property("priceDiscount", 6).id(9, 5743069336420648513L);
        entityBuilder.property("rooms", 9).id(10, 3307965981091650401L);
        entityBuilder.property("square", 7).id(46, 603015394856555420L).flags(2);
        entityBuilder.property("isStudio", 1).id(45, 5002016430519651129L);
        entityBuilder.property("commission", 9).id(12, 944622392762115565L);
        entityBuilder.property("isPercentCommission", 1).id(13, 3925690479711295227L).flags(2);
        entityBuilder.property("pricePerSquareMeter", 6).id(14, 1477586595223260453L);
        entityBuilder.property("soldDate", 6).id(43, 4332998492933536126L).flags(2);
        entityBuilder.property("soldPrice", 6).id(44, 3741280684081852576L).flags(2);
        entityBuilder.property("layout", 9).id(15, 1639059633215453005L);
        entityBuilder.property("shareHolder", 1).id(16, 1352059237814672573L);
        entityBuilder.property("fromContractor", 1).id(39, 3939662369389723753L);
        entityBuilder.property("ceilingHeight", 9).id(17, 6969026141223246877L);
        entityBuilder.property("decoration", 9).id(18, 3540529463824734274L);
        entityBuilder.property("window", 9).id(19, 695918799085763608L);
        entityBuilder.property("isWanted", 1).id(20, 8174022119581133523L);
        entityBuilder.property("link", 9).id(21, 5932771521563708292L);
        entityBuilder.property("isSelected", 1).id(22, 3443681781135214612L);
        entityBuilder.property("isNarrow", 1).id(23, 1078986459251792479L);
        entityBuilder.property("isFavorite", 1).id(24, 6523851399510909284L);
        entityBuilder.property("isCompared", 1).id(50, 2115179660205306115L);
        entityBuilder.property("newcomplexName", 9).id(25, 1484047969328019885L);
        entityBuilder.property("address", 9).id(26, 7324325220030656129L);
        entityBuilder.property("currencySymbol", 9).id(27, 2108385916770517368L);
        entityBuilder.property("cityId", 9).id(28, 240097466033827348L);
        entityBuilder.property("sectionName", 9).id(29, 1465913690801483998L);
        entityBuilder.property("virtualLayoutUrl", 9).id(30, 1919100929408849806L);
        entityBuilder.property("newcomplexId", 6).id(31, 1985720826684620906L).flags(2);
        entityBuilder.property("newHouseName", 9).id(51, 3111268862804990907L);
        entityBuilder.property("flatLink", 9).id(32, 6347819476912862396L);
        // metroStationId is a plain nullable Long with no ToOne, unlike the metro station link in
        // CreateObjectStateFlatEntity.
        entityBuilder.property("metroStationId", 6).id(33, 5471959563479104674L).flags(2);
        entityBuilder.property("timeToMetro", 5).id(34, 8334489044943275077L).flags(2);
        entityBuilder.property("flatNumber", 9).id(36, 1598324954480600265L);
        entityBuilder.property("isSelectedForCollections", 1).id(37, 471591593721989468L);
        entityBuilder.property("floorPlanUrl", 9).id(38, 7389699480909152312L);
        entityBuilder.property("isActive", 1).id(40, 1300510738111855200L);
        entityBuilder.property("linkViewFromWindows", 9).id(41, 6656948088732667853L);
        entityBuilder.property("useInRies", 1).id(47, 7118169151919842912L);
        entityBuilder.property("showOnSite", 1).id(48, 6864237911586090328L);
        entityBuilder.property("isApartments", 1).id(49, 4905729100362298734L);
        // Specialist link with indexId 2, skipping rows with key 0.
        entityBuilder.property("specialistId", "SpecialistEntity", "specialist", 11).id(35, 5323778166697225992L).flags(1544).indexId(2, 7650887003485049740L);

        entityBuilder.entityDone();
    }

    /**
     * News item under entity id 97, with header, text, author, a chat switch, a nullable Long
     * date, a read marker, a comment limit and attachments held as a String with flag 2. Ids 1 to
     * 10 are all used.
     */
    private static void buildEntityNewsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewsEntity");
        entityBuilder.id(97, 825398751263534620L).lastPropertyId(10, 4628212000554260982L);
        entityBuilder.property("id", 6).id(1, 4528352502662991707L).flags(129);
        entityBuilder.property("header", 9).id(2, 2142389703914416963L);
        entityBuilder.property("text", 9).id(3, 117618719046005630L);
        entityBuilder.property("authorFio", 9).id(4, 3324971464333382512L);
        entityBuilder.property("authorAvatar", 9).id(5, 5860007981487242048L);
        entityBuilder.property("chatAllowed", 1).id(6, 2711384092616225015L);
        entityBuilder.property("date", 6).id(7, 1043182569953568075L).flags(2);
        entityBuilder.property("newsReadId", 6).id(8, 7145488854470988516L);
        entityBuilder.property("commentsLimit", 5).id(9, 6545027644687414983L);
        entityBuilder.property("attachments", 9).id(10, 4628212000554260982L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Additional block settings under entity id 109, qualified by cityId, classes, action and
     * accessRole. active is stored as a String, not a Bool.
     */
    private static void buildEntityObjectAdditionalBlockEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ObjectAdditionalBlockEntity");
        entityBuilder.id(109, 2369162815399969109L).lastPropertyId(7, 6134563232660373046L);
        entityBuilder.property("id", 6).id(1, 6897905467865265429L).flags(129);
        entityBuilder.property("active", 9).id(2, 3397794839254377042L);
        entityBuilder.property("cityId", 6).id(3, 6097338219849712893L);
        entityBuilder.property("classes", 9).id(4, 2955130070859230024L);
        entityBuilder.property("action", 9).id(5, 9190925498155388837L);
        entityBuilder.property("accessRole", 9).id(6, 1987860736124802857L);
        entityBuilder.property("blocks", 9).id(7, 6134563232660373046L);

        entityBuilder.entityDone();
    }

    /**
     * Object row under entity id 98, with type, status, office, price and old price with their
     * currency ids, media, sizes, floors, flags, address and responsible person. Ids 20 and 28 are
     * unused, and lastPropertyId 29 is officeId.
     */
    private static void buildEntityObjectEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ObjectEntity");
        entityBuilder.id(98, 1606261060526312469L).lastPropertyId(29, 7378645131648732837L);
        entityBuilder.property("id", 6).id(1, 1311663203951327053L).flags(129);
        entityBuilder.property("typeId", 6).id(2, 593595486861698967L);
        entityBuilder.property("ticketTypeId", 6).id(27, 6974745124572283509L);
        // typeId, ticketTypeId, statusId, price and priceCurrencyId are primitive Long columns, so
        // they read as 0 when unset rather than null.
        entityBuilder.property("statusId", 6).id(3, 8557637100187730595L);
        entityBuilder.property("officeId", 6).id(29, 7378645131648732837L).flags(2);
        entityBuilder.property("price", 6).id(4, 3555718763715299149L);
        entityBuilder.property("priceCurrencyId", 6).id(5, 4729301049468439674L);
        entityBuilder.property("oldPrice", 6).id(6, 4263747612208323985L).flags(2);
        entityBuilder.property("oldPriceCurrencyId", 6).id(7, 1093740206945919548L).flags(2);
        entityBuilder.property("photos", 9).id(8, 6737577595679147548L).flags(2);
        entityBuilder.property("layouts", 9).id(21, 1126015573016125095L).flags(2);
        entityBuilder.property("square", 7).id(9, 6214057530135709883L).flags(2);
        entityBuilder.property("landSquare", 7).id(10, 2555842363669652197L).flags(2);
        entityBuilder.property("houseSquare", 7).id(11, 3077290590397422362L).flags(2);
        entityBuilder.property("floorNumber", 5).id(12, 4413304833589115286L).flags(2);
        entityBuilder.property("floorsCount", 5).id(13, 4302883859264683105L).flags(2);
        entityBuilder.property("objectId", 6).id(19, 4656901878662398700L).flags(2);
        entityBuilder.property("width", 7).id(14, 6919952957988528837L).flags(2);
        entityBuilder.property("height", 7).id(15, 2477033047982920745L).flags(2);
        entityBuilder.property("length", 7).id(16, 5342783573937855676L).flags(2);
        entityBuilder.property("roomsCount", 5).id(17, 238012679930224565L).flags(2);
        entityBuilder.property("isStudio", 1).id(24, 713552583074780127L);
        entityBuilder.property("hasSitePhotosOrReadyLayouts", 1).id(25, 3487868187617093459L);
        entityBuilder.property("urgentSale", 1).id(26, 3922316036265493908L);
        entityBuilder.property("address", 9).id(18, 3663878770624089827L).flags(2);
        entityBuilder.property("responsible", 9).id(22, 1483565344215574473L).flags(2);
        entityBuilder.property("objectDescription", 9).id(23, 9114420391664551200L);

        entityBuilder.entityDone();
    }

    /**
     * Story entry under entity id 111. Unlike most entities, its key lets the store assign ids.
     * The info column is a String with flag 2, and createdAt and updatedAt are nullable Long
     * columns. Id 7 is unused, and lastPropertyId 13 is storiesContentTypeId.
     */
    private static void buildEntityObjectStoriesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ObjectStoriesEntity");
        entityBuilder.id(111, 7393073396522343709L).lastPropertyId(13, 2697175557249574707L);
        // Flags 1 is PropertyFlags.ID without ID_SELF_ASSIGNABLE, so keys come from the store. An
        // object put with id 0 is given the next key, and the story's own identifier lives in the
        // separate idStory String.
        entityBuilder.property("id", 6).id(1, 2496639123235820498L).flags(1);
        entityBuilder.property("idStory", 9).id(2, 8655953436046289062L);
        entityBuilder.property("videoLink", 9).id(3, 3401419319678240264L);
        entityBuilder.property("previewImageLink", 9).id(4, 3875681654575553879L);
        entityBuilder.property("info", 9).id(5, 6377597555137678353L).flags(2);
        entityBuilder.property("uploaderId", 6).id(6, 8845806034216610423L);
        entityBuilder.property("createdAt", 6).id(8, 8393827131114099615L).flags(2);
        entityBuilder.property("updatedAt", 6).id(9, 898642164272226627L).flags(2);
        // viewedCounter is a String, so any arithmetic on it needs parsing first.
        entityBuilder.property("viewedCounter", 9).id(10, 2401244517860775037L);
        entityBuilder.property("userFio", 9).id(11, 6348404384304023876L);
        entityBuilder.property("userPhoto", 9).id(12, 8975911836261205552L);
        entityBuilder.property("storiesContentTypeId", 5).id(13, 2697175557249574707L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Office under entity id 22, with address, a nullable cityId, nullable Float lat and lng, two
     * phone lists held as Strings with flag 2, website and mnemonic. Id 8 is unused, and
     * lastPropertyId 10 is mnemonic.
     */
    private static void buildEntityOfficeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OfficeEntity");
        entityBuilder.id(22, 7026711955686970812L).lastPropertyId(10, 4206007548804735370L);
        // Entity flag 1 (USE_NO_ARG_CONSTRUCTOR) is set even though the entity has no relation
        // properties.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7346127701604134540L).flags(129);
        entityBuilder.property("address", 9).id(2, 8098524510034955569L);
        entityBuilder.property("cityId", 6).id(3, 2709566343447468904L).flags(2);
        entityBuilder.property("lat", 7).id(4, 5979008426107438431L).flags(2);
        entityBuilder.property("lng", 7).id(5, 2565642501035794602L).flags(2);
        entityBuilder.property("officePhones", 9).id(6, 2138173788740874689L).flags(2);
        entityBuilder.property("officePhonesNew", 9).id(9, 5691124095697348398L).flags(2);
        entityBuilder.property("website", 9).id(7, 5785275914918888885L);
        entityBuilder.property("mnemonic", 9).id(10, 4206007548804735370L);

        entityBuilder.entityDone();
    }

    /**
     * Failed file upload record under entity id 62, with channel, name, URL, size, a loaded flag
     * and a Date. The key uses flags 1 alone, so the store assigns keys on put.
     */
    private static void buildEntityOmniErrorFileEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OmniErrorFileEntity");
        entityBuilder.id(62, 4269232707284648031L).lastPropertyId(7, 7004083902191701887L);
        entityBuilder.property("id", 6).id(1, 5861484778533524451L).flags(1);
        entityBuilder.property("channelId", 6).id(2, 5854610106067284971L);
        entityBuilder.property("name", 9).id(3, 2896840439371091027L);
        entityBuilder.property("url", 9).id(4, 613777079796263593L);
        entityBuilder.property("size", 6).id(5, 6127934195380649504L);
        entityBuilder.property("isLoaded", 1).id(6, 8290905238021471787L);
        entityBuilder.property("addDate", 10).id(7, 7004083902191701887L);

        entityBuilder.entityDone();
    }

    /**
     * Failed message record under entity id 63, keyed by a store-assigned id (flags 1), with a
     * channel id, the text and a Date.
     */
    private static void buildEntityOmniErrorMessageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OmniErrorMessageEntity");
        entityBuilder.id(63, 7900756236282612492L).lastPropertyId(4, 1114236732249138710L);
        entityBuilder.property("id", 6).id(1, 8772199012768602980L).flags(1);
        entityBuilder.property("channelId", 6).id(2, 1209952549704238102L);
        entityBuilder.property("message", 9).id(3, 3691714625311691906L);
        entityBuilder.property("addDate", 10).id(4, 1114236732249138710L);

        entityBuilder.entityDone();
    }

    /**
     * Contract template under entity id 91, with a self-assignable key, a separate primitive Int
     * templateId and a title. Because templateId is not the key, two rows can hold the same
     * templateId.
     */
    private static void buildEntityOnlineContractTemplateEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OnlineContractTemplateEntity");
        entityBuilder.id(91, 6383981250439892926L).lastPropertyId(3, 4499235935757906246L);
        entityBuilder.property("id", 6).id(1, 5399467299820613332L).flags(129);
        entityBuilder.property("templateId", 5).id(2, 759160264483049179L);
        entityBuilder.property("title", 9).id(3, 4499235935757906246L);

        entityBuilder.entityDone();
    }

    /**
     * Photographing ticket under entity id 44, with parent id, client and estate held as Strings
     * with flag 2, a nullable Long dateTime, a nullable specialistId, call flags, notes and
     * status. specialistId here is a plain column, not a ToOne, so it has no index.
     */
    private static void buildEntityPhotographingTicketEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PhotographingTicketEntity");
        entityBuilder.id(44, 2331688700977126577L).lastPropertyId(13, 5314523031167315104L);
        entityBuilder.property("id", 6).id(1, 1789819480255699768L).flags(129);
        // parentId has id 12 but is declared second. lastPropertyId 13 goes to
        // isSuccessfullyClosed at the end.
        entityBuilder.property("parentId", 6).id(12, 2612577145449308421L).flags(2);
        entityBuilder.property("client", 9).id(2, 3782586424720843055L).flags(2);
        entityBuilder.property("estate", 9).id(3, 1322273281048435009L).flags(2);
        entityBuilder.property("dateTime", 6).id(4, 6867489504553274168L).flags(2);
        entityBuilder.property("specialistId", 6).id(5, 5330167487020582690L).flags(2);
        entityBuilder.property("isNeedToCallClient", 1).id(6, 8051989350779946500L);
        entityBuilder.property("isNeedToCallRealtor", 1).id(7, 3269154056634396206L);
        entityBuilder.property("isNeedToCallLodgers", 1).id(8, 7586440174271669619L);
        entityBuilder.property("notes", 9).id(9, 2378657652910987052L).flags(2);
        entityBuilder.property("commentFromRealtor", 9).id(10, 7649579849590543930L);
        entityBuilder.property("status", 9).id(11, 3588532244909024637L);
        entityBuilder.property("isSuccessfullyClosed", 1).id(13, 5314523031167315104L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Position lookup under entity id 24, with a self-assignable key and a name.
     */
    private static void buildEntityPositionEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PositionEntity");
        entityBuilder.id(24, 7562379722841879947L).lastPropertyId(2, 3709867879975170565L);
        entityBuilder.property("id", 6).id(1, 1275620803321843385L).flags(129);
        entityBuilder.property("name", 9).id(2, 3709867879975170565L);

        entityBuilder.entityDone();
    }

    /**
     * Bank program under entity id 83, with bank details, nullable Float rates, payments,
     * commissions and overpayments, age and work limits, credit range and several value lists held
     * as Strings with flag 2. Ids 1 to 33 are all used.
     */
    private static void buildEntityProgramEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProgramEntity");
        entityBuilder.id(83, 556459307951920417L).lastPropertyId(33, 6307434749450395828L);
        entityBuilder.property("id", 6).id(1, 2818191449636547738L).flags(129);
        entityBuilder.property("description", 9).id(2, 6895574736285151970L);
        entityBuilder.property("bankId", 6).id(3, 2011844708058665602L).flags(2);
        entityBuilder.property("bankTitle", 9).id(4, 1145220580833790602L);
        entityBuilder.property("bankLogo", 9).id(5, 5813148347975061886L);
        entityBuilder.property("bankLogoRound", 9).id(6, 9219731254293054688L);
        entityBuilder.property("rateBank", 7).id(7, 9028825803357770447L).flags(2);
        entityBuilder.property("rateVeltario", 7).id(8, 2866148229236767836L).flags(2);
        entityBuilder.property("payBank", 7).id(9, 7881078734935302275L).flags(2);
        entityBuilder.property("payVeltario", 7).id(10, 6557951396215628212L).flags(2);
        entityBuilder.property("bankCommission", 7).id(11, 2815709679432395771L).flags(2);
        entityBuilder.property("bankCommissionInPerc", 7).id(12, 5489285490608448938L).flags(2);
        entityBuilder.property("overpayBank", 7).id(13, 1868808355072979624L).flags(2);
        entityBuilder.property("overpayVeltario", 7).id(14, 2878501947468461122L).flags(2);
        entityBuilder.property("shortDescription", 9).id(15, 7983671706719458096L);
        entityBuilder.property("additionalDescription", 9).id(16, 4893355358303916018L);
        entityBuilder.property("minAge", 6).id(17, 7382594566859363669L).flags(2);
        entityBuilder.property("maxAge", 6).id(18, 3204500611479618691L).flags(2);
        entityBuilder.property("citizenship", 9).id(19, 379515973584976820L);
        entityBuilder.property("registrationTypeValues", 9).id(20, 3180413389995151148L).flags(2);
        entityBuilder.property("minimalWorkTerm", 7).id(21, 8766628027429052794L).flags(2);
        entityBuilder.property("totalWorkTerm", 7).id(22, 1281674296847072530L).flags(2);
        entityBuilder.property("availabilityGuarantors", 5).id(23, 8186654328603588838L).flags(2);
        entityBuilder.property("paymentTypeValues", 9).id(24, 6006527018593150534L).flags(2);
        // beforeEndCloseWithNoSanctions (id 25) is a nullable Int. Its title is stored separately
        // under id 33, declared on the next line.
        entityBuilder.property("beforeEndCloseWithNoSanctions", 5).id(25, 5107839767489134675L).flags(2);
        entityBuilder.property("beforeEndCloseWithNoSanctionsTitle", 9).id(33, 6307434749450395828L);
        entityBuilder.property("minBeforeClosePayment", 9).id(26, 3916807327761517512L);
        entityBuilder.property("creditDepositValues", 9).id(27, 7838036111670671252L).flags(2);
        entityBuilder.property("minCreditValue", 6).id(28, 1453591354978367461L).flags(2);
        entityBuilder.property("maxCreditValue", 6).id(29, 8033577697844166383L).flags(2);
        entityBuilder.property("mainIncomeTypeValues", 9).id(30, 8235652160602914516L).flags(2);
        entityBuilder.property("interestRates", 9).id(31, 3721115821124304183L).flags(2);
        entityBuilder.property("logoColor", 9).id(32, 4227939276607688450L);

        entityBuilder.entityDone();
    }

    /**
     * Questionnaire fields under entity id 74, with all fields kept in one String column with flag
     * 2 under a self-assignable key.
     */
    private static void buildEntityQuestionnaireFieldsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("QuestionnaireFieldsEntity");
        entityBuilder.id(74, 8893127943856334905L).lastPropertyId(2, 314403595668948166L);
        entityBuilder.property("id", 6).id(1, 1896057879285566673L).flags(129);
        entityBuilder.property("fields", 9).id(2, 314403595668948166L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Questionnaire fill state under entity id 75, with six primitive Bool markers for the
     * sections started. An unset marker reads as false.
     */
    private static void buildEntityQuestionnaireFillStateEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("QuestionnaireFillStateEntity");
        entityBuilder.id(75, 2568174140638873474L).lastPropertyId(7, 4393755805689689514L);
        entityBuilder.property("id", 6).id(1, 5262716576437163903L).flags(129);
        entityBuilder.property("isMortgageParamsStartFilling", 1).id(2, 5731037649220428475L);
        entityBuilder.property("isPersonalDataStartFilling", 1).id(3, 5110280287865350203L);
        entityBuilder.property("isJobInfoStartFilling", 1).id(4, 2329174384710559583L);
        entityBuilder.property("isPropertyStartFilling", 1).id(5, 7398671271534896080L);
        entityBuilder.property("isFamilyStatusStartFilling", 1).id(6, 8220723790688021699L);
        entityBuilder.property("isDocumentStartFilling", 1).id(7, 4393755805689689514L);

        entityBuilder.entityDone();
    }

    /**
     * Questionnaire table field under entity id 73, with primitive Long borrowerId and typeId, a
     * primitive Int itemNumber, and fields held as a String with flag 2. lastPropertyId 5 matches
     * fields.
     */
    private static void buildEntityQuestionnaireTableFieldEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("QuestionnaireTableFieldEntity");
        entityBuilder.id(73, 1679683058048656492L).lastPropertyId(5, 3508211706772815560L);
        entityBuilder.property("id", 6).id(1, 3395429899608632355L).flags(129);
        entityBuilder.property("borrowerId", 6).id(2, 7935450378227253130L);
        entityBuilder.property("typeId", 6).id(3, 3820188892615311841L);
        entityBuilder.property("itemNumber", 5).id(4, 2543365172412553415L);
        entityBuilder.property("fields", 9).id(5, 3508211706772815560L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Entity id 77 pairing a self-assignable key with a primitive Long riesId.
     */
    private static void buildEntityRelatedCitiesSpaceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RelatedCitiesSpaceEntity");
        entityBuilder.id(77, 4620938069527874151L).lastPropertyId(2, 1302810828000439542L);
        entityBuilder.property("id", 6).id(1, 3776241465493693479L).flags(129);
        entityBuilder.property("riesId", 6).id(2, 1302810828000439542L);

        entityBuilder.entityDone();
    }

    /**
     * Ticket row under entity id 30, with address parts, type, client and phone data, child ticket
     * lists, contracts, programs, delays, visits and show counts. Many list-like columns are
     * Strings with flag 2. lastPropertyId 91 is isHotClient. Many ids below it are absent, for
     * example 13 to 16, 23, 24 and 61 to 84.
     */
    private static void buildEntityRiesTicketEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RiesTicketEntity");
        entityBuilder.id(30, 3763060150122220960L).lastPropertyId(91, 4066428868835295860L);
        entityBuilder.property("id", 6).id(1, 6458290996607467835L).flags(129);
        // dateCreated, closeDate, delayDate and visitDate are Date columns (code 10), while most
        // other time values in the model are plain Long columns.
        entityBuilder.property("dateCreated", 10).id(2, 8815035262749201073L);
        entityBuilder.property("status", 9).id(3, 5375831093953614779L);
        entityBuilder.property("isSuccessfullyClosed", 1).id(44, 7859866135574628294L).flags(2);
        entityBuilder.property("closeDate", 10).id(41, 6022618604478610543L);
        entityBuilder.property("objectId", 6).id(4, 1882844308822196329L).flags(2);
        entityBuilder.property("objectCityId", 6).id(45, 2449738518019940620L).flags(2);
        entityBuilder.property("streetId", 6).id(5, 2623774065000216991L).flags(2);
        entityBuilder.property("streetName", 9).id(6, 7495264958667664L);
        entityBuilder.property("districtId", 6).id(46, 982693233366930091L).flags(2);
        entityBuilder.property("districtName", 9).id(47, 2559905672374955246L);
        entityBuilder.property("houseNum", 9).id(7, 4083645512992049367L);
        entityBuilder.property("houseChar", 9).id(8, 8693716101971236714L);
        entityBuilder.property("houseCorpus", 9).id(9, 6927603643194263192L);
        entityBuilder.property("houseBuilding", 9).id(10, 3675569731508668099L);
        entityBuilder.property("porch", 9).id(49, 2584006016811034851L);
        entityBuilder.property("typeId", 6).id(11, 5850538506371711239L);
        entityBuilder.property("isInterregional", 1).id(50, 6177879178625844553L);
        entityBuilder.property("typeName", 9).id(12, 8876681472025975828L);
        // client has id 85 but is declared among the low ids. Ids 85 to 91 are spread through the
        // list rather than kept at the end.
        entityBuilder.property("client", 9).id(85, 5940612104613488135L).flags(2);
        entityBuilder.property("phones", 9).id(17, 6158909571262001297L).flags(2);
        entityBuilder.property("objectStatus", 9).id(18, 3306457585585091668L);
        entityBuilder.property("childTickets", 9).id(19, 6726412820306164229L).flags(2);
        entityBuilder.property("notes", 9).id(20, 2519858811183485961L).flags(2);
        entityBuilder.property("childBuyList", 9).id(21, 1256720659228324400L).flags(2);
        entityBuilder.property("childSellList", 9).id(22, 5402719818634114543L).flags(2);
        entityBuilder.property("parentId", 6).id(25, 8770503787209192023L).flags(2);
        entityBuilder.property("parentTypeId", 6).id(37, 7028733253096866865L).flags(2);
        entityBuilder.property("contracts", 9).id(30, 5030727922630978946L).flags(2);
        entityBuilder.property("cityId", 6).id(27, 9005964312242895041L).flags(2);
        entityBuilder.property("staffId", 6).id(28, 4896953589669402662L).flags(2);
        entityBuilder.property("programs", 9).id(29, 529134055692361605L).flags(2);
        entityBuilder.property("isDelay", 1).id(31, 4399869693767003551L).flags(2);
        entityBuilder.property("delayDate", 10).id(32, 3884246694561132768L);
        entityBuilder.property("insurancePrograms", 9).id(34, 6244010030489260740L).flags(2);
        entityBuilder.property("evaluationTicket", 9).id(48, 3723067219334365410L).flags(2);
        entityBuilder.property("auditTicket", 9).id(35, 9005305732874532997L).flags(2);
        entityBuilder.property("security", 9).id(36, 1652403311681581153L).flags(2);
        entityBuilder.property("compilationIds", 9).id(38, 3005796198154372528L).flags(2);
        // buyerShowsCount and sellerShowsCount are Strings with flag 2, not numbers, despite being
        // counts.
        entityBuilder.property("buyerShowsCount", 9).id(39, 6420329238387315662L).flags(2);
        entityBuilder.property("sellerShowsCount", 9).id(40, 1096178480386571039L).flags(2);
        entityBuilder.property("interregionalTicket", 9).id(51, 653635648891250460L).flags(2);
        entityBuilder.property("isInterregionalAppealCity", 1).id(52, 4043764119803334711L).flags(2);
        entityBuilder.property("buyTicketId", 6).id(53, 8393860803386029213L).flags(2);
        entityBuilder.property("sellTicketId", 6).id(54, 4177266954866970489L).flags(2);
        entityBuilder.property("pikIntegration", 1).id(55, 4577237730422696625L).flags(2);
        entityBuilder.property("isVisitAvailable", 1).id(58, 5144076993981143999L).flags(2);
        entityBuilder.property("isVisited", 1).id(59, 210854986896508602L).flags(2);
        entityBuilder.property("visitDate", 10).id(60, 8539170885848884019L);
        entityBuilder.property("ticketName", 9).id(89, 6015035838363694456L);
        entityBuilder.property("isSourceCompany", 1).id(86, 6415746726111355525L).flags(2);
        entityBuilder.property("isSelectionsExist", 1).id(87, 988579882160406399L).flags(2);
        entityBuilder.property("isShowsExist", 1).id(88, 9070787160714935875L).flags(2);
        entityBuilder.property("hasRisk", 1).id(90, 8505141941883630549L).flags(2);
        entityBuilder.property("isHotClient", 1).id(91, 4066428868835295860L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * City entry under entity id 114, with a self-assignable key and a name.
     */
    private static void buildEntitySearchCitySpaceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchCitySpaceEntity");
        entityBuilder.id(114, 6548048934450848851L).lastPropertyId(2, 6560750219881323507L);
        entityBuilder.property("id", 6).id(1, 1878763868924949385L).flags(129);
        entityBuilder.property("name", 9).id(2, 6560750219881323507L);

        entityBuilder.entityDone();
    }

    /**
     * Search history entry under entity id 99, with a Date, a primitive isCurrent flag and a ToOne
     * link to the saved filter.
     */
    private static void buildEntitySearchHistoryEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchHistoryEntity");
        entityBuilder.id(99, 936262066854235519L).lastPropertyId(4, 7587615580407738423L);
        // Entity flag 1 (USE_NO_ARG_CONSTRUCTOR) applies.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5968201109727697761L).flags(129);
        entityBuilder.property("date", 10).id(2, 4116304495516167985L);
        entityBuilder.property("isCurrent", 1).id(3, 7337410538237314660L);
        // Filter link to SpaceSearchFilterEntity, indexed as indexId 24 and skipping key 0. The
        // target's key is assigned by the store (flags 1), so the linked id is the one the filter
        // received when it was put.
        entityBuilder.property("filterId", "SpaceSearchFilterEntity", "filter", 11).id(4, 7587615580407738423L).flags(1544).indexId(24, 4546991282613365977L);

        entityBuilder.entityDone();
    }

    /**
     * Series lookup under entity id 55. CreateObjectStateFlatEntity, DefinitionObjectEntity and
     * EstateObjectEntity link here through ToOne properties that name "SeriesSelectorEntity".
     */
    private static void buildEntitySeriesSelectorEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SeriesSelectorEntity");
        entityBuilder.id(55, 5792291345623776815L).lastPropertyId(2, 4157084589664496546L);
        entityBuilder.property("id", 6).id(1, 2658183202019480070L).flags(129);
        entityBuilder.property("name", 9).id(2, 4157084589664496546L);

        entityBuilder.entityDone();
    }

    /**
     * Show close criterion under entity id 37, with a key, a name and a primitive Bool isActive.
     */
    private static void buildEntityShowCloseCriteriaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShowCloseCriteriaEntity");
        entityBuilder.id(37, 5439945709126236603L).lastPropertyId(3, 2105807410069765049L);
        entityBuilder.property("id", 6).id(1, 3176771451584138362L).flags(129);
        entityBuilder.property("name", 9).id(2, 8897069158451704944L);
        entityBuilder.property("isActive", 1).id(3, 2105807410069765049L);

        entityBuilder.entityDone();
    }

    /**
     * Criteria type under entity id 38, with a type String and positive and negative criteria each
     * held as a String with flag 2.
     */
    private static void buildEntityShowCloseCriteriaTypeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShowCloseCriteriaTypeEntity");
        entityBuilder.id(38, 3346956758776928274L).lastPropertyId(4, 8579918149066570513L);
        entityBuilder.property("id", 6).id(1, 6949715206682152709L).flags(129);
        entityBuilder.property("type", 9).id(2, 6435660828251205930L);
        entityBuilder.property("positiveCriteria", 9).id(3, 5553738275560534121L).flags(2);
        entityBuilder.property("negativeCriteria", 9).id(4, 8579918149066570513L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Shows under entity id 42, with all events in one String column with flag 2 under a
     * self-assignable key.
     */
    private static void buildEntityShowsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShowsEntity");
        entityBuilder.id(42, 8446058777174210338L).lastPropertyId(2, 3190980281606114387L);
        entityBuilder.property("id", 6).id(1, 5518123476220720187L).flags(129);
        entityBuilder.property("events", 9).id(2, 3190980281606114387L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Recommendations under entity id 64, with a uuid, three id lists held as Strings with flag 2
     * (flatsIds, offiecesIds, cottagesIds) and a nullable Long dateUpdate.
     */
    private static void buildEntitySmartRecommendationsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SmartRecommendationsEntity");
        entityBuilder.id(64, 3119830796485751084L).lastPropertyId(6, 6748259959917262167L);
        entityBuilder.property("id", 6).id(1, 4997019153653282679L).flags(129);
        entityBuilder.property("uuid", 9).id(2, 7563234801038954997L);
        entityBuilder.property("flatsIds", 9).id(3, 7930295268881737465L).flags(2);
        entityBuilder.property("offiecesIds", 9).id(4, 4936027680079132777L).flags(2);
        entityBuilder.property("cottagesIds", 9).id(5, 1552235140886270412L).flags(2);
        entityBuilder.property("dateUpdate", 6).id(6, 6748259959917262167L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * City lookup under entity id 101, with a self-assignable key and a name.
     */
    private static void buildEntitySpaceCityEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpaceCityEntity");
        entityBuilder.id(101, 24135271943544858L).lastPropertyId(2, 317462280196745352L);
        entityBuilder.property("id", 6).id(1, 6939516648845531604L).flags(129);
        entityBuilder.property("name", 9).id(2, 317462280196745352L);

        entityBuilder.entityDone();
    }

    /**
     * Direction lookup under entity id 110, with a self-assignable key and a title.
     */
    private static void buildEntitySpaceDirectionEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpaceDirectionEntity");
        entityBuilder.id(110, 697321256653572316L).lastPropertyId(2, 2421977401767358733L);
        entityBuilder.property("id", 6).id(1, 4412897839702618408L).flags(129);
        entityBuilder.property("title", 9).id(2, 2421977401767358733L);

        entityBuilder.entityDone();
    }

    /**
     * District lookup under entity id 103, with a self-assignable key and a name.
     */
    private static void buildEntitySpaceDistrictEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpaceDistrictEntity");
        entityBuilder.id(103, 1977257047984481182L).lastPropertyId(2, 3612691571440175105L);
        entityBuilder.property("id", 6).id(1, 8012215705746972108L).flags(129);
        entityBuilder.property("name", 9).id(2, 3612691571440175105L);

        entityBuilder.entityDone();
    }

    /**
     * Saved search filter under entity id 100. Its key is assigned by the store. Every id from 1
     * to 49 is used. Ranges such as price, square and floors are stored as Strings with flag 2,
     * and the has* switches are nullable Bool columns, so an unset switch is null rather than
     * false.
     */
    private static void buildEntitySpaceSearchFilterEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpaceSearchFilterEntity");
        entityBuilder.id(100, 4675239329696046319L).lastPropertyId(49, 6936806276552529584L);
        // Flags 1 without ID_SELF_ASSIGNABLE means new filters are put with id 0 and receive their
        // key from the store. SearchHistoryEntity then refers to that key.
        entityBuilder.property("id", 6).id(1, 5570233178570062833L).flags(1);
        entityBuilder.property("streets", 9).id(2, 6647592498357460134L).flags(2);
        entityBuilder.property("districts", 9).id(3, 36604352362457015L).flags(2);
        entityBuilder.property("tracts", 9).id(4, 4689046103908767652L).flags(2);
        entityBuilder.property("houseNumber", 9).id(5, 8997271749814308179L);
        entityBuilder.property("houseChar", 9).id(6, 4206732787250187913L);
        // corpus and building are nullable Int columns here, while houseNumber and houseChar above
        // are Strings.
        entityBuilder.property("corpus", 5).id(7, 8516091475954660445L).flags(2);
        entityBuilder.property("building", 5).id(8, 1592770392643973280L).flags(2);
        entityBuilder.property("cityId", 6).id(9, 4185423776101980089L).flags(2);
        entityBuilder.property("cityName", 9).id(10, 1459121688250551152L);
        entityBuilder.property("classId", 6).id(11, 195161826588305551L).flags(2);
        entityBuilder.property("typesIds", 9).id(12, 6292043720298308922L).flags(2);
        entityBuilder.property("action", 9).id(13, 5925679695498637232L);
        entityBuilder.property("roomsCount", 9).id(14, 4692673996301933728L).flags(2);
        entityBuilder.property("price", 9).id(15, 4860179895366089963L).flags(2);
        entityBuilder.property("square", 9).id(16, 5964004771848830165L).flags(2);
        entityBuilder.property("squareKitchen", 9).id(17, 277832562269789398L).flags(2);
        entityBuilder.property("floorNumber", 9).id(18, 8695070609164855698L).flags(2);
        entityBuilder.property("floorsCount", 9).id(19, 7284729337338074694L).flags(2);
        entityBuilder.property("notLastFloor", 1).id(20, 2356853179010147561L).flags(2);
        entityBuilder.property("notFirstFloor", 1).id(21, 8057367088833786573L).flags(2);
        entityBuilder.property("listCodes", 9).id(22, 1127242365500066165L).flags(2);
        entityBuilder.property("realtorCode", 6).id(23, 6861712205771290127L).flags(2);
        entityBuilder.property("isStudio", 1).id(24, 169447521357358124L).flags(2);
        entityBuilder.property("kitchenLiving", 1).id(25, 8678253063106082970L).flags(2);
        entityBuilder.property("buildYear", 9).id(26, 6773837573200062006L).flags(2);
        entityBuilder.property("windows", 9).id(27, 2700159902311878090L).flags(2);
        entityBuilder.property("exchange", 1).id(28, 8109989550656718480L).flags(2);
        entityBuilder.property("balcony", 9).id(29, 5484076865175879026L).flags(2);
        entityBuilder.property("squareLand", 9).id(30, 3271487639286814807L).flags(2);
        entityBuilder.property("distanceToCenter", 9).id(31, 2303193630593006902L).flags(2);
        entityBuilder.property("heating", 9).id(32, 4440804146630014320L).flags(2);
        entityBuilder.property("electricity", 9).id(33, 4708218314902733753L).flags(2);
        entityBuilder.property("waterSupply", 9).id(34, 5107618599487021190L).flags(2);
        entityBuilder.property("sewerage", 9).id(35, 3337275073697085674L).flags(2);
        entityBuilder.property("extraBuilding", 9).id(36, 671336827451249074L).flags(2);
        entityBuilder.property("survey", 9).id(37, 4746894103434758707L).flags(2);
        entityBuilder.property("purpose", 9).id(38, 4179469365748067477L).flags(2);
        entityBuilder.property("placements", 9).id(39, 453463896915799507L).flags(2);
        entityBuilder.property("lines", 9).id(40, 9195908508363022334L).flags(2);
        entityBuilder.property("hasWaterSupply", 1).id(41, 4735330364434263720L).flags(2);
        entityBuilder.property("hasElectricity", 1).id(42, 4398323661855106273L).flags(2);
        entityBuilder.property("hasHeating", 1).id(43, 4348571483205114139L).flags(2);
        entityBuilder.property("hasVentilation", 1).id(44, 3137298865752700112L).flags(2);
        entityBuilder.property("hasCellar", 1).id(45, 3677589813961795935L).flags(2);
        entityBuilder.property("hasInspectionPit", 1).id(46, 7703936977553752651L).flags(2);
        entityBuilder.property("hasSecurity", 1).id(47, 5402682660613514275L).flags(2);
        entityBuilder.property("polygon", 9).id(48, 6577693007430408623L).flags(2);
        entityBuilder.property("objectsNearWithMe", 9).id(49, 6936806276552529584L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Special program under entity id 85, with a self-assignable key, a name and a title.
     */
    private static void buildEntitySpecialProgramEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpecialProgramEntity");
        entityBuilder.id(85, 1997474164674977277L).lastPropertyId(3, 3509164754283532159L);
        entityBuilder.property("id", 6).id(1, 3715812609845668935L).flags(129);
        entityBuilder.property("name", 9).id(2, 8190344890996114326L);
        entityBuilder.property("title", 9).id(3, 3509164754283532159L);

        entityBuilder.entityDone();
    }

    /**
     * Specialist banner under entity id 92, with name, position, avatar and a primitive
     * isShowBanner flag. lastPropertyId 5 matches isShowBanner.
     */
    private static void buildEntitySpecialistBannerEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpecialistBannerEntity");
        entityBuilder.id(92, 7902125040691576081L).lastPropertyId(5, 8435212562956491194L);
        entityBuilder.property("id", 6).id(1, 2537806588757710714L).flags(129);
        entityBuilder.property("fullName", 9).id(2, 3250535638627419435L);
        entityBuilder.property("position", 9).id(3, 8706130081831769953L);
        entityBuilder.property("avatar", 9).id(4, 6066660112058490164L);
        entityBuilder.property("isShowBanner", 1).id(5, 8435212562956491194L);

        entityBuilder.entityDone();
    }

    /**
     * Specialist under entity id 3. It is the target of the specialist ToOne links on
     * ClientTicketEntity, CottageVillageEntity, EstateObjectEntity and NewHouseFlatEntity, and of
     * the specialists relation on NewComplexEntity. Its header pair (3, 631640289266455043L) is
     * what that relation repeats. Ids 17, 18 and 20 are unused, and lastPropertyId 23 is
     * dateUpdated.
     */
    private static void buildEntitySpecialistEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpecialistEntity");
        entityBuilder.id(3, 631640289266455043L).lastPropertyId(23, 8282112494271362956L);
        entityBuilder.property("id", 6).id(1, 4539594223812059236L).flags(129);
        entityBuilder.property("fio", 9).id(2, 6998839174285582171L);
        entityBuilder.property("phone", 9).id(3, 7809847629913801055L);
        entityBuilder.property("email", 9).id(4, 2743122345008570897L);
        entityBuilder.property("photoUrl", 9).id(5, 6504235924342977960L);
        entityBuilder.property("lkId", 6).id(6, 2771727848449153548L).flags(2);
        entityBuilder.property("managerId", 6).id(7, 881683241484222578L).flags(2);
        entityBuilder.property("positionName", 9).id(8, 2372403161494491809L);
        // cityId is a primitive Long, so a specialist without a city reads as 0.
        entityBuilder.property("cityId", 6).id(9, 8088055426340227976L);
        entityBuilder.property("workStatus", 9).id(21, 6858293219964036102L);
        entityBuilder.property("isMySpecialist", 1).id(10, 1723219487193326010L);
        entityBuilder.property("url", 9).id(11, 2220427509926541566L);
        entityBuilder.property("departmentName", 9).id(12, 1719708659390565460L);
        entityBuilder.property("managerFio", 9).id(13, 7690806965980027407L);
        // dateUpdated is a String rather than a Date or Long, so ordering by it is textual.
        entityBuilder.property("dateUpdated", 9).id(23, 8282112494271362956L);
        entityBuilder.property("departmentId", 6).id(14, 5909376456835420426L).flags(2);
        entityBuilder.property("positionId", 6).id(15, 2215850349757390315L).flags(2);
        entityBuilder.property("fullPhotoUrl", 9).id(16, 276374989827448797L);
        entityBuilder.property("personalPhones", 9).id(19, 2211466696226751890L).flags(2);
        entityBuilder.property("userStatus", 9).id(22, 8800059827583023011L);

        entityBuilder.entityDone();
    }

    /**
     * Street lookup under entity id 11, with a self-assignable key and a title.
     */
    private static void buildEntityStreetEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("StreetEntity");
        entityBuilder.id(11, 33962166134006496L).lastPropertyId(2, 2193920129517598668L);
        entityBuilder.property("id", 6).id(1, 2144093286576135324L).flags(129);
        entityBuilder.property("title", 9).id(2, 2193920129517598668L);

        entityBuilder.entityDone();
    }

    /**
     * Agency lookup under entity id 41, with a self-assignable key and a name.
     */
    private static void buildEntityTicketAgencyEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TicketAgencyEntity");
        entityBuilder.id(41, 5325497063517994852L).lastPropertyId(2, 243988425969282010L);
        entityBuilder.property("id", 6).id(1, 3707233181683872362L).flags(129);
        entityBuilder.property("name", 9).id(2, 243988425969282010L);

        entityBuilder.entityDone();
    }

    /**
     * Bank program attached to a ticket, under entity id 107. It is the target of
     * ClientTicketEntity.programs, which repeats this header pair. Apart from the key and the
     * primitive isActive flag, every column is a String, including rates, sums, years and
     * payments. Id 19 is unused, and lastPropertyId 25 is avancePercent, which is declared among
     * the lower ids.
     */
    private static void buildEntityTicketBankProgramEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TicketBankProgramEntity");
        entityBuilder.id(107, 6071272908728732649L).lastPropertyId(25, 6927732552784988792L);
        entityBuilder.property("id", 6).id(1, 2663652142168526408L).flags(129);
        entityBuilder.property("setId", 9).id(2, 7056783084586444700L);
        entityBuilder.property("currencySymbol", 9).id(3, 693873065628958856L);
        entityBuilder.property("bankLogoPng", 9).id(4, 5504523217943883345L);
        entityBuilder.property("bankLogoSvg", 9).id(5, 142084584819303810L);
        entityBuilder.property("bankLogoSvgBackground", 9).id(6, 7156093661616069679L);
        entityBuilder.property("bankName", 9).id(7, 6295642725009815239L);
        entityBuilder.property("dateApproved", 9).id(8, 4028369451081236760L);
        entityBuilder.property("dateEndApproved", 9).id(9, 6603633159781995298L);
        entityBuilder.property("programText", 9).id(10, 5076897078521505718L);
        entityBuilder.property("approvedBankRate", 9).id(11, 4714373945614682040L);
        entityBuilder.property("bankRate", 9).id(12, 6675495824241611953L);
        entityBuilder.property("status", 9).id(13, 2550884804366619722L);
        entityBuilder.property("isActive", 1).id(14, 2638867624546524464L);
        entityBuilder.property("summ", 9).id(15, 3845015455320618100L);
        entityBuilder.property("approvedSumm", 9).id(16, 3023140641331016827L);
        entityBuilder.property("approvedAvance", 9).id(17, 8799236610815042722L);
        entityBuilder.property("avance", 9).id(18, 1361899019682402507L);
        entityBuilder.property("avancePercent", 9).id(25, 6927732552784988792L);
        entityBuilder.property("years", 9).id(20, 508392952471441434L);
        entityBuilder.property("approvedYears", 9).id(21, 4011139080511857091L);
        entityBuilder.property("monthlyPayment", 9).id(22, 1387498421118265942L);
        entityBuilder.property("approvedMonthlyPayment", 9).id(23, 6128102239217161544L);
        entityBuilder.property("comment", 9).id(24, 6717204201322389561L);

        entityBuilder.entityDone();
    }

    /**
     * Document counts for a ticket under entity id 70. needLoadCount and loadedCount are primitive
     * Int columns, and the loaded and needed document lists are Strings with flag 2.
     */
    private static void buildEntityTicketDocumentsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TicketDocumentsEntity");
        entityBuilder.id(70, 5935344645108963432L).lastPropertyId(5, 1515102953733004254L);
        entityBuilder.property("id", 6).id(1, 55567311766968338L).flags(129);
        entityBuilder.property("needLoadCount", 5).id(2, 3632414230382015344L);
        entityBuilder.property("loadedCount", 5).id(3, 2922890116311077554L);
        entityBuilder.property("loadedDocuments", 9).id(4, 8728921585879682424L).flags(2);
        entityBuilder.property("needDocuments", 9).id(5, 1515102953733004254L).flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Required field rule under entity id 86, with cities held as a String with flag 2, a
     * primitive Long ticketTypeId, and field id, names and type as Strings. lastPropertyId 7 is
     * fieldType.
     */
    private static void buildEntityTicketRequiredFieldsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TicketRequiredFieldsEntity");
        entityBuilder.id(86, 3714252585902346149L).lastPropertyId(7, 6326881144098516802L);
        entityBuilder.property("id", 6).id(1, 5499666852406330679L).flags(129);
        entityBuilder.property("citiesId", 9).id(2, 3310935702644779431L).flags(2);
        entityBuilder.property("ticketTypeId", 6).id(3, 3010497604180523392L);
        entityBuilder.property("fieldId", 9).id(4, 8905964237847153417L);
        entityBuilder.property("fieldRuName", 9).id(5, 3225575922185705495L);
        entityBuilder.property("fieldEngName", 9).id(6, 5986066390148046893L);
        entityBuilder.property("fieldType", 9).id(7, 6326881144098516802L);

        entityBuilder.entityDone();
    }

    /**
     * Transfer reason lookup under entity id 34, with a self-assignable key and a name.
     */
    private static void buildEntityTicketTransferReasonEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TicketTransferReasonEntity");
        entityBuilder.id(34, 7701294161280226408L).lastPropertyId(2, 2796974404127884322L);
        entityBuilder.property("id", 6).id(1, 4281100246111540160L).flags(129);
        entityBuilder.property("name", 9).id(2, 2796974404127884322L);

        entityBuilder.entityDone();
    }

    /**
     * Tract lookup under entity id 15, with a self-assignable key and a title.
     */
    private static void buildEntityTractEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TractEntity");
        entityBuilder.id(15, 8358347269900220098L).lastPropertyId(2, 2421497807224130008L);
        entityBuilder.property("id", 6).id(1, 8218824080261905350L).flags(129);
        entityBuilder.property("title", 9).id(2, 2421497807224130008L);

        entityBuilder.entityDone();
    }

    /**
     * Wall list per city under entity id 113, with a self-assignable key, a primitive cityId and
     * an int array of wall ids.
     */
    private static void buildEntityWallCottagesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WallCottagesEntity");
        entityBuilder.id(113, 3799065442534460794L).lastPropertyId(3, 3989170791137435915L);
        entityBuilder.property("id", 6).id(1, 6831057898944669809L).flags(129);
        entityBuilder.property("cityId", 6).id(2, 6286074852948721402L);
        // Code 26 is PropertyType IntVector, so wallsIds is an int[] stored in the object itself.
        // Ids outside the Int range cannot be held here, even though WallEntity keys are Long.
        entityBuilder.property("wallsIds", 26).id(3, 3989170791137435915L);

        entityBuilder.entityDone();
    }

    /**
     * Wall lookup under entity id 13, with a self-assignable key and a name. The wall ToOne links
     * in the cottage, flat, garage and definition entities target this entity by its name.
     */
    private static void buildEntityWallEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WallEntity");
        entityBuilder.id(13, 1199285219493982064L).lastPropertyId(2, 2566139903679883590L);
        entityBuilder.property("id", 6).id(1, 2365328104211446260L).flags(129);
        entityBuilder.property("name", 9).id(2, 2566139903679883590L);

        entityBuilder.entityDone();
    }
}
