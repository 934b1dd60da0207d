package diagram.view;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;

/**
 * A view of a GraphEditor's graph. The editor refreshes its views after the graph changed.
 */
public interface ViewHost {
	public diagram.view.GraphEditor getContext();
	public diagram.view.ViewGraphModel getDataRoot();
	public Frame getFrame();
	public Component getComponent();
	public Image getImage();
	public void refresh();
}
