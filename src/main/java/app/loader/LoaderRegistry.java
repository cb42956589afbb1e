/*
 * Maps a (model class, data class) pair to the factory that builds its loader.
 */
package app.loader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Loader factories by (model class, data class). */
public class LoaderRegistry {
    public final HashMap<List<Class>, LoaderFactory> factories = new HashMap<>();

    public Loader build(Class modelClass, Class dataClass) {
        // For an unregistered pair get returns null, and createDecoder then throws
        // NullPointerException.
        return factories.get(Arrays.asList(modelClass, dataClass)).createDecoder(this);
    }
}
