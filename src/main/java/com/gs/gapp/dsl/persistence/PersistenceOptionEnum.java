/*
 * Names persistence options; its one constant EXTERNALIZE carries the name Externalize, under
 * which OPTION_DEFINITION_EXTERNALIZE looks up option values.
 */
package com.gs.gapp.dsl.persistence;

import com.gs.gapp.metamodel.basic.options.OptionDefinition;

public enum PersistenceOptionEnum {

    EXTERNALIZE("Externalize");

    /**
     * Enum constants are created before the other static fields, so EXTERNALIZE already exists
     * here.
     */
    public static final OptionDefinition<Boolean> OPTION_DEFINITION_EXTERNALIZE = new OptionDefinition<>(EXTERNALIZE.getName());

    private final String name;

    PersistenceOptionEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
