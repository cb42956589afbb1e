package app.loader;

/** The model type a loader is registered for. */
public class ModelKey {
}
