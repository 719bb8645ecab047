/*
 * Describes ObjectStoriesEntity to ObjectBox: thirteen properties with their ordinals, ids, Java
 * types and names, plus the id getter and the cursor factory. ObjectStoriesEntityCursor copies its
 * property ids and id getter from here, and the Property constants also serve for building queries
 * and for referencing database names.
 */
package com.veltario.models.data.estate.objectstories;

import com.core.models.converters.DateConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "ObjectStoriesEntity". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class ObjectStoriesEntity_ implements EntityInfo<ObjectStoriesEntity> {

  public static final Class<ObjectStoriesEntity> __ENTITY_CLASS = ObjectStoriesEntity.class;

  public static final CursorFactory<ObjectStoriesEntity> __CURSOR_FACTORY = new ObjectStoriesEntityCursor.Factory();

  static final ObjectStoriesEntity_.ObjectStoriesEntityIdGetter __ID_GETTER = new ObjectStoriesEntity_.ObjectStoriesEntityIdGetter();

  /**
   * Must precede the Property fields, which pass it to their constructors. Static fields
   * initialise in source order, so declaring it later would give each Property a null entity.
   */
  public static final ObjectStoriesEntity_ __INSTANCE = new ObjectStoriesEntity_();

  /**
   * The constructor arguments are the entity, the ordinal (the index in __ALL_PROPERTIES), the
   * property id, the Java type and the name. The extra true and the database name mark this as the
   * id property.
   */
  public static final Property<ObjectStoriesEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<ObjectStoriesEntity> idStory = new Property<>(__INSTANCE, 1, 2, String.class, "idStory");

  public static final Property<ObjectStoriesEntity> videoLink = new Property<>(__INSTANCE, 2, 3, String.class, "videoLink");

  public static final Property<ObjectStoriesEntity> previewImageLink = new Property<>(__INSTANCE, 3, 4, String.class, "previewImageLink");

  public static final Property<ObjectStoriesEntity> objectId = new Property<>(__INSTANCE, 4, 5, long.class, "objectId");

  public static final Property<ObjectStoriesEntity> type = new Property<>(__INSTANCE, 5, 6, long.class, "type");

  public static final Property<ObjectStoriesEntity> uploaderId = new Property<>(__INSTANCE, 6, 7, long.class, "uploaderId");

  /**
   * Declared as int, unlike the long ids before it; the cursor passes it with those longs in its
   * middle collect call.
   */
  public static final Property<ObjectStoriesEntity> storiesContentTypeId = new Property<>(__INSTANCE, 7, 8, int.class, "storiesContentTypeId");

  /**
   * Stored as a long but held as a Date on the entity, with DateConverter mapping between the two.
   * The cursor uses its own DateConverter instance for writes, and updatedAt below works the same
   * way.
   */
  public static final Property<ObjectStoriesEntity> createdAt = new Property<>(__INSTANCE, 8, 9, long.class, "createdAt", false, "createdAt", DateConverter.class, Date.class);

  public static final Property<ObjectStoriesEntity> updatedAt = new Property<>(__INSTANCE, 9, 10, long.class, "updatedAt", false, "updatedAt", DateConverter.class, Date.class);

  /**
   * Held as a String, so the cursor writes it in the first batch of strings, together with idStory
   * and the two links.
   */
  public static final Property<ObjectStoriesEntity> viewedCounter = new Property<>(__INSTANCE, 10, 11, String.class, "viewedCounter");

  public static final Property<ObjectStoriesEntity> userFio = new Property<>(__INSTANCE, 11, 12, String.class, "userFio");

  public static final Property<ObjectStoriesEntity> userPhoto = new Property<>(__INSTANCE, 12, 13, String.class, "userPhoto");

  /**
   * Order must follow the ordinals; for example, createdAt has ordinal 8 and sits at index 8, and
   * userPhoto has ordinal 12 and comes last.
   */
  @SuppressWarnings("unchecked")
  public static final Property<ObjectStoriesEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      idStory,
      videoLink,
      previewImageLink,
      objectId,
      type,
      uploaderId,
      storiesContentTypeId,
      createdAt,
      updatedAt,
      viewedCounter,
      userFio,
      userPhoto
  };

  public static final Property<ObjectStoriesEntity> __ID_PROPERTY = id;

  @Override
  public Class<ObjectStoriesEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "ObjectStoriesEntity";
  }

  @Override
  public String getDbName() {
    return "ObjectStoriesEntity";
  }

  @Override
  public Property<ObjectStoriesEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<ObjectStoriesEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ObjectStoriesEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return 39;
  }

  static final class ObjectStoriesEntityIdGetter implements IdGetter<ObjectStoriesEntity> {
    @Override
    public long getId(ObjectStoriesEntity object) {
      return object.getId();
    }
  }

    @Override
    public io.objectbox.Property<ObjectStoriesEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
