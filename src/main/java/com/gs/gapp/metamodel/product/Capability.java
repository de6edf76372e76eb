/*
 * Groups a capability's service applications with two entity sets, business logic and storage, and
 * answers questions about which of them one entity belongs to.
 */
package com.gs.gapp.metamodel.product;

import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.persistence.Entity;

import java.util.*;

public class Capability extends ModelElement {

    private final Set<ServiceApplication> serviceApplications = new LinkedHashSet<>();
    private final Set<Entity> businessLogicEntities = new LinkedHashSet<>();
    private final Set<Entity> storageEntities = new LinkedHashSet<>();

    public Capability(String name) {
        super(name);
    }

    public Set<ServiceApplication> getServiceApplications() {
        return this.serviceApplications;
    }

    public Set<Entity> getBusinessLogicEntities() {
        return this.businessLogicEntities;
    }

    public Set<Entity> getStorageEntities() {
        return this.storageEntities;
    }

    public boolean isEntityPartOfServiceImpl(Entity entity) {
        // Walks each service of each application and returns true as soon as one service's
        // interface contains the entity.
        return this.serviceApplications.stream().flatMap(serviceApplication -> serviceApplication.getServices().stream())
                .anyMatch(serviceImplementation -> serviceImplementation.getServiceInterface().contains(entity));
    }

    public boolean isEntityPartOfBusinessLogic(Entity entity) {
        return this.businessLogicEntities.contains(entity);
    }

    public boolean isEntityPartOfStorage(Entity entity) {
        return this.storageEntities.contains(entity);
    }

    /**
     * Example: Customer is only in business logic and in no service, so this is true; once
     * Customer is also a storage entity it becomes false.
     */
    public boolean isEntityPartOfBusinessLogicOnly(Entity entity) {
        return this.isEntityPartOfBusinessLogic(entity) && !this.isEntityPartOfStorage(entity)
                && !this.isEntityPartOfServiceImpl(entity);
    }

    /**
     * True for an entity in storage and business logic but in no service; for such an entity the
     * business-logic-only check is false.
     */
    public boolean isEntityPartOfStorageAndBusinessLogicOnly(Entity entity) {
        return this.isEntityPartOfStorage(entity) && this.isEntityPartOfBusinessLogic(entity)
                && !this.isEntityPartOfServiceImpl(entity);
    }
}
