/*
 * Describes TicketDocumentsEntity to ObjectBox: its class, database name and entity id, five
 * properties with their ordinals and ids, the ID property, the id reader and the cursor factory.
 * Two of the properties are lists stored as strings through named converter classes, and two are
 * int counters. The store reads this through the EntityInfo getters, while
 * TicketDocumentsEntityCursor reads the property ids straight from the static fields. All of it is
 * built once when the class loads.
 */
package com.core.models.data.ticket.documents.entity;

import com.core.models.converters.ListLoadedDocumentConverter;
import com.core.models.converters.ListRequiredDocumentTypeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * ObjectBox Java {@link EntityInfo} for {@link TicketDocumentsEntity TicketDocumentsEntity}!
 *
 * <p>This serves basically as a schema definition used by the database to create tables for each entity
 */
public final class TicketDocumentsEntity_ implements EntityInfo<TicketDocumentsEntity> {
  public static final Class<TicketDocumentsEntity> __ENTITY_CLASS = TicketDocumentsEntity.class;

  public static final String __DB_NAME = "TicketDocumentsEntity";

  public static final int __ENTITY_ID = 70;

  public static final CursorFactory<TicketDocumentsEntity> __CURSOR_FACTORY = new TicketDocumentsEntityCursor.Factory();

  static final TicketDocumentsEntityIdGetter __ID_GETTER = new TicketDocumentsEntityIdGetter();

  /**
   * Must precede the Property fields, which take it as owner. Static initialisation runs in
   * textual order, so placing it later would leave their owner null.
   */
  public static final TicketDocumentsEntity_ __INSTANCE = new TicketDocumentsEntity_();

  /**
   * The true argument marks this as the ID property that getIdProperty returns.
   */
  public static final Property<TicketDocumentsEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * The counters' ids, 2 and 3, are the ones TicketDocumentsEntityCursor passes along with their
   * values in its numeric slots.
   */
  public static final Property<TicketDocumentsEntity> needLoadCount = new Property<>(__INSTANCE, 1, 2, int.class, "needLoadCount");

  public static final Property<TicketDocumentsEntity> loadedCount = new Property<>(__INSTANCE, 2, 3, int.class, "loadedCount");

  /**
   * The declared type String is the stored form. ListLoadedDocumentConverter maps it to and from
   * the entity's List, and needDocuments does the same with ListRequiredDocumentTypeConverter.
   */
  public static final Property<TicketDocumentsEntity> loadedDocuments = new Property<>(__INSTANCE, 3, 4, String.class, "loadedDocuments", false, "loadedDocuments", ListLoadedDocumentConverter.class, List.class);

  public static final Property<TicketDocumentsEntity> needDocuments = new Property<>(__INSTANCE, 4, 5, String.class, "needDocuments", false, "needDocuments", ListRequiredDocumentTypeConverter.class, List.class);

  /**
   * Listed in ordinal order 0 to 4.
   */
  public static final Property<TicketDocumentsEntity>[] __ALL_PROPERTIES = new Property[]
  {
    id,
    needLoadCount,
    loadedCount,
    loadedDocuments,
    needDocuments
  };

  public static final Property<TicketDocumentsEntity> __ID_PROPERTY = id;

  @Override
  public Class<TicketDocumentsEntity> getEntityClass() {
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
   * Returns the same name as getEntityName.
   */
  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<TicketDocumentsEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<TicketDocumentsEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<TicketDocumentsEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<TicketDocumentsEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id from the object; TicketDocumentsEntityCursor.getId calls this.
   */
  static final class TicketDocumentsEntityIdGetter implements IdGetter<TicketDocumentsEntity> {
    @Override
    public long getId(TicketDocumentsEntity object) {
      return object.getId();
    }
  }
}
