/*
 * Builds a loader and receives the calling registry, through which nested loaders can be built.
 */
package app.loader;

public interface LoaderFactory {
    Loader createDecoder(LoaderRegistry registry);
}
