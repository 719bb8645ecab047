/*
 * Describes DocumentDataEntity to ObjectBox: its class, database name and entity id, five
 * properties with their ordinals and ids, the ID property, the id reader and the cursor factory.
 * The store reads it through the EntityInfo getters, and DocumentDataEntityCursor takes its slot
 * ids from the static Property fields. None of these properties goes through a converter.
 */
package com.core.models.data.ticket.documents.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox Java {@link EntityInfo} for {@link DocumentDataEntity DocumentDataEntity}!
 *
 * <p>This serves basically as a schema definition used by the database to create tables for each entity
 */
public final class DocumentDataEntity_ implements EntityInfo<DocumentDataEntity> {
  public static final Class<DocumentDataEntity> __ENTITY_CLASS = DocumentDataEntity.class;

  public static final String __DB_NAME = "DocumentDataEntity";

  public static final int __ENTITY_ID = 60;

  public static final CursorFactory<DocumentDataEntity> __CURSOR_FACTORY = new DocumentDataEntityCursor.Factory();

  static final DocumentDataEntityIdGetter __ID_GETTER = new DocumentDataEntityIdGetter();

  /**
   * Declared before the Property fields because they pass it as owner, and static fields
   * initialise top to bottom; declared later, it would reach them as null.
   */
  public static final DocumentDataEntity_ __INSTANCE = new DocumentDataEntity_();

  /**
   * The true argument marks id as the ID property, the one __ID_PROPERTY and getIdProperty return.
   */
  public static final Property<DocumentDataEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<DocumentDataEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  public static final Property<DocumentDataEntity> extension = new Property<>(__INSTANCE, 2, 3, String.class, "extension");

  public static final Property<DocumentDataEntity> url = new Property<>(__INSTANCE, 3, 4, String.class, "url");

  /**
   * Stored directly as a byte array; it is the only non-string value of this entity.
   */
  public static final Property<DocumentDataEntity> imageData = new Property<>(__INSTANCE, 4, 5, byte[].class, "imageData");

  /**
   * Order follows the ordinals 0 to 4.
   */
  public static final Property<DocumentDataEntity>[] __ALL_PROPERTIES = new Property[]
  {
    id,
    name,
    extension,
    url,
    imageData
  };

  public static final Property<DocumentDataEntity> __ID_PROPERTY = id;

  @Override
  public Class<DocumentDataEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Same string as getEntityName.
   */
  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<DocumentDataEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DocumentDataEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DocumentDataEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DocumentDataEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Exposed through getIdGetter and used by DocumentDataEntityCursor.getId to read the id from the
   * object.
   */
  static final class DocumentDataEntityIdGetter implements IdGetter<DocumentDataEntity> {
    @Override
    public long getId(DocumentDataEntity object) {
      return object.getId();
    }
  }
}
