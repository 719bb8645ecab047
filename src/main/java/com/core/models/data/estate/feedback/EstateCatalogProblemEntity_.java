/*
 * Describes EstateCatalogProblemEntity to ObjectBox: its class, names, entity ID, eight
 * properties, the ID property, an ID getter and the cursor factory. Each Property holds a position
 * in __ALL_PROPERTIES and a property ID. The cursor sends those IDs when writing, and they do not
 * follow the positions: typeName is at position 3 but has ID 8. source is stored as a String and
 * mapped to and from a List by EstateProblemSourceConverter. Static fields initialize in textual
 * order, so the properties must precede the array and __ID_PROPERTY.
 */
package com.core.models.data.estate.feedback;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class EstateCatalogProblemEntity_ implements EntityInfo<EstateCatalogProblemEntity> {

  /** The entity class. */
  @SuppressWarnings("unchecked")
  @Override
  public io.objectbox.Property<EstateCatalogProblemEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Class<EstateCatalogProblemEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public static final Class<EstateCatalogProblemEntity> __ENTITY_CLASS = EstateCatalogProblemEntity.class;

  /** The entity cursor factory. */
  @SuppressWarnings("unchecked")
  @Override
  public CursorFactory<EstateCatalogProblemEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @SuppressWarnings("unchecked")
  public static final CursorFactory<EstateCatalogProblemEntity> __CURSOR_FACTORY = new EstateCatalogProblemEntityCursor.Factory();

  /** The ID getter. */
  @SuppressWarnings("unchecked")
  @Override
  public IdGetter<EstateCatalogProblemEntity> getIdGetter() {
    return __ID_GETTER;
  }

  static final EstateCatalogProblemEntityIdGetter __ID_GETTER = new EstateCatalogProblemEntityIdGetter();

  static final class EstateCatalogProblemEntityIdGetter implements IdGetter<EstateCatalogProblemEntity> {
    @Override
    public long getId(EstateCatalogProblemEntity object) {
      // Reads the entity's own ID; the cursor's getId calls this through __ID_GETTER.
      return object.getId();
    }
  }

  /** The entity database ID. */
  @Override
  public int getEntityId() {
    return 59;
  }

  /** The entity database name. */
  @Override
  public String getEntityName() {
    return "EstateCatalogProblemEntity";
  }

  /** The database name. */
  @Override
  public String getDbName() {
    return "EstateCatalogProblemEntity";
  }

  /** All {@link Property} for entity. */
  @SuppressWarnings("unchecked")
  @Override
  public Property<EstateCatalogProblemEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  // Must be initialized before the properties, which reference it.
  @SuppressWarnings("unchecked")
  public static final EstateCatalogProblemEntity_ __INSTANCE = new EstateCatalogProblemEntity_();

  /**
   * Arguments are the owning info, position 0, property ID 1, Java type, name, the ID-property
   * flag and the database name.
   */
  public static final Property<EstateCatalogProblemEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<EstateCatalogProblemEntity> reason = new Property<>(__INSTANCE, 1, 2, String.class, "reason");

  /**
   * Boxed Integer, so type can be null; the cursor then sends property ID 0 for it.
   */
  public static final Property<EstateCatalogProblemEntity> type = new Property<>(__INSTANCE, 2, 3, Integer.class, "type");

  /**
   * Position 3 but property ID 8; the cursor's __ID_typeName holds 8.
   */
  public static final Property<EstateCatalogProblemEntity> typeName = new Property<>(__INSTANCE, 3, 8, String.class, "typeName");

  /**
   * The two booleans are written by the cursor as 1 or 0 in long slots.
   */
  public static final Property<EstateCatalogProblemEntity> isPhoneRequired = new Property<>(__INSTANCE, 4, 4, boolean.class, "isPhoneRequired");

  public static final Property<EstateCatalogProblemEntity> isMessageRequired = new Property<>(__INSTANCE, 5, 5, boolean.class, "isMessageRequired");

  /**
   * Declared as a String column with EstateProblemSourceConverter as converter and List as the
   * Java type, matching the conversion the cursor applies before writing.
   */
  public static final Property<EstateCatalogProblemEntity> source = new Property<>(__INSTANCE, 6, 6, String.class, "source", false, "source", EstateProblemSourceConverter.class, List.class);

  public static final Property<EstateCatalogProblemEntity> hint = new Property<>(__INSTANCE, 7, 7, String.class, "hint");

  /**
   * Listed in position order, 0 through 7.
   */
  @SuppressWarnings("unchecked")
  public static final Property<EstateCatalogProblemEntity>[] __ALL_PROPERTIES = new Property[] {
      id,
      reason,
      type,
      typeName,
      isPhoneRequired,
      isMessageRequired,
      source,
      hint
  };

  /**
   * Must follow id, or it would be read before assignment and stay null.
   */
  public static final Property<EstateCatalogProblemEntity> __ID_PROPERTY = id;
}
