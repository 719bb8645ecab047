/*
 * Stores a flat-creation state entity in an ObjectBox box through a typed Cursor that the Factory
 * builds for each transaction. In put, each pending to-one relation target (metro station, two
 * walls, builder, two series, gp) is saved first through its own short-lived cursor. The entity's
 * properties then go to the native cursor in a chain of collect calls, opened by PUT_FLAG_FIRST
 * and closed by PUT_FLAG_COMPLETE. Null properties are sent with property id 0 so they are
 * skipped. The id the store returns is set on the entity, which is then linked to the box store.
 */
package com.core.models.data.createobject.flat;

import com.core.models.converters.CityConverter;
import com.core.models.converters.DateConverter;
import com.core.models.converters.DistrictConverter;
import com.core.models.converters.EstateTypeConverter;
import com.core.models.converters.StreetConverter;
import com.core.models.data.builderselector.BuilderSelectorEntity;
import com.core.models.data.city.City;
import com.core.models.data.district.District;
import com.core.models.data.gpselector.GpSelectorEntity;
import com.core.models.data.metro.MetroStationEntity;
import com.core.models.data.objectseries.SeriesSelectorEntity;
import com.core.models.data.street.Street;
import com.core.models.data.wall.WallEntity;
import com.core.models.mnemonics.estate.EstateType;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

