/*
 * A marker interface with no methods, so implementing it adds no obligations.
 */
package app.cardview;

public interface CardViewBackend {
}
