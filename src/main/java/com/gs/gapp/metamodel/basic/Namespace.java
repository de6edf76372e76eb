/*
 * Named, ordered set of elements; unlike Module.addElement, adding here leaves the element's
 * module unchanged, and getElements returns the live set.
 */
package com.gs.gapp.metamodel.basic;

import java.util.*;

public class Namespace extends ModelElement {

    private final Set<ModelElement> elements = new LinkedHashSet<>();

    public Namespace(String name) {
        super(name);
    }

    public void addElement(ModelElement element) {
        this.elements.add(element);
    }

    public Set<ModelElement> getElements() {
        return this.elements;
    }
}
