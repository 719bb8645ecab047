/*
 * Writes SubStoryEntity objects into the ObjectBox store. The entity has five string properties,
 * but the completing native call has only three string slots. So put sends four strings in an
 * opening call, then sends the fifth with the numeric and boolean values in a closing call that
 * returns the stored ID. Null strings are skipped by pairing them with ID 0. Unlike
 * StoryEntityCursor, it attaches no box store and applies no relation after the write.
 */
package com.veltario.models.data.stories;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for SubStoryEntity.
 */
public final class SubStoryEntityCursor extends Cursor<SubStoryEntity> {
    private static final SubStoryEntity_.SubStoryEntityIdGetter ID_GETTER = SubStoryEntity_.__ID_GETTER;

    /**
     * Model property IDs from SubStoryEntity_. Some differ from the property's position;
     * eventName, for example, uses 11.
     */
    private final static int __ID_storyId = SubStoryEntity_.storyId.id;
    private final static int __ID_eventName = SubStoryEntity_.eventName.id;
    private final static int __ID_priority = SubStoryEntity_.priority.id;
    private final static int __ID_imageUrl = SubStoryEntity_.imageUrl.id;
    private final static int __ID_readMoreUrl = SubStoryEntity_.readMoreUrl.id;
    private final static int __ID_title = SubStoryEntity_.title.id;
    private final static int __ID_hasReadMoreButton = SubStoryEntity_.hasReadMoreButton.id;
    private final static int __ID_text = SubStoryEntity_.text.id;
    private final static int __ID_templateNumber = SubStoryEntity_.templateNumber.id;

    public SubStoryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SubStoryEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SubStoryEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(SubStoryEntity entity) {
        String eventName = entity.getEventName();
        // Each null string maps to ID 0 and is not written.
        int __id1 = eventName != null ? __ID_eventName : 0;
        String imageUrl = entity.getImageUrl();
        int __id2 = imageUrl != null ? __ID_imageUrl : 0;
        String readMoreUrl = entity.getReadMoreUrl();
        int __id3 = readMoreUrl != null ? __ID_readMoreUrl : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;

        // First batch of string properties; the final call below writes the object and assigns its ID
        collect400000(cursor, 0L, 1, __id1, eventName, __id2, imageUrl, __id3, readMoreUrl, __id4, title);
        // The opening call above passes key 0 with flag 1 (first). Only the closing call carries
        // the entity's ID, with flag 2 (complete).
        String text = entity.getText();
        int __id8 = text != null ? __ID_text : 0;

        // The long slots carry storyId, priority and templateNumber, with the two ints widened to
        // long. The first int slot carries hasReadMoreButton as 1 or 0. These primitives are
        // always written, so a zero priority is stored as 0, not omitted. The remaining string,
        // byte array, int, float and double slots are unused.
        long __assignedId = collect313311(
                cursor, entity.getId(), 2,
                __id8, text, 0, null, 0, null, 0, null,
                __ID_storyId, entity.getStoryId(), __ID_priority, entity.getPriority(), __ID_templateNumber, entity.getTemplateNumber(),
                __ID_hasReadMoreButton, entity.getHasReadMoreButton() ? 1 : 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // The returned ID replaces the entity's own, so a sub-story put with ID 0 holds its new ID
        // afterwards.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SubStoryEntity> {
        @Override
        public Cursor<SubStoryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SubStoryEntityCursor(tx, cursor, boxStore);
        }
    }
}
