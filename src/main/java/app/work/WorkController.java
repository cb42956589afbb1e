package app.work;

/** What a startup component builds; StartupManager keeps one per component class. */
public class WorkController {
}
