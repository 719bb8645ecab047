/*
 * Opens one ObjectBox store when the Toothpick module is built, and publishes one Box per entity
 * class as an injectable binding. The constructor first calls tryCreateDatabase. That opens the
 * store with validation and, if the open throws, erases the store's files and opens a fresh store
 * without validation. Each binding is keyed by the raw Box class plus a qualifier annotation, so a
 * consumer asks for a Box marked with the matching qualifier. The entity type is not part of the
 * key. All boxes come from the same BoxStore instance, so they share one set of database files.
 */
package com.veltario.models.di

import android.app.Application
import android.content.Context
import com.talmetec.AnalyticsInteractor
import com.core.models.di.MetroSpaceBox
import com.core.models.di.OfficeSpaceBox
import com.veltario.models.analytics.DatabaseAnalyticEvents
import com.veltario.models.data.address.MyObjectBox
import com.veltario.models.data.address.components.AddressComponentEntity
import com.veltario.models.data.address.district.DistrictEntity
import com.veltario.models.data.address.street.StreetEntity
import com.veltario.models.data.ads.AdvertEntity
import com.veltario.models.data.agencies.AgencyEntity
import com.veltario.models.data.citywalls.CityWallsCommerceCottagesEntity
import com.veltario.models.data.comment.CommentEntity
import com.veltario.models.data.dealsmembers.DealsMembersEntity
import com.veltario.models.data.estate.objectstories.ObjectStoriesEntity
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictEntity
import com.veltario.models.data.metro.MetroEntity
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlanEntity
import com.veltario.models.data.newcomplex.builder.selector.DeveloperEntity
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalogEntity
import com.veltario.models.data.newcomplex.flat.NewHouseFlatsEntity
import com.veltario.models.data.news.NewsAuthorSpaceEntity
import com.veltario.models.data.news.NewsSpaceEntity
import com.veltario.models.data.news.NewsTagSpaceEntity
import com.veltario.models.data.`object`.create.fields.entity.CreateObjectStateEntity
import com.veltario.models.data.offices.OfficeSpaceEntity
import com.veltario.models.data.remuneration.LeaseFieldsEntity
import com.veltario.models.data.review.reason.ReviewTypesReasonEntity
import com.veltario.models.data.review.type.ReviewTypeEntity
import com.veltario.models.data.screenaction.ScreenActionEntity
import com.veltario.models.data.series.SeriesSelectorEntity
import com.veltario.models.data.shows.list.ShowEntity
import com.veltario.models.data.stories.StoryEntity
import com.veltario.models.data.stories.SubStoryEntity
import com.veltario.models.data.ticket.TicketDetailEntity
import com.veltario.models.data.ticket.advancedsource.AdvancedSourceEntity
import com.veltario.models.data.ticket.documents.TicketDocumentTypesEntity
import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocumentEntity
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplateEntity
import com.veltario.models.data.ticket.onlinecontract.juristicdiscount.JuristicDiscountSettingEntity
import com.veltario.models.data.ticket.remuneration.RemunerationStateEntity
import com.veltario.models.data.ticket.transfer.reasons.TransferTicketReasonEntity
import com.veltario.models.data.walls.WallCommerceCottagesEntity
import com.getkeepsafe.relinker.ReLinker
import io.objectbox.Box
import io.objectbox.BoxStore
import timber.log.Timber
import toothpick.config.Module

/**
 * Takes the Application as the Context for the store. All work runs in init, so constructing the
 * module opens the database synchronously on the calling thread, including any delete-and-recreate
 * recovery.
 */
class ModelsModule(application: Application) : Module() {

