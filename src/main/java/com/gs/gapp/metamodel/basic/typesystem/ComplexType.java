/*
 * Type with fields plus an optional owner type, parent type and abstract flag; each Field appends
 * itself to its owner's fields, so the list follows field creation order.
 */
package com.gs.gapp.metamodel.basic.typesystem;

import java.util.*;

public class ComplexType extends Type {

    private ComplexType owner;
    private ComplexType parent;
    private boolean abstractType;
    private final List<Field> fields = new ArrayList<>();

    public ComplexType(String name) {
        super(name);
    }

    public ComplexType getOwner() {
        return this.owner;
    }

    public void setOwner(ComplexType owner) {
        this.owner = owner;
    }

    public ComplexType getParent() {
        return this.parent;
    }

    public void setParent(ComplexType parent) {
        this.parent = parent;
    }

    public boolean isAbstractType() {
        return this.abstractType;
    }

    public void setAbstractType(boolean abstractType) {
        this.abstractType = abstractType;
    }

    /**
     * Live list: the Field constructor adds to it directly.
     */
    public List<Field> getFields() {
        return this.fields;
    }
}
