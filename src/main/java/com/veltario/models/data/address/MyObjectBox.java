/*
 * Describes the schema of an ObjectBox database and returns a store builder primed with it.
 * builder() asks getModel() for the schema bytes; getModel() first records the highest entity,
 * index and relation ids in use, then runs one static helper per entity. Each helper opens an
 * entity on the shared ModelBuilder, declares its (id, uid) pair, properties and any relations,
 * and closes it with entityDone(). The 37 entities built in getModel() are the same 37 whose
 * metadata builder() registers, in the same order, so an entity change touches both lists and the
 * last* pairs together.
 */
package com.veltario.models.data.address;

import com.veltario.models.data.address.components.AddressComponentEntity_;
import com.veltario.models.data.address.district.DistrictEntity_;
import com.veltario.models.data.address.street.StreetEntity_;
import com.veltario.models.data.ads.AdvertEntity_;
import com.veltario.models.data.agencies.AgencyEntity_;
import com.veltario.models.data.citywalls.CityWallsCommerceCottagesEntity_;
import com.veltario.models.data.comment.CommentEntity_;
import com.veltario.models.data.dealsmembers.DealsMembersEntity_;
import com.veltario.models.data.estate.objectstories.ObjectStoriesEntity_;
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictEntity_;
import com.veltario.models.data.metro.MetroEntity_;
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlanEntity_;
import com.veltario.models.data.newcomplex.builder.selector.DeveloperEntity_;
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalogEntity_;
import com.veltario.models.data.newcomplex.flat.NewHouseFlatsEntity_;
import com.veltario.models.data.news.NewsAuthorSpaceEntity_;
import com.veltario.models.data.news.NewsSpaceEntity_;
import com.veltario.models.data.news.NewsTagSpaceEntity_;
import com.veltario.models.data.object.create.fields.entity.CreateObjectStateEntity_;
import com.veltario.models.data.offices.OfficeSpaceEntity_;
import com.veltario.models.data.remuneration.LeaseFieldsEntity_;
import com.veltario.models.data.review.reason.ReviewTypesReasonEntity_;
import com.veltario.models.data.review.type.ReviewTypeEntity_;
import com.veltario.models.data.screenaction.ScreenActionEntity_;
import com.veltario.models.data.series.SeriesSelectorEntity_;
import com.veltario.models.data.shows.list.ShowEntity_;
import com.veltario.models.data.stories.StoryEntity_;
import com.veltario.models.data.stories.SubStoryEntity_;
import com.veltario.models.data.ticket.TicketDetailEntity_;
import com.veltario.models.data.ticket.advancedsource.AdvancedSourceEntity_;
import com.veltario.models.data.ticket.documents.TicketDocumentTypesEntity_;
import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocumentEntity_;
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplateEntity_;
import com.veltario.models.data.ticket.onlinecontract.juristicdiscount.JuristicDiscountSettingEntity_;
import com.veltario.models.data.ticket.remuneration.RemunerationStateEntity_;
import com.veltario.models.data.ticket.transfer.reasons.TransferTicketReasonEntity_;
import com.veltario.models.data.walls.WallCommerceCottagesEntity_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds no state and has no instance members; builder() is the only public entry point and every
 * other method is a private static helper called from getModel().
 */
public class MyObjectBox {

    /**
     * Returns a fresh BoxStoreBuilder that has not been built yet; finishing its configuration and
     * opening the store is left to the caller. The model bytes given to the constructor and the
     * metadata registered below describe the same entity set, so both sides have to change
     * together when an entity is added or dropped.
     */
    public static BoxStoreBuilder builder() {
        // getModel() runs again on every call, so each builder gets newly serialized schema bytes
        // rather than a shared cached array.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each entity() call registers one entity's static metadata instance; the sequence is
        // alphabetical and mirrors the helper calls in getModel() one for one.
        builder.entity(AddressComponentEntity_.__INSTANCE);
        builder.entity(AdvancedSourceEntity_.__INSTANCE);
        builder.entity(AdvertEntity_.__INSTANCE);
        builder.entity(AgencyEntity_.__INSTANCE);
        builder.entity(CityWallsCommerceCottagesEntity_.__INSTANCE);
        builder.entity(CommentEntity_.__INSTANCE);
        builder.entity(CreateObjectStateEntity_.__INSTANCE);
        builder.entity(DealsMembersEntity_.__INSTANCE);
        builder.entity(DeveloperEntity_.__INSTANCE);
        builder.entity(DistrictEntity_.__INSTANCE);
        builder.entity(GeneralPlanEntity_.__INSTANCE);
        builder.entity(JuristicDiscountSettingEntity_.__INSTANCE);
        builder.entity(LawyerTicketDocumentEntity_.__INSTANCE);
        builder.entity(LeaseFieldsEntity_.__INSTANCE);
        builder.entity(MetroEntity_.__INSTANCE);
        builder.entity(NewComplexCatalogEntity_.__INSTANCE);
        builder.entity(NewHouseFlatsEntity_.__INSTANCE);
        builder.entity(NewsAuthorSpaceEntity_.__INSTANCE);
        builder.entity(NewsSpaceEntity_.__INSTANCE);
        builder.entity(NewsTagSpaceEntity_.__INSTANCE);
        builder.entity(ObjectStoriesEntity_.__INSTANCE);
        builder.entity(OfficeSpaceEntity_.__INSTANCE);
        builder.entity(OnlineContractTemplateEntity_.__INSTANCE);
        builder.entity(RemunerationStateEntity_.__INSTANCE);
        builder.entity(ReviewTypeEntity_.__INSTANCE);
        builder.entity(ReviewTypesReasonEntity_.__INSTANCE);
        builder.entity(ScreenActionEntity_.__INSTANCE);
        builder.entity(SeriesSelectorEntity_.__INSTANCE);
        builder.entity(ShowEntity_.__INSTANCE);
        builder.entity(StickingDistrictEntity_.__INSTANCE);
        builder.entity(StoryEntity_.__INSTANCE);
        builder.entity(StreetEntity_.__INSTANCE);
        builder.entity(SubStoryEntity_.__INSTANCE);
        builder.entity(TicketDetailEntity_.__INSTANCE);
        builder.entity(TicketDocumentTypesEntity_.__INSTANCE);
        builder.entity(TransferTicketReasonEntity_.__INSTANCE);
        builder.entity(WallCommerceCottagesEntity_.__INSTANCE);
        return builder;
    }

