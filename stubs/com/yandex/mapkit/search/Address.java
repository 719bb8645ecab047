// Stand-in for Yandex MapKit (com.yandex.mapkit): an address and its parts.
package com.yandex.mapkit.search;

import java.util.List;

/**
 * Holds the formatted text and the components as passed, keeping the list objects themselves.
 */
public class Address {
    public static class Component {
        public enum Kind { UNKNOWN, COUNTRY, REGION, PROVINCE, AREA, LOCALITY, DISTRICT, STREET, HOUSE }

        private final String name;
        private final List<Kind> kinds;

        public Component(String name, List<Kind> kinds) {
            this.name = name;
            this.kinds = kinds;
        }

        public String getName() {
            return name;
        }

        public List<Kind> getKinds() {
            return kinds;
        }
    }

    private final String formattedAddress;
    private final List<Component> components;

    public Address(String formattedAddress, List<Component> components) {
        this.formattedAddress = formattedAddress;
        this.components = components;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public List<Component> getComponents() {
        return components;
    }
}
