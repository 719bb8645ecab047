/*
 * Opens one ObjectBox store named "database" and hands one Box per entity type to Toothpick. Each
 * Box is bound to the raw Box type under its own qualifier annotation. The constructor first calls
 * tryCreateDatabase, which tries a validated open. If that throws, it reports the error, shows a
 * toast, deletes the store files and opens a fresh, empty store. Only after the store exists are
 * the boxes taken from it, so every binding shares that one store, and nothing in this module
 * closes it. Consumers pick an entity's box by its qualifier, because the bound type alone carries
 * no entity type.
 */
package com.core.models.di

import android.app.Application
import android.content.Context
import android.widget.Toast

import com.talmetec.AnalyticsInteractor
import com.core.models.R
import com.core.models.data.MyObjectBox
import com.core.models.data.ads.AdsEntity
import com.core.models.data.analytic.database.DatabaseAnalyticEvents
import com.core.models.data.bank.BankEntity
import com.core.models.data.beneficiary.BeneficiaryEntity
import com.core.models.data.builderselector.BuilderSelectorEntity
import com.core.models.data.callaccess.CallAccessEntity
import com.core.models.data.chat.draft.MessageDraftEntity
import com.core.models.data.chat.echat.db.ChatEntity
import com.core.models.data.chat.echat.db.ChatMessageEntity
import com.core.models.data.chat.echat.db.ChatUserEntity
import com.core.models.data.chat.omni.errorfile.OmniErrorFileEntity
import com.core.models.data.chat.omni.errormessage.OmniErrorMessageEntity
import com.core.models.data.chat.user.ClientInfoEntity
import com.core.models.data.city.CityEntity
import com.core.models.data.city.CitySpaceEntity
import com.core.models.data.city.SearchCitySpaceEntity
import com.core.models.data.cottagevillage.CottageVillageEntity
import com.core.models.data.cottagevillage.param.CottageVillageParamEntity
import com.core.models.data.cottagevillage.queue.CottageVillageQueueEntity
import com.core.models.data.country.CountryEntity
import com.core.models.data.country.CountrySpaceEntity
import com.core.models.data.createobject.commercial.CreateObjectStateCommercialEntity
import com.core.models.data.createobject.cottage.CreateObjectStateCottagesEntity
import com.core.models.data.createobject.flat.CreateObjectStateFlatEntity
import com.core.models.data.createobject.flat.DefinitionObjectEntity
import com.core.models.data.createobject.garage.CreateObjectStateGarageEntity
import com.core.models.data.currency.CurrencyEntity
import com.core.models.data.currency.CurrencySpaceEntity
import com.core.models.data.deadline.DeadlinesEntity
import com.core.models.data.deniedaction.DeniedActionEntity
import com.core.models.data.district.DistrictEntity
import com.core.models.data.estate.EstateObjectEntity
import com.core.models.data.estate.FilterOptionsVisibilityEntity
import com.core.models.data.estate.description.DescriptionGenerationAttemptsEntity
import com.core.models.data.estate.feedback.EstateCatalogProblemEntity
import com.core.models.data.estate.objectadditionalblock.ObjectAdditionalBlockEntity
import com.core.models.data.estate.objectstories.ObjectStoriesEntity
import com.core.models.data.estimate.EstimateFlatEntity
import com.core.models.data.flat.NewHouseFlatEntity
import com.core.models.data.gpselector.GpSelectorEntity
import com.core.models.data.homesales.HomeSalesFilterEntity
import com.core.models.data.interregionalcity.InterregionalCityEntity
import com.core.models.data.latestsearches.LatestSearchesEntity
import com.core.models.data.metro.MetroStationEntity
import com.core.models.data.mortgage.bank.MortgageBankEntity
import com.core.models.data.mortgage.bankprograms.ProgramEntity
import com.core.models.data.mortgage.filter.MortgageFilterEntity
import com.core.models.data.mortgageonline.entity.catalogs.MortgageOnlineCatalogEntity
import com.core.models.data.mortgageonline.entity.fields.QuestionnaireFieldsEntity
import com.core.models.data.mortgageonline.entity.fields.table.QuestionnaireTableFieldEntity
import com.core.models.data.mortgageonline.entity.fillstate.QuestionnaireFillStateEntity
import com.core.models.data.newcomplex.NewComplexEntity
import com.core.models.data.newcomplex.feedback.FeedbackCriteriaEntity
import com.core.models.data.news.NewsEntity
import com.core.models.data.objectsAdvancedSources.AdvancedSourcesEntity
import com.core.models.data.objectseries.SeriesSelectorEntity
import com.core.models.data.objectstories.CityStoriesEntity
import com.core.models.data.office.OfficeEntity
import com.core.models.data.onlinecontract.OnlineContractTemplateEntity
import com.core.models.data.relatedcities.RelatedCitiesSpaceEntity
import com.core.models.data.shows.ShowCloseCriteriaEntity
import com.core.models.data.shows.ShowCloseCriteriaTypeEntity
import com.core.models.data.shows.ShowsEntity
import com.core.models.data.smartrecommendations.SmartRecommendationsEntity
import com.core.models.data.socialprogram.SpecialProgramEntity
import com.core.models.data.specialist.SpecialistEntity
import com.core.models.data.specialist.banner.SpecialistBannerEntity
import com.core.models.data.specialist.department.DepartmentEntity
import com.core.models.data.specialist.position.PositionEntity
import com.core.models.data.street.StreetEntity
import com.core.models.data.ticket.cancelreason.CancelReasonEntity
import com.core.models.data.ticket.client.ClientTicketEntity
import com.core.models.data.ticket.client.mortgage.TicketBankProgramEntity
import com.core.models.data.ticket.documents.DocumentTypeEntity
import com.core.models.data.ticket.documents.data.DocumentDataEntity
import com.core.models.data.ticket.documents.entity.TicketDocumentsEntity
import com.core.models.data.ticket.onlinecontract.ContractFieldEntity
import com.core.models.data.ticket.ries.RiesTicketEntity
import com.core.models.data.ticket.ries.agency.TicketAgencyEntity
import com.core.models.data.ticket.ries.createlawyerticket.JurCommissionInfoCitiesEntity
import com.core.models.data.ticket.ries.lawyerdocuments.LawyerTicketDocumentEntity
import com.core.models.data.ticket.ries.photographing.PhotographingTicketEntity
import com.core.models.data.ticket.ries.requiredfields.TicketRequiredFieldsEntity
import com.core.models.data.ticket.ries.requiredfields.createObject.CreateObjectRequiredFieldsEntity
import com.core.models.data.ticket.transferreason.TicketTransferReasonEntity
import com.core.models.data.tract.TractEntity
import com.core.models.data.wall.CityWallCottagesGroupsEntity
import com.core.models.data.wall.CityWallGroupsEntity
import com.core.models.data.wall.WallCottagesEntity
import com.core.models.data.wall.WallEntity
import com.core.models.space.data.city.SpaceCityEntity
import com.core.models.space.data.direction.SpaceDirectionEntity
import com.core.models.space.data.district.SpaceDistrictEntity
import com.core.models.space.data.filter.SpaceSearchFilterEntity
import com.core.models.space.data.filter.history.SearchHistoryEntity
import com.core.models.space.data.newcomplex.HousingComplexesEntity
import com.core.models.space.data.objects.ObjectEntity
import com.getkeepsafe.relinker.ReLinker

