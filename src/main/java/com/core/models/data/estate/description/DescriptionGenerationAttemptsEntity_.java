/*
 * Describes DescriptionGenerationAttemptsEntity to ObjectBox: its class, names, entity ID,
 * property list, ID property, ID getter and cursor factory. Each static Property gives a field a
 * position, a property ID and a Java type. The cursor reads those IDs when it writes, and queries
 * can use the Property fields directly. Static fields initialize in textual order, so the
 * properties must come before __ALL_PROPERTIES and __ID_PROPERTY.
 */
package com.core.models.data.estate.description;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DescriptionGenerationAttemptsEntity_ implements EntityInfo<DescriptionGenerationAttemptsEntity> {

  /** The entity class. */
  @SuppressWarnings("unchecked")
  @Override
  public io.objectbox.Property<DescriptionGenerationAttemptsEntity> getIdProperty() {
    // Returns the id property through the __ID_PROPERTY alias declared at the end.
    return __ID_PROPERTY;
  }

  @Override
  public Class<DescriptionGenerationAttemptsEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public static final Class<DescriptionGenerationAttemptsEntity> __ENTITY_CLASS = DescriptionGenerationAttemptsEntity.class;

  /** The entity cursor factory. */
  @SuppressWarnings("unchecked")
  @Override
  public CursorFactory<DescriptionGenerationAttemptsEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @SuppressWarnings("unchecked")
  public static final CursorFactory<DescriptionGenerationAttemptsEntity> __CURSOR_FACTORY = new DescriptionGenerationAttemptsEntityCursor.Factory();

  /** The ID getter. */
  @SuppressWarnings("unchecked")
  @Override
  public IdGetter<DescriptionGenerationAttemptsEntity> getIdGetter() {
    return __ID_GETTER;
  }

  static final DescriptionGenerationAttemptsEntityIdGetter __ID_GETTER = new DescriptionGenerationAttemptsEntityIdGetter();

  static final class DescriptionGenerationAttemptsEntityIdGetter implements IdGetter<DescriptionGenerationAttemptsEntity> {
    @Override
    public long getId(DescriptionGenerationAttemptsEntity object) {
      // Reads the ID straight from the entity; the cursor's getId reaches this method through
      // __ID_GETTER.
      return object.getId();
    }
  }

  /** The entity database ID. */
  @Override
  public int getEntityId() {
    return 115;
  }

  /** The entity database name. */
  @Override
  public String getEntityName() {
    // Entity name and database name are the same string, so the stored entity carries the class
    // name.
    return "DescriptionGenerationAttemptsEntity";
  }

  /** The database name. */
  @Override
  public String getDbName() {
    return "DescriptionGenerationAttemptsEntity";
  }

  /** All {@link Property} for entity. */
  @SuppressWarnings("unchecked")
  @Override
  public Property<DescriptionGenerationAttemptsEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  // Must be initialized before the properties, which reference it.
  @SuppressWarnings("unchecked")
  public static final DescriptionGenerationAttemptsEntity_ __INSTANCE = new DescriptionGenerationAttemptsEntity_();

  /**
   * Arguments are the owning info, position 0 in __ALL_PROPERTIES, property ID 1, Java type, name,
   * the flag marking it as the ID property, and the database name.
   */
  public static final Property<DescriptionGenerationAttemptsEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Boxed Long so the timestamp can be null; its property ID is 4 even though it sits at position
   * 1, and the cursor sends the ID, not the position.
   */
  public static final Property<DescriptionGenerationAttemptsEntity> datetimeStamp = new Property<>(__INSTANCE, 1, 4, Long.class, "datetimeStamp");

  /**
   * Primitive long, so attempts always has a value and is always written; its property ID is 3.
   */
  public static final Property<DescriptionGenerationAttemptsEntity> attempts = new Property<>(__INSTANCE, 2, 3, long.class, "attempts");

  /**
   * Order matches each property's position argument: 0, 1, 2.
   */
  @SuppressWarnings("unchecked")
  public static final Property<DescriptionGenerationAttemptsEntity>[] __ALL_PROPERTIES = new Property[] {
      id,
      datetimeStamp,
      attempts
  };

  /**
   * Declared after id; placed earlier, it would read id before assignment and hold null.
   */
  public static final Property<DescriptionGenerationAttemptsEntity> __ID_PROPERTY = id;
}
