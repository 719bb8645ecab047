/*
 * Describes DocumentTypeEntity to ObjectBox: its class, database name and entity id, its six
 * properties with their ordinals and ids, which of them is the ID, how to read an object's id, and
 * which cursor factory writes it. The store reads this through the EntityInfo getters.
 * DocumentTypeEntityCursor reads the property ids directly from the static Property fields. All of
 * it is one shared description built once when the class loads.
 */
package com.core.models.data.ticket.documents;

import com.core.models.converters.LongListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * ObjectBox Java {@link EntityInfo} for {@link DocumentTypeEntity DocumentTypeEntity}!
 *
 * <p>This serves basically as a schema definition used by the database to create tables for each entity
 */
public final class DocumentTypeEntity_ implements EntityInfo<DocumentTypeEntity> {
  public static final Class<DocumentTypeEntity> __ENTITY_CLASS = DocumentTypeEntity.class;

  public static final String __DB_NAME = "DocumentTypeEntity";

  public static final int __ENTITY_ID = 39;

  public static final CursorFactory<DocumentTypeEntity> __CURSOR_FACTORY = new DocumentTypeEntityCursor.Factory();

  static final DocumentTypeEntityIdGetter __ID_GETTER = new DocumentTypeEntityIdGetter();

  /**
   * Must be initialised before the Property fields below, which pass it as their owner. Static
   * fields initialise in textual order, so moving this line after them would hand them null.
   */
  public static final DocumentTypeEntity_ __INSTANCE = new DocumentTypeEntity_();

  /**
   * Arguments are owner, ordinal, property id, Java type and name, then whether it is the ID and
   * the database name. The true flag makes this the ID property that __ID_PROPERTY points to.
   */
  public static final Property<DocumentTypeEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Property id 2 is the value DocumentTypeEntityCursor writes in the name slot.
   */
  public static final Property<DocumentTypeEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  public static final Property<DocumentTypeEntity> importance = new Property<>(__INSTANCE, 2, 3, int.class, "importance");

  /**
   * Stored as a String, with LongListConverter translating to and from the List the entity holds;
   * cityIds below follows the same pattern.
   */
  public static final Property<DocumentTypeEntity> typeIds = new Property<>(__INSTANCE, 3, 4, String.class, "typeIds", false, "typeIds", LongListConverter.class, List.class);

  public static final Property<DocumentTypeEntity> cityIds = new Property<>(__INSTANCE, 4, 5, String.class, "cityIds", false, "cityIds", LongListConverter.class, List.class);

  public static final Property<DocumentTypeEntity> accessory = new Property<>(__INSTANCE, 5, 6, String.class, "accessory");

  /**
   * Listed in ordinal order 0 to 5, matching the second argument of each Property.
   */
  public static final Property<DocumentTypeEntity>[] __ALL_PROPERTIES = new Property[]
  {
    id,
    name,
    importance,
    typeIds,
    cityIds,
    accessory
  };

  public static final Property<DocumentTypeEntity> __ID_PROPERTY = id;

  @Override
  public Class<DocumentTypeEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  /**
   * Entity name and database name are the same string here.
   */
  @Override
  public String getEntityName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<DocumentTypeEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DocumentTypeEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DocumentTypeEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DocumentTypeEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id straight from the object; DocumentTypeEntityCursor.getId goes through this
   * getter.
   */
  static final class DocumentTypeEntityIdGetter implements IdGetter<DocumentTypeEntity> {
    @Override
    public long getId(DocumentTypeEntity object) {
      return object.getId();
    }
  }
}
