/*
 * Typed reader over the converter's string options; it exposes the entity filter type, the
 * list-bean switch and the name of a filtered capability, each looked up under one of the three
 * key constants.
 */
package com.gs.gapp.converter.persistence.basic;

import com.gs.gapp.metamodel.converter.ConverterOptions;

import java.util.Map;

public class PersistenceToBasicConverterOptions extends ConverterOptions {

    public static final String OPTION_ENTITY_FILTER_TYPE = "entity-filter-type";
    public static final String OPTION_LIST_BEAN_GENERATION = "list-bean-generation";
    public static final String OPTION_FILTERED_CAPABILITY = "filtered-capability";

    public PersistenceToBasicConverterOptions(Map<String, String> options) {
        super(options);
    }

    /**
     * ALL when the option is missing or unknown.
     */
    public EntityFilterTypeEnum getEntityFilterType() {
        EntityFilterTypeEnum result = EntityFilterTypeEnum.forName(this.getString(OPTION_ENTITY_FILTER_TYPE));
        return result == null ? EntityFilterTypeEnum.ALL : result;
    }

    public boolean isListBeanGenerationSupported() {
        // Boolean.parseBoolean makes this true only for "true" in any letter case; a missing key
        // gives false.
        return this.getBoolean(OPTION_LIST_BEAN_GENERATION);
    }

    public String getNameOfFilteredCapability() {
        // Null when the option is not set.
        return this.getString(OPTION_FILTERED_CAPABILITY);
    }
}
