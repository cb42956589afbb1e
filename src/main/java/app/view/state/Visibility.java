/*
 * Two visibility states, with no data or behaviour beyond their names.
 */
package app.view.state;

public enum Visibility {
    Visible,
    Invisible
}
