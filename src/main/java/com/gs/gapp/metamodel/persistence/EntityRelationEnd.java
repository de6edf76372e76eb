package com.gs.gapp.metamodel.persistence;

/**
 * Its type is the related entity; without a collection type it is single-valued.
 */
public class EntityRelationEnd extends EntityField {

    public EntityRelationEnd(String name, Entity owner) {
        super(name, owner);
    }
}
