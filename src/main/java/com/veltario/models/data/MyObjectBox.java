/*
 * Describes the schema of an ObjectBox store and returns a BoxStoreBuilder already loaded with it.
 * builder() first calls getModel(), which creates one ModelBuilder, records the highest entity,
 * index and relation ids, and passes that builder through one private buildEntity method per
 * entity. Each of those methods adds its entity's id, uid, properties and relations, then closes
 * it with entityDone(). The serialized model goes into the BoxStoreBuilder, and builder() then
 * registers the EntityInfo singleton for each of the same 29 entities. The numeric ids and long
 * uids bind classes and fields to stored data, so they must stay stable and agree with the "last"
 * ids.
 */
package com.veltario.models.data;

import com.veltario.models.data.address.district.DistrictEntity_;
import com.veltario.models.data.ads.AdvertEntity_;
import com.veltario.models.data.agencies.AgencyEntity_;
import com.veltario.models.data.citywalls.CityWallsCommerceCottagesEntity_;
import com.veltario.models.data.comment.CommentEntity_;
import com.veltario.models.data.metro.MetroEntity_;
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlanEntity_;
import com.veltario.models.data.newcomplex.builder.selector.DeveloperEntity_;
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalogEntity_;
import com.veltario.models.data.newcomplex.flat.NewHouseFlatsEntity_;
import com.veltario.models.data.news.NewsAuthorSpaceEntity_;
import com.veltario.models.data.news.NewsSpaceEntity_;
import com.veltario.models.data.news.NewsTagSpaceEntity_;
import com.veltario.models.data.object.create.CreateObjectStateEntity_;
import com.veltario.models.data.objectseries.SeriesSelectorEntity_;
import com.veltario.models.data.offices.OfficeSpaceEntity_;
import com.veltario.models.data.remuneration.LeaseFieldsEntity_;
import com.veltario.models.data.review.reason.ReviewTypesReasonEntity_;
import com.veltario.models.data.review.type.ReviewTypeEntity_;
import com.veltario.models.data.screenaction.ScreenActionEntity_;
import com.veltario.models.data.shows.list.ShowEntity_;
import com.veltario.models.data.ticket.TicketDetailEntity_;
import com.veltario.models.data.ticket.advancedsource.AdvancedSourceEntity_;
import com.veltario.models.data.ticket.documents.TicketDocumentTypesEntity_;
import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocumentEntity_;
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplateEntity_;
import com.veltario.models.data.ticket.remuneration.RemunerationStateEntity_;
import com.veltario.models.data.ticket.transfer.reasons.TransferTicketReasonEntity_;
import com.veltario.models.data.walls.WallCommerceCottagesEntity_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Storage
 */
public class MyObjectBox {

