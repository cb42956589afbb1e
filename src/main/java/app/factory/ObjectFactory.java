/*
 * Supplies an object on each createInstance call, of a type the implementor chooses.
 */
package app.factory;

public interface ObjectFactory {
    Object createInstance();
}
