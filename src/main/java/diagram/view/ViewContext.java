package diagram.view;

/**
 * What a view mode or an action manager works in: it gives the view.
 */
public interface ViewContext {
	public diagram.view.View getView();
}
