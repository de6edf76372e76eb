/*
 * Complex type for a persistent entity.
 */
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.typesystem.*;

import java.util.*;

public class Entity extends ComplexType {

    public Entity(String name) {
        super(name);
    }

    public List<EntityField> getEntityFields() {
        // Builds a new list on each call holding only the EntityField members of getFields, in
        // creation order; plain Fields are left out.
        List<EntityField> result = new ArrayList<>();
        for (Field field : this.getFields()) {
            if (field instanceof EntityField) {
                result.add((EntityField)field);
            }
        }
        return result;
    }
}