    /**
     * Serializes the whole schema by driving a single ModelBuilder through every entity in turn
     * and returning build()'s byte array. The three last* calls record, for the entity, index and
     * relation id spaces, the highest (id, uid) pair used so far, and each pair reappears further
     * down on the entity, index or relation it belongs to. Every helper closes its entity with
     * entityDone() before the next one opens.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // 41 is the highest entity id, and this pair is exactly the id pair DealsMembersEntity
        // declares. The 37 entities occupy ids from 1 to 41 with 7, 10, 31 and 40 unused, so a new
        // entity takes an id above 41 and this call then has to repeat its pair.
        modelBuilder.lastEntityId(41, 589149611429292363L);
        // The model holds two indexes: index 1 on NewsSpaceEntity.authorId and index 2, whose pair
        // this is, on ReviewTypesReasonEntity.reviewTypeId. A further index would take id 3 and
        // this pair would move to it.
        modelBuilder.lastIndexId(2, 645911598194838102L);
        // Relation ids 1, 3 and 4 belong to NewsSpaceEntity.tags,
        // CityWallsCommerceCottagesEntity.wallCommerceCottages and StoryEntity.subStories; this
        // pair is the one subStories declares, and no relation here uses id 2.
        modelBuilder.lastRelationId(4, 8426835573399681744L);
        // One helper call per entity, in the same alphabetical order as builder(); leaving a call
        // out drops that entity from the schema while builder() would still register its metadata.
        buildEntityAddressComponentEntity(modelBuilder);
        buildEntityAdvancedSourceEntity(modelBuilder);
        buildEntityAdvertEntity(modelBuilder);
        buildEntityAgencyEntity(modelBuilder);
        buildEntityCityWallsCommerceCottagesEntity(modelBuilder);
        buildEntityCommentEntity(modelBuilder);
        buildEntityCreateObjectStateEntity(modelBuilder);
        buildEntityDealsMembersEntity(modelBuilder);
        buildEntityDeveloperEntity(modelBuilder);
        buildEntityDistrictEntity(modelBuilder);
        buildEntityGeneralPlanEntity(modelBuilder);
        buildEntityJuristicDiscountSettingEntity(modelBuilder);
        buildEntityLawyerTicketDocumentEntity(modelBuilder);
        buildEntityLeaseFieldsEntity(modelBuilder);
        buildEntityMetroEntity(modelBuilder);
        buildEntityNewComplexCatalogEntity(modelBuilder);
        buildEntityNewHouseFlatsEntity(modelBuilder);
        buildEntityNewsAuthorSpaceEntity(modelBuilder);
        buildEntityNewsSpaceEntity(modelBuilder);
        buildEntityNewsTagSpaceEntity(modelBuilder);
        buildEntityObjectStoriesEntity(modelBuilder);
        buildEntityOfficeSpaceEntity(modelBuilder);
        buildEntityOnlineContractTemplateEntity(modelBuilder);
        buildEntityRemunerationStateEntity(modelBuilder);
        buildEntityReviewTypeEntity(modelBuilder);
        buildEntityReviewTypesReasonEntity(modelBuilder);
        buildEntityScreenActionEntity(modelBuilder);
        buildEntitySeriesSelectorEntity(modelBuilder);
        buildEntityShowEntity(modelBuilder);
        buildEntityStickingDistrictEntity(modelBuilder);
        buildEntityStoryEntity(modelBuilder);
        buildEntityStreetEntity(modelBuilder);
        buildEntitySubStoryEntity(modelBuilder);
        buildEntityTicketDetailEntity(modelBuilder);
        buildEntityTicketDocumentTypesEntity(modelBuilder);
        buildEntityTransferTicketReasonEntity(modelBuilder);
        buildEntityWallCommerceCottagesEntity(modelBuilder);
        // build() serializes everything added above into the byte array that builder() passes
        // straight to the BoxStoreBuilder constructor.
        return modelBuilder.build();
    }

    /**
     * Declares an entity with a key and a name property; the comments inside this helper describe
     * the pattern every later helper repeats.
     */
    private static void buildEntityAddressComponentEntity(ModelBuilder modelBuilder) {
        // entity() opens a new definition under the given name; every helper uses the simple class
        // name of the entity it describes.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AddressComponentEntity");
        // The entity's own (id, uid) pair comes first; lastPropertyId then repeats the pair of the
        // highest-numbered property. Here that is property 2, name, whose uid 5614939678695543043L
        // appears again on the name line.
        entityBuilder.id(36, 1316588725760427730L).lastPropertyId(2, 5614939678695543043L);
        // property() takes the field name and a numeric type code, id() gives the property's own
        // (id, uid) pair and flags() its option bits. The key property has id 1 in every entity
        // here, and 129 is the key flag value most entities share; ObjectStoriesEntity and
        // ScreenActionEntity use 1 instead.
        entityBuilder.property("id", 6).id(1, 4440552045857355687L).flags(129);
        // No flags() call follows, so this property is declared without option bits; elsewhere
        // some properties add flags(2) and others do not.
        entityBuilder.property("name", 9).id(2, 5614939678695543043L);
        // entityDone() finishes this definition on the shared ModelBuilder so the next helper's
        // entity() call starts a new one.
        entityBuilder.entityDone();
    }