    init {
        // This must come before every binding below, because each box is obtained from this store.
        // If the recovery open also fails, the exception escapes init and the module is never
        // created.
        val boxStore = tryCreateDatabase(application)

        // Each block asks the store for the box of one entity class and binds it under Box with a
        // qualifier. The key is the raw Box plus the qualifier, so pairing a qualifier with the
        // wrong entity still compiles and injects a box of the wrong type. For example, an
        // injection point of Box<TicketDetailEntity> annotated with TicketDetailBox receives this
        // instance.
        boxStore.boxFor(TicketDetailEntity::class.java).let {
            bind(Box::class.java).withName(TicketDetailBox::class.java).toInstance(it)
        }

        boxStore.boxFor(NewsSpaceEntity::class.java).also {
            bind(Box::class.java).withName(NewsSpaceBox::class.java).toInstance(it)
        }

        boxStore.boxFor(NewsTagSpaceEntity::class.java).also {
            bind(Box::class.java).withName(NewsTagSpaceBox::class.java).toInstance(it)
        }

        boxStore.boxFor(NewsAuthorSpaceEntity::class.java).also {
            bind(Box::class.java).withName(NewsAuthorSpaceBox::class.java).toInstance(it)
        }

        // This qualifier, like MetroSpaceBox, is imported from com.core.models.di rather than
        // declared in this package. Injection points must use that exact annotation class, since a
        // same-named annotation in another package would not match the binding.
        boxStore.boxFor(OfficeSpaceEntity::class.java).also {
            bind(Box::class.java).withName(OfficeSpaceBox::class.java).toInstance(it)
        }

        // The qualifier name differs from the entity name: TicketSourcesBox holds
        // AdvancedSourceEntity records.
        boxStore.boxFor(AdvancedSourceEntity::class.java).also {
            bind(Box::class.java).withName(TicketSourcesBox::class.java).toInstance(it)
        }

        boxStore.boxFor(MetroEntity::class.java).also {
            bind(Box::class.java).withName(MetroSpaceBox::class.java).toInstance(it)
        }

        boxStore.boxFor(AgencyEntity::class.java).also {
            bind(Box::class.java).withName(AgencyBox::class.java).toInstance(it)
        }

        boxStore.boxFor(TransferTicketReasonEntity::class.java).also {
            bind(Box::class.java).withName(TransferTicketReasonBox::class.java).toInstance(it)
        }
        boxStore.boxFor(WallCommerceCottagesEntity::class.java).also {
            bind(Box::class.java).withName(WallCommerceCottagesBox::class.java).toInstance(it)
        }
        boxStore.boxFor(CityWallsCommerceCottagesEntity::class.java).also {
            bind(Box::class.java).withName(CityWallsCommerceCottagesBox::class.java).toInstance(it)
        }
        boxStore.boxFor(NewHouseFlatsEntity::class.java).also {
            // The qualifier name differs from the entity name: FlatsListBox holds
            // NewHouseFlatsEntity records.
            bind(Box::class.java).withName(FlatsListBox::class.java).toInstance(it)
        }
        boxStore.boxFor(SeriesSelectorEntity::class.java).also {
            bind(Box::class.java).withName(SeriesSelectorBox::class.java).toInstance(it)
        }

        boxStore.boxFor(RemunerationStateEntity::class.java).also {
            bind(Box::class.java).withName(RemunerationStateBox::class.java).toInstance(it)
        }

        boxStore.boxFor(ShowEntity::class.java).also {
            bind(Box::class.java).withName(ShowBox::class.java).toInstance(it)
        }
        boxStore.boxFor(LawyerTicketDocumentEntity::class.java).also {
            bind(Box::class.java).withName(LawyerDocumentsBox::class.java).toInstance(it)
        }

        boxStore.boxFor(CommentEntity::class.java).also {
            bind(Box::class.java).withName(CommentBox::class.java).toInstance(it)
        }

        boxStore.boxFor(DistrictEntity::class.java).also {
            bind(Box::class.java).withName(DistrictBox::class.java).toInstance(it)
        }

        boxStore.boxFor(StreetEntity::class.java).also {
            bind(Box::class.java).withName(StreetBox::class.java).toInstance(it)
        }
        boxStore.boxFor(TicketDocumentTypesEntity::class.java).also {
            bind(Box::class.java).withName(TicketDocumentTypesBox::class.java).toInstance(it)
        }

        boxStore.boxFor(LeaseFieldsEntity::class.java).also {
            bind(Box::class.java).withName(LeaseFieldsBox::class.java).toInstance(it)
        }

        boxStore.boxFor(StickingDistrictEntity::class.java).also {
            bind(Box::class.java).withName(StickingDistrictBox::class.java).toInstance(it)
        }

        boxStore.boxFor(DistrictEntity::class.java).also {
            bind(Box::class.java).withName(DistrictBox::class.java).toInstance(it)
        }
        boxStore.boxFor(DeveloperEntity::class.java).also {
            bind(Box::class.java).withName(DeveloperBox::class.java).toInstance(it)
        }

        boxStore.boxFor(NewComplexCatalogEntity::class.java).also {
            bind(Box::class.java).withName(NewComplexCatalogBox::class.java).toInstance(it)
        }

        boxStore.boxFor(GeneralPlanEntity::class.java).also {
            bind(Box::class.java).withName(GeneralPlanBox::class.java).toInstance(it)
        }

        boxStore.boxFor(OnlineContractTemplateEntity::class.java).also {
            bind(Box::class.java).withName(OnlineContractTemplateBox::class.java).toInstance(it)
        }

        boxStore.boxFor(AdvertEntity::class.java).also {
            bind(Box::class.java).withName(AdvertsBox::class.java).toInstance(it)
        }

        boxStore.boxFor(ReviewTypeEntity::class.java).also {
            bind(Box::class.java).withName(ReviewTypesBox::class.java).toInstance(it)
        }

        boxStore.boxFor(ReviewTypesReasonEntity::class.java).also {
            bind(Box::class.java).withName(ReviewTypesReasonBox::class.java).toInstance(it)
        }

        boxStore.boxFor(ScreenActionEntity::class.java).also {
            bind(Box::class.java).withName(ScreenActionBox::class.java).toInstance(it)
        }

        boxStore.boxFor(StoryEntity::class.java).also {
            bind(Box::class.java).withName(StoriesBox::class.java).toInstance(it)
        }

        boxStore.boxFor(SubStoryEntity::class.java).also {
            bind(Box::class.java).withName(SubStoriesBox::class.java).toInstance(it)
        }

        boxStore.boxFor(AddressComponentEntity::class.java).also {
            bind(Box::class.java).withName(AddressComponentBox::class.java).toInstance(it)
        }

        boxStore.boxFor(CreateObjectStateEntity::class.java).also {
            bind(Box::class.java).withName(CreateObjectStateBox::class.java).toInstance(it)
        }

        boxStore.boxFor(JuristicDiscountSettingEntity::class.java).also {
            bind(Box::class.java).withName(JuristicDiscountSettingBox::class.java).toInstance(it)
        }

        boxStore.boxFor(ObjectStoriesEntity::class.java).also {
            bind(Box::class.java).withName(ObjectStoriesSpaceBox::class.java).toInstance(it)
        }

        boxStore.boxFor(DealsMembersEntity::class.java).also {
            bind(Box::class.java).withName(DealsMembersBox::class.java).toInstance(it)
        }
    }

