/*
 * Describes EstateProblemEntity to ObjectBox: its class, names, entity ID, four properties, the ID
 * property, an ID getter and the cursor factory. Each Property pairs a position in
 * __ALL_PROPERTIES with a property ID; here every ID is its position plus one. The cursor sends
 * those IDs when writing. Static fields initialize in textual order, so the properties must
 * precede the array and __ID_PROPERTY.
 */
package com.core.models.data.estate.feedback;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class EstateProblemEntity_ implements EntityInfo<EstateProblemEntity> {

  /** The entity class. */
  @SuppressWarnings("unchecked")
  @Override
  public io.objectbox.Property<EstateProblemEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Class<EstateProblemEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public static final Class<EstateProblemEntity> __ENTITY_CLASS = EstateProblemEntity.class;

  /** The entity cursor factory. */
  @SuppressWarnings("unchecked")
  @Override
  public CursorFactory<EstateProblemEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @SuppressWarnings("unchecked")
  public static final CursorFactory<EstateProblemEntity> __CURSOR_FACTORY = new EstateProblemEntityCursor.Factory();

  /** The ID getter. */
  @SuppressWarnings("unchecked")
  @Override
  public IdGetter<EstateProblemEntity> getIdGetter() {
    return __ID_GETTER;
  }

  static final EstateProblemEntityIdGetter __ID_GETTER = new EstateProblemEntityIdGetter();

  static final class EstateProblemEntityIdGetter implements IdGetter<EstateProblemEntity> {
    @Override
    public long getId(EstateProblemEntity object) {
      // Returns the entity's own ID; the cursor's getId reaches it through __ID_GETTER.
      return object.getId();
    }
  }

  /** The entity database ID. */
  @Override
  public int getEntityId() {
    return 27;
  }

  /** The entity database name. */
  @Override
  public String getEntityName() {
    return "EstateProblemEntity";
  }

  /** The database name. */
  @Override
  public String getDbName() {
    return "EstateProblemEntity";
  }

  /** All {@link Property} for entity. */
  @SuppressWarnings("unchecked")
  @Override
  public Property<EstateProblemEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  // Must be initialized before the properties, which reference it.
  @SuppressWarnings("unchecked")
  public static final EstateProblemEntity_ __INSTANCE = new EstateProblemEntity_();

  /**
   * Arguments are the owning info, position 0, property ID 1, Java type, name, the ID-property
   * flag and the database name.
   */
  public static final Property<EstateProblemEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * The two strings may be null; the cursor then sends property ID 0 for them.
   */
  public static final Property<EstateProblemEntity> reason = new Property<>(__INSTANCE, 1, 2, String.class, "reason");

  public static final Property<EstateProblemEntity> feedbackType = new Property<>(__INSTANCE, 2, 3, String.class, "feedbackType");

  /**
   * Primitive boolean, so it always has a value, which the cursor writes as 1 or 0.
   */
  public static final Property<EstateProblemEntity> isRequired = new Property<>(__INSTANCE, 3, 4, boolean.class, "isRequired");

  /**
   * Order matches positions 0 to 3.
   */
  @SuppressWarnings("unchecked")
  public static final Property<EstateProblemEntity>[] __ALL_PROPERTIES = new Property[] {
      id,
      reason,
      feedbackType,
      isRequired
  };

  /**
   * Must follow id, or it would be read before assignment and hold null.
   */
  public static final Property<EstateProblemEntity> __ID_PROPERTY = id;
}
