/*
 * Tests the persistence-to-basic conversion. A fixture of a product model, a persistence model, a
 * shop module with Customer and Order linked by two relation ends, and a Shop capability is
 * converted, and the resulting complex types are checked by name. Tests change the fixture or the
 * shared options map before converting, and the capability tests chain models through originating
 * elements to set the product context.
 */
package com.gs.gapp.converter.persistence.basic;

import static com.gs.gapp.converter.persistence.basic.PersistenceToBasicConverterOptions.*;
import static com.gs.gapp.metamodel.basic.typesystem.CollectionType.*;
import static org.junit.Assert.*;

import com.gs.gapp.dsl.persistence.PersistenceOptionEnum;
import com.gs.gapp.metamodel.basic.*;
import com.gs.gapp.metamodel.basic.options.OptionDefinition.OptionValue;
import com.gs.gapp.metamodel.basic.typesystem.*;
import com.gs.gapp.metamodel.function.*;
import com.gs.gapp.metamodel.persistence.*;
import com.gs.gapp.metamodel.product.*;

import java.util.*;

import org.jenerateit.modelconverter.ModelConverterException;
import org.junit.Test;

public class PersistenceToBasicConverterTest {

    private final Model product = new Model("product");
    private final Model model = new Model("persistence");
    private final PersistenceModule module = new PersistenceModule("shop");
    private final Map<String, String> options = new HashMap<>();
    /**
     * Field initializers run in declaration order, so module already exists when entity() adds
     * Customer and Order to it.
     */
    private final Entity customer = this.entity("Customer");
    private final Entity order = this.entity("Order");
    private final Capability shop = new Capability("Shop");

    public PersistenceToBasicConverterTest() {
        this.model.setOriginatingElement(this.product);
        this.module.setNamespace(new Namespace("shop"));
        // Order.customer is a single relation end to Customer, and Customer.orders points back to
        // Order as a set, which forms a cycle.
        new EntityRelationEnd("customer", this.order).setType(this.customer);
        EntityRelationEnd orders = new EntityRelationEnd("orders", this.customer);
        orders.setType(this.order);
        orders.setCollectionType(SET);
        this.shop.getBusinessLogicEntities().add(this.customer);
        this.shop.getStorageEntities().add(this.order);
    }

    private Entity entity(String name) {
        Entity entity = new Entity(name);
        this.module.addElement(entity);
        return entity;
    }

    private Map<String, ComplexType> convert(PersistenceToBasicConverter converter) {
        List<Object> elements = new ArrayList<>(List.of(this.model, this.module));
        elements.addAll(this.module.getElements());
        // The TreeMap keeps only ComplexType results, keyed by name, so the key strings in the
        // assertions come out sorted.
        Map<String, ComplexType> result = new TreeMap<>();
        for (Object element : converter.convert(elements, this.options)) {
            if (element instanceof ComplexType type) {
                result.put(type.getName(), type);
            }
        }
        return result;
    }

    private Map<String, ComplexType> convert() {
        return this.convert(new PersistenceToBasicConverter());
    }

    @Test
    public void entitiesBecomeComplexTypesWithTheirExternalizableFields() {
        Entity address = this.entity("Address");
        address.setOwner(this.customer);
        address.setParent(this.order);
        address.setAbstractType(true);
        this.order.setExternalizable(false);
        // secret is typed with Order, which is marked not externalizable, and hidden is itself not
        // externalizable; the test expects the first converted field to be street, typed String.
        new EntityField("secret", address).setType(this.order);
        new EntityField("hidden", address).setExternalizable(false);
        new EntityField("street", address).setType(new Type("String"));
        Map<String, ComplexType> types = this.convert();
        ComplexType type = types.get("Address");
        // Order stays among the results even though it is not externalizable.
        assertEquals("[Address, Customer, Order]", types.keySet().toString());
        assertEquals("String", type.getFields().get(0).getType().getName());
        // Owner and parent must point to the converted types, not to the source entities.
        assertSame(types.get("Customer"), type.getOwner());
        assertSame(types.get("Order"), type.getParent());
        assertTrue(type.isAbstractType() && type.getModule().getNamespace().getElements().contains(type));
    }

    @Test
    public void relationEndsBecomeFieldsAndACycleEnds() {
        Map<String, ComplexType> types = this.convert();
        Field orders = types.get("Customer").getFields().get(0);
        // The cycle must end, and both relation fields must point at the converted types, with the
        // set kind kept.
        assertSame(types.get("Customer"), types.get("Order").getFields().get(0).getType());
        assertTrue(orders.getType() == types.get("Order") && orders.getCollectionType() == SET);
    }

