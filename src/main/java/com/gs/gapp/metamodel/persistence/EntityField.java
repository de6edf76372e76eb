/*
 * Field owned by an Entity; the constructor registers it in that entity's fields.
 */
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.typesystem.Field;

public class EntityField extends Field {

    public EntityField(String name, Entity owner) {
        super(name, owner);
    }
}
