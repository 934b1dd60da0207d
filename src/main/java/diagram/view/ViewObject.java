package diagram.view;

/**
 * Something shown in a view that may have a popup menu of its own.
 */
public interface ViewObject {
}