    /**
     * Same two-property shape as AddressComponentEntity, with title as the second field; entity id
     * 14.
     */
    private static void buildEntityAdvancedSourceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvancedSourceEntity");
        entityBuilder.id(14, 5350747578939732120L).lastPropertyId(2, 3691327785117176552L);
        entityBuilder.property("id", 6).id(1, 224768136851949948L).flags(129);
        entityBuilder.property("title", 9).id(2, 3691327785117176552L);
        entityBuilder.entityDone();
    }

    /**
     * Declares AdvertEntity with 24 properties whose ids reach 25 but are listed out of numeric
     * order, and id 10 is not used. Position in the list does not identify a property, its id pair
     * does, so reordering these lines is not a rename, and a new property takes id 26 together
     * with an updated lastPropertyId.
     */
    private static void buildEntityAdvertEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvertEntity");
        // lastPropertyId (25, 2780039926918321676L) repeats auctionDaysAmount's pair, the last
        // line of the auction group, even though feedName and later properties are declared after
        // it.
        entityBuilder.id(22, 7177529193589068006L).lastPropertyId(25, 2780039926918321676L);
        entityBuilder.property("id", 6).id(1, 3836576957176063624L).flags(129);
        entityBuilder.property("isActive", 1).id(2, 995029662125008451L);
        entityBuilder.property("feedId", 6).id(3, 6687316585851041774L).flags(2);
        entityBuilder.property("startDate", 10).id(4, 911920884433150249L);
        entityBuilder.property("finishDate", 10).id(5, 7820804740020184330L);
        // autoContent carries id 20 while sitting fourth in the list, so the numbering and the
        // listing order of this entity differ throughout.
        entityBuilder.property("autoContent", 1).id(20, 2394548462222468352L).flags(2);
        entityBuilder.property("isInfinity", 1).id(16, 8257017485090772790L).flags(2);
        entityBuilder.property("description", 9).id(11, 7791873384141352363L);
        entityBuilder.property("attachments", 9).id(12, 4131888106729957624L).flags(2);
        entityBuilder.property("price", 7).id(13, 2855995260579257431L).flags(2);
        entityBuilder.property("isPremiumAvailable", 1).id(19, 2782661078295054083L);
        entityBuilder.property("premiumId", 6).id(6, 7455603661347813713L).flags(2);
        entityBuilder.property("premiumTitle", 9).id(21, 1480753175578857151L);
        entityBuilder.property("premiumStartDate", 10).id(7, 8478506522305795943L);
        entityBuilder.property("premiumFinishDate", 10).id(8, 6570643643032716664L);
        entityBuilder.property("auctionDateStart", 10).id(22, 1663461181087512563L);
        entityBuilder.property("auctionDateEnd", 10).id(23, 4589475268571770239L);
        entityBuilder.property("auctionBetSize", 5).id(24, 5101535211670955792L).flags(2);
        entityBuilder.property("auctionDaysAmount", 5).id(25, 2780039926918321676L).flags(2);
        entityBuilder.property("feedName", 9).id(9, 9166486514691130902L);
        entityBuilder.property("remainingPeriods", 5).id(17, 4591137979090287259L).flags(2);
        entityBuilder.property("cancelReasonCode", 5).id(15, 1491769255770303085L).flags(2);
        entityBuilder.property("link", 9).id(14, 4899159996255314773L);
        entityBuilder.property("priceCurrencyId", 6).id(18, 1591469414839958537L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares AgencyEntity, entity id 5: a key and a name.
     */
    private static void buildEntityAgencyEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AgencyEntity");
        entityBuilder.id(5, 4716509401383144981L).lastPropertyId(2, 4784694719733183740L);
        entityBuilder.property("id", 6).id(1, 214228653013211789L).flags(129);
        entityBuilder.property("name", 9).id(2, 4784694719733183740L);
        entityBuilder.entityDone();
    }

    /**
     * Declares CityWallsCommerceCottagesEntity with three properties, ids 1 to 3, and one to-many
     * relation to WallCommerceCottagesEntity.
     */
    private static void buildEntityCityWallsCommerceCottagesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CityWallsCommerceCottagesEntity");
        entityBuilder.id(8, 377147517531061376L).lastPropertyId(3, 5696498066763034490L);
        entityBuilder.property("id", 6).id(1, 4677586098233979616L).flags(129);
        entityBuilder.property("objectClass", 6).id(2, 8263637887149821004L).flags(2);
        entityBuilder.property("cityId", 6).id(3, 5696498066763034490L).flags(2);
        // relation() takes the relation name, the relation's own (id, uid) pair 3 and
        // 7640533552108516415L, then the target entity's (id, uid). The target pair 9 and
        // 6300975887400648431L is exactly what WallCommerceCottagesEntity declares on its id line,
        // which is how this relation points at it; changing that entity's pair without updating
        // this call would leave the relation naming a pair no entity declares.
        entityBuilder.relation("wallCommerceCottages", 3, 7640533552108516415L, 9, 6300975887400648431L);
        entityBuilder.entityDone();
    }

    /**
     * Declares CommentEntity with nine properties, ids 1 to 9 in listing order, so lastPropertyId
     * repeats the pair of authorPosition.
     */
    private static void buildEntityCommentEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CommentEntity");
        entityBuilder.id(19, 968794402905976926L).lastPropertyId(9, 968573325084079339L);
        entityBuilder.property("id", 6).id(1, 4572048049833363638L).flags(129);
        entityBuilder.property("topicId", 6).id(2, 1998613638305185154L);
        entityBuilder.property("topicTypeId", 6).id(3, 6588754542115679982L);
        entityBuilder.property("text", 9).id(4, 2786894453862847394L);
        entityBuilder.property("createdAt", 10).id(5, 3727675185514923684L);
        entityBuilder.property("authorId", 6).id(6, 6153568887028553101L);
        entityBuilder.property("authorFullName", 9).id(7, 1528486055431759558L);
        entityBuilder.property("authorAvatar", 9).id(8, 2593576858919564458L);
        entityBuilder.property("authorPosition", 9).id(9, 968573325084079339L);
        entityBuilder.entityDone();
    }

    /**
     * Declares CreateObjectStateEntity with only two properties, ids 1 and 59; ids 2 to 58 are not
     * used by it, so lastPropertyId is 59 and a new property here would start at 60.
     */
    private static void buildEntityCreateObjectStateEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CreateObjectStateEntity");
        entityBuilder.id(16, 2532640003293673758L).lastPropertyId(59, 5877972750969525138L);
        entityBuilder.property("id", 6).id(1, 8633168939052108874L).flags(129);
        // The only property besides the key; its pair (59, 5877972750969525138L) is the one
        // lastPropertyId repeats.
        entityBuilder.property("selectedValues", 9).id(59, 5877972750969525138L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DealsMembersEntity, whose entity pair (41, 589149611429292363L) is the one
     * getModel() records in lastEntityId; its property ids are 1, 2, 4 and 5, with 3 unused.
     */
    private static void buildEntityDealsMembersEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DealsMembersEntity");
        entityBuilder.id(41, 589149611429292363L).lastPropertyId(5, 1931504158554673896L);
        entityBuilder.property("id", 6).id(1, 1391656674912121926L).flags(129);
        entityBuilder.property("title", 9).id(2, 6683997076175011040L);
        entityBuilder.property("value", 5).id(4, 1437304345213146430L).flags(2);
        entityBuilder.property("officeIds", 9).id(5, 1931504158554673896L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DeveloperEntity, entity id 25: a key and a title.
     */
    private static void buildEntityDeveloperEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeveloperEntity");
        entityBuilder.id(25, 4062584717432495458L).lastPropertyId(2, 1689795277514789140L);
        entityBuilder.property("id", 6).id(1, 778687571163856972L).flags(129);
        entityBuilder.property("title", 9).id(2, 1689795277514789140L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DistrictEntity, entity id 26, with the same key and title shape as DeveloperEntity.
     */
    private static void buildEntityDistrictEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DistrictEntity");
        entityBuilder.id(26, 3434315891722338641L).lastPropertyId(2, 4435621750615577132L);
        entityBuilder.property("id", 6).id(1, 5502106894017809487L).flags(129);
        entityBuilder.property("title", 9).id(2, 4435621750615577132L);
        entityBuilder.entityDone();
    }

    /**
     * Declares GeneralPlanEntity with four properties; newComplexId is listed second but carries
     * id 4, the pair lastPropertyId repeats, and ids 2 and 3 follow it.
     */
    private static void buildEntityGeneralPlanEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GeneralPlanEntity");
        entityBuilder.id(27, 6840144515307924714L).lastPropertyId(4, 7440463545235711071L);
        entityBuilder.property("id", 6).id(1, 1402892959561210897L).flags(129);
        entityBuilder.property("newComplexId", 6).id(4, 7440463545235711071L).flags(2);
        entityBuilder.property("name", 9).id(2, 2607759116947146020L);
        entityBuilder.property("projectDeclarationLink", 9).id(3, 5653119691474508710L);
        entityBuilder.entityDone();
    }

    /**
     * Declares JuristicDiscountSettingEntity with four properties numbered 1 to 4 in listing
     * order.
     */
    private static void buildEntityJuristicDiscountSettingEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("JuristicDiscountSettingEntity");
        entityBuilder.id(37, 8353699680548830493L).lastPropertyId(4, 219193530846552794L);
        entityBuilder.property("id", 6).id(1, 3776168791408347373L).flags(129);
        entityBuilder.property("offices", 9).id(2, 7043834953850793512L).flags(2);
        entityBuilder.property("percent", 5).id(3, 375979889394060028L).flags(2);
        // discountId is declared without flags(), while offices and percent just above take
        // flags(2); that difference is part of the schema and must stay consistent with the
        // entity's metadata.
        entityBuilder.property("discountId", 6).id(4, 219193530846552794L);
        entityBuilder.entityDone();
    }

    /**
     * Declares LawyerTicketDocumentEntity: key, name, and the two is-fields isMainDoc and
     * isPreliminaryDoc, ids 1 to 4.
     */
    private static void buildEntityLawyerTicketDocumentEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LawyerTicketDocumentEntity");
        entityBuilder.id(18, 4488004078636237762L).lastPropertyId(4, 1539213671206021512L);
        entityBuilder.property("id", 6).id(1, 2226698404684485532L).flags(129);
        entityBuilder.property("name", 9).id(2, 4719873585859946071L);
        entityBuilder.property("isMainDoc", 1).id(3, 4356574478096646086L);
        entityBuilder.property("isPreliminaryDoc", 1).id(4, 1539213671206021512L);
        entityBuilder.entityDone();
    }

    /**
     * Declares LeaseFieldsEntity with ten properties, ids 1 to 10 in listing order; only cleaning
     * and insurance carry flags(2).
     */
    private static void buildEntityLeaseFieldsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LeaseFieldsEntity");
        entityBuilder.id(21, 1626476173645667789L).lastPropertyId(10, 3358877318412906459L);
        entityBuilder.property("id", 6).id(1, 8826487445155128721L).flags(129);
        entityBuilder.property("contractType", 9).id(2, 4503468157003107299L);
        entityBuilder.property("commission", 9).id(3, 8612250918915709766L);
        entityBuilder.property("tenantRealtorPercent", 9).id(4, 2717334939821550194L);
        entityBuilder.property("landlordRealtorPercent", 9).id(5, 8982496410931764981L);
        entityBuilder.property("specialConditions", 9).id(6, 2594404604935415922L);
        entityBuilder.property("cleaning", 1).id(7, 2254992723437805601L).flags(2);
        entityBuilder.property("cleaningSum", 9).id(8, 4862109789827666370L);
        entityBuilder.property("insurance", 1).id(9, 4264449082523803984L).flags(2);
        entityBuilder.property("insuranceSum", 9).id(10, 3358877318412906459L);
        entityBuilder.entityDone();
    }

    /**
     * Declares MetroEntity, the one entity whose key property is not named id: stationId holds id
     * 1 and the key flags, so the station id is the object's key in the store.
     */
    private static void buildEntityMetroEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MetroEntity");
        entityBuilder.id(13, 7537858595399805388L).lastPropertyId(3, 2061123675907669696L);
        entityBuilder.property("stationId", 6).id(1, 5636411609091887102L).flags(129);
        entityBuilder.property("stationName", 9).id(2, 6020568632091470161L);
        entityBuilder.property("cityId", 6).id(3, 2061123675907669696L);
        entityBuilder.entityDone();
    }

    /**
     * Declares NewComplexCatalogEntity, entity id 28: a key and a name.
     */
    private static void buildEntityNewComplexCatalogEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewComplexCatalogEntity");
        entityBuilder.id(28, 5768240905054598224L).lastPropertyId(2, 9208667541356424247L);
        entityBuilder.property("id", 6).id(1, 4547420472537534676L).flags(129);
        entityBuilder.property("name", 9).id(2, 9208667541356424247L);
        entityBuilder.entityDone();
    }

    /**
     * Declares NewHouseFlatsEntity with 36 properties that use every id from 1 to 36. Ids 23 to 26
     * and 31 are listed among the address fields before id 7, so the listing order is not the
     * numbering; lastPropertyId repeats ownerTypeName at 36.
     */
    private static void buildEntityNewHouseFlatsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewHouseFlatsEntity");
        entityBuilder.id(11, 6605230187899304850L).lastPropertyId(36, 6077225809241001310L);
        entityBuilder.property("id", 6).id(1, 7489060136695479976L).flags(129);
        entityBuilder.property("newHouseId", 6).id(2, 8800776877978792207L);
        entityBuilder.property("newHouseName", 9).id(3, 8451471213063644479L);
        entityBuilder.property("rooms", 5).id(4, 2780689113443896572L);
        entityBuilder.property("newComplexId", 6).id(5, 7936482265277620276L);
        entityBuilder.property("newComplexName", 9).id(6, 4293020638403579442L);
        entityBuilder.property("city", 9).id(23, 2505191200804372324L);
        entityBuilder.property("cityId", 6).id(24, 4842775684190365250L).flags(2);
        entityBuilder.property("district", 9).id(25, 5680347955855545278L);
        entityBuilder.property("street", 9).id(26, 8981623354600771749L);
        entityBuilder.property("flat", 9).id(31, 6764988657355772450L);
        entityBuilder.property("price", 6).id(7, 4069294411975105525L);
        entityBuilder.property("salePrice", 6).id(8, 5287009577601127623L).flags(2);
        entityBuilder.property("areaPrice", 6).id(9, 7324951113055777398L);
        entityBuilder.property("deadlineYear", 5).id(10, 2480130678206508598L).flags(2);
        entityBuilder.property("deadlineQuarter", 5).id(11, 1710081607656507072L).flags(2);
        entityBuilder.property("floor", 5).id(12, 1345334435695104848L);
        entityBuilder.property("floors", 5).id(13, 277589250018323242L);
        entityBuilder.property("cellingHeight", 7).id(14, 3332959202673359692L).flags(2);
        entityBuilder.property("isApartments", 1).id(15, 7012886285632016749L);
        entityBuilder.property("isStudio", 1).id(16, 9136707656167965576L);
        entityBuilder.property("entranceNumber", 6).id(17, 1720284236573632631L);
        entityBuilder.property("area", 7).id(18, 2796859333878730931L);
        entityBuilder.property("wall", 6).id(19, 6623790370743068555L).flags(2);
        entityBuilder.property("keep", 6).id(20, 5956513755885026941L).flags(2);
        entityBuilder.property("objectOwnerType", 6).id(21, 6894264101780898039L).flags(2);
        entityBuilder.property("photo", 9).id(22, 4160094947151548460L);
        entityBuilder.property("genPlanLeased", 1).id(27, 774412614938055099L).flags(2);
        entityBuilder.property("siteLink", 9).id(28, 8653191550040458076L);
        entityBuilder.property("statusType", 6).id(29, 5394473666816041447L).flags(2);
        entityBuilder.property("currencyId", 6).id(30, 854802945356266321L).flags(2);
        // windowsView uses type code 30, the only property in this file with that code; it has to
        // stay consistent with the field's type in the entity class.
        entityBuilder.property("windowsView", 30).id(32, 5105365973913754990L).flags(2);
        entityBuilder.property("studioType", 9).id(33, 2464650293641443438L);
        entityBuilder.property("soldWithParking", 1).id(34, 3984466221158748024L).flags(2);
        entityBuilder.property("floorPlan", 9).id(35, 2308902894617131320L);
        entityBuilder.property("ownerTypeName", 9).id(36, 6077225809241001310L);
        entityBuilder.entityDone();
    }

    /**
     * Declares NewsAuthorSpaceEntity, entity id 2, with four properties; NewsSpaceEntity's author
     * link names this entity as its target.
     */
    private static void buildEntityNewsAuthorSpaceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewsAuthorSpaceEntity");
        entityBuilder.id(2, 2325606138030058756L).lastPropertyId(4, 6614147028695635530L);
        entityBuilder.property("id", 6).id(1, 4587034134524609025L).flags(129);
        entityBuilder.property("fullName", 9).id(2, 6200456829427486926L);
        entityBuilder.property("photoUrl", 9).id(3, 5844036047152060037L);
        entityBuilder.property("position", 9).id(4, 6614147028695635530L);
        entityBuilder.entityDone();
    }

    /**
     * Declares NewsSpaceEntity, which holds both a to-one link, author, and a to-many relation,
     * tags, on top of eleven plain properties.
     */
    private static void buildEntityNewsSpaceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewsSpaceEntity");
        entityBuilder.id(3, 2141516294291063684L).lastPropertyId(12, 1735753349038192104L);
        // Entity-level flags are set here and on ReviewTypesReasonEntity only, and those are the
        // two entities that declare a to-one property.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8922279096856784892L).flags(129);
        entityBuilder.property("title", 9).id(2, 3210474016877891558L);
        entityBuilder.property("description", 9).id(3, 4566763667910758298L);
        entityBuilder.property("content", 9).id(4, 2298195153219424329L);
        entityBuilder.property("isImportant", 1).id(5, 8537048920700013489L).flags(2);
        entityBuilder.property("isCommentsEnabled", 1).id(6, 6069209081897015352L).flags(2);
        entityBuilder.property("publishedAt", 6).id(7, 4906934411403551067L).flags(2);
        entityBuilder.property("deferredTo", 6).id(8, 6637278099953591193L).flags(2);
        entityBuilder.property("isRead", 1).id(9, 70176345766553654L).flags(2);
        entityBuilder.property("inFavorites", 1).id(10, 5427417713587849564L).flags(2);
        entityBuilder.property("commentsCount", 6).id(11, 1879925378886289965L).flags(2);
        // This property() form inserts the target entity name and the to-one field name before the
        // type code: authorId holds the target's key and author is the to-one field over it,
        // pointing at NewsAuthorSpaceEntity. It takes flags 1544 unlike the plain properties, and
        // indexId(1, 9043479323645569779L) attaches index 1, the lower of the two index ids
        // counted in getModel().
        entityBuilder.property("authorId", "NewsAuthorSpaceEntity", "author", 11).id(12, 1735753349038192104L).flags(1544).indexId(1, 9043479323645569779L);
        // tags is relation 1 and targets (1, 5252202682478277049L), the id pair NewsTagSpaceEntity
        // declares.
        entityBuilder.relation("tags", 1, 6671702263329325902L, 1, 5252202682478277049L);
        entityBuilder.entityDone();
    }

    /**
     * Declares NewsTagSpaceEntity, entity id 1, a key and a name; it is the target of
     * NewsSpaceEntity.tags.
     */
    private static void buildEntityNewsTagSpaceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewsTagSpaceEntity");
        entityBuilder.id(1, 5252202682478277049L).lastPropertyId(2, 2226704924951229269L);
        entityBuilder.property("id", 6).id(1, 2386946920545187340L).flags(129);
        entityBuilder.property("name", 9).id(2, 2226704924951229269L);
        entityBuilder.entityDone();
    }

    /**
     * Declares ObjectStoriesEntity with 13 properties, ids 1 to 13 in listing order. Its key uses
     * flags 1 where most entities use 129, a difference it shares only with ScreenActionEntity.
     */
    private static void buildEntityObjectStoriesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ObjectStoriesEntity");
        entityBuilder.id(39, 425156587682818790L).lastPropertyId(13, 2228854637969741594L);
        entityBuilder.property("id", 6).id(1, 6914097105701744669L).flags(1);
        // idStory is a separate text-declared field with its own id 2, not the key; the key
        // remains id on the line above.
        entityBuilder.property("idStory", 9).id(2, 4384538805469133513L);
        entityBuilder.property("videoLink", 9).id(3, 8143508661660397859L);
        entityBuilder.property("previewImageLink", 9).id(4, 1560864876050286657L);
        entityBuilder.property("objectId", 6).id(5, 7017985120946432265L);
        entityBuilder.property("type", 6).id(6, 25480189866723947L);
        entityBuilder.property("uploaderId", 6).id(7, 5611934684648186680L);
        entityBuilder.property("storiesContentTypeId", 5).id(8, 8884198899212139809L);
        entityBuilder.property("createdAt", 6).id(9, 9067826469162089626L).flags(2);
        entityBuilder.property("updatedAt", 6).id(10, 4237325166067792311L).flags(2);
        entityBuilder.property("viewedCounter", 9).id(11, 7909285345591321954L);
        entityBuilder.property("userFio", 9).id(12, 8765860696111549888L);
        entityBuilder.property("userPhoto", 9).id(13, 2228854637969741594L);
        entityBuilder.entityDone();
    }

    /**
     * Declares OfficeSpaceEntity with five properties, ids 1 to 5, all but addressName flagged 2
     * apart from the key.
     */
    private static void buildEntityOfficeSpaceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OfficeSpaceEntity");
        entityBuilder.id(15, 3075871678920145827L).lastPropertyId(5, 2581943445808813783L);
        entityBuilder.property("id", 6).id(1, 1856607383174678823L).flags(129);
        entityBuilder.property("addressId", 6).id(2, 3043477071803467794L).flags(2);
        entityBuilder.property("addressName", 9).id(3, 6380447639736027927L);
        entityBuilder.property("currencyId", 6).id(4, 203292265813114333L).flags(2);
        entityBuilder.property("cityId", 6).id(5, 2581943445808813783L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares OnlineContractTemplateEntity, entity id 23: a key and a title.
     */
    private static void buildEntityOnlineContractTemplateEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OnlineContractTemplateEntity");
        entityBuilder.id(23, 5756070159490217334L).lastPropertyId(2, 9143484607605794050L);
        entityBuilder.property("id", 6).id(1, 767167879158146084L).flags(129);
        entityBuilder.property("title", 9).id(2, 9143484607605794050L);
        entityBuilder.entityDone();
    }

    /**
     * Declares RemunerationStateEntity, the widest entity here: 65 properties with ids 1 to 65 in
     * listing order. lastPropertyId therefore repeats isNewBuilding's pair, and any new field
     * takes id 66.
     */
    private static void buildEntityRemunerationStateEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RemunerationStateEntity");
        // The uid 461698563254639331L here must equal the one on the isNewBuilding line; if a
        // property is added after it, both lastPropertyId values move to the new pair.
        entityBuilder.id(24, 8172323818637172717L).lastPropertyId(65, 461698563254639331L);
        entityBuilder.property("id", 6).id(1, 2119159137291241031L).flags(129);
        entityBuilder.property("ticketTypeId", 6).id(2, 4957706721774452897L);
        entityBuilder.property("typeAgencyId", 5).id(3, 9025599728193120209L);
        entityBuilder.property("relatedTicket", 9).id(4, 7973227215606923737L).flags(2);
        entityBuilder.property("mortgageTicket", 9).id(5, 5146206469243407714L).flags(2);
        entityBuilder.property("agency", 9).id(6, 8333230484468745531L).flags(2);
        entityBuilder.property("bank", 9).id(7, 8574239626358688715L).flags(2);
        entityBuilder.property("costByContract", 6).id(8, 2832881851627257075L).flags(2);
        entityBuilder.property("actualCost", 6).id(9, 3631526222246976763L).flags(2);
        entityBuilder.property("rent", 6).id(10, 2578662752325064708L).flags(2);
        entityBuilder.property("periodId", 6).id(11, 2038023419276016331L).flags(2);
        entityBuilder.property("isMortgage", 1).id(12, 5088292830118118086L);
        entityBuilder.property("isMortgageWithUs", 1).id(13, 1967103579832712515L);
        entityBuilder.property("isCompensation", 1).id(14, 5710590344399968553L);
        entityBuilder.property("comment", 9).id(15, 1038953093841796756L);
        entityBuilder.property("lastName", 9).id(16, 7772722161933712621L);
        entityBuilder.property("firstName", 9).id(17, 8661005830759250925L);
        entityBuilder.property("middleName", 9).id(18, 3015634117628606389L);
        entityBuilder.property("commission", 6).id(19, 1009214009248017524L).flags(2);
        entityBuilder.property("transferPercentage", 7).id(20, 7821598291334753591L).flags(2);
        entityBuilder.property("transferAmount", 6).id(21, 5355184775830785620L).flags(2);
        entityBuilder.property("amountCredit", 6).id(22, 2009341058863677726L).flags(2);
        entityBuilder.property("amountOwn", 6).id(23, 6893477508886224709L).flags(2);
        entityBuilder.property("deposit", 10).id(24, 6549918667524905276L);
        entityBuilder.property("loanAgreement", 10).id(25, 7520173909682989226L);
        entityBuilder.property("registrationChamber", 10).id(26, 5971628240776514361L);
        entityBuilder.property("transactionRegistrationChamber", 10).id(27, 2974609475430783012L);
        entityBuilder.property("busyBefore", 10).id(28, 88946409810240855L);
        entityBuilder.property("registrationEnd", 10).id(29, 9118021213348486247L);
        entityBuilder.property("percentageEmployer", 7).id(30, 2723888952170470313L).flags(2);
        entityBuilder.property("percentageLandlord", 7).id(31, 705000132309801426L).flags(2);
        entityBuilder.property("transmittedWho", 9).id(32, 8301434228274694752L).flags(2);
        entityBuilder.property("transmittedFrom", 9).id(33, 6642027031038018576L).flags(2);
        entityBuilder.property("roomsCount", 6).id(34, 1600338030537080893L).flags(2);
        entityBuilder.property("totalArea", 7).id(35, 817149549803746270L).flags(2);
        entityBuilder.property("floor", 6).id(36, 5449785665917906563L).flags(2);
        entityBuilder.property("entranceNumber", 6).id(37, 7563096037681335422L).flags(2);
        entityBuilder.property("storeys", 6).id(38, 3071930335531710321L).flags(2);
        entityBuilder.property("isProportion", 1).id(39, 1205420320215221225L);
        entityBuilder.property("isStudio", 1).id(40, 4040962702992200134L);
        entityBuilder.property("land", 9).id(41, 8449493792793566539L);
        entityBuilder.property("landArea", 7).id(42, 4392441863693221554L).flags(2);
        entityBuilder.property("houseSquare", 7).id(43, 4602926444878975452L).flags(2);
        entityBuilder.property("countFloors", 6).id(44, 7691001602095318436L).flags(2);
        entityBuilder.property("landSquare", 7).id(45, 9106818770376562225L).flags(2);
        entityBuilder.property("square", 7).id(46, 37860684684155664L).flags(2);
        entityBuilder.property("house", 9).id(47, 216815382130474788L);
        entityBuilder.property("objectTypeId", 6).id(48, 8568483585508560109L).flags(2);
        entityBuilder.property("placementGarageId", 6).id(49, 3836067728465040662L).flags(2);
        entityBuilder.property("mainContractNumber", 9).id(50, 398890636879967213L);
        entityBuilder.property("endRegistrationActual", 10).id(51, 727694419042249424L);
        entityBuilder.property("mainContract", 10).id(52, 5705431002605081400L);
        entityBuilder.property("address", 9).id(53, 2540563491724200952L);
        entityBuilder.property("houseNumber", 9).id(54, 4106817246299359472L);
        entityBuilder.property("boxNumber", 9).id(55, 3867231646016630140L);
        entityBuilder.property("numberRoom", 9).id(56, 8340360117471281575L);
        entityBuilder.property("plotNumber", 9).id(57, 5020506982922747831L);
        entityBuilder.property("flatNumber", 9).id(58, 914310877689632358L);
        entityBuilder.property("builder", 9).id(59, 8692909927795526716L).flags(2);
        entityBuilder.property("flatNumberSite", 6).id(60, 3192407665175456182L).flags(2);
        entityBuilder.property("settlementDeveloper", 10).id(61, 4391822507715036908L);
        entityBuilder.property("purposeId", 6).id(62, 6086748303844296480L).flags(2);
        entityBuilder.property("generalPlan", 9).id(63, 785545895267385150L).flags(2);
        entityBuilder.property("newComplex", 9).id(64, 1484974930294601540L).flags(2);
        entityBuilder.property("isNewBuilding", 1).id(65, 461698563254639331L);
        entityBuilder.entityDone();
    }

    /**
     * Declares ReviewTypeEntity, entity id 29: key, title and name; ReviewTypesReasonEntity links
     * to it through its to-one.
     */
    private static void buildEntityReviewTypeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ReviewTypeEntity");
        entityBuilder.id(29, 5371717987905965534L).lastPropertyId(3, 5696335894206392702L);
        entityBuilder.property("id", 6).id(1, 6486413664352277919L).flags(129);
        entityBuilder.property("title", 9).id(2, 7915450846108725538L);
        entityBuilder.property("name", 9).id(3, 5696335894206392702L);
        entityBuilder.entityDone();
    }

    /**
     * Declares ReviewTypesReasonEntity with three plain properties and a to-one link, reviewType,
     * backed by reviewTypeId.
     */
    private static void buildEntityReviewTypesReasonEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ReviewTypesReasonEntity");
        entityBuilder.id(30, 8151552666162907850L).lastPropertyId(4, 1663755953042194641L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3302990025101678184L).flags(129);
        entityBuilder.property("title", 9).id(2, 8458670849801425611L);
        entityBuilder.property("name", 9).id(3, 4192016096358012719L);
        // Same to-one form as NewsSpaceEntity.authorId, here targeting ReviewTypeEntity.
        // indexId(2, 645911598194838102L) is the pair getModel() records as lastIndexId, so this
        // is the highest-numbered index in the model.
        entityBuilder.property("reviewTypeId", "ReviewTypeEntity", "reviewType", 11).id(4, 1663755953042194641L).flags(1544).indexId(2, 645911598194838102L);
        entityBuilder.entityDone();
    }

    /**
     * Declares ScreenActionEntity: a key with flags 1, as on ObjectStoriesEntity, then screenKey,
     * actionKey and count. lastPropertyId names id 5 with uid 7288649865233412612L, which no
     * listed property carries, so the next property here takes 6, not 5.
     */
    private static void buildEntityScreenActionEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScreenActionEntity");
        entityBuilder.id(32, 5318836523264545936L).lastPropertyId(5, 7288649865233412612L);
        entityBuilder.property("id", 6).id(1, 8123479777846001307L).flags(1);
        entityBuilder.property("screenKey", 9).id(2, 9118421264199525973L);
        entityBuilder.property("actionKey", 9).id(3, 3376843688497892646L);
        entityBuilder.property("count", 6).id(4, 5674846951465099212L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SeriesSelectorEntity, entity id 17: a key and a title.
     */
    private static void buildEntitySeriesSelectorEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SeriesSelectorEntity");
        entityBuilder.id(17, 7071767476339282217L).lastPropertyId(2, 5785055273468405714L);
        entityBuilder.property("id", 6).id(1, 6968953715243381266L).flags(129);
        entityBuilder.property("title", 9).id(2, 5785055273468405714L);
        entityBuilder.entityDone();
    }

    /**
     * Declares ShowEntity with 21 properties whose ids reach 23; ids 3 and 8 are unused, and
     * showDate (22) and housingComplexName (23) are listed among lower ids.
     */
    private static void buildEntityShowEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShowEntity");
        // lastPropertyId repeats housingComplexName's pair (23, 6065793330569935369L), which sits
        // in the middle of the list, not at its end.
        entityBuilder.id(12, 8282145972809044558L).lastPropertyId(23, 6065793330569935369L);
        entityBuilder.property("id", 6).id(1, 707416873423772187L).flags(129);
        entityBuilder.property("tabStatus", 6).id(2, 6598016293504175823L);
        entityBuilder.property("ticketId", 6).id(4, 4932751775726539419L).flags(2);
        entityBuilder.property("ticketType", 6).id(5, 2935075514634633338L).flags(2);
        entityBuilder.property("clientName", 9).id(6, 6036086902991255842L);
        entityBuilder.property("clientPhone", 9).id(7, 7596359896069284357L);
        entityBuilder.property("showDate", 10).id(22, 1963163311182272104L);
        entityBuilder.property("note", 9).id(9, 8090327235170514973L);
        entityBuilder.property("objectTicketId", 6).id(10, 4240100160945339838L).flags(2);
        entityBuilder.property("housingComplexId", 6).id(11, 6030158131644086564L).flags(2);
        entityBuilder.property("housingComplexName", 9).id(23, 6065793330569935369L);
        entityBuilder.property("objectAddress", 9).id(12, 3209707263546596093L);
        entityBuilder.property("objectUrl", 9).id(13, 4072711184594310102L);
        entityBuilder.property("realtorId", 6).id(14, 7805158864844200966L).flags(2);
        entityBuilder.property("realtorName", 9).id(15, 2789734353957734318L);
        entityBuilder.property("realtorPhone", 9).id(16, 1502114720868726220L);
        entityBuilder.property("agency", 9).id(17, 3841756684215200127L);
        entityBuilder.property("myValuation", 9).id(18, 3851426914494388663L).flags(2);
        entityBuilder.property("oppositeSideValuation", 9).id(19, 669753214369368586L).flags(2);
        entityBuilder.property("isOppositeSideCompleted", 1).id(20, 6373378605658186555L).flags(2);
        entityBuilder.property("oppositeTicket", 9).id(21, 4690233801178576452L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares StickingDistrictEntity with four properties, ids 1 to 4: key, districtName,
     * desksCount and busyDesks.
     */
    private static void buildEntityStickingDistrictEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("StickingDistrictEntity");
        entityBuilder.id(38, 7052089549452293522L).lastPropertyId(4, 3090018495140886899L);
        entityBuilder.property("id", 6).id(1, 5596911561551222187L).flags(129);
        entityBuilder.property("districtName", 9).id(2, 6280224788726069932L);
        entityBuilder.property("desksCount", 6).id(3, 1006447160337571517L);
        entityBuilder.property("busyDesks", 6).id(4, 3090018495140886899L);
        entityBuilder.entityDone();
    }

    /**
     * Declares StoryEntity with six properties and a to-many relation, subStories, to
     * SubStoryEntity.
     */
    private static void buildEntityStoryEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("StoryEntity");
        entityBuilder.id(33, 2856133782348141496L).lastPropertyId(7, 8813312718622992018L);
        entityBuilder.property("id", 6).id(1, 8849495926357802049L).flags(129);
        // isViewed has id 7, the highest in this entity, so lastPropertyId repeats its pair
        // although it is listed second.
        entityBuilder.property("isViewed", 1).id(7, 8813312718622992018L);
        entityBuilder.property("previewImageUrl", 9).id(2, 312645259850784379L);
        entityBuilder.property("previewText", 9).id(3, 5025637785242335186L);
        entityBuilder.property("isShowingOnRelease", 1).id(4, 5912692556580416782L).flags(2);
        entityBuilder.property("startDate", 6).id(5, 2734150776987892276L).flags(2);
        entityBuilder.property("endDate", 6).id(6, 5273483377322284402L).flags(2);
        // subStories is relation 4, the pair getModel() records as lastRelationId, and targets
        // (34, 2193506396946286145L), the pair SubStoryEntity declares. SubStoryEntity also has a
        // plain storyId property; this call does not tie that field to the relation.
        entityBuilder.relation("subStories", 4, 8426835573399681744L, 34, 2193506396946286145L);
        entityBuilder.entityDone();
    }

    /**
     * Declares StreetEntity with four properties, ids 1 to 4: key, title, cityName and streetType.
     */
    private static void buildEntityStreetEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("StreetEntity");
        entityBuilder.id(35, 3507253427532045343L).lastPropertyId(4, 6942866900092560673L);
        entityBuilder.property("id", 6).id(1, 3207617655749447930L).flags(129);
        entityBuilder.property("title", 9).id(2, 353278608270163835L);
        entityBuilder.property("cityName", 9).id(3, 4147592841504358322L);
        entityBuilder.property("streetType", 9).id(4, 6942866900092560673L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SubStoryEntity, the target of StoryEntity.subStories, with ten properties using ids
     * 1 to 9 and 11; id 10 is unused, so eventName at 11 sets lastPropertyId.
     */
    private static void buildEntitySubStoryEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SubStoryEntity");
        entityBuilder.id(34, 2193506396946286145L).lastPropertyId(11, 827388356287385934L);
        entityBuilder.property("id", 6).id(1, 15584037784182939L).flags(129);
        entityBuilder.property("storyId", 6).id(2, 8142958331400311679L);
        entityBuilder.property("eventName", 9).id(11, 827388356287385934L);
        entityBuilder.property("priority", 5).id(3, 8532921449406236604L);
        entityBuilder.property("imageUrl", 9).id(4, 326545019793467883L);
        entityBuilder.property("readMoreUrl", 9).id(5, 3582049063803475647L);
        entityBuilder.property("title", 9).id(6, 7559818426687563673L);
        entityBuilder.property("hasReadMoreButton", 1).id(7, 4327177864952764169L);
        entityBuilder.property("text", 9).id(8, 6626022092573065378L);
        entityBuilder.property("templateNumber", 5).id(9, 7833384897471453353L);
        entityBuilder.entityDone();
    }

    /**
     * Declares TicketDetailEntity with 44 properties whose ids reach 50; ids 3, 10, 11, 16, 30 and
     * 36 are unused. lastPropertyId repeats tempObjectTypeId at 50, so a new property here takes
     * 51.
     */
    private static void buildEntityTicketDetailEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TicketDetailEntity");
        // The pair (50, 1809512895414941208L) matches the tempObjectTypeId line further down, not
        // the last line of the list.
        entityBuilder.id(4, 5849869750273887068L).lastPropertyId(50, 1809512895414941208L);
        entityBuilder.property("id", 6).id(1, 6768955131402153962L).flags(129);
        entityBuilder.property("clientId", 6).id(46, 8682456060411251867L).flags(2);
        entityBuilder.property("clientFio", 9).id(2, 7073262813857584180L);
        entityBuilder.property("clientPhones", 9).id(43, 1904973927216003525L).flags(2);
        entityBuilder.property("clientEmail", 9).id(4, 8603695560577862404L).flags(2);
        entityBuilder.property("viberLink", 9).id(37, 2695531200060325704L);
        entityBuilder.property("whatsAppLink", 9).id(38, 8111670461632043456L);
        entityBuilder.property("telegramLink", 9).id(39, 8780172633792605222L);
        entityBuilder.property("clientLastName", 9).id(17, 8349778667281069807L);
        entityBuilder.property("clientName", 9).id(18, 8933023865945930745L);
        entityBuilder.property("clientPatronymic", 9).id(19, 2795546087804318072L);
        entityBuilder.property("isEditableMainPhone", 1).id(20, 6609810363786603633L);
        entityBuilder.property("isEditableTicketObject", 1).id(21, 4265081991471730408L);
        entityBuilder.property("isCanEditTempObjType", 1).id(48, 2958479115547222498L).flags(2);
        entityBuilder.property("hasOnlineContractHistory", 1).id(41, 4346265483171112451L).flags(2);
        entityBuilder.property("isNewBuilding", 1).id(34, 3443388498252873543L);
        entityBuilder.property("realtorSurveyStatusDone", 1).id(45, 6760715772429491014L);
        entityBuilder.property("dateCreated", 10).id(5, 4379479955163353800L);
        entityBuilder.property("delayDate", 10).id(6, 5397574297814226526L);
        entityBuilder.property("cancelDate", 10).id(7, 2632928039518837317L);
        entityBuilder.property("statusId", 6).id(8, 56941867011452406L);
        entityBuilder.property("title", 9).id(22, 7936621405846635081L);
        entityBuilder.property("estateClassId", 6).id(23, 927835437026974769L).flags(2);
        entityBuilder.property("estateTypeId", 6).id(24, 5666410757052986607L).flags(2);
        entityBuilder.property("tempObjectClassId", 6).id(49, 5957002470999956507L).flags(2);
        entityBuilder.property("tempObjectTypeId", 6).id(50, 1809512895414941208L).flags(2);
        entityBuilder.property("sourceId", 6).id(25, 6517484437596802189L).flags(2);
        entityBuilder.property("typeId", 6).id(9, 620578433722847082L);
        entityBuilder.property("objectId", 6).id(15, 6822245171467583879L).flags(2);
        entityBuilder.property("officeId", 6).id(26, 3660265763633016875L);
        entityBuilder.property("officeCoordinates", 9).id(33, 1674823712228408064L).flags(2);
        entityBuilder.property("address", 9).id(27, 3924236099480164327L).flags(2);
        entityBuilder.property("internalTasksCount", 5).id(31, 6312984263456582140L);
        entityBuilder.property("attachmentsCount", 5).id(12, 6510788348824124105L);
        entityBuilder.property("commentsCount", 5).id(32, 936683635805290713L);
        entityBuilder.property("demandsCount", 5).id(44, 287023002785900094L);
        entityBuilder.property("isFavorite", 1).id(13, 254265177224276240L);
        entityBuilder.property("allStages", 9).id(14, 4334201570343863163L).flags(2);
        entityBuilder.property("regionalRelation", 9).id(28, 8162961601124137083L).flags(2);
        entityBuilder.property("regionalCommission", 6).id(29, 1871449119843777525L).flags(2);
        entityBuilder.property("rewardTask", 9).id(35, 3756945793581699820L).flags(2);
        entityBuilder.property("currencyId", 6).id(40, 5094557081460164547L).flags(2);
        entityBuilder.property("isCanFixClient", 1).id(42, 8418558227448930791L);
        entityBuilder.property("dealMember", 6).id(47, 7392091761288589607L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares TicketDocumentTypesEntity: a key and a single types property flagged 2.
     */
    private static void buildEntityTicketDocumentTypesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TicketDocumentTypesEntity");
        entityBuilder.id(20, 8551160546015868275L).lastPropertyId(2, 9053135882033124999L);
        entityBuilder.property("id", 6).id(1, 3132044987332952081L).flags(129);
        entityBuilder.property("types", 9).id(2, 9053135882033124999L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares TransferTicketReasonEntity, entity id 6: a key and a title.
     */
    private static void buildEntityTransferTicketReasonEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TransferTicketReasonEntity");
        entityBuilder.id(6, 6008027663677068875L).lastPropertyId(2, 9071428834374733743L);
        entityBuilder.property("id", 6).id(1, 6179075318068219167L).flags(129);
        entityBuilder.property("title", 9).id(2, 9071428834374733743L);
        entityBuilder.entityDone();
    }

    /**
     * Declares WallCommerceCottagesEntity, entity id 9. Its pair (9, 6300975887400648431L) is the
     * target named by CityWallsCommerceCottagesEntity's wallCommerceCottages relation, so changing
     * it means changing that relation() call too.
     */
    private static void buildEntityWallCommerceCottagesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WallCommerceCottagesEntity");
        entityBuilder.id(9, 6300975887400648431L).lastPropertyId(2, 5453552297253824993L);
        entityBuilder.property("id", 6).id(1, 8549344866221457406L).flags(129);
        entityBuilder.property("title", 9).id(2, 5453552297253824993L);
        entityBuilder.entityDone();
    }
}
