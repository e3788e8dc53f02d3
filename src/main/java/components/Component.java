/*
 * Base type for parts that keep a reference to the service they belong to.
 */
package components;

/**
 * A part of a service; service is the one it belongs to.
 */
public class Component {
    public final Object service;

    public Component(Object service) {
        this.service = service;
    }
}
