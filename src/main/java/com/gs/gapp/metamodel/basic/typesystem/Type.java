/*
 * Named type; ComplexType extends it, and plain instances serve as simple types such as String.
 */
package com.gs.gapp.metamodel.basic.typesystem;

import com.gs.gapp.metamodel.basic.ModelElement;

public class Type extends ModelElement {

    public Type(String name) {
        super(name);
    }
}
