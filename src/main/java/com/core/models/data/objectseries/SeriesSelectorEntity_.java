/*
 * Holds the ObjectBox metadata for SeriesSelectorEntity: its id and name properties, its names, a
 * constant type id, the id getter and the cursor factory. All are static values created once at
 * class load. The getters only return them, so the cursor class and the store work from the same
 * Property objects.
 */
package com.core.models.data.objectseries;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SeriesSelectorEntity_ implements EntityInfo<SeriesSelectorEntity> {

  /**
   * Must be initialised before the properties that pass it to their constructors. Java runs static
   * initialisers top to bottom, so moving it down would hand them null.
   */
  public static final SeriesSelectorEntity_ __INSTANCE = new SeriesSelectorEntity_();

  /**
   * This is ordinal 0 with property id 1. The true flag makes it the entity's id property.
   */
  public static final Property<SeriesSelectorEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<SeriesSelectorEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  /**
   * Lists both properties in ordinal order, id then name.
   */
  @SuppressWarnings("unchecked")
  public static final Property<SeriesSelectorEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      name
  };

  public static final Property<SeriesSelectorEntity> __ID_PROPERTY = id;

  public static final Class<SeriesSelectorEntity> __ENTITY_CLASS = SeriesSelectorEntity.class;

  /**
   * The store obtains new cursors through this factory by way of getCursorFactory.
   */
  public static final CursorFactory<SeriesSelectorEntity> __CURSOR_FACTORY = new SeriesSelectorEntityCursor.Factory();

  static final SeriesSelectorEntityIdGetter __ID_GETTER = new SeriesSelectorEntityIdGetter();

  @Override
  public Class<SeriesSelectorEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "SeriesSelectorEntity";
  }

  @Override
  public Property<SeriesSelectorEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<SeriesSelectorEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<SeriesSelectorEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SeriesSelectorEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns the id through the entity's getter. It is used when the store needs an object's key.
   */
  static final class SeriesSelectorEntityIdGetter implements IdGetter<SeriesSelectorEntity> {
    @Override
    public long getId(SeriesSelectorEntity object) {
      return object.getId();
    }
  }

  @Override
  public String getDbName() {
    return "SeriesSelectorEntity";
  }

  @Override
  public int getEntityId() {
    // Fixed constant reported as this entity type's id.
    return 55;
  }
}
