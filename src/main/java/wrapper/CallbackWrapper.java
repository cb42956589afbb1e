/*
 * Abstract base that implements ActionCallback and declares no members itself.
 */
package wrapper;

import actionmode.ActionCallback;

public abstract class CallbackWrapper implements ActionCallback {
}
