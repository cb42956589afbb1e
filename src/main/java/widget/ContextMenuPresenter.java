package widget;

/** Shows a contextual mode's menu items; refresh redraws them after the menu changed. */
public interface ContextMenuPresenter {
    void refresh();
}
