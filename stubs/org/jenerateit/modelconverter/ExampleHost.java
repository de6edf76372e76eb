// Stand-in for the generator host: builds a small persistence model, converts it and prints the result.
package org.jenerateit.modelconverter;

import com.gs.gapp.converter.persistence.basic.PersistenceToBasicConverter;
import com.gs.gapp.metamodel.basic.*;
import com.gs.gapp.metamodel.basic.typesystem.*;
import com.gs.gapp.metamodel.persistence.*;
import com.gs.gapp.metamodel.product.Capability;

import java.util.*;

/**
 * Builds Customer and Order entities linked by single and set-valued relation ends, converts them
 * with key=value arguments as options, and prints each resulting complex type with its fields.
 */
public class ExampleHost {

    public static void main(String[] args) {
        Map<String, String> options = new HashMap<>();
        for (String arg : args) {
            options.put(arg.split("=")[0], arg.split("=")[1]);
        }
        Model product = new Model("product");
        product.addElement(new Capability("shop"));
        Model model = new Model("persistence");
        model.setOriginatingElement(product);
        PersistenceModule module = new PersistenceModule("shop");
        module.setNamespace(new Namespace("com.example.shop"));
        Entity customer = new Entity("Customer");
        Entity order = new Entity("Order");
        module.addElement(customer);
        module.addElement(order);
        new EntityField("name", customer).setType(new Type("String"));
        new EntityRelationEnd("customer", order).setType(customer);
        EntityRelationEnd orders = new EntityRelationEnd("orders", customer);
        orders.setType(order);
        orders.setCollectionType(CollectionType.SET);

        for (Object element : new PersistenceToBasicConverter().convert(List.of(model, module, customer, order), options)) {
            if (element instanceof ComplexType type) {
                System.out.println(type.getName());
                type.getFields().forEach(field -> System.out.println("    " + field.getName() + ": "
                        + field.getType().getName() + " " + Objects.toString(field.getCollectionType(), "")));
            }
        }
    }
}
