/*
 * Named field with a type and an optional collection kind; creating it registers it with its
 * owning complex type.
 */
package com.gs.gapp.metamodel.basic.typesystem;

import com.gs.gapp.metamodel.basic.ModelElement;

public class Field extends ModelElement {

    private Type type;
    private CollectionType collectionType;

    public Field(String name, ComplexType owner) {
        super(name);
        // The owner's list changes during construction, so a null owner throws
        // NullPointerException and each new Field shows up in owner.getFields() at once.
        owner.getFields().add(this);
    }

    public Type getType() {
        return this.type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public CollectionType getCollectionType() {
        return this.collectionType;
    }

    public void setCollectionType(CollectionType collectionType) {
        this.collectionType = collectionType;
    }
}
