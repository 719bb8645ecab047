/*
 * Holds the ObjectBox metadata for CityStoriesEntity: three properties (id, cityId and cityIds),
 * fixed names and type id, the id getter and the cursor factory. cityIds is declared as a
 * converted property, so the entity holds a List while the store holds a String. The cursor reads
 * the ids of these properties to tag each value it writes.
 */
package com.core.models.data.objectstories;

import com.core.models.converters.LongListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class CityStoriesEntity_ implements EntityInfo<CityStoriesEntity> {

  /**
   * Needs to come first among the static fields, because each Property constructor below receives
   * it and statics initialise in declaration order.
   */
  public static final CityStoriesEntity_ __INSTANCE = new CityStoriesEntity_();

  public static final Property<CityStoriesEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Ordinal 1, property id 2. This is a plain long with no converter.
   */
  public static final Property<CityStoriesEntity> cityId = new Property<>(__INSTANCE, 1, 2, long.class, "cityId");

  /**
   * The stored type is String, and LongListConverter maps it to and from the entity's List.
   * Property id 3 is the value the cursor holds as __ID_cityIds.
   */
  public static final Property<CityStoriesEntity> cityIds = new Property<>(__INSTANCE, 2, 3, String.class, "cityIds", false, "cityIds", LongListConverter.class, List.class);

  /**
   * The order id, cityId, cityIds matches ordinals 0, 1 and 2.
   */
  @SuppressWarnings("unchecked")
  public static final Property<CityStoriesEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      cityId,
      cityIds
  };

  public static final Property<CityStoriesEntity> __ID_PROPERTY = id;

  public static final Class<CityStoriesEntity> __ENTITY_CLASS = CityStoriesEntity.class;

  public static final CursorFactory<CityStoriesEntity> __CURSOR_FACTORY = new CityStoriesEntityCursor.Factory();

  static final CityStoriesEntityIdGetter __ID_GETTER = new CityStoriesEntityIdGetter();

  @Override
  public Class<CityStoriesEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "CityStoriesEntity";
  }

  @Override
  public Property<CityStoriesEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<CityStoriesEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<CityStoriesEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<CityStoriesEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id through the entity's getter for the cursor and the store.
   */
  static final class CityStoriesEntityIdGetter implements IdGetter<CityStoriesEntity> {
    @Override
    public long getId(CityStoriesEntity object) {
      return object.getId();
    }
  }

  @Override
  public String getDbName() {
    return "CityStoriesEntity";
  }

  @Override
  public int getEntityId() {
    // Returns a fixed constant as this entity type's id; nothing here computes it.
    return 112;
  }
}
