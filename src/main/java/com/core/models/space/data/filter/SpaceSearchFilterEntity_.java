/*
 * Describes how SpaceSearchFilterEntity is laid out for the ObjectBox store. There is one static
 * Property per persisted field, plus the full property array, the id property, and the cursor
 * factory and id getter that ObjectBox asks for through the EntityInfo methods. Scalar fields are
 * declared with their Java type directly. List, range, polygon and nearby-object fields are stored
 * as String columns and mapped back through the named converter classes. Every static field hangs
 * off the single __INSTANCE, so the order in which the static fields are declared matters.
 */
package com.core.models.space.data.filter;

import com.core.models.converters.IntegerListConverter;
import com.core.models.converters.LatLngListConverter;
import com.core.models.converters.LongListConverter;
import com.core.models.converters.ObjectsNearWithMeConverter;
import com.core.models.converters.RangeConverter;
import com.core.models.data.filter.Range;
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Metadata holder with no per-instance state: every getter returns a static field or a literal.
 */
public final class SpaceSearchFilterEntity_ implements EntityInfo<SpaceSearchFilterEntity> {

  /**
   * Entity class handed back by getEntityClass.
   */
  public static final Class<SpaceSearchFilterEntity> __ENTITY_CLASS = SpaceSearchFilterEntity.class;

  /**
   * Must stay above every Property below. Static fields initialize in textual order, and each
   * Property receives __INSTANCE as its owning entity info, so moving this line down would hand
   * them null.
   */
  public static final SpaceSearchFilterEntity_ __INSTANCE =
      new SpaceSearchFilterEntity_();

  /**
   * Arguments are owning entity info, ordinal, property id, Java type, name, id flag and column
   * name. Here id has ordinal 0 and property id 1 and is the only property flagged true.
   * Throughout the file the property id is the ordinal plus one.
   */
  public static final Property<SpaceSearchFilterEntity> id =
      new Property<>(__INSTANCE, 0, 1,
          long.class, "id", true, "id");

