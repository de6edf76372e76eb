/*
 * Base for named model elements: it holds the fixed name, a link to the element this one was
 * derived from, option values keyed by name, a nullable externalizable flag and the owning module.
 */
package com.gs.gapp.metamodel.basic;

import com.gs.gapp.metamodel.basic.options.OptionDefinition;

import java.util.*;

public abstract class ModelElement implements ModelElementI {

    private final String name;
    /**
     * getOriginatingElement returns null when this is unset or not of the requested class.
     */
    private ModelElementI originatingElement;
    private final Map<String, OptionDefinition.OptionValue> optionValues = new HashMap<>();
    /**
     * Boolean rather than boolean, so null can mean not set.
     */
    private Boolean externalizable;
    private Module module;

    public ModelElement(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public <T extends ModelElementI> T getOriginatingElement(Class<T> clazz) {
        return clazz.isInstance(this.originatingElement) ? clazz.cast(this.originatingElement) : null;
    }

    @Override
    public void setOriginatingElement(ModelElementI originatingElement) {
        this.originatingElement = originatingElement;
    }

    public void addOptionValue(OptionDefinition.OptionValue optionValue) {
        // Keyed by the value's name, so a later value with the same name replaces the earlier one.
        this.optionValues.put(optionValue.name(), optionValue);
    }

    public OptionDefinition.OptionValue getOptionValue(String optionName) {
        return this.optionValues.get(optionName);
    }

    public Boolean getExternalizable() {
        return this.externalizable;
    }

    public void setExternalizable(Boolean externalizable) {
        this.externalizable = externalizable;
    }

    public Module getModule() {
        return this.module;
    }

    /**
     * Package-private; Module.addElement is the caller here, which keeps this link in step with
     * the module's element set.
     */
    void setModule(Module module) {
        this.module = module;
    }
}
