/*
 * Supplies a value through get; the implementor decides how it is produced.
 */
package app.inject;

public interface ValueProvider {
    Object get();
}
