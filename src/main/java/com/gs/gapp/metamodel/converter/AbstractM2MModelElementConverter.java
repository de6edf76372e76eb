/*
 * Base for converters that turn one model element into another in two steps: onCreateModelElement
 * builds the target and onConvert fills it, either at once or in the deferred phase of
 * AbstractConverter.convert. Before filling, convert caches each target by source and converter
 * class, and convertWithOtherConverter lets a subclass pass related sources to whichever converter
 * fits.
 */
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.*;

/**
 * onCreateModelElement makes the target; onConvert fills it at once or at the end.
 */
public abstract class AbstractM2MModelElementConverter<S extends ModelElementI, T extends ModelElementI> extends
        AbstractModelElementConverter<S, T> {

    public AbstractM2MModelElementConverter(AbstractConverter modelConverter) {
        // Defaults: no previous element needed, used in the direct pass, filled immediately.
        this(modelConverter, false, false, true);
    }

    public AbstractM2MModelElementConverter(AbstractConverter modelConverter,
            ModelElementConverterBehavior modelElementConverterBehavior) {
        super(modelConverter, modelElementConverterBehavior);
    }

    public AbstractM2MModelElementConverter(AbstractConverter modelConverter,
            boolean previousResultingElementRequired, boolean indirectConversionOnly,
            boolean createAndConvertInOneGo) {
        this(modelConverter, new ModelElementConverterBehavior(previousResultingElementRequired,
                indirectConversionOnly, createAndConvertInOneGo));
    }

    protected ConverterOptions getConverterOptions() {
        return this.getModelConverter().getConverterOptions();
    }

    protected void onConvert(S sourceModelElement, T targetModelElement) {
        // The overriding converters call super first, so the origin link is set before their own
        // filling.
        targetModelElement.setOriginatingElement(sourceModelElement);
    }

    protected abstract T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement);

    protected ModelElementI convertWithOtherConverter(Class<?> targetClass, Object sourceModelElement) {
        // No previous element and Object.class, so any converter with a fitting target class may
        // answer.
        return this.getModelConverter().convertElement(targetClass, sourceModelElement, null, Object.class);
    }

    protected ModelElementI convertWithOtherConverter(Class<?> targetClass, Object sourceModelElement,
            ModelElementI previousResultingModelElement) {
        return this.getModelConverter().convertElement(targetClass, sourceModelElement, previousResultingModelElement, Object.class);
    }

    protected ModelElementI convertWithOtherConverter(Class<?> targetClass, Object sourceModelElement,
            Class<?> converterClass) {
        return this.getModelConverter().convertElement(targetClass, sourceModelElement, null, converterClass);
    }

    // The target is cached before onConvert runs, so that a cycle of conversions ends at it.
    @SuppressWarnings("unchecked")
    @Override
    T convert(Object sourceModelElement, ModelElementI previousResultingModelElement) {
        ModelElementCache modelElementCache = this.getModelConverter().getModelElementCache();
        // Keyed by the concrete converter class, so a subclass keeps its own entries; on a hit,
        // the previousResultingModelElement passed in is ignored.
        T result = (T)modelElementCache.get(sourceModelElement, this.getClass());
        if (result == null) {
            T target = this.onCreateModelElement((S)sourceModelElement, previousResultingModelElement);
            modelElementCache.put(sourceModelElement, this.getClass(), target);
            // When createAndConvertInOneGo is false, filling waits for the deferred phase, and
            // callers until then get a cached target that is still empty.
            this.getModelConverter().addCreatedElement(target, () -> this.onConvert((S)sourceModelElement, target),
                    !this.getModelElementConverterBehavior().createAndConvertInOneGo());
            return target;
        }
        return result;
    }
}