  /**
   * Converter-backed form: the column type is String while the entity side is a List, and
   * LongListConverter translates between the two on read and write. Queries on this property
   * therefore compare the stored String, not individual list elements.
   */
  public static final Property<SpaceSearchFilterEntity> streets =
      new Property<>(__INSTANCE, 1, 2,
          String.class, "streets", false, "streets",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> districts =
      new Property<>(__INSTANCE, 2, 3,
          String.class, "districts", false, "districts",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> tracts =
      new Property<>(__INSTANCE, 3, 4,
          String.class, "tracts", false, "tracts",
          LongListConverter.class, List.class);

  /**
   * Short form with no converter: the declared Java type is the stored type, and the name also
   * serves as the column name.
   */
  public static final Property<SpaceSearchFilterEntity> houseNumber =
      new Property<>(__INSTANCE, 4, 5,
          String.class, "houseNumber");

  public static final Property<SpaceSearchFilterEntity> houseChar =
      new Property<>(__INSTANCE, 5, 6,
          String.class, "houseChar");

  /**
   * Declared as boxed Integer, so the column can hold null as well as a number; cityId, classId
   * and realtorCode do the same with Long.
   */
  public static final Property<SpaceSearchFilterEntity> corpus =
      new Property<>(__INSTANCE, 6, 7,
          Integer.class, "corpus");

  public static final Property<SpaceSearchFilterEntity> building =
      new Property<>(__INSTANCE, 7, 8,
          Integer.class, "building");

  public static final Property<SpaceSearchFilterEntity> cityId =
      new Property<>(__INSTANCE, 8, 9,
          Long.class, "cityId");

  public static final Property<SpaceSearchFilterEntity> cityName =
      new Property<>(__INSTANCE, 9, 10,
          String.class, "cityName");

  public static final Property<SpaceSearchFilterEntity> classId =
      new Property<>(__INSTANCE, 10, 11,
          Long.class, "classId");

  public static final Property<SpaceSearchFilterEntity> typesIds =
      new Property<>(__INSTANCE, 11, 12,
          String.class, "typesIds", false, "typesIds",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> action =
      new Property<>(__INSTANCE, 12, 13,
          String.class, "action");

  /**
   * Same String-column pattern as the long lists, but IntegerListConverter maps the column to a
   * List of integers instead of longs.
   */
  public static final Property<SpaceSearchFilterEntity> roomsCount =
      new Property<>(__INSTANCE, 13, 14,
          String.class, "roomsCount", false, "roomsCount",
          IntegerListConverter.class, List.class);

  /**
   * RangeConverter packs a whole Range into one String column, so price, square, floor, year, land
   * and distance ranges are each persisted and read back as a single value.
   */
  public static final Property<SpaceSearchFilterEntity> price =
      new Property<>(__INSTANCE, 14, 15,
          String.class, "price", false, "price",
          RangeConverter.class, Range.class);

  public static final Property<SpaceSearchFilterEntity> square =
      new Property<>(__INSTANCE, 15, 16,
          String.class, "square", false, "square",
          RangeConverter.class, Range.class);

  public static final Property<SpaceSearchFilterEntity> squareKitchen =
      new Property<>(__INSTANCE, 16, 17,
          String.class, "squareKitchen", false, "squareKitchen",
          RangeConverter.class, Range.class);

  public static final Property<SpaceSearchFilterEntity> floorNumber =
      new Property<>(__INSTANCE, 17, 18,
          String.class, "floorNumber", false, "floorNumber",
          RangeConverter.class, Range.class);

  public static final Property<SpaceSearchFilterEntity> floorsCount =
      new Property<>(__INSTANCE, 18, 19,
          String.class, "floorsCount", false, "floorsCount",
          RangeConverter.class, Range.class);

  /**
   * Flags use boxed Boolean, so a stored null stays distinct from false.
   */
  public static final Property<SpaceSearchFilterEntity> notLastFloor =
      new Property<>(__INSTANCE, 19, 20,
          Boolean.class, "notLastFloor");

  public static final Property<SpaceSearchFilterEntity> notFirstFloor =
      new Property<>(__INSTANCE, 20, 21,
          Boolean.class, "notFirstFloor");

  public static final Property<SpaceSearchFilterEntity> listCodes =
      new Property<>(__INSTANCE, 21, 22,
          String.class, "listCodes", false, "listCodes",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> realtorCode =
      new Property<>(__INSTANCE, 22, 23,
          Long.class, "realtorCode");

  public static final Property<SpaceSearchFilterEntity> isStudio =
      new Property<>(__INSTANCE, 23, 24,
          Boolean.class, "isStudio");

  public static final Property<SpaceSearchFilterEntity> kitchenLiving =
      new Property<>(__INSTANCE, 24, 25,
          Boolean.class, "kitchenLiving");

  public static final Property<SpaceSearchFilterEntity> buildYear =
      new Property<>(__INSTANCE, 25, 26,
          String.class, "buildYear", false, "buildYear",
          RangeConverter.class, Range.class);

  public static final Property<SpaceSearchFilterEntity> windows =
      new Property<>(__INSTANCE, 26, 27,
          String.class, "windows", false, "windows",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> exchange =
      new Property<>(__INSTANCE, 27, 28,
          Boolean.class, "exchange");

  public static final Property<SpaceSearchFilterEntity> balcony =
      new Property<>(__INSTANCE, 28, 29,
          String.class, "balcony", false, "balcony",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> squareLand =
      new Property<>(__INSTANCE, 29, 30,
          String.class, "squareLand", false, "squareLand",
          RangeConverter.class, Range.class);

  public static final Property<SpaceSearchFilterEntity> distanceToCenter =
      new Property<>(__INSTANCE, 30, 31,
          String.class, "distanceToCenter", false, "distanceToCenter",
          RangeConverter.class, Range.class);

  public static final Property<SpaceSearchFilterEntity> heating =
      new Property<>(__INSTANCE, 31, 32,
          String.class, "heating", false, "heating",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> electricity =
      new Property<>(__INSTANCE, 32, 33,
          String.class, "electricity", false, "electricity",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> waterSupply =
      new Property<>(__INSTANCE, 33, 34,
          String.class, "waterSupply", false, "waterSupply",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> sewerage =
      new Property<>(__INSTANCE, 34, 35,
          String.class, "sewerage", false, "sewerage",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> extraBuilding =
      new Property<>(__INSTANCE, 35, 36,
          String.class, "extraBuilding", false, "extraBuilding",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> survey =
      new Property<>(__INSTANCE, 36, 37,
          String.class, "survey", false, "survey",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> purpose =
      new Property<>(__INSTANCE, 37, 38,
          String.class, "purpose", false, "purpose",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> placements =
      new Property<>(__INSTANCE, 38, 39,
          String.class, "placements", false, "placements",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> lines =
      new Property<>(__INSTANCE, 39, 40,
          String.class, "lines", false, "lines",
          LongListConverter.class, List.class);

  public static final Property<SpaceSearchFilterEntity> hasWaterSupply =
      new Property<>(__INSTANCE, 40, 41,
          Boolean.class, "hasWaterSupply");

  public static final Property<SpaceSearchFilterEntity> hasElectricity =
      new Property<>(__INSTANCE, 41, 42,
          Boolean.class, "hasElectricity");

  public static final Property<SpaceSearchFilterEntity> hasHeating =
      new Property<>(__INSTANCE, 42, 43,
          Boolean.class, "hasHeating");

  public static final Property<SpaceSearchFilterEntity> hasVentilation =
      new Property<>(__INSTANCE, 43, 44,
          Boolean.class, "hasVentilation");

  public static final Property<SpaceSearchFilterEntity> hasCellar =
      new Property<>(__INSTANCE, 44, 45,
          Boolean.class, "hasCellar");

  public static final Property<SpaceSearchFilterEntity> hasInspectionPit =
      new Property<>(__INSTANCE, 45, 46,
          Boolean.class, "hasInspectionPit");

  public static final Property<SpaceSearchFilterEntity> hasSecurity =
      new Property<>(__INSTANCE, 46, 47,
          Boolean.class, "hasSecurity");

  /**
   * LatLngListConverter turns the polygon's point list into one String column.
   */
  public static final Property<SpaceSearchFilterEntity> polygon =
      new Property<>(__INSTANCE, 47, 48,
          String.class, "polygon", false, "polygon",
          LatLngListConverter.class, List.class);

  /**
   * Last property: ordinal 48, property id 49, held as a String and mapped to an ObjectsNearWithMe
   * object by its converter.
   */
  public static final Property<SpaceSearchFilterEntity> objectsNearWithMe =
      new Property<>(__INSTANCE, 48, 49,
          String.class, "objectsNearWithMe", false, "objectsNearWithMe",
          ObjectsNearWithMeConverter.class, ObjectsNearWithMe.class);

  /**
   * Entries are listed in ordinal order from 0 to 48, one per property field above. The array must
   * be declared after all of them, or class initialization would capture null entries. Adding a
   * field means declaring a Property with the next ordinal and id and appending it at the end
   * here.
   */
  @SuppressWarnings("unchecked")
  public static final Property<SpaceSearchFilterEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      streets,
      districts,
      tracts,
      houseNumber,
      houseChar,
      corpus,
      building,
      cityId,
      cityName,
      classId,
      typesIds,
      action,
      roomsCount,
      price,
      square,
      squareKitchen,
      floorNumber,
      floorsCount,
      notLastFloor,
      notFirstFloor,
      listCodes,
      realtorCode,
      isStudio,
      kitchenLiving,
      buildYear,
      windows,
      exchange,
      balcony,
      squareLand,
      distanceToCenter,
      heating,
      electricity,
      waterSupply,
      sewerage,
      extraBuilding,
      survey,
      purpose,
      placements,
      lines,
      hasWaterSupply,
      hasElectricity,
      hasHeating,
      hasVentilation,
      hasCellar,
      hasInspectionPit,
      hasSecurity,
      polygon,
      objectsNearWithMe
  };

  /**
   * Alias of id for getIdProperty; it is declared after id so it does not read null.
   */
  public static final Property<SpaceSearchFilterEntity> __ID_PROPERTY = id;

  @SuppressWarnings("unchecked")
  @Override
  public Property<SpaceSearchFilterEntity>[] getAllProperties() {
    // Returns the shared array itself rather than a copy, so writing into the result would change
    // the metadata for every caller.
    return __ALL_PROPERTIES;
  }

  @Override
  public String getDbName() {
    // Store-side name; it returns the same literal as getEntityName.
    return "SpaceSearchFilterEntity";
  }

  @Override
  public io.objectbox.Property<SpaceSearchFilterEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Class<SpaceSearchFilterEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "SpaceSearchFilterEntity";
  }

  @Override
  public int getEntityId() {
    // Fixed entity id reported to ObjectBox; it is a literal and is not derived from any property.
    return 100;
  }

  @SuppressWarnings("unchecked")
  @Override
  public IdGetter<SpaceSearchFilterEntity> getIdGetter() {
    // Hands out the single shared __ID_GETTER.
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SpaceSearchFilterEntity> getCursorFactory() {
    // Returns the one shared SpaceSearchFilterEntityCursor.Factory, which ObjectBox uses to build
    // cursors for this entity.
    return __CURSOR_FACTORY;
  }

  /**
   * These two fields sit after the getters but are still assigned during class initialization,
   * which finishes before any instance method can run, so the getters never return null.
   */
  @SuppressWarnings("unchecked") public static final CursorFactory<SpaceSearchFilterEntity> __CURSOR_FACTORY = new SpaceSearchFilterEntityCursor.Factory();

  static final SpaceSearchFilterEntityIdGetter __ID_GETTER = new SpaceSearchFilterEntityIdGetter();

  /**
   * Holds no fields, so the single static instance serves every caller.
   */
  final static class SpaceSearchFilterEntityIdGetter implements
      IdGetter<SpaceSearchFilterEntity> {
    public long getId(SpaceSearchFilterEntity object) {
      // Reads the id straight from the entity; passing a null entity throws NullPointerException
      // here.
      return object.getId();
    }
  }
}
