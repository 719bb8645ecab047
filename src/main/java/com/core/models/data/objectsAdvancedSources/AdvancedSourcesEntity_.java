/*
 * Describes AdvancedSourcesEntity to ObjectBox: a long id property, a string name property, fixed
 * entity and table names, a fixed type id, an id getter and the cursor factory. Each is a static
 * object built once when the class loads and returned by the matching EntityInfo getter, so every
 * caller shares the same instances.
 */
package com.core.models.data.objectsAdvancedSources;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AdvancedSourcesEntity_ implements EntityInfo<AdvancedSourcesEntity> {

  /**
   * This must stay above the Property fields. Static fields initialise in textual order, and each
   * Property takes __INSTANCE, which would still be null if it were declared later.
   */
  public static final AdvancedSourcesEntity_ __INSTANCE = new AdvancedSourcesEntity_();

  /**
   * The arguments are ordinal 0, property id 1, true to mark this as the id property, and the
   * stored name "id".
   */
  public static final Property<AdvancedSourcesEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Ordinal 1 with property id 2. The cursor reads this id to tag the name string it writes.
   */
  public static final Property<AdvancedSourcesEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  /**
   * Array order follows each property's ordinal: id at 0, name at 1.
   */
  @SuppressWarnings("unchecked")
  public static final Property<AdvancedSourcesEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      name
  };

  public static final Property<AdvancedSourcesEntity> __ID_PROPERTY = id;

  public static final Class<AdvancedSourcesEntity> __ENTITY_CLASS = AdvancedSourcesEntity.class;

  public static final CursorFactory<AdvancedSourcesEntity> __CURSOR_FACTORY = new AdvancedSourcesEntityCursor.Factory();

  static final AdvancedSourcesEntityIdGetter __ID_GETTER = new AdvancedSourcesEntityIdGetter();

  @Override
  public Class<AdvancedSourcesEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "AdvancedSourcesEntity";
  }

  @Override
  public Property<AdvancedSourcesEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<AdvancedSourcesEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<AdvancedSourcesEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<AdvancedSourcesEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the entity's id through its getter. The cursor's getId delegates here through
   * __ID_GETTER.
   */
  static final class AdvancedSourcesEntityIdGetter implements IdGetter<AdvancedSourcesEntity> {
    @Override
    public long getId(AdvancedSourcesEntity object) {
      return object.getId();
    }
  }

  @Override
  public String getDbName() {
    return "AdvancedSourcesEntity";
  }

  @Override
  public int getEntityId() {
    // Returns a fixed constant rather than anything derived from the properties above.
    return 69;
  }
}
