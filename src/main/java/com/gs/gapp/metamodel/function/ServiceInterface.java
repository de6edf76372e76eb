/*
 * Named service interface holding an ordered set of entities; Capability calls contains, which
 * tests set membership, to see whether a service uses an entity.
 */
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.persistence.Entity;

import java.util.*;

public class ServiceInterface extends ModelElement {

    private final Set<Entity> entities = new LinkedHashSet<>();

    public ServiceInterface(String name) {
        super(name);
    }

    public Set<Entity> getEntities() {
        return this.entities;
    }

    public boolean contains(Entity entity) {
        return this.entities.contains(entity);
    }
}
