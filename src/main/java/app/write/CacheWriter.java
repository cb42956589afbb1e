/*
 * An empty class; FileCache.handleEvent takes an instance together with a key.
 */
package app.write;

public class CacheWriter {
}