import io.objectbox.Box
import io.objectbox.BoxStore

import timber.log.Timber

import toothpick.config.Module

/**
 * All bindings are made in init, so constructing the module opens the database right away. The
 * Application is used only as the Context for opening the store and showing the toast; it is not
 * kept in a field.
 */
class DbModule(application: Application) : Module() {

    /**
     * Runs once per module instance. If tryCreateDatabase fails on its second attempt, that
     * exception leaves the constructor and no binding below is made.
     */
    init {
        // The store must exist before any boxFor call below, and all boxes come from this single
        // instance.
        val store = tryCreateDatabase(application)

        // This pattern repeats for every entity: the raw Box class is bound, under a qualifier
        // annotation, to the instance returned by boxFor. Because the bound type is raw, Toothpick
        // cannot check that an injected Box<T> matches the entity behind its qualifier. A consumer
        // that declares the wrong T for a qualifier still compiles and only fails when it uses the
        // objects it reads. Each entity passed to boxFor has to be part of the generated
        // MyObjectBox model.
        bind(Box::class.java).withName(SpecialistBox::class.java).toInstance(store.boxFor(SpecialistEntity::class.java))
        bind(Box::class.java).withName(NewcomplexBox::class.java).toInstance(store.boxFor(NewComplexEntity::class.java))
        bind(Box::class.java).withName(HousingComplexesBox::class.java).toInstance(store.boxFor(HousingComplexesEntity::class.java))
        bind(Box::class.java).withName(NewHouseFlatBox::class.java).toInstance(store.boxFor(NewHouseFlatEntity::class.java))
        // EstateObjectEntityBox holds EstateObjectEntity. It is separate from ObjectEntityBox,
        // which holds the space ObjectEntity further down.
        bind(Box::class.java).withName(EstateObjectEntityBox::class.java).toInstance(store.boxFor(EstateObjectEntity::class.java))
        bind(Box::class.java).withName(ObjectStoriesBox::class.java).toInstance(store.boxFor(ObjectStoriesEntity::class.java))
        // The qualifier name does not follow the entity name: EstimateEntityBox injects the box of
        // EstimateFlatEntity.
        bind(Box::class.java).withName(EstimateEntityBox::class.java).toInstance(store.boxFor(EstimateFlatEntity::class.java))
        // CityBox, CitySpaceBox and SpaceCityBox hold three different entity types in three
        // separate boxes. Writing to one never changes the others, so consumers must use the
        // qualifier that matches the entity they expect.
        bind(Box::class.java).withName(CityBox::class.java).toInstance(store.boxFor(CityEntity::class.java))
        bind(Box::class.java).withName(InterregionalCityBox::class.java).toInstance(store.boxFor(InterregionalCityEntity::class.java))
        // CountryBox and CurrencyBox are separate from CountrySpaceBox and CurrencySpaceBox below,
        // each pair holding distinct entity types.
        bind(Box::class.java).withName(CountryBox::class.java).toInstance(store.boxFor(CountryEntity::class.java))
        bind(Box::class.java).withName(CurrencyBox::class.java).toInstance(store.boxFor(CurrencyEntity::class.java))
        // The wall group qualifiers drop the City prefix: WallGroupsBox injects
        // CityWallGroupsEntity and WallCottagesGroupsBox injects CityWallCottagesGroupsEntity.
        bind(Box::class.java).withName(WallGroupsBox::class.java).toInstance(store.boxFor(CityWallGroupsEntity::class.java))
        bind(Box::class.java).withName(WallCottagesGroupsBox::class.java).toInstance(store.boxFor(CityWallCottagesGroupsEntity::class.java))
        bind(Box::class.java).withName(WallsBox::class.java).toInstance(store.boxFor(WallEntity::class.java))
        bind(Box::class.java).withName(WallCottagesBox::class.java).toInstance(store.boxFor(WallCottagesEntity::class.java))
        bind(Box::class.java).withName(MetroStationBox::class.java).toInstance(store.boxFor(MetroStationEntity::class.java))
        bind(Box::class.java).withName(FilterOptionsVisibilityBox::class.java).toInstance(store.boxFor(FilterOptionsVisibilityEntity::class.java))
        bind(Box::class.java).withName(DeadlineBox::class.java).toInstance(store.boxFor(DeadlinesEntity::class.java))
        bind(Box::class.java).withName(StreetBox::class.java).toInstance(store.boxFor(StreetEntity::class.java))
        // DistrictBox holds DistrictEntity. It is separate from SpaceDistrictBox, which holds
        // SpaceDistrictEntity.
        bind(Box::class.java).withName(DistrictBox::class.java).toInstance(store.boxFor(DistrictEntity::class.java))
        bind(Box::class.java).withName(TractBox::class.java).toInstance(store.boxFor(TractEntity::class.java))
        bind(Box::class.java).withName(CottageVillageBox::class.java).toInstance(store.boxFor(CottageVillageEntity::class.java))
        bind(Box::class.java).withName(CottageVillageParamsBox::class.java).toInstance(store.boxFor(CottageVillageParamEntity::class.java))
        bind(Box::class.java).withName(CottageVillageQueuesBox::class.java).toInstance(store.boxFor(CottageVillageQueueEntity::class.java))
        bind(Box::class.java).withName(DeniedActionsBox::class.java).toInstance(store.boxFor(DeniedActionEntity::class.java))
        bind(Box::class.java).withName(OfficeBox::class.java).toInstance(store.boxFor(OfficeEntity::class.java))
        bind(Box::class.java).withName(FeedbackCriteriaBox::class.java).toInstance(store.boxFor(FeedbackCriteriaEntity::class.java))
        bind(Box::class.java).withName(DepartmentBox::class.java).toInstance(store.boxFor(DepartmentEntity::class.java))
        bind(Box::class.java).withName(PositionBox::class.java).toInstance(store.boxFor(PositionEntity::class.java))
        bind(Box::class.java).withName(CallAccessBox::class.java).toInstance(store.boxFor(CallAccessEntity::class.java))
        bind(Box::class.java).withName(NewsBox::class.java).toInstance(store.boxFor(NewsEntity::class.java))
        bind(Box::class.java).withName(EstateProblemBox::class.java).toInstance(store.boxFor(EstateCatalogProblemEntity::class.java))
        bind(Box::class.java).withName(ObjectAdditionalBlockBox::class.java).toInstance(store.boxFor(ObjectAdditionalBlockEntity::class.java))
        bind(Box::class.java).withName(LatestSearchesBox::class.java).toInstance(store.boxFor(LatestSearchesEntity::class.java))
        bind(Box::class.java).withName(MortgageFilterBox::class.java).toInstance(store.boxFor(MortgageFilterEntity::class.java))
        bind(Box::class.java).withName(MortgageBankBox::class.java).toInstance(store.boxFor(MortgageBankEntity::class.java))
        // MortgageProgramsBox injects the box of ProgramEntity, which is imported from the
        // mortgage bankprograms package.
        bind(Box::class.java).withName(MortgageProgramsBox::class.java).toInstance(store.boxFor(ProgramEntity::class.java))
        bind(Box::class.java).withName(RiesTicketBox::class.java).toInstance(store.boxFor(RiesTicketEntity::class.java))
        bind(Box::class.java).withName(CancelReasonBox::class.java).toInstance(store.boxFor(CancelReasonEntity::class.java))
        bind(Box::class.java).withName(DocumentTypesBox::class.java).toInstance(store.boxFor(DocumentTypeEntity::class.java))
        // Bindings split over two lines follow the same pattern as the single-line ones; only the
        // formatting differs.
        bind(Box::class.java).withName(TicketTransferReasonBox::class.java)
            .toInstance(store.boxFor(TicketTransferReasonEntity::class.java))
        bind(Box::class.java).withName(LawyerTicketDocumentBox::class.java)
            .toInstance(store.boxFor(LawyerTicketDocumentEntity::class.java))
        bind(Box::class.java).withName(TicketAgencyBox::class.java).toInstance(store.boxFor(TicketAgencyEntity::class.java))
        // The name order is reversed here: DraftMessagesBox injects MessageDraftEntity.
        bind(Box::class.java).withName(DraftMessagesBox::class.java).toInstance(store.boxFor(MessageDraftEntity::class.java))
        bind(Box::class.java).withName(ClientInfoBox::class.java).toInstance(store.boxFor(ClientInfoEntity::class.java))
        // ShowsBuyBox is the only qualifier for ShowsEntity, so every consumer of that entity uses
        // this name.
        bind(Box::class.java).withName(ShowsBuyBox::class.java).toInstance(store.boxFor(ShowsEntity::class.java))
        bind(Box::class.java).withName(AdsBox::class.java).toInstance(store.boxFor(AdsEntity::class.java))
        bind(Box::class.java).withName(ShowCloseCriteriaBox::class.java).toInstance(store.boxFor(ShowCloseCriteriaEntity::class.java))
        bind(Box::class.java).withName(ShowCloseCriteriaTypeBox::class.java)
            .toInstance(store.boxFor(ShowCloseCriteriaTypeEntity::class.java))
        bind(Box::class.java).withName(PhotographingTicketBox::class.java)
            .toInstance(store.boxFor(PhotographingTicketEntity::class.java))
        bind(Box::class.java).withName(BuilderSelectorBox::class.java).toInstance(store.boxFor(BuilderSelectorEntity::class.java))
        bind(Box::class.java).withName(SeriesSelectorBox::class.java).toInstance(store.boxFor(SeriesSelectorEntity::class.java))
        // AdvancedSourcesSelectorBox injects AdvancedSourcesEntity, not a selector entity like the
        // two bindings above it.
        bind(Box::class.java).withName(AdvancedSourcesSelectorBox::class.java).toInstance(store.boxFor(AdvancedSourcesEntity::class.java))
        bind(Box::class.java).withName(TicketRequiredFieldsBox::class.java)
            .toInstance(store.boxFor(TicketRequiredFieldsEntity::class.java))
        bind(Box::class.java).withName(CreateObjectRequiredFieldsBox::class.java)
            .toInstance(store.boxFor(CreateObjectRequiredFieldsEntity::class.java))
        bind(Box::class.java).withName(CityStoriesBox::class.java).toInstance(store.boxFor(CityStoriesEntity::class.java))
        bind(Box::class.java).withName(GpSelectorBox::class.java).toInstance(store.boxFor(GpSelectorEntity::class.java))
        // DefinitionObjectBox is declared in this package and selects the DefinitionObjectEntity
        // box, which is imported from the flat create-object package.
        bind(Box::class.java).withName(DefinitionObjectBox::class.java).toInstance(store.boxFor(DefinitionObjectEntity::class.java))
        bind(Box::class.java).withName(CreateObjectStateCommercialBox::class.java)
            .toInstance(store.boxFor(CreateObjectStateCommercialEntity::class.java))
        bind(Box::class.java).withName(CreateObjectStateFlatBox::class.java).toInstance(store.boxFor(CreateObjectStateFlatEntity::class.java))
        bind(Box::class.java).withName(CreateObjectStateCottagesBox::class.java)
            .toInstance(store.boxFor(CreateObjectStateCottagesEntity::class.java))
        bind(Box::class.java).withName(CreateObjectStateGarageBox::class.java)
            .toInstance(store.boxFor(CreateObjectStateGarageEntity::class.java))
        bind(Box::class.java).withName(HomeSalesBox::class.java).toInstance(store.boxFor(HomeSalesFilterEntity::class.java))
        bind(Box::class.java).withName(BankBox::class.java).toInstance(store.boxFor(BankEntity::class.java))
        bind(Box::class.java).withName(SpecialistBannerBox::class.java).toInstance(store.boxFor(SpecialistBannerEntity::class.java))
        bind(Box::class.java).withName(BeneficiaryBox::class.java).toInstance(store.boxFor(BeneficiaryEntity::class.java))
        bind(Box::class.java).withName(DocumentDataBox::class.java).toInstance(store.boxFor(DocumentDataEntity::class.java))
        bind(Box::class.java).withName(OmniErrorMessagesBox::class.java).toInstance(store.boxFor(OmniErrorMessageEntity::class.java))
        bind(Box::class.java).withName(OmniErrorFileBox::class.java).toInstance(store.boxFor(OmniErrorFileEntity::class.java))
        bind(Box::class.java).withName(SmartRecommendationsBox::class.java).toInstance(store.boxFor(SmartRecommendationsEntity::class.java))
        bind(Box::class.java).withName(MortgageOnlineCatalogBox::class.java)
            .toInstance(store.boxFor(MortgageOnlineCatalogEntity::class.java))
        bind(Box::class.java).withName(QuestionnaireFieldsBox::class.java)
            .toInstance(store.boxFor(QuestionnaireFieldsEntity::class.java))
        bind(Box::class.java).withName(QuestionnaireFillStateBox::class.java)
            .toInstance(store.boxFor(QuestionnaireFillStateEntity::class.java))
        bind(Box::class.java).withName(QuestionnaireTableFieldsBox::class.java)
            .toInstance(store.boxFor(QuestionnaireTableFieldEntity::class.java))
        bind(Box::class.java).withName(TicketDocumentsBox::class.java).toInstance(store.boxFor(TicketDocumentsEntity::class.java))
        bind(Box::class.java).withName(ContractFieldBox::class.java).toInstance(store.boxFor(ContractFieldEntity::class.java))
        bind(Box::class.java).withName(CitySpaceBox::class.java).toInstance(store.boxFor(CitySpaceEntity::class.java))
        bind(Box::class.java).withName(SearchCitiesSpaceBox::class.java).toInstance(store.boxFor(SearchCitySpaceEntity::class.java))
        bind(Box::class.java).withName(RelatedCitiesSpaceBox::class.java).toInstance(store.boxFor(RelatedCitiesSpaceEntity::class.java))
        bind(Box::class.java).withName(CountrySpaceBox::class.java).toInstance(store.boxFor(CountrySpaceEntity::class.java))
        bind(Box::class.java).withName(CurrencySpaceBox::class.java).toInstance(store.boxFor(CurrencySpaceEntity::class.java))
        // SocialProgramSpaceBox injects SpecialProgramEntity, imported from the socialprogram
        // package; the qualifier and the entity use different words.
        bind(Box::class.java).withName(SocialProgramSpaceBox::class.java).toInstance(store.boxFor(SpecialProgramEntity::class.java))
        // AttemptGenerationDescriptionBox injects DescriptionGenerationAttemptsEntity; the same
        // words appear in a different order.
        bind(Box::class.java).withName(AttemptGenerationDescriptionBox::class.java).toInstance(store.boxFor(DescriptionGenerationAttemptsEntity::class.java))
        bind(Box::class.java).withName(SpaceCityBox::class.java).toInstance(store.boxFor(SpaceCityEntity::class.java))
        bind(Box::class.java).withName(SpaceDirectionBox::class.java).toInstance(store.boxFor(SpaceDirectionEntity::class.java))
        bind(Box::class.java).withName(SpaceDistrictBox::class.java).toInstance(store.boxFor(SpaceDistrictEntity::class.java))
        bind(Box::class.java).withName(ObjectEntityBox::class.java).toInstance(store.boxFor(ObjectEntity::class.java))
        // SearchFilterBox injects the space-package SpaceSearchFilterEntity, and SearchHistoryBox
        // injects the space-package SearchHistoryEntity.
        bind(Box::class.java).withName(SearchFilterBox::class.java).toInstance(store.boxFor(SpaceSearchFilterEntity::class.java))
        bind(Box::class.java).withName(SearchHistoryBox::class.java).toInstance(store.boxFor(SearchHistoryEntity::class.java))
        // The three chat boxes are kept apart: EChatsBox holds ChatEntity, EChatHistoryBox holds
        // ChatMessageEntity and EChatUsersBox holds ChatUserEntity.
        bind(Box::class.java).withName(EChatsBox::class.java).toInstance(store.boxFor(ChatEntity::class.java))
        bind(Box::class.java).withName(EChatHistoryBox::class.java).toInstance(store.boxFor(ChatMessageEntity::class.java))
        bind(Box::class.java).withName(EChatUsersBox::class.java).toInstance(store.boxFor(ChatUserEntity::class.java))
        bind(Box::class.java).withName(OnlineContractTemplateBox::class.java)
            .toInstance(store.boxFor(OnlineContractTemplateEntity::class.java))
        bind(Box::class.java).withName(ClientTicketBox::class.java).toInstance(store.boxFor(ClientTicketEntity::class.java))
        bind(Box::class.java).withName(TicketBankProgramBox::class.java).toInstance(store.boxFor(TicketBankProgramEntity::class.java))
        // A new entity needs its import, its own qualifier annotation and a binding here. Without
        // the binding, an injection point that uses its qualifier cannot be resolved.
        bind(Box::class.java).withName(JurCommissionInfoCitiesBox::class.java)
            .toInstance(store.boxFor(JurCommissionInfoCitiesEntity::class.java))
    }

