/*
 * Names an option and reads that option from a model element's option map; OptionValue pairs an
 * option name with an untyped value.
 */
package com.gs.gapp.metamodel.basic.options;

import com.gs.gapp.metamodel.basic.*;

public class OptionDefinition<T> {

    private final String name;

    public OptionDefinition(String name) {
        this.name = name;
    }

    /**
     * Returns the element's value for this option, or null.
     */
    public OptionValue extractOptionValue(ModelElementI element) {
        // Throws ClassCastException for a ModelElementI that is not a ModelElement.
        return ((ModelElement)element).getOptionValue(this.name);
    }

    public record OptionValue(String name, Object optionValue) {

        public Object getOptionValue() {
            return this.optionValue;
        }
    }
}
