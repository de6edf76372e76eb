/*
 * Drives the persistence-to-basic conversion. It registers its element converters on top of those
 * from AbstractAnalyticsConverter and owns options that are created lazily. It also finds the
 * product Capability that the element converters consult for externalization and reuse decisions.
 * That capability is searched for by walking up the chain of models that the current model
 * originated from.
 */
package com.gs.gapp.converter.persistence.basic;

import com.gs.gapp.converter.analytics.AbstractAnalyticsConverter;
import com.gs.gapp.metamodel.basic.Model;
import com.gs.gapp.metamodel.basic.ModelElementCache;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.product.Capability;

import java.util.List;
import java.util.Set;

public class PersistenceToBasicConverter extends AbstractAnalyticsConverter {

    private PersistenceToBasicConverterOptions converterOptions;

    public PersistenceToBasicConverter() {
        super(new ModelElementCache());
    }

    public PersistenceToBasicConverter(ModelElementCache modelElementCache) {
        super(modelElementCache);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    protected List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters() {

        List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> result = super.onGetAllModelElementConverters();

        result.add(new PersistenceModuleToBasicModuleConverter(this));
        result.add(new NamespaceToBasicNamespaceConverter(this));
        result.add(new EntityToComplexTypeConverter(this, false, false, true));
        // The list-type converter is registered only when list bean generation is enabled. Calling
        // getConverterOptions here builds the options if onInitOptions has not run yet.
        if (this.getConverterOptions().isListBeanGenerationSupported()) {
        	result.add(new ComplexTypeToComplexListTypeConverter(this));
        }
        // This converter and the next one are built with all three flags true, unlike the entity
        // converter, which is built with false, false, true.
        result.add(new EntityFieldToFieldConverter(this, true, true, true));
        result.add(new EntityRelationEndToFieldConverter(this, true, true, true));

        return result;
    }

    /**
     * @return the converterOptions
     */
    @Override
    public PersistenceToBasicConverterOptions getConverterOptions() {

        // Options are built lazily from getOptions(); onInitOptions replaces them, so later calls
        // see freshly initialized options.
        if (this.converterOptions == null) {
            this.converterOptions = new PersistenceToBasicConverterOptions(this.getOptions());
        }
        return this.converterOptions;
    }

    @Override
    protected void onInitOptions() {

        super.onInitOptions();
        this.converterOptions = new PersistenceToBasicConverterOptions(this.getOptions());
    }

    public Capability getCapabilityContext() {
        return this.getCapabilityContext(this.getModel());
    }

    /**
     * The search starts at the model this model originated from, not at the model itself, and
     * climbs further up while a level has no capabilities. It returns null when the chain ends
     * without one.
     */
    private Capability getCapabilityContext(Model model) {

        // let's see if we have an enclosing model
        model = model.getOriginatingElement(Model.class);

        if (model == null) {
            return null;
        }

        Set<Capability> capabilities = model.getElements(Capability.class);

        if (capabilities == null || capabilities.size() == 0) {
            return getCapabilityContext(model);
        }

        Capability result = null;

        // A single capability is used as it is. With several, only one whose name matches the
        // filter option, ignoring case, is chosen; with no filter name or no match the result is
        // null.
        if (capabilities.size() == 1) {
            result = capabilities.iterator().next();
        } else {
            // with several capabilities, pick the one matching the filtering option
            if (converterOptions.getNameOfFilteredCapability() != null) {
                for (Capability capability : capabilities) {

                    if (converterOptions.getNameOfFilteredCapability().equalsIgnoreCase(capability.getName())) {
                        result = capability;
                        break;
                    }
                }
            }
        }

        return result;
    }

}
