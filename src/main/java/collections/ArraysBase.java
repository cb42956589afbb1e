/*
 * An abstract class with no members, so it can only be subclassed.
 */
package collections;

public abstract class ArraysBase {
}
