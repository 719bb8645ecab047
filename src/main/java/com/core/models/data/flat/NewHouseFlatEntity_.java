/*
 * Describes the stored layout of NewHouseFlatEntity to ObjectBox: one Property per persisted
 * field, the array holding all of them, the id property, a cursor factory, an id getter and the
 * to-one relation to SpecialistEntity. The store reads this metadata through the EntityInfo
 * methods at the bottom, which only return the static fields built above or fixed values. Queries
 * can use the public Property constants as field references, and the relation's getter reaches
 * into each entity's specialist field. The static fields refer to one another, so their textual
 * order is part of how the class works.
 */
package com.core.models.data.flat;

import com.core.models.converters.DateConverter;
import com.core.models.data.specialist.SpecialistEntity;
import com.core.models.data.specialist.SpecialistEntity_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class NewHouseFlatEntity_ implements EntityInfo<NewHouseFlatEntity> {

  public static final Class<NewHouseFlatEntity> __ENTITY_CLASS = NewHouseFlatEntity.class;

  public static final CursorFactory<NewHouseFlatEntity> __CURSOR_FACTORY = new NewHouseFlatEntityCursor.Factory();

  static final NewHouseFlatEntityIdGetter __ID_GETTER = new NewHouseFlatEntityIdGetter();

  /**
   * __INSTANCE must be initialised before any Property below, because Java runs static
   * initialisers in textual order and every Property receives __INSTANCE as its owner; declared
   * after them, each property would hold a null owner.
   */
  public static final NewHouseFlatEntity_ __INSTANCE = new NewHouseFlatEntity_();

  /**
   * Arguments are the owner, the ordinal (0, the position in __ALL_PROPERTIES), the property's id
   * in the store model (1), the Java type and the name; the extra true and "id" mark this as the
   * id property and give its database name.
   */
  public static final Property<NewHouseFlatEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<NewHouseFlatEntity> newHouseId = new Property<>(__INSTANCE, 1, 2, String.class, "newHouseId");

  public static final Property<NewHouseFlatEntity> entranceNumber = new Property<>(__INSTANCE, 2, 3, int.class, "entranceNumber");

  public static final Property<NewHouseFlatEntity> floor = new Property<>(__INSTANCE, 3, 4, int.class, "floor");

  public static final Property<NewHouseFlatEntity> floors = new Property<>(__INSTANCE, 4, 5, int.class, "floors");

  public static final Property<NewHouseFlatEntity> numberOnFloor = new Property<>(__INSTANCE, 5, 6, int.class, "numberOnFloor");

  public static final Property<NewHouseFlatEntity> price = new Property<>(__INSTANCE, 6, 7, long.class, "price");

  /**
   * Ordinals run from 0 to 49 without gaps, but model ids do not follow them: status is ordinal 7
   * yet id 42, and square is ordinal 11 yet id 46. Neither number can be derived from the other,
   * so each must stay tied to its own field.
   */
  public static final Property<NewHouseFlatEntity> status = new Property<>(__INSTANCE, 7, 42, String.class, "status");

  public static final Property<NewHouseFlatEntity> hasDiscount = new Property<>(__INSTANCE, 8, 8, boolean.class, "hasDiscount");

  public static final Property<NewHouseFlatEntity> priceDiscount = new Property<>(__INSTANCE, 9, 9, long.class, "priceDiscount");

  public static final Property<NewHouseFlatEntity> rooms = new Property<>(__INSTANCE, 10, 10, String.class, "rooms");

  /**
   * square uses the boxed Float, so the field can hold null; the same goes for other boxed types
   * here such as isPercentCommission, soldPrice, newcomplexId, metroStationId and timeToMetro,
   * while primitive types such as price and floor always carry a value.
   */
  public static final Property<NewHouseFlatEntity> square = new Property<>(__INSTANCE, 11, 46, Float.class, "square");

  public static final Property<NewHouseFlatEntity> isStudio = new Property<>(__INSTANCE, 12, 45, boolean.class, "isStudio");

  public static final Property<NewHouseFlatEntity> commission = new Property<>(__INSTANCE, 13, 12, String.class, "commission");

  public static final Property<NewHouseFlatEntity> isPercentCommission = new Property<>(__INSTANCE, 14, 13, Boolean.class, "isPercentCommission");

  public static final Property<NewHouseFlatEntity> pricePerSquareMeter = new Property<>(__INSTANCE, 15, 14, long.class, "pricePerSquareMeter");

  /**
   * soldDate is stored as a long and mapped to and from java.util.Date by DateConverter; false
   * means it is not the id property, and "soldDate" is also its database name.
   */
  public static final Property<NewHouseFlatEntity> soldDate = new Property<>(__INSTANCE, 16, 43, long.class, "soldDate", false, "soldDate", DateConverter.class, Date.class);

  public static final Property<NewHouseFlatEntity> soldPrice = new Property<>(__INSTANCE, 17, 44, Long.class, "soldPrice");

  public static final Property<NewHouseFlatEntity> layout = new Property<>(__INSTANCE, 18, 15, String.class, "layout");

  public static final Property<NewHouseFlatEntity> shareHolder = new Property<>(__INSTANCE, 19, 16, boolean.class, "shareHolder");

  public static final Property<NewHouseFlatEntity> fromContractor = new Property<>(__INSTANCE, 20, 39, boolean.class, "fromContractor");

  public static final Property<NewHouseFlatEntity> ceilingHeight = new Property<>(__INSTANCE, 21, 17, String.class, "ceilingHeight");

  public static final Property<NewHouseFlatEntity> decoration = new Property<>(__INSTANCE, 22, 18, String.class, "decoration");

  public static final Property<NewHouseFlatEntity> window = new Property<>(__INSTANCE, 23, 19, String.class, "window");

  public static final Property<NewHouseFlatEntity> isWanted = new Property<>(__INSTANCE, 24, 20, boolean.class, "isWanted");

  public static final Property<NewHouseFlatEntity> link = new Property<>(__INSTANCE, 25, 21, String.class, "link");

  public static final Property<NewHouseFlatEntity> isSelected = new Property<>(__INSTANCE, 26, 22, boolean.class, "isSelected");

  public static final Property<NewHouseFlatEntity> isNarrow = new Property<>(__INSTANCE, 27, 23, boolean.class, "isNarrow");

  public static final Property<NewHouseFlatEntity> isFavorite = new Property<>(__INSTANCE, 28, 24, boolean.class, "isFavorite");

  public static final Property<NewHouseFlatEntity> isCompared = new Property<>(__INSTANCE, 29, 50, boolean.class, "isCompared");

  public static final Property<NewHouseFlatEntity> newcomplexName = new Property<>(__INSTANCE, 30, 25, String.class, "newcomplexName");

  public static final Property<NewHouseFlatEntity> address = new Property<>(__INSTANCE, 31, 26, String.class, "address");

  public static final Property<NewHouseFlatEntity> currencySymbol = new Property<>(__INSTANCE, 32, 27, String.class, "currencySymbol");

  public static final Property<NewHouseFlatEntity> cityId = new Property<>(__INSTANCE, 33, 28, String.class, "cityId");

  public static final Property<NewHouseFlatEntity> sectionName = new Property<>(__INSTANCE, 34, 29, String.class, "sectionName");

  public static final Property<NewHouseFlatEntity> virtualLayoutUrl = new Property<>(__INSTANCE, 35, 30, String.class, "virtualLayoutUrl");

  public static final Property<NewHouseFlatEntity> newcomplexId = new Property<>(__INSTANCE, 36, 31, Long.class, "newcomplexId");

  public static final Property<NewHouseFlatEntity> newHouseName = new Property<>(__INSTANCE, 37, 51, String.class, "newHouseName");

  public static final Property<NewHouseFlatEntity> flatLink = new Property<>(__INSTANCE, 38, 32, String.class, "flatLink");

  public static final Property<NewHouseFlatEntity> metroStationId = new Property<>(__INSTANCE, 39, 33, Long.class, "metroStationId");

  public static final Property<NewHouseFlatEntity> timeToMetro = new Property<>(__INSTANCE, 40, 34, Integer.class, "timeToMetro");

  public static final Property<NewHouseFlatEntity> flatNumber = new Property<>(__INSTANCE, 41, 36, String.class, "flatNumber");

  public static final Property<NewHouseFlatEntity> isSelectedForCollections = new Property<>(__INSTANCE, 42, 37, boolean.class, "isSelectedForCollections");

  public static final Property<NewHouseFlatEntity> floorPlanUrl = new Property<>(__INSTANCE, 43, 38, String.class, "floorPlanUrl");

  public static final Property<NewHouseFlatEntity> isActive = new Property<>(__INSTANCE, 44, 40, boolean.class, "isActive");

  public static final Property<NewHouseFlatEntity> linkViewFromWindows = new Property<>(__INSTANCE, 45, 41, String.class, "linkViewFromWindows");

  public static final Property<NewHouseFlatEntity> useInRies = new Property<>(__INSTANCE, 46, 47, boolean.class, "useInRies");

  public static final Property<NewHouseFlatEntity> showOnSite = new Property<>(__INSTANCE, 47, 48, boolean.class, "showOnSite");

  public static final Property<NewHouseFlatEntity> isApartments = new Property<>(__INSTANCE, 48, 49, boolean.class, "isApartments");

  /**
   * specialistId holds the stored id of the linked SpecialistEntity; the specialist relation below
   * is built on it, and it sits last at ordinal 49.
   */
  public static final Property<NewHouseFlatEntity> specialistId = new Property<>(__INSTANCE, 49, 35, long.class, "specialistId", true);

  /**
   * Each property's ordinal equals its index in this array, from id at 0 to specialistId at 49, so
   * a new field has to be appended here with the next ordinal.
   */
  @SuppressWarnings("unchecked")
  public static final Property<NewHouseFlatEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      newHouseId,
      entranceNumber,
      floor,
      floors,
      numberOnFloor,
      price,
      status,
      hasDiscount,
      priceDiscount,
      rooms,
      square,
      isStudio,
      commission,
      isPercentCommission,
      pricePerSquareMeter,
      soldDate,
      soldPrice,
      layout,
      shareHolder,
      fromContractor,
      ceilingHeight,
      decoration,
      window,
      isWanted,
      link,
      isSelected,
      isNarrow,
      isFavorite,
      isCompared,
      newcomplexName,
      address,
      currencySymbol,
      cityId,
      sectionName,
      virtualLayoutUrl,
      newcomplexId,
      newHouseName,
      flatLink,
      metroStationId,
      timeToMetro,
      flatNumber,
      isSelectedForCollections,
      floorPlanUrl,
      isActive,
      linkViewFromWindows,
      useInRies,
      showOnSite,
      isApartments,
      specialistId
  };

  /**
   * Declared after id, so it captures the initialised constant rather than null.
   */
  public static final Property<NewHouseFlatEntity> __ID_PROPERTY = id;

  /**
   * Links this entity to SpecialistEntity through the specialistId property; the anonymous
   * ToOneGetter lets the store reach the ToOne held in an entity's specialist field when it loads
   * or saves the relation.
   */
  public static final RelationInfo<NewHouseFlatEntity, SpecialistEntity> specialist = new RelationInfo<>(__INSTANCE, SpecialistEntity_.__INSTANCE,
      specialistId,
      new ToOneGetter<NewHouseFlatEntity, SpecialistEntity>() {
        @Override
        public ToOne<SpecialistEntity> getToOne(NewHouseFlatEntity entity) {
          return entity.specialist;
        }
      });

  @Override
  public io.objectbox.Property<NewHouseFlatEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Class<NewHouseFlatEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "NewHouseFlatEntity";
  }

  /**
   * Returns the entity's fixed id in the store model, 2, which stays paired with this class just
   * as the property ids stay paired with their fields.
   */
  @Override
  public int getEntityId() {
    return 2;
  }

  @Override
  public Property<NewHouseFlatEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<NewHouseFlatEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<NewHouseFlatEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * The database name is the same string as the entity name returned above.
   */
  @Override
  public String getDbName() {
    return "NewHouseFlatEntity";
  }

  /**
   * Reads the id through the entity's getId(); a single shared instance is kept as __ID_GETTER and
   * handed out by getIdGetter().
   */
  static final class NewHouseFlatEntityIdGetter implements IdGetter<NewHouseFlatEntity> {
    @Override
    public long getId(NewHouseFlatEntity object) {
      return object.getId();
    }
  }
}
