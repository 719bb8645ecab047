/*
 * Describes CountrySpaceEntity to ObjectBox: its class, store name, model id and four properties.
 * One of them, idFromCatalog, is nullable. The store reads this through the EntityInfo methods,
 * and queries use the Property fields. CountrySpaceEntityCursor reads the property ids, the id
 * getter and the factory from the static fields.
 */
package com.core.models.data.country;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * All properties for entity "CountrySpaceEntity". Can be used for QueryBuilder to define query conditions.
 */
public final class CountrySpaceEntity_ implements EntityInfo<CountrySpaceEntity> {
  public static final Class<CountrySpaceEntity> __ENTITY_CLASS = CountrySpaceEntity.class;

  public static final CursorFactory<CountrySpaceEntity> __CURSOR_FACTORY = new CountrySpaceEntityCursor.Factory();

  static final CountrySpaceEntityIdGetter __ID_GETTER = new CountrySpaceEntityIdGetter();

  /**
   * Created before the Property fields that take it; static initialization runs from the top down.
   */
  public static final CountrySpaceEntity_ __INSTANCE = new CountrySpaceEntity_();

  public static final Property<CountrySpaceEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Ordinal 1 but property id 3, while name is ordinal 2 with id 2. The cursor writes by id, and
   * the array below follows ordinals. The Long type lets a missing value stay absent instead of
   * being stored as 0.
   */
  public static final Property<CountrySpaceEntity> idFromCatalog = new Property<>(__INSTANCE, 1, 3, Long.class, "idFromCatalog");

  public static final Property<CountrySpaceEntity> name = new Property<>(__INSTANCE, 2, 2, String.class, "name");

  public static final Property<CountrySpaceEntity> countryIsoCode = new Property<>(__INSTANCE, 3, 4, String.class, "countryIsoCode");

  @SuppressWarnings("unchecked")
  public static final Property<CountrySpaceEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      idFromCatalog,
      name,
      countryIsoCode
  };

  public static final Property<CountrySpaceEntity> __ID_PROPERTY = id;

  @Override
  public io.objectbox.Property<CountrySpaceEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Class<CountrySpaceEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "CountrySpaceEntity";
  }

  @Override
  public String getEntityName() {
    return "CountrySpaceEntity";
  }

  @Override
  public int getEntityId() {
    // The numeric model id of this entity type, separate from its name strings.
    return 78;
  }

  @Override
  public Property<CountrySpaceEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<CountrySpaceEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<CountrySpaceEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns the entity's id for the store and the cursor; 0 marks an object that has not been
   * stored yet.
   */
  static final class CountrySpaceEntityIdGetter implements IdGetter<CountrySpaceEntity> {
    @Override
    public long getId(CountrySpaceEntity object) {
      return object.getId();
    }
  }
}
