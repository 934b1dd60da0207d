package diagram.view;

/**
 * Holds a graph and the views that show it: its main View and the views added to it. As the Owner
 * of file dialogs it offers the GML and the default format, and JPG export.
 */
public class GraphEditor implements diagram.view.ViewContext, y.app.Owner {
	private diagram.view.ViewGraphModel graph = new diagram.view.ViewGraphModel();
	private diagram.view.View view;
	private java.util.Vector views = new java.util.Vector();
	private String filePath;

	public diagram.view.ViewGraphModel getGraph() { return graph; }
	public diagram.view.View getView() { return view; }
	public diagram.view.ViewHost getViewHost() { return view; }

	public void addView(diagram.view.ViewHost host) {
		views.add(host);
	}

	/** Shows the graph's changes in the main view and every added view. */
	public void refreshViews() {
		view.refresh();
		for (int i = 0; i < views.size(); i++) {
			((diagram.view.ViewHost) views.get(i)).refresh();
		}
	}

	/** Called by a file format when it has written this editor's graph; nothing is left to do. */
	public void finishWrite() {
	}

	public String getFilePath() { return filePath; }
	public void setFilePath(String filePath) { this.filePath = filePath; }

	public java.util.Vector getFormats() {
		java.util.Vector formats = new java.util.Vector();
		formats.add(new y.io.GmlFormat());
		formats.add(new y.io.DefaultFileFormat());
		return formats;
	}

	public java.util.Vector getOtherFormats() {
		java.util.Vector formats = new java.util.Vector();
		formats.add(new y.io.JpgWriter());
		return formats;
	}

	/** Clears the graph before a file is loaded into it. */
	public void prepare() {
		graph.clear();
	}

	public GraphEditor() {
		view = new diagram.view.View(this);
	}
}