@SuppressWarnings("unused")
public final class CreateObjectStateFlatEntityCursor extends Cursor<CreateObjectStateFlatEntity> {
  /**
   * Gives the store a way to wrap a transaction and its native cursor handle in this typed cursor.
   */
  static final class Factory implements CursorFactory<CreateObjectStateFlatEntity> {
    @Override
    public Cursor<CreateObjectStateFlatEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CreateObjectStateFlatEntityCursor(tx, cursor, boxStore);
    }
  }

  /**
   * Reads an entity's id for getId.
   */
  private static final CreateObjectStateFlatEntity_.CreateObjectStateFlatEntityIdGetter ID_GETTER = CreateObjectStateFlatEntity_.__ID_GETTER;

  /**
   * Each constant is the model property id that tags a value in the collect calls below. Where a
   * value is null, the code passes 0 in its place, which leaves that slot unused.
   */
  private static final int __ID_price = CreateObjectStateFlatEntity_.price.id;
  private static final int __ID_description = CreateObjectStateFlatEntity_.description.id;
  private static final int __ID_selfNote = CreateObjectStateFlatEntity_.selfNote.id;
  private static final int __ID_realtorNote = CreateObjectStateFlatEntity_.realtorNote.id;
  private static final int __ID_isEvaluatedObject = CreateObjectStateFlatEntity_.isEvaluatedObject.id;
  private static final int __ID_evaluationRemoveDate = CreateObjectStateFlatEntity_.evaluationRemoveDate.id;
  private static final int __ID_houseNumber = CreateObjectStateFlatEntity_.houseNumber.id;
  private static final int __ID_flatNumber = CreateObjectStateFlatEntity_.flatNumber.id;
  private static final int __ID_flatOnFloor = CreateObjectStateFlatEntity_.flatOnFloor.id;
  private static final int __ID_buildYear = CreateObjectStateFlatEntity_.buildYear.id;
  private static final int __ID_floorsCount = CreateObjectStateFlatEntity_.floorsCount.id;
  private static final int __ID_floorsCountSharedProperty = CreateObjectStateFlatEntity_.floorsCountSharedProperty.id;
  private static final int __ID_entranceNumber = CreateObjectStateFlatEntity_.entranceNumber.id;
  private static final int __ID_roomsCount = CreateObjectStateFlatEntity_.roomsCount.id;
  private static final int __ID_flatLayoutKey = CreateObjectStateFlatEntity_.flatLayoutKey.id;
  private static final int __ID_area = CreateObjectStateFlatEntity_.area.id;
  private static final int __ID_livingArea = CreateObjectStateFlatEntity_.livingArea.id;
  private static final int __ID_kitchenArea = CreateObjectStateFlatEntity_.kitchenArea.id;
  private static final int __ID_cadastralNumber = CreateObjectStateFlatEntity_.cadastralNumber.id;
  private static final int __ID_balconyKey = CreateObjectStateFlatEntity_.balconyKey.id;
  private static final int __ID_floor = CreateObjectStateFlatEntity_.floor.id;
  private static final int __ID_sharedPropertyKey = CreateObjectStateFlatEntity_.sharedPropertyKey.id;
  private static final int __ID_repairsKey = CreateObjectStateFlatEntity_.repairsKey.id;
  private static final int __ID_isInfoClose = CreateObjectStateFlatEntity_.isInfoClose.id;
  private static final int __ID_isInfoCloseSharedProperty = CreateObjectStateFlatEntity_.isInfoCloseSharedProperty.id;
  private static final int __ID_estateType = CreateObjectStateFlatEntity_.estateType.id;
  private static final int __ID_tenantActionKey = CreateObjectStateFlatEntity_.tenantActionKey.id;
  private static final int __ID_city = CreateObjectStateFlatEntity_.city.id;
  private static final int __ID_district = CreateObjectStateFlatEntity_.district.id;
  private static final int __ID_street = CreateObjectStateFlatEntity_.street.id;
  private static final int __ID_photographing = CreateObjectStateFlatEntity_.photographing.id;
  private static final int __ID_tradeIn = CreateObjectStateFlatEntity_.tradeIn.id;
  private static final int __ID_counterTicketNumber = CreateObjectStateFlatEntity_.counterTicketNumber.id;
  private static final int __ID_counterTicketClientFio = CreateObjectStateFlatEntity_.counterTicketClientFio.id;
  private static final int __ID_metroStationId = CreateObjectStateFlatEntity_.metroStationId.id;
  private static final int __ID_wallId = CreateObjectStateFlatEntity_.wallId.id;
  private static final int __ID_wallSharedPropertyId = CreateObjectStateFlatEntity_.wallSharedPropertyId.id;
  private static final int __ID_builderId = CreateObjectStateFlatEntity_.builderId.id;
  private static final int __ID_seriesId = CreateObjectStateFlatEntity_.seriesId.id;
  private static final int __ID_seriesSharedPropertyId = CreateObjectStateFlatEntity_.seriesSharedPropertyId.id;
  private static final int __ID_gpId = CreateObjectStateFlatEntity_.gpId.id;

  /**
   * Each cursor instance owns its own converters. They are called only for non-null values,
   * because every call is guarded by its property id being non-zero.
   */
  private final DateConverter evaluationRemoveDateConverter = new DateConverter();
  private final EstateTypeConverter estateTypeConverter = new EstateTypeConverter();
  private final CityConverter cityConverter = new CityConverter();
  private final DistrictConverter districtConverter = new DistrictConverter();
  private final StreetConverter streetConverter = new StreetConverter();

  /**
   * CreateObjectStateFlatEntity_.__INSTANCE tells the base cursor which entity model this cursor
   * reads and writes.
   */
  public CreateObjectStateFlatEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CreateObjectStateFlatEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(CreateObjectStateFlatEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public long put(CreateObjectStateFlatEntity entity) {
    // Relation targets are put before the owner, so the target ids read later with getTargetId
    // (metro station in the first collect313311 call, walls and builder in the second, series and
    // gp in the third) already reflect any target saved here.
    ToOne<MetroStationEntity> metroStation = entity.metroStation;
    if (metroStation != null && metroStation.internalRequiresPutTarget()) {
      // A separate target cursor is opened for each relation and closed in finally, so it is
      // released even if putting the target throws.
      Cursor<MetroStationEntity> targetCursor = getRelationTargetCursor(MetroStationEntity.class);
      try {
        metroStation.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    ToOne<WallEntity> wall = entity.wall;
    if (wall != null && wall.internalRequiresPutTarget()) {
      Cursor<WallEntity> targetCursor = getRelationTargetCursor(WallEntity.class);
      try {
        wall.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    // Uses the same WallEntity type as wall but gets its own cursor and its own check, so either
    // relation can need a put without the other.
    ToOne<WallEntity> wallSharedProperty = entity.wallSharedProperty;
    if (wallSharedProperty != null && wallSharedProperty.internalRequiresPutTarget()) {
      Cursor<WallEntity> targetCursor = getRelationTargetCursor(WallEntity.class);
      try {
        wallSharedProperty.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    ToOne<BuilderSelectorEntity> builder = entity.builder;
    if (builder != null && builder.internalRequiresPutTarget()) {
      Cursor<BuilderSelectorEntity> targetCursor = getRelationTargetCursor(BuilderSelectorEntity.class);
      try {
        builder.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    ToOne<SeriesSelectorEntity> series = entity.series;
    if (series != null && series.internalRequiresPutTarget()) {
      Cursor<SeriesSelectorEntity> targetCursor = getRelationTargetCursor(SeriesSelectorEntity.class);
      try {
        series.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    ToOne<SeriesSelectorEntity> seriesSharedProperty = entity.seriesSharedProperty;
    if (seriesSharedProperty != null && seriesSharedProperty.internalRequiresPutTarget()) {
      Cursor<SeriesSelectorEntity> targetCursor = getRelationTargetCursor(SeriesSelectorEntity.class);
      try {
        seriesSharedProperty.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    ToOne<GpSelectorEntity> gp = entity.gp;
    if (gp != null && gp.internalRequiresPutTarget()) {
      Cursor<GpSelectorEntity> targetCursor = getRelationTargetCursor(GpSelectorEntity.class);
      try {
        gp.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }

    // Every nullable property follows one pattern: its tag is the real property id when the value
    // is present and 0 when it is null. For example, a null price gives __id1 = 0, and
    // collect400000 ignores that slot.
    String price = entity.getPrice();
    int __id1 = price != null ? __ID_price : 0;

    String description = entity.getDescription();
    int __id2 = description != null ? __ID_description : 0;

    String selfNote = entity.getSelfNote();
    int __id3 = selfNote != null ? __ID_selfNote : 0;

    String realtorNote = entity.getRealtorNote();
    int __id4 = realtorNote != null ? __ID_realtorNote : 0;

    // Opens the multi-call put with PUT_FLAG_FIRST. Up to four string properties go in one call.
    // The entity id is passed as 0 in every call except the final one.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
            __id1, price, __id2, description, __id3, selfNote, __id4, realtorNote);

    String houseNumber = entity.getHouseNumber();
    int __id5 = houseNumber != null ? __ID_houseNumber : 0;

    String buildYear = entity.getBuildYear();
    int __id6 = buildYear != null ? __ID_buildYear : 0;

    String flatLayoutKey = entity.getFlatLayoutKey();
    int __id7 = flatLayoutKey != null ? __ID_flatLayoutKey : 0;

    String cadastralNumber = entity.getCadastralNumber();
    int __id8 = cadastralNumber != null ? __ID_cadastralNumber : 0;

    // Continuation calls pass flag 0, which adds values to the put already open on this cursor.
    collect400000(cursor, 0, 0,
            __id5, houseNumber, __id6, buildYear, __id7, flatLayoutKey, __id8, cadastralNumber);

    String balconyKey = entity.getBalconyKey();
    int __id9 = balconyKey != null ? __ID_balconyKey : 0;

    String sharedPropertyKey = entity.getSharedPropertyKey();
    int __id10 = sharedPropertyKey != null ? __ID_sharedPropertyKey : 0;

    String repairsKey = entity.getRepairsKey();
    int __id11 = repairsKey != null ? __ID_repairsKey : 0;

    EstateType estateType = entity.getEstateType();
    int __id12 = estateType != null ? __ID_estateType : 0;

    // estateType is converted only when present. When it is null, the tag is 0 and null is passed,
    // so the converter never sees null.
    collect400000(cursor, 0, 0,
            __id9, balconyKey, __id10, sharedPropertyKey, __id11, repairsKey, __id12, __id12 != 0 ? estateTypeConverter.convertToDatabaseValue(estateType) : null);

    String tenantActionKey = entity.getTenantActionKey();
    int __id13 = tenantActionKey != null ? __ID_tenantActionKey : 0;

    City city = entity.getCity();
    int __id14 = city != null ? __ID_city : 0;

    District district = entity.getDistrict();
    int __id15 = district != null ? __ID_district : 0;

    Street street = entity.getStreet();
    int __id16 = street != null ? __ID_street : 0;

    // City, district and street are stored through their converters. The same id guard applies to
    // each, so a null city sends tag 0 and a null value.
    collect400000(cursor, 0, 0,
            __id13, tenantActionKey, __id14, __id14 != 0 ? cityConverter.convertToDatabaseValue(city) : null, __id15, __id15 != 0 ? districtConverter.convertToDatabaseValue(district) : null, __id16, __id16 != 0 ? streetConverter.convertToDatabaseValue(street) : null);

    String counterTicketClientFio = entity.getCounterTicketClientFio();
    int __id17 = counterTicketClientFio != null ? __ID_counterTicketClientFio : 0;

    Date evaluationRemoveDate = entity.getEvaluationRemoveDate();
    int __id18 = evaluationRemoveDate != null ? __ID_evaluationRemoveDate : 0;

    Long counterTicketNumber = entity.getCounterTicketNumber();
    int __id19 = counterTicketNumber != null ? __ID_counterTicketNumber : 0;

    Integer flatNumber = entity.getFlatNumber();
    int __id20 = flatNumber != null ? __ID_flatNumber : 0;

    Integer flatOnFloor = entity.getFlatOnFloor();
    int __id21 = flatOnFloor != null ? __ID_flatOnFloor : 0;

    Integer floorsCount = entity.getFloorsCount();
    int __id22 = floorsCount != null ? __ID_floorsCount : 0;

    Float area = entity.getArea();
    int __id23 = area != null ? __ID_area : 0;

    // Slots are filled in the order the arguments show. First comes counterTicketClientFio. Three
    // unused pairs follow. Then come three long-style values: the converted evaluation date,
    // counterTicketNumber, and the metro station target id. After those come three ints
    // (flatNumber, flatOnFloor, floorsCount), the float area, and one unused final pair.
    collect313311(cursor, 0, 0,
            __id17, counterTicketClientFio, 0, null, 0, null, 0, null, __id18, __id18 != 0 ? evaluationRemoveDateConverter.convertToDatabaseValue(evaluationRemoveDate) : 0, __id19, __id19 != 0 ? counterTicketNumber : 0, __ID_metroStationId, entity.metroStation.getTargetId(), __id20, __id20 != 0 ? flatNumber : 0, __id21, __id21 != 0 ? flatOnFloor : 0, __id22, __id22 != 0 ? floorsCount : 0, __id23, __id23 != 0 ? area : 0, 0, 0);

    Integer floorsCountSharedProperty = entity.getFloorsCountSharedProperty();
    int __id24 = floorsCountSharedProperty != null ? __ID_floorsCountSharedProperty : 0;

    Integer entranceNumber = entity.getEntranceNumber();
    int __id25 = entranceNumber != null ? __ID_entranceNumber : 0;

    Integer roomsCount = entity.getRoomsCount();
    int __id26 = roomsCount != null ? __ID_roomsCount : 0;

    Float livingArea = entity.getLivingArea();
    int __id27 = livingArea != null ? __ID_livingArea : 0;

    // All leading text slots are unused here. The long slots carry the wall, shared-property wall
    // and builder target ids; these are written on every put, with no null check on the value.
    // floorsCountSharedProperty, entranceNumber and roomsCount fill the int slots, and livingArea
    // fills the float slot.
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null, __ID_wallId, entity.wall.getTargetId(), __ID_wallSharedPropertyId, entity.wallSharedProperty.getTargetId(), __ID_builderId, entity.builder.getTargetId(), __id24, __id24 != 0 ? floorsCountSharedProperty : 0, __id25, __id25 != 0 ? entranceNumber : 0, __id26, __id26 != 0 ? roomsCount : 0, __id27, __id27 != 0 ? livingArea : 0, 0, 0);

    Integer floor = entity.getFloor();
    int __id28 = floor != null ? __ID_floor : 0;

    Boolean isInfoClose = entity.isInfoClose();
    int __id29 = isInfoClose != null ? __ID_isInfoClose : 0;

    Float kitchenArea = entity.getKitchenArea();
    int __id30 = kitchenArea != null ? __ID_kitchenArea : 0;

    // Booleans are stored as ints. isEvaluatedObject is a primitive, so it is always written as 1
    // or 0. isInfoClose is nullable: Boolean.FALSE gives tag __ID_isInfoClose with value 0, while
    // null gives tag 0, so the property is left unset rather than stored as false.
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null, __ID_seriesId, entity.series.getTargetId(), __ID_seriesSharedPropertyId, entity.seriesSharedProperty.getTargetId(), __ID_gpId, entity.gp.getTargetId(), __id28, __id28 != 0 ? floor : 0, __ID_isEvaluatedObject, entity.isEvaluatedObject() ? 1 : 0, __id29, __id29 != 0 ? (isInfoClose ? 1 : 0) : 0, __id30, __id30 != 0 ? kitchenArea : 0, 0, 0);

    Boolean isInfoCloseSharedProperty = entity.isInfoCloseSharedProperty();
    int __id31 = isInfoCloseSharedProperty != null ? __ID_isInfoCloseSharedProperty : 0;

    Boolean photographing = entity.getPhotographing();
    int __id32 = photographing != null ? __ID_photographing : 0;

    Boolean tradeIn = entity.getTradeIn();
    int __id33 = tradeIn != null ? __ID_tradeIn : 0;

    // The final call passes the entity's current id and PUT_FLAG_COMPLETE, which finishes the put.
    // It returns the id the store used for the object. The remaining three nullable Booleans fill
    // this call's int slots, and its unused pair is passed as 0.
    long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id31, __id31 != 0 ? (isInfoCloseSharedProperty ? 1 : 0) : 0, __id32, __id32 != 0 ? (photographing ? 1 : 0) : 0, __id33, __id33 != 0 ? (tradeIn ? 1 : 0) : 0, 0, 0);
    // The returned id is copied back onto the entity, so a later put of the same object targets
    // the same stored record.
    entity.setId(__assignedId);
    // The entity is attached only after its id is set, so the attached entity already carries its
    // stored id.
    attachEntity(entity);
    return __assignedId;
  }

  // Binds the entity to the store so its relations can be resolved later.
  private void attachEntity(CreateObjectStateFlatEntity entity) {
    // boxStoreForEntities comes from the base Cursor. Assigning it on every put keeps the entity
    // linked to the store that holds it.
    entity.__boxStore = boxStoreForEntities;
  }
}
