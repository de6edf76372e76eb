/*
 * Lists the three entity filter modes with their display names. It resolves a mode from text
 * case-insensitively through a map keyed by the lowercased names, which is filled once when the
 * class loads.
 */
package com.gs.gapp.converter.persistence.basic;

import java.util.HashMap;

public enum EntityFilterTypeEnum {

    ALL("All")
    ,NONE("None")
    ,SELECTED("Selected");

    private static HashMap<String,EntityFilterTypeEnum> entryMap = new HashMap<>();
    private final String name;

    static {
        for (EntityFilterTypeEnum enumEntry : EntityFilterTypeEnum.values()) {
            entryMap.put(enumEntry.getName().toLowerCase(), enumEntry);
        }
    }

    EntityFilterTypeEnum(String name) {
        this.name = name;
    }

    /**
     * @return the name
     */
    public String getName() {
        return this.name;
    }

    public static EntityFilterTypeEnum forName(String name) {

        if (name != null) {
            // For example, "SELECTED" and "selected" both give SELECTED; an unknown or null name
            // gives null.
            return entryMap.get(name.toLowerCase());
        }

        return null;
    }
}
