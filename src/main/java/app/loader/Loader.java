/*
 * A marker interface with no methods; LoaderFactory implementations build loaders.
 */
package app.loader;

public interface Loader {
}
