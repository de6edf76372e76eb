/*
 * Runs one model conversion: it stores the options, finds the input Model, asks the subclass for
 * its element converters, hands each raw element to the responsible direct converters, runs
 * deferred conversions and wraps every created element in a new Model. Element converters call
 * back through convertElement and addCreatedElement. These run-scoped fields are set only inside
 * convert, so the callbacks work only during a run, and one instance must not run two conversions
 * at once.
 */
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.*;

import java.util.*;

/**
 * Converts a model with the element converters that a subclass registers.
 */
public abstract class AbstractConverter {

    private final ModelElementCache modelElementCache;
    private Map<String, String> options = new HashMap<>();
    private Model model;
    private List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> converters;
    private Set<Object> createdElements;
    private List<Runnable> deferredConversions;

    public AbstractConverter(ModelElementCache modelElementCache) {
        this.modelElementCache = modelElementCache;
    }

    /**
     * The raw elements must hold the input model. Returns the created elements and a model of them.
     */
    public Set<Object> convert(Collection<?> rawElements, Map<String, String> options) {
        // Set before onInitOptions, so the hook and getConverterOptions already see this run's
        // options.
        this.options = options;
        this.onInitOptions();
        this.createdElements = new LinkedHashSet<>();
        this.deferredConversions = new ArrayList<>();
        for (Object rawElement : rawElements) {
            // If several Models are passed, the last one wins.
            if (rawElement instanceof Model) {
                this.model = (Model)rawElement;
            }
        }
        this.converters = this.onGetAllModelElementConverters();
        for (Object rawElement : rawElements) {
            for (AbstractModelElementConverter<?, ?> converter : this.converters) {
                // Indirect-only converters are skipped here, and one needing a previous element
                // fails isResponsibleFor with null, so those run only when another converter calls
                // them.
                if (!converter.getModelElementConverterBehavior().indirectConversionOnly()
                        && converter.isResponsibleFor(rawElement, null)) {
                    converter.convert(rawElement, null);
                }
            }
        }
        // The loop is indexed and reads the size on every pass because a deferred conversion may
        // add more deferred conversions, which then also run; a for-each loop would throw
        // ConcurrentModificationException.
        for (int i = 0; i < this.deferredConversions.size(); i++) {
            this.deferredConversions.get(i).run();
        }
        Model resultModel = new Model(this.model.getName());
        resultModel.setOriginatingElement(this.model);
        this.createdElements.forEach(createdElement -> resultModel.addElement((ModelElementI)createdElement));
        // Added after the loop, so the result model does not contain itself.
        this.createdElements.add(resultModel);
        return this.createdElements;
    }

    protected Map<String, String> getOptions() {
        return this.options;
    }

    public ConverterOptions getConverterOptions() {
        return new ConverterOptions(this.options);
    }

    protected void onInitOptions() {
    }

    protected Model getModel() {
        return this.model;
    }

    protected List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters() {
        return new ArrayList<>();
    }

    ModelElementCache getModelElementCache() {
        return this.modelElementCache;
    }

    /**
     * The first fitting and responsible converter converts the source; null when there is none.
     */
    ModelElementI convertElement(Class<?> targetClass, Object sourceModelElement,
            ModelElementI previousResultingModelElement, Class<?> converterClass) {
        for (AbstractModelElementConverter<?, ?> converter : this.converters) {
            // Converters are tried in list order; the converter's target must be targetClass or a
            // subclass, and Object.class as converterClass admits any converter.
            if (targetClass.isAssignableFrom(converter.getTargetClass()) && converterClass.isInstance(converter)
                    && converter.isResponsibleFor(sourceModelElement, previousResultingModelElement)) {
                return converter.convert(sourceModelElement, previousResultingModelElement);
            }
        }
        return null;
    }

    void addCreatedElement(ModelElementI createdElement, Runnable conversion, boolean deferred) {
        // Recorded at creation, so an element whose filling is deferred still appears in the
        // result.
        this.createdElements.add(createdElement);
        if (deferred) {
            this.deferredConversions.add(conversion);
        } else {
            conversion.run();
        }
    }
}