    /**
     * Returns the builder without calling build(), so the caller can still configure it and open
     * the store. Each call builds a fresh model byte array and a fresh builder.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes must exist before the BoxStoreBuilder is created, because its
        // constructor takes them. The entity registrations that follow are checked against this
        // model.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registers the EntityInfo singleton for one entity, which supplies its Java class,
        // property list and cursor factory. The 29 registrations here correspond one to one with
        // the 29 buildEntity calls in getModel(), in the same alphabetical order. An entity added
        // to the model but not registered here, or the other way round, would leave its model and
        // its Java mapping out of step.
        builder.entity(AdvancedSourceEntity_.__INSTANCE);
        builder.entity(AdvertEntity_.__INSTANCE);
        builder.entity(AgencyEntity_.__INSTANCE);
        builder.entity(CityWallsCommerceCottagesEntity_.__INSTANCE);
        builder.entity(CommentEntity_.__INSTANCE);
        builder.entity(CreateObjectStateEntity_.__INSTANCE);
        builder.entity(DeveloperEntity_.__INSTANCE);
        builder.entity(DistrictEntity_.__INSTANCE);
        builder.entity(GeneralPlanEntity_.__INSTANCE);
        builder.entity(LawyerTicketDocumentEntity_.__INSTANCE);
        builder.entity(LeaseFieldsEntity_.__INSTANCE);
        builder.entity(MetroEntity_.__INSTANCE);
        builder.entity(NewComplexCatalogEntity_.__INSTANCE);
        builder.entity(NewHouseFlatsEntity_.__INSTANCE);
        builder.entity(NewsAuthorSpaceEntity_.__INSTANCE);
        builder.entity(NewsSpaceEntity_.__INSTANCE);
        builder.entity(NewsTagSpaceEntity_.__INSTANCE);
        builder.entity(OfficeSpaceEntity_.__INSTANCE);
        builder.entity(OnlineContractTemplateEntity_.__INSTANCE);
        builder.entity(RemunerationStateEntity_.__INSTANCE);
        builder.entity(ReviewTypeEntity_.__INSTANCE);
        builder.entity(ReviewTypesReasonEntity_.__INSTANCE);
        builder.entity(ScreenActionEntity_.__INSTANCE);
        builder.entity(SeriesSelectorEntity_.__INSTANCE);
        builder.entity(ShowEntity_.__INSTANCE);
        builder.entity(TicketDetailEntity_.__INSTANCE);
        builder.entity(TicketDocumentTypesEntity_.__INSTANCE);
        builder.entity(TransferTicketReasonEntity_.__INSTANCE);
        builder.entity(WallCommerceCottagesEntity_.__INSTANCE);
        // The returned builder holds the model and all entity infos, but no store exists until the
        // caller builds it.
        return builder;
    }

    /**
     * Builds the schema in one pass. It sets the three "last id" markers, adds every entity
     * through its own method, and serializes the result with build(). The ModelBuilder is local
     * and is handed to each helper in turn, so the helpers must run one after another and each
     * must finish with entityDone() before the next starts.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Declares the highest entity id in use as 32, with the same uid that
        // buildEntityScreenActionEntity gives to entity 32. Entity ids here are not dense: 29
        // entities are declared, and the highest id is 32. A new entity would take id 33, and this
        // marker would move to 33 with the new uid.
        modelBuilder.lastEntityId(32, 5318836523264545936L);
        // The highest index id is 2. Its uid is the one passed to indexId(2, ...) on
        // ReviewTypesReasonEntity's reviewTypeId. The other index, id 1, sits on NewsSpaceEntity's
        // authorId.
        modelBuilder.lastIndexId(2, 645911598194838102L);
        // The highest relation id is 3, and its uid matches the relation
        // CityWallsCommerceCottagesEntity declares as "wallCommerceCottages". The only other
        // standalone relation in this model is NewsSpaceEntity's "tags", with id 1.
        modelBuilder.lastRelationId(3, 7640533552108516415L);
        // Each helper appends exactly one entity to the shared modelBuilder. The calls follow the
        // alphabetical order of entity names, not their numeric ids.
        buildEntityAdvancedSourceEntity(modelBuilder);
        buildEntityAdvertEntity(modelBuilder);
        buildEntityAgencyEntity(modelBuilder);
        buildEntityCityWallsCommerceCottagesEntity(modelBuilder);
        buildEntityCommentEntity(modelBuilder);
        buildEntityCreateObjectStateEntity(modelBuilder);
        buildEntityDeveloperEntity(modelBuilder);
        buildEntityDistrictEntity(modelBuilder);
        buildEntityGeneralPlanEntity(modelBuilder);
        buildEntityLawyerTicketDocumentEntity(modelBuilder);
        buildEntityLeaseFieldsEntity(modelBuilder);
        buildEntityMetroEntity(modelBuilder);
        buildEntityNewComplexCatalogEntity(modelBuilder);
        buildEntityNewHouseFlatsEntity(modelBuilder);
        buildEntityNewsAuthorSpaceEntity(modelBuilder);
        buildEntityNewsSpaceEntity(modelBuilder);
        buildEntityNewsTagSpaceEntity(modelBuilder);
        buildEntityOfficeSpaceEntity(modelBuilder);
        buildEntityOnlineContractTemplateEntity(modelBuilder);
        buildEntityRemunerationStateEntity(modelBuilder);
        buildEntityReviewTypeEntity(modelBuilder);
        buildEntityReviewTypesReasonEntity(modelBuilder);
        buildEntityScreenActionEntity(modelBuilder);
        buildEntitySeriesSelectorEntity(modelBuilder);
        buildEntityShowEntity(modelBuilder);
        buildEntityTicketDetailEntity(modelBuilder);
        buildEntityTicketDocumentTypesEntity(modelBuilder);
        buildEntityTransferTicketReasonEntity(modelBuilder);
        buildEntityWallCommerceCottagesEntity(modelBuilder);
        // Serializes the whole accumulated model into the byte array that BoxStoreBuilder expects.
        // Any entity added after this call would not be part of the store.
        return modelBuilder.build();
    }

    /**
     * Defines AdvancedSourceEntity as entity 14 with two properties, a long id and a string title.
     */
    private static void buildEntityAdvancedSourceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvancedSourceEntity");
        // The entity id and uid identify the entity in the store. lastPropertyId must name the
        // highest property id and repeat that property's uid; here it is title's id 2 and uid.
        entityBuilder.id(14, 5350747578939732120L).lastPropertyId(2, 3691327785117176552L);
        // Type 6 is ObjectBox's long type. Flags 129 is 128 plus 1: 1 marks this property as the
        // object id, and 128 lets the application supply the id value itself rather than leaving
        // it to the store.
        entityBuilder.property("id", 6).id(1, 224768136851949948L).flags(129);
        // Type 9 is a string. No flags are set here, so this is a plain, unindexed column.
        entityBuilder.property("title", 9).id(2, 3691327785117176552L);
        // Closes this entity on the shared ModelBuilder. It must be called before the next
        // modelBuilder.entity() starts another one.
        entityBuilder.entityDone();
    }

    private static void buildEntityAdvertEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvertEntity");
        // Seventeen properties are declared with ids from 1 up to 18. The highest, 18, belongs to
        // priceCurrencyId, which is declared last. Property ids, not their position in this list,
        // identify each column. isInfinity, for example, is declared sixth but has id 16.
        entityBuilder.id(22, 7177529193589068006L).lastPropertyId(18, 1591469414839958537L);
        entityBuilder.property("id", 6).id(1, 3836576957176063624L).flags(129);
        // Type 1 is boolean. isActive carries no flag 2, unlike isInfinity below, so the two
        // differ in how the store records their Java field type.
        entityBuilder.property("isActive", 1).id(2, 995029662125008451L);
        // Flag 2 marks the field as a non-primitive Java type. For a long such as feedId, that is
        // the boxed Long rather than the primitive.
        entityBuilder.property("feedId", 6).id(3, 6687316585851041774L).flags(2);
        // Type 10 is ObjectBox's date type, used for the start, finish and premium date fields of
        // this entity.
        entityBuilder.property("startDate", 10).id(4, 911920884433150249L);
        entityBuilder.property("finishDate", 10).id(5, 7820804740020184330L);
        entityBuilder.property("isInfinity", 1).id(16, 8257017485090772790L).flags(2);
        entityBuilder.property("description", 9).id(11, 7791873384141352363L);
        entityBuilder.property("attachments", 9).id(12, 4131888106729957624L).flags(2);
        // Type 7 is float, so price is stored as a single-precision number in this entity.
        entityBuilder.property("price", 7).id(13, 2855995260579257431L).flags(2);
        entityBuilder.property("premiumId", 6).id(6, 7455603661347813713L).flags(2);
        entityBuilder.property("premiumStartDate", 10).id(7, 8478506522305795943L);
        entityBuilder.property("premiumFinishDate", 10).id(8, 6570643643032716664L);
        entityBuilder.property("feedName", 9).id(9, 9166486514691130902L);
        // Type 5 is a 32-bit int. remainingPeriods and cancelReasonCode both use it and are both
        // flagged as non-primitive.
        entityBuilder.property("remainingPeriods", 5).id(17, 4591137979090287259L).flags(2);
        entityBuilder.property("cancelReasonCode", 5).id(15, 1491769255770303085L).flags(2);
        entityBuilder.property("link", 9).id(14, 4899159996255314773L);
        entityBuilder.property("priceCurrencyId", 6).id(18, 1591469414839958537L).flags(2);
        entityBuilder.entityDone();
    }

    private static void buildEntityAgencyEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AgencyEntity");
        // Defines AgencyEntity as entity 5, holding only a self-assignable long id and a string
        // name, whose id 2 is the last property id.
        entityBuilder.id(5, 4716509401383144981L).lastPropertyId(2, 4784694719733183740L);
        entityBuilder.property("id", 6).id(1, 214228653013211789L).flags(129);
        entityBuilder.property("name", 9).id(2, 4784694719733183740L);
        entityBuilder.entityDone();
    }

    private static void buildEntityCityWallsCommerceCottagesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CityWallsCommerceCottagesEntity");
        // The last property id is 1 because the only property here is the id. The relation
        // declared below is counted against the model-wide lastRelationId, not against this
        // entity's property ids.
        entityBuilder.id(8, 377147517531061376L).lastPropertyId(1, 4677586098233979616L);
        entityBuilder.property("id", 6).id(1, 4677586098233979616L).flags(129);
        // Declares a standalone relation: its name, relation id 3 with its uid, then the target
        // entity id 9 and target uid. Those match WallCommerceCottagesEntity's entity id and uid
        // in buildEntityWallCommerceCottagesEntity, so the link resolves to that entity.
        entityBuilder.relation("wallCommerceCottages", 3, 7640533552108516415L, 9, 6300975887400648431L);
        entityBuilder.entityDone();
    }

    private static void buildEntityCommentEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CommentEntity");
        // Defines CommentEntity as entity 19 with nine properties, ids 1 to 9 in declaration
        // order. lastPropertyId repeats authorPosition's uid.
        entityBuilder.id(19, 968794402905976926L).lastPropertyId(9, 968573325084079339L);
        entityBuilder.property("id", 6).id(1, 4572048049833363638L).flags(129);
        // topicId, topicTypeId and authorId are longs without flag 2, so, unlike the id-like
        // fields flagged 2 in other entities, the store records primitive fields for them.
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

    private static void buildEntityCreateObjectStateEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CreateObjectStateEntity");
        // Fifty-seven properties are declared, and the highest id is 58 (separateEntrance), which
        // this call must repeat. Ids run in declaration order, except that 32 is not used, so
        // houseArea follows bathroomTypeKeys with id 33.
        entityBuilder.id(16, 2532640003293673758L).lastPropertyId(58, 4447453480272855632L);
        entityBuilder.property("id", 6).id(1, 8633168939052108874L).flags(129);
        entityBuilder.property("objectTypeKey", 6).id(2, 398860342493280174L);
        entityBuilder.property("ticketTypeKey", 6).id(3, 2970849572122782210L);
        entityBuilder.property("address", 9).id(4, 4595469890814703482L);
        // wall is a string column that carries flag 2, like the "...Keys" string columns below.
        // Strings elsewhere, such as address and description, carry no flags.
        entityBuilder.property("wall", 9).id(5, 8335616777573423139L).flags(2);
        // In this entity price is stored as a string (type 9). In AdvertEntity it is a float, and
        // in NewHouseFlatsEntity it is a long.
        entityBuilder.property("price", 9).id(6, 2851585204149227027L);
        entityBuilder.property("description", 9).id(7, 966564325819237962L);
        entityBuilder.property("selfNote", 9).id(8, 7600598493919015316L);
        entityBuilder.property("realtorNote", 9).id(9, 4253324011346262550L);
        entityBuilder.property("isEvaluatedObject", 1).id(10, 9081805052742614756L);
        entityBuilder.property("periodPayKey", 6).id(11, 2379826185656216055L).flags(2);
        entityBuilder.property("hasCountersPay", 1).id(12, 372053300945759884L);
        entityBuilder.property("hasUtilityBill", 1).id(13, 3343284557672000147L);
        entityBuilder.property("onShortTime", 1).id(14, 7513943501778746826L);
        entityBuilder.property("repairsKey", 6).id(15, 3973575768653396277L).flags(2);
        entityBuilder.property("houseNumber", 9).id(16, 8660854960740446322L);
        // floor, floorsCount, flatNumber, entranceNumber and roomsCount are ints (type 5) flagged
        // as non-primitive, so their fields can be a boxed Integer rather than a primitive int.
        entityBuilder.property("floor", 5).id(17, 5443034297484400369L).flags(2);
        entityBuilder.property("area", 7).id(18, 3929079424206893933L).flags(2);
        entityBuilder.property("cadastralNumber", 9).id(19, 1285633667054779040L);
        entityBuilder.property("floorsCount", 5).id(20, 8779887577429554356L).flags(2);
        entityBuilder.property("flatNumber", 5).id(21, 3222881594980815422L).flags(2);
        entityBuilder.property("entranceNumber", 5).id(22, 5506503064017010230L).flags(2);
        entityBuilder.property("roomsCount", 5).id(23, 1809758153564988095L).flags(2);
        entityBuilder.property("flatLayoutKey", 6).id(24, 4511723751833092146L).flags(2);
        entityBuilder.property("livingArea", 7).id(25, 7147751051455206110L).flags(2);
        entityBuilder.property("kitchenArea", 7).id(26, 2464467747363506108L).flags(2);
        entityBuilder.property("balconyKey", 6).id(27, 7852427590175900166L).flags(2);
        entityBuilder.property("staffingKeys", 9).id(28, 7050604298367913645L).flags(2);
        entityBuilder.property("appliancesKeys", 9).id(29, 1900804339184012299L).flags(2);
        entityBuilder.property("connectedServicesKeys", 9).id(30, 980729696852668610L).flags(2);
        entityBuilder.property("bathroomTypeKeys", 9).id(31, 9090294046805218298L).flags(2);
        entityBuilder.property("houseArea", 7).id(33, 3651075980008959540L).flags(2);
        // numRooms, numberRoom and numFloors are strings, while roomsCount and floorsCount above
        // are ints. Each name is a separate column with its own id.
        entityBuilder.property("numRooms", 9).id(34, 7259081986324483455L);
        entityBuilder.property("gasKey", 6).id(35, 8610732803250273680L).flags(2);
        entityBuilder.property("powerSupplyKey", 6).id(36, 4610877067875816601L).flags(2);
        entityBuilder.property("heatingKey", 6).id(37, 3862822742269008353L).flags(2);
        entityBuilder.property("sewerTypeKey", 6).id(38, 1104181473033008145L).flags(2);
        entityBuilder.property("surveyKey", 6).id(39, 7499135029046663490L).flags(2);
        entityBuilder.property("isElaborated", 1).id(40, 1050276530494766821L);
        entityBuilder.property("boxNumber", 9).id(41, 1249388782322303525L);
        entityBuilder.property("buildYear", 5).id(42, 6881494824266932603L).flags(2);
        entityBuilder.property("length", 7).id(43, 4301150867242463537L).flags(2);
        entityBuilder.property("width", 7).id(44, 8809617010782830643L).flags(2);
        entityBuilder.property("height", 7).id(45, 2842850055120054428L).flags(2);
        entityBuilder.property("placementGarageKey", 6).id(46, 1572320454649962542L).flags(2);
        entityBuilder.property("servicesKeys", 9).id(47, 4220033310471125649L).flags(2);
        entityBuilder.property("businessTypeKey", 6).id(48, 7757195447378227991L).flags(2);
        entityBuilder.property("areaLand", 7).id(49, 174119129253593298L).flags(2);
        entityBuilder.property("numberRoom", 9).id(50, 7166603405059428942L);
        entityBuilder.property("plotNumber", 9).id(51, 295251210376970467L);
        entityBuilder.property("numFloors", 9).id(52, 3565726081324589383L);
        entityBuilder.property("placementKey", 6).id(53, 7489914242831512508L).flags(2);
        entityBuilder.property("lineKey", 6).id(54, 1773017691672503618L).flags(2);
        entityBuilder.property("flooringKey", 6).id(55, 1054392643865098896L).flags(2);
        entityBuilder.property("ceilingKey", 6).id(56, 6137152373842059174L).flags(2);
        // ceilingHeight is a float flagged non-primitive, like the other area and size
        // measurements in this entity.
        entityBuilder.property("ceilingHeight", 7).id(57, 8766101619399963919L).flags(2);
        // separateEntrance has id 58, which makes it the last property id, so its uid must match
        // the one given to lastPropertyId above.
        entityBuilder.property("separateEntrance", 1).id(58, 4447453480272855632L);
        entityBuilder.entityDone();
    }

    private static void buildEntityDeveloperEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeveloperEntity");
        // Defines DeveloperEntity as entity 25 with a self-assignable long id and a string title.
        // The title's id and uid also serve as the last property id.
        entityBuilder.id(25, 4062584717432495458L).lastPropertyId(2, 1689795277514789140L);
        entityBuilder.property("id", 6).id(1, 778687571163856972L).flags(129);
        entityBuilder.property("title", 9).id(2, 1689795277514789140L);
        entityBuilder.entityDone();
    }

    private static void buildEntityDistrictEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DistrictEntity");
        // Defines DistrictEntity as entity 26 with the same two-column shape as DeveloperEntity: a
        // long id and a string title.
        entityBuilder.id(26, 3434315891722338641L).lastPropertyId(2, 4435621750615577132L);
        entityBuilder.property("id", 6).id(1, 5502106894017809487L).flags(129);
        entityBuilder.property("title", 9).id(2, 4435621750615577132L);
        entityBuilder.entityDone();
    }

    private static void buildEntityGeneralPlanEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GeneralPlanEntity");
        // The last property id is 4, and it is declared second as newComplexId. The declaration
        // order here is id, 4, 2, 3, which shows that property ids do not follow position in the
        // list.
        entityBuilder.id(27, 6840144515307924714L).lastPropertyId(4, 7440463545235711071L);
        entityBuilder.property("id", 6).id(1, 1402892959561210897L).flags(129);
        // newComplexId is a long flagged non-primitive. It holds a plain number, because it is
        // declared as type 6 and not as a relation.
        entityBuilder.property("newComplexId", 6).id(4, 7440463545235711071L).flags(2);
        entityBuilder.property("name", 9).id(2, 2607759116947146020L);
        entityBuilder.property("projectDeclarationLink", 9).id(3, 5653119691474508710L);
        entityBuilder.entityDone();
    }

    private static void buildEntityLawyerTicketDocumentEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LawyerTicketDocumentEntity");
        // Defines LawyerTicketDocumentEntity as entity 18: a long id, a string name, and two
        // booleans. The second boolean, isPreliminaryDoc, has id 4, the last property id.
        entityBuilder.id(18, 4488004078636237762L).lastPropertyId(4, 1539213671206021512L);
        entityBuilder.property("id", 6).id(1, 2226698404684485532L).flags(129);
        entityBuilder.property("name", 9).id(2, 4719873585859946071L);
        entityBuilder.property("isMainDoc", 1).id(3, 4356574478096646086L);
        entityBuilder.property("isPreliminaryDoc", 1).id(4, 1539213671206021512L);
        entityBuilder.entityDone();
    }

    private static void buildEntityLeaseFieldsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LeaseFieldsEntity");
        // Defines LeaseFieldsEntity as entity 21 with ten properties, ids 1 to 10 in order. Most
        // are strings, including the percentage and sum fields.
        entityBuilder.id(21, 1626476173645667789L).lastPropertyId(10, 3358877318412906459L);
        entityBuilder.property("id", 6).id(1, 8826487445155128721L).flags(129);
        entityBuilder.property("contractType", 9).id(2, 4503468157003107299L);
        // commission is a string here but a long in RemunerationStateEntity. The two belong to
        // separate entities, so their types do not constrain each other.
        entityBuilder.property("commission", 9).id(3, 8612250918915709766L);
        entityBuilder.property("tenantRealtorPercent", 9).id(4, 2717334939821550194L);
        entityBuilder.property("landlordRealtorPercent", 9).id(5, 8982496410931764981L);
        entityBuilder.property("specialConditions", 9).id(6, 2594404604935415922L);
        // cleaning and insurance are booleans flagged non-primitive, so their fields can be a
        // boxed Boolean. Each is followed by a string sum column.
        entityBuilder.property("cleaning", 1).id(7, 2254992723437805601L).flags(2);
        entityBuilder.property("cleaningSum", 9).id(8, 4862109789827666370L);
        entityBuilder.property("insurance", 1).id(9, 4264449082523803984L).flags(2);
        entityBuilder.property("insuranceSum", 9).id(10, 3358877318412906459L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMetroEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MetroEntity");
        entityBuilder.id(13, 7537858595399805388L).lastPropertyId(3, 2061123675907669696L);
        // The id property here is named stationId, not id. Flags 129 still make it the entity's
        // self-assignable object id, because the flag, not the name, selects the id.
        entityBuilder.property("stationId", 6).id(1, 5636411609091887102L).flags(129);
        entityBuilder.property("stationName", 9).id(2, 6020568632091470161L);
        entityBuilder.property("cityId", 6).id(3, 2061123675907669696L);
        entityBuilder.entityDone();
    }

    private static void buildEntityNewComplexCatalogEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewComplexCatalogEntity");
        // Defines NewComplexCatalogEntity as entity 28 with a long id and a string name. The
        // name's id 2 is the last property id.
        entityBuilder.id(28, 5768240905054598224L).lastPropertyId(2, 9208667541356424247L);
        entityBuilder.property("id", 6).id(1, 4547420472537534676L).flags(129);
        entityBuilder.property("name", 9).id(2, 9208667541356424247L);
        entityBuilder.entityDone();
    }

    private static void buildEntityNewHouseFlatsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewHouseFlatsEntity");
        // Thirty properties are declared, and every id from 1 to 30 appears once. The city,
        // cityId, district and street columns (ids 23 to 26) are listed between newComplexName and
        // price, so the highest id, 30, belongs to currencyId, declared last.
        entityBuilder.id(11, 6605230187899304850L).lastPropertyId(30, 854802945356266321L);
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
        // price, areaPrice and newHouseId are longs without flag 2, while salePrice and cityId
        // carry it. Only the flagged ones are recorded as non-primitive fields.
        entityBuilder.property("price", 6).id(7, 4069294411975105525L);
        entityBuilder.property("salePrice", 6).id(8, 5287009577601127623L).flags(2);
        entityBuilder.property("areaPrice", 6).id(9, 7324951113055777398L);
        entityBuilder.property("deadlineYear", 5).id(10, 2480130678206508598L).flags(2);
        entityBuilder.property("deadlineQuarter", 5).id(11, 1710081607656507072L).flags(2);
        entityBuilder.property("floor", 5).id(12, 1345334435695104848L);
        entityBuilder.property("floors", 5).id(13, 277589250018323242L);
        // cellingHeight is a float column under that exact name. The store matches it by id and
        // uid, so a rename would have to keep id 14 and its uid.
        entityBuilder.property("cellingHeight", 7).id(14, 3332959202673359692L).flags(2);
        entityBuilder.property("isApartments", 1).id(15, 7012886285632016749L);
        entityBuilder.property("isStudio", 1).id(16, 9136707656167965576L);
        entityBuilder.property("entranceNumber", 6).id(17, 1720284236573632631L);
        entityBuilder.property("area", 7).id(18, 2796859333878730931L);
        // wall, keep, objectOwnerType, statusType and currencyId are longs flagged non-primitive,
        // unlike wall in CreateObjectStateEntity, which is a string.
        entityBuilder.property("wall", 6).id(19, 6623790370743068555L).flags(2);
        entityBuilder.property("keep", 6).id(20, 5956513755885026941L).flags(2);
        entityBuilder.property("objectOwnerType", 6).id(21, 6894264101780898039L).flags(2);
        entityBuilder.property("photo", 9).id(22, 4160094947151548460L);
        entityBuilder.property("genPlanLeased", 1).id(27, 774412614938055099L).flags(2);
        entityBuilder.property("siteLink", 9).id(28, 8653191550040458076L);
        entityBuilder.property("statusType", 6).id(29, 5394473666816041447L).flags(2);
        entityBuilder.property("currencyId", 6).id(30, 854802945356266321L).flags(2);
        entityBuilder.entityDone();
    }

    private static void buildEntityNewsAuthorSpaceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewsAuthorSpaceEntity");
        // Defines NewsAuthorSpaceEntity as entity 2. NewsSpaceEntity's authorId property names
        // this entity by its name as the target of a to-one link.
        entityBuilder.id(2, 2325606138030058756L).lastPropertyId(4, 6614147028695635530L);
        entityBuilder.property("id", 6).id(1, 4587034134524609025L).flags(129);
        entityBuilder.property("fullName", 9).id(2, 6200456829427486926L);
        entityBuilder.property("photoUrl", 9).id(3, 5844036047152060037L);
        entityBuilder.property("position", 9).id(4, 6614147028695635530L);
        entityBuilder.entityDone();
    }

    private static void buildEntityNewsSpaceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewsSpaceEntity");
        // Twelve properties are declared with ids 1 to 12. The last, authorId, is the to-one link
        // to the author, so its uid must match lastPropertyId.
        entityBuilder.id(3, 2141516294291063684L).lastPropertyId(12, 1735753349038192104L);
        // Entity-level flag 1 is set. In this model it is set only here and on
        // ReviewTypesReasonEntity, the two entities that declare a type-11 property.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8922279096856784892L).flags(129);
        entityBuilder.property("title", 9).id(2, 3210474016877891558L);
        entityBuilder.property("description", 9).id(3, 4566763667910758298L);
        entityBuilder.property("content", 9).id(4, 2298195153219424329L);
        entityBuilder.property("isImportant", 1).id(5, 8537048920700013489L).flags(2);
        entityBuilder.property("isCommentsEnabled", 1).id(6, 6069209081897015352L).flags(2);
        // publishedAt and deferredTo are stored as longs flagged non-primitive, not with the date
        // type 10 used for date fields in other entities.
        entityBuilder.property("publishedAt", 6).id(7, 4906934411403551067L).flags(2);
        entityBuilder.property("deferredTo", 6).id(8, 6637278099953591193L).flags(2);
        entityBuilder.property("isRead", 1).id(9, 70176345766553654L).flags(2);
        entityBuilder.property("inFavorites", 1).id(10, 5427417713587849564L).flags(2);
        entityBuilder.property("commentsCount", 6).id(11, 1879925378886289965L).flags(2);
        // Type 11 is a relation property. It stores the target id of a to-one link to
        // NewsAuthorSpaceEntity, and "author" names the link field. Flags 1544 is 1024 plus 512
        // plus 8: a virtual property with no field of its own in the class, indexed, with zero
        // values left out of the index. indexId(1, ...) gives that index its id.
        entityBuilder.property("authorId", "NewsAuthorSpaceEntity", "author", 11).id(12, 1735753349038192104L).flags(1544).indexId(1, 9043479323645569779L);
        // Declares a standalone relation named tags. The relation id is 1, and the target is
        // entity id 1 with the uid that buildEntityNewsTagSpaceEntity assigns to
        // NewsTagSpaceEntity.
        entityBuilder.relation("tags", 1, 6671702263329325902L, 1, 5252202682478277049L);
        entityBuilder.entityDone();
    }

    private static void buildEntityNewsTagSpaceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewsTagSpaceEntity");
        // Entity id 1 and this uid are the target values in NewsSpaceEntity's tags relation, so
        // changing either would break that link.
        entityBuilder.id(1, 5252202682478277049L).lastPropertyId(2, 2226704924951229269L);
        entityBuilder.property("id", 6).id(1, 2386946920545187340L).flags(129);
        entityBuilder.property("name", 9).id(2, 2226704924951229269L);
        entityBuilder.entityDone();
    }

    private static void buildEntityOfficeSpaceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OfficeSpaceEntity");
        // Defines OfficeSpaceEntity as entity 15. Its addressId, currencyId and cityId are
        // non-primitive longs, and addressName is a string.
        entityBuilder.id(15, 3075871678920145827L).lastPropertyId(5, 2581943445808813783L);
        entityBuilder.property("id", 6).id(1, 1856607383174678823L).flags(129);
        entityBuilder.property("addressId", 6).id(2, 3043477071803467794L).flags(2);
        entityBuilder.property("addressName", 9).id(3, 6380447639736027927L);
        entityBuilder.property("currencyId", 6).id(4, 203292265813114333L).flags(2);
        entityBuilder.property("cityId", 6).id(5, 2581943445808813783L).flags(2);
        entityBuilder.entityDone();
    }

    private static void buildEntityOnlineContractTemplateEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OnlineContractTemplateEntity");
        // Defines OnlineContractTemplateEntity as entity 23 with a long id and a string title. The
        // title's id 2 is the last property id.
        entityBuilder.id(23, 5756070159490217334L).lastPropertyId(2, 9143484607605794050L);
        entityBuilder.property("id", 6).id(1, 767167879158146084L).flags(129);
        entityBuilder.property("title", 9).id(2, 9143484607605794050L);
        entityBuilder.entityDone();
    }

    private static void buildEntityRemunerationStateEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RemunerationStateEntity");
        // Sixty-five properties are declared, ids 1 to 65 in declaration order. The last,
        // isNewBuilding, gives lastPropertyId its id and uid.
        entityBuilder.id(24, 8172323818637172717L).lastPropertyId(65, 461698563254639331L);
        entityBuilder.property("id", 6).id(1, 2119159137291241031L).flags(129);
        entityBuilder.property("ticketTypeId", 6).id(2, 4957706721774452897L);
        // typeAgencyId is an int (type 5), while the neighbouring ticketTypeId is a long. Neither
        // carries flag 2.
        entityBuilder.property("typeAgencyId", 5).id(3, 9025599728193120209L);
        // relatedTicket, mortgageTicket, agency and bank are string columns flagged non-primitive,
        // like the other flagged strings in this model.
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
        // transferPercentage, and further down percentageEmployer and percentageLandlord, are
        // non-primitive floats. transferAmount, amountCredit and amountOwn are non-primitive
        // longs.
        entityBuilder.property("transferPercentage", 7).id(20, 7821598291334753591L).flags(2);
        entityBuilder.property("transferAmount", 6).id(21, 5355184775830785620L).flags(2);
        entityBuilder.property("amountCredit", 6).id(22, 2009341058863677726L).flags(2);
        entityBuilder.property("amountOwn", 6).id(23, 6893477508886224709L).flags(2);
        // deposit through registrationEnd, and later endRegistrationActual, mainContract and
        // settlementDeveloper, use the date type 10 with no flags.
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

    private static void buildEntityReviewTypeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ReviewTypeEntity");
        // Defines ReviewTypeEntity as entity 29. ReviewTypesReasonEntity's reviewTypeId names this
        // entity by its name as its to-one target.
        entityBuilder.id(29, 5371717987905965534L).lastPropertyId(3, 5696335894206392702L);
        entityBuilder.property("id", 6).id(1, 6486413664352277919L).flags(129);
        entityBuilder.property("title", 9).id(2, 7915450846108725538L);
        entityBuilder.property("name", 9).id(3, 5696335894206392702L);
        entityBuilder.entityDone();
    }

    private static void buildEntityReviewTypesReasonEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ReviewTypesReasonEntity");
        // Four properties with ids 1 to 4. The last, reviewTypeId, is the to-one link, and this
        // call repeats its uid.
        entityBuilder.id(30, 8151552666162907850L).lastPropertyId(4, 1663755953042194641L);
        // The same entity-level flag 1 as on NewsSpaceEntity, the other entity here with a type-11
        // property.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3302990025101678184L).flags(129);
        entityBuilder.property("title", 9).id(2, 8458670849801425611L);
        entityBuilder.property("name", 9).id(3, 4192016096358012719L);
        // A to-one link to ReviewTypeEntity through the field "reviewType", stored as the target
        // id. Flags 1544 again make it virtual and indexed, with zero skipped. indexId(2, ...)
        // carries the uid that lastIndexId in getModel() records as the highest index.
        entityBuilder.property("reviewTypeId", "ReviewTypeEntity", "reviewType", 11).id(4, 1663755953042194641L).flags(1544).indexId(2, 645911598194838102L);
        entityBuilder.entityDone();
    }

    private static void buildEntityScreenActionEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScreenActionEntity");
        // Entity id 32 with this uid is the highest entity id, and getModel() repeats both in
        // lastEntityId.
        entityBuilder.id(32, 5318836523264545936L).lastPropertyId(5, 7288649865233412612L);
        // Flags 1 marks the id without the 128 self-assignable bit. It is the only entity in this
        // model declared this way, so a new object is meant to be put with id 0 and the store
        // assigns the id.
        entityBuilder.property("id", 6).id(1, 8123479777846001307L).flags(1);
        entityBuilder.property("screenKey", 9).id(2, 9118421264199525973L);
        entityBuilder.property("actionKey", 9).id(3, 3376843688497892646L);
        // count is a primitive long (no flag 2), stored next to the two string keys and the
        // isSpace boolean.
        entityBuilder.property("count", 6).id(4, 5674846951465099212L);
        entityBuilder.property("isSpace", 1).id(5, 7288649865233412612L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySeriesSelectorEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SeriesSelectorEntity");
        // Defines SeriesSelectorEntity as entity 17 with a long id and a string title. The title's
        // id 2 is the last property id.
        entityBuilder.id(17, 7071767476339282217L).lastPropertyId(2, 5785055273468405714L);
        entityBuilder.property("id", 6).id(1, 6968953715243381266L).flags(129);
        entityBuilder.property("title", 9).id(2, 5785055273468405714L);
        entityBuilder.entityDone();
    }

    private static void buildEntityShowEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShowEntity");
        // Twenty-one properties are declared, and the highest id is 23 (housingComplexName), which
        // this call must repeat. showDate has id 22 and housingComplexName 23, even though both
        // appear before properties with lower ids.
        entityBuilder.id(12, 8282145972809044558L).lastPropertyId(23, 6065793330569935369L);
        entityBuilder.property("id", 6).id(1, 707416873423772187L).flags(129);
        // tabStatus, ticketId and ticketType are primitive longs. The ids that may be absent, such
        // as objectTicketId, housingComplexId and realtorId, carry flag 2.
        entityBuilder.property("tabStatus", 6).id(2, 6598016293504175823L);
        entityBuilder.property("ticketId", 6).id(4, 4932751775726539419L);
        entityBuilder.property("ticketType", 6).id(5, 2935075514634633338L);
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
        // myValuation, oppositeSideValuation and oppositeTicket are strings flagged non-primitive,
        // and isOppositeSideCompleted is a non-primitive boolean.
        entityBuilder.property("myValuation", 9).id(18, 3851426914494388663L).flags(2);
        entityBuilder.property("oppositeSideValuation", 9).id(19, 669753214369368586L).flags(2);
        entityBuilder.property("isOppositeSideCompleted", 1).id(20, 6373378605658186555L).flags(2);
        entityBuilder.property("oppositeTicket", 9).id(21, 4690233801178576452L).flags(2);
        entityBuilder.entityDone();
    }

    private static void buildEntityTicketDetailEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TicketDetailEntity");
        // Thirty-seven properties are declared, and the highest id is 42. It belongs to
        // clientPhones, the third property listed, so lastPropertyId names that uid rather than
        // the final declaration.
        entityBuilder.id(4, 5849869750273887068L).lastPropertyId(42, 1904973927216003525L);
        entityBuilder.property("id", 6).id(1, 6768955131402153962L).flags(129);
        entityBuilder.property("clientFio", 9).id(2, 7073262813857584180L);
        // clientPhones (id 42) and clientEmail (id 4) are strings flagged non-primitive. The
        // messenger link strings that follow carry no flags.
        entityBuilder.property("clientPhones", 9).id(42, 1904973927216003525L).flags(2);
        entityBuilder.property("clientEmail", 9).id(4, 8603695560577862404L).flags(2);
        entityBuilder.property("viberLink", 9).id(37, 2695531200060325704L);
        entityBuilder.property("whatsAppLink", 9).id(38, 8111670461632043456L);
        entityBuilder.property("telegramLink", 9).id(39, 8780172633792605222L);
        entityBuilder.property("clientLastName", 9).id(17, 8349778667281069807L);
        entityBuilder.property("clientName", 9).id(18, 8933023865945930745L);
        entityBuilder.property("clientPatronymic", 9).id(19, 2795546087804318072L);
        entityBuilder.property("isEditableMainPhone", 1).id(20, 6609810363786603633L);
        entityBuilder.property("isEditableTicketObject", 1).id(21, 4265081991471730408L);
        entityBuilder.property("isNewBuilding", 1).id(34, 3443388498252873543L);
        // dateCreated, delayDate and cancelDate use the date type 10. statusId and typeId are
        // primitive longs.
        entityBuilder.property("dateCreated", 10).id(5, 4379479955163353800L);
        entityBuilder.property("delayDate", 10).id(6, 5397574297814226526L);
        entityBuilder.property("cancelDate", 10).id(7, 2632928039518837317L);
        entityBuilder.property("statusId", 6).id(8, 56941867011452406L);
        entityBuilder.property("title", 9).id(22, 7936621405846635081L);
        entityBuilder.property("estateClassId", 6).id(23, 927835437026974769L).flags(2);
        entityBuilder.property("estateTypeId", 6).id(24, 5666410757052986607L).flags(2);
        entityBuilder.property("temporaryTypeId", 6).id(36, 1792740650474804152L).flags(2);
        entityBuilder.property("sourceId", 6).id(25, 6517484437596802189L).flags(2);
        entityBuilder.property("typeId", 6).id(9, 620578433722847082L);
        entityBuilder.property("objectId", 6).id(15, 6822245171467583879L).flags(2);
        entityBuilder.property("officeId", 6).id(26, 3660265763633016875L);
        entityBuilder.property("officeCoordinates", 9).id(33, 1674823712228408064L).flags(2);
        entityBuilder.property("address", 9).id(27, 3924236099480164327L).flags(2);
        // internalTasksCount, attachmentsCount and commentsCount are primitive ints, whereas
        // NewsSpaceEntity stores its commentsCount as a non-primitive long.
        entityBuilder.property("internalTasksCount", 5).id(31, 6312984263456582140L);
        entityBuilder.property("attachmentsCount", 5).id(12, 6510788348824124105L);
        entityBuilder.property("commentsCount", 5).id(32, 936683635805290713L);
        entityBuilder.property("isFavorite", 1).id(13, 254265177224276240L);
        entityBuilder.property("allStages", 9).id(14, 4334201570343863163L).flags(2);
        entityBuilder.property("regionalRelation", 9).id(28, 8162961601124137083L).flags(2);
        entityBuilder.property("regionalCommission", 6).id(29, 1871449119843777525L).flags(2);
        entityBuilder.property("rewardTask", 9).id(35, 3756945793581699820L).flags(2);
        entityBuilder.property("currencyId", 6).id(40, 5094557081460164547L).flags(2);
        entityBuilder.property("isCanFixClient", 1).id(41, 8418558227448930791L);
        entityBuilder.entityDone();
    }

    /**
     * Defines TicketDocumentTypesEntity as entity 20 with a long id and a single "types" string
     * column flagged non-primitive.
     */
    private static void buildEntityTicketDocumentTypesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TicketDocumentTypesEntity");
        entityBuilder.id(20, 8551160546015868275L).lastPropertyId(2, 9053135882033124999L);
        entityBuilder.property("id", 6).id(1, 3132044987332952081L).flags(129);
        entityBuilder.property("types", 9).id(2, 9053135882033124999L).flags(2);
        entityBuilder.entityDone();
    }

    private static void buildEntityTransferTicketReasonEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TransferTicketReasonEntity");
        // Defines TransferTicketReasonEntity as entity 6 with a long id and a string title. The
        // title's id 2 is the last property id.
        entityBuilder.id(6, 6008027663677068875L).lastPropertyId(2, 9071428834374733743L);
        entityBuilder.property("id", 6).id(1, 6179075318068219167L).flags(129);
        entityBuilder.property("title", 9).id(2, 9071428834374733743L);
        entityBuilder.entityDone();
    }

    private static void buildEntityWallCommerceCottagesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WallCommerceCottagesEntity");
        // Entity id 9 and this uid are the target values of CityWallsCommerceCottagesEntity's
        // wallCommerceCottages relation, so they must stay as they are for that link to resolve.
        entityBuilder.id(9, 6300975887400648431L).lastPropertyId(2, 5453552297253824993L);
        entityBuilder.property("id", 6).id(1, 8549344866221457406L).flags(129);
        entityBuilder.property("title", 9).id(2, 5453552297253824993L);
        entityBuilder.entityDone();
    }
}
