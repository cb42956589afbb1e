package app.startup;

/** A class StartupManager builds once, by its no-argument constructor. */
public interface StartupComponent {
}