    @Test(expected = ModelConverterException.class)
    public void collectionRelationEndOfNoEntityFails() {
        // This end has a LIST collection type but no type, so the conversion is expected to throw.
        new EntityRelationEnd("tags", this.customer).setCollectionType(LIST);
        this.convert();
    }

    @Test
    public void listBeanGenerationAddsListTypes() {
        this.options.put(OPTION_LIST_BEAN_GENERATION, "true");
        Map<String, ComplexType> types = this.convert();
        Field field = types.get("CustomerList").getFields().get(0);
        assertEquals("[Customer, CustomerList, Order, OrderList]", types.keySet().toString());
        // The elements field of the list type holds the converted Customer as a LIST.
        assertTrue(field.getType() == types.get("Customer") && field.getCollectionType() == LIST);
    }

    private Type ordersType() {
        // Converts again with a fresh converter and returns the type of Customer's first field,
        // orders.
        return this.convert().get("Customer").getFields().get(0).getType();
    }

    @Test
    public void capabilityContextDecidesWhetherACollectionReusesTheEntity() {
        Model upper = new Model("upper");
        // Shop sits in a model above the product model, reached along the chain persistence,
        // product, upper.
        this.product.setOriginatingElement(upper);
        upper.addElement(this.shop);
        // With Shop as the only capability, orders keeps the source entity Order as its type.
        assertSame(this.order, this.ordersType());
        upper.addElement(new Capability("Other"));
        // With a second capability and a filter that names no capability, a converted type is
        // expected.
        this.options.put(OPTION_FILTERED_CAPABILITY, "Store");
        assertNotSame(this.order, this.ordersType());
        // SHOP selects Shop despite the different case, so the expected result equals the
        // single-capability one.
        this.options.put(OPTION_FILTERED_CAPABILITY, "SHOP");
        assertSame(this.order, this.ordersType());
        // With Customer now in both storage and business logic, a converted type is expected
        // again.
        this.shop.getStorageEntities().add(this.customer);
        assertNotSame(this.order, this.ordersType());
    }

    static class ExternalizedConverter<S extends Entity, T extends ComplexType> extends
            AbstractPersistenceToBasicElementConverter<S, T> {

        public ExternalizedConverter(PersistenceToBasicConverter modelConverter) {
            super(modelConverter);
        }

        @Override
        protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {
            // Naming each result name=flag exposes isEntityExternalized's answer in the result
            // keys.
            return (T)new ComplexType(sourceModelElement.getName() + "=" + this.isEntityExternalized(sourceModelElement));
        }
    }

    @Test
    public void entityFilterTypeDecidesIsEntityExternalized() {
        this.entity("Item");
        this.customer.addOptionValue(new OptionValue(PersistenceOptionEnum.EXTERNALIZE.getName(), true));
        ServiceInterface serviceInterface = new ServiceInterface("orders");
        serviceInterface.getEntities().add(this.order);
        ServiceApplication application = new ServiceApplication("app");
        // Order joins a service of Shop along the chain app, impl, interface orders.
        application.getServices().add(new ServiceImplementation("impl", serviceInterface));
        this.shop.getServiceApplications().add(application);
        this.product.addElement(this.shop);
        List<String> results = new ArrayList<>();
        // A null value drops the option, so the filter falls back to ALL; the mixed-case spelling
        // is expected to be recognised.
        for (String entityFilterType : new String[] { null, "None", "sElEcTeD" }) {
            this.options.put(OPTION_ENTITY_FILTER_TYPE, entityFilterType);
            // The regex strips bare names followed by a comma, e.g. "[Customer, Customer=true,
            // Item, Item=true, Order, Order=true]" becomes "[Customer=true, Item=true,
            // Order=true]".
            results.add(this.convert(new PersistenceToBasicConverter() {
                @Override
                protected List onGetAllModelElementConverters() {
                    List result = super.onGetAllModelElementConverters();
                    result.add(new ExternalizedConverter(this));
                    return result;
                }
            }).keySet().toString().replaceAll("[A-Z][a-z]+, ", ""));
        }
        // Expected: ALL marks every entity, None marks none, and Selected marks Customer through
        // its option and Order through the service.
        assertEquals("[[Customer=true, Item=true, Order=true], [Customer=false, Item=false, Order=false], "
                + "[Customer=true, Item=false, Order=true]]", results.toString());
    }
}
