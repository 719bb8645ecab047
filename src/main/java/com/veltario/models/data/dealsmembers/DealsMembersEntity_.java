/*
 * Describes DealsMembersEntity to ObjectBox: four properties with their ordinals, ids, Java types
 * and names, plus the id getter and the cursor factory that the store and DealsMembersEntityCursor
 * use. The Property constants also serve for building queries and for referencing database names.
 */
package com.veltario.models.data.dealsmembers;

import com.core.models.converters.LongListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "DealsMembersEntity". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class DealsMembersEntity_ implements EntityInfo<DealsMembersEntity> {

  public static final Class<DealsMembersEntity> __ENTITY_CLASS = DealsMembersEntity.class;

  public static final CursorFactory<DealsMembersEntity> __CURSOR_FACTORY = new DealsMembersEntityCursor.Factory();

  static final DealsMembersEntity_.DealsMembersEntityIdGetter __ID_GETTER = new DealsMembersEntity_.DealsMembersEntityIdGetter();

  /**
   * Created before the Property fields that pass it to their constructors. Static fields
   * initialise in source order, so placing this later would leave each Property with a null
   * entity.
   */
  public static final DealsMembersEntity_ __INSTANCE = new DealsMembersEntity_();

  public static final Property<DealsMembersEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<DealsMembersEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

  /**
   * Ordinal and id differ here. Ordinal 2 is the position in __ALL_PROPERTIES, while id 4 is what
   * DealsMembersEntityCursor writes the value under, so the two must not be swapped.
   */
  public static final Property<DealsMembersEntity> value = new Property<>(__INSTANCE, 2, 4, Integer.class, "value");

  /**
   * Stored as a String in the database. LongListConverter maps between that string and the List on
   * the entity, and the cursor calls its own LongListConverter when writing.
   */
  public static final Property<DealsMembersEntity> officeIds = new Property<>(__INSTANCE, 3, 5, String.class, "officeIds", false, "officeIds", LongListConverter.class, List.class);

  @SuppressWarnings("unchecked")
  public static final Property<DealsMembersEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      title,
      value,
      officeIds
  };

  public static final Property<DealsMembersEntity> __ID_PROPERTY = id;

  @Override
  public Class<DealsMembersEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "DealsMembersEntity";
  }

  @Override
  public String getDbName() {
    return "DealsMembersEntity";
  }

  @Override
  public Property<DealsMembersEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<DealsMembersEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DealsMembersEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return 41;
  }

  static final class DealsMembersEntityIdGetter implements IdGetter<DealsMembersEntity> {
    @Override
    public long getId(DealsMembersEntity object) {
      return object.getId();
    }
  }

    @Override
    public io.objectbox.Property<DealsMembersEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
