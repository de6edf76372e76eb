/*
 * Named container of model elements, kept in insertion order with duplicates dropped by equality.
 */
package com.gs.gapp.metamodel.basic;

import java.util.*;

public class Model extends ModelElement {

    private final Set<ModelElementI> elements = new LinkedHashSet<>();

    public Model(String name) {
        super(name);
    }

    public void addElement(ModelElementI element) {
        this.elements.add(element);
    }

    /**
     * Builds a new set on each call that holds only instances of clazz, in insertion order, so
     * changing it leaves the model unchanged.
     */
    public <T extends ModelElementI> Set<T> getElements(Class<T> clazz) {
        Set<T> result = new LinkedHashSet<>();
        for (ModelElementI element : this.elements) {
            if (clazz.isInstance(element)) {
                result.add(clazz.cast(element));
            }
        }
        return result;
    }
}