    /**
     * Opens the store with validation first. Any Exception from that open is logged, then reported
     * to analytics as DATABASE_WAS_NOT_CREATED. After that, every file of the store named DB_NAME
     * is deleted, so all stored data is lost and the second open starts from an empty database.
     * The retry skips validation and is not wrapped in a try, so its failure propagates to init.
     */
    private fun tryCreateDatabase(context: Context): BoxStore =
        try {
            createDataBase(context, true)
        } catch (e: Exception) {
            Timber.e("Database $DB_NAME was deleted")
            AnalyticsInteractor.reportError(DatabaseAnalyticEvents.DATABASE_WAS_NOT_CREATED, e)
            // This runs before the rebuild, so the following createDataBase finds no existing
            // files under DB_NAME and creates an empty store.
            BoxStore.deleteAllFiles(context, DB_NAME)
            createDataBase(context)
        }

    /**
     * Builds the store from the MyObjectBox builder, and boxFor in init works only for entity
     * classes registered in that builder's model. With withValidate true, validateOnOpenKv is
     * added so the open checks stored key/value data and throws on problems. With false, run
     * returns the builder unchanged. ReLinker loads the native library, and its log messages go to
     * Timber at info level. The name given here must match the one passed to deleteAllFiles, so
     * recovery deletes the same files.
     */
    private fun createDataBase(context: Context, withValidate: Boolean = false): BoxStore =
        MyObjectBox.builder().androidContext(context)
            .run { if (withValidate) validateOnOpenKv() else this }
            .androidReLinker(ReLinker.log { message ->
                Timber.i(message)
            })
            .name(DB_NAME)
            .build()

    /**
     * DB_NAME is the only source of the store's name. It is shared by the builder, the error log
     * and the file deletion in tryCreateDatabase.
     */
    companion object {
        private const val DB_NAME = "models_database"
    }
}