    // On failure the database files are deleted and the store is recreated without validation
    private fun tryCreateDatabase(context: Context): BoxStore = try {
        // The first open asks for validation, so a damaged store is meant to surface as an
        // exception here rather than during later reads.
        createDataBase(context, true)
    } catch (e: Exception) {
        // Any Exception is caught, not only validation failures, so every kind of open error leads
        // to the data being wiped. Timber gets only a message; the exception object goes to
        // analytics on the next line.
        Timber.e("Database database was deleted")
        AnalyticsInteractor.reportError(DatabaseAnalyticEvents.DATABASE_WAS_NOT_CREATED, e)
        // Shows a long toast with the alarm_database_was_deleted string, using the same context
        // that opens the store.
        Toast.makeText(context, context.getString(R.string.alarm_database_was_deleted), Toast.LENGTH_LONG).show()
        // The name passed here must stay equal to the name given to the builder in createDataBase,
        // or the delete would miss the store files. After this call every stored entity of every
        // box is gone.
        BoxStore.deleteAllFiles(context, "database")
        // The retry runs without validation and sits outside the try. If it also throws, the
        // exception propagates out of the DbModule constructor.
        createDataBase(context)
    }

    /**
     * Builds the store from the generated MyObjectBox model with the fixed name "database". When
     * withValidate is true, run adds validateOnOpenKv to the builder; otherwise run returns the
     * builder unchanged, so the chain continues either way. ReLinker is given a logger lambda with
     * an empty body, so its log messages are dropped.
     */
    @Suppress("SameParameterValue")
    private fun createDataBase(context: Context, withValidate: Boolean = false): BoxStore = MyObjectBox.builder()
        .androidContext(context)
        .run { if (withValidate) this.validateOnOpenKv() else this }
        .androidReLinker(ReLinker.log { })
        .name("database")
        .build()

    companion object

}
