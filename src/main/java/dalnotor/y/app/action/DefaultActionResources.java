/*
 * Supplies the default English display data for UI actions as a ListResourceBundle: names,
 * tooltips, icon paths and sound paths, each looked up by string key. Most keys join an action id
 * and a property with a dot, such as "EDIT_UNDO.TOOLTIP", while the SOCNET entries use a bare id.
 * ResourceBundle lookups read the table through getContents.
 */
package dalnotor.y.app.action;

import java.util.ListResourceBundle;

/**
 * Acts as the base bundle for its name, so a key missing here makes getString or getObject throw
 * MissingResourceException. For example, "FILE_EXPORT.SMALL_ICON" is not defined, while
 * "FILE_EXPORT.NAME" yields "Export".
 */
public class DefaultActionResources extends ListResourceBundle {
  /**
   * Each row is a key and its value, and ListResourceBundle rejects a null in either with a
   * NullPointerException. The SMALL_ICON and SOUND values are relative path strings, not loaded
   * icons or sounds. "FILE_EXPORTIMAGE" has only a SOUND entry here, so asking for its NAME fails.
   */
  static final Object[][] contents = new Object[][]{
    {"FILE_OPEN.NAME", "Open"},
    {"FILE_SAVE.NAME", "Save"},
    {"FILE_PRINT.NAME", "Print"},
    {"FILE_EXIT.NAME", "Exit"},
    {"FILE_EXPORT.NAME", "Export"},
    {"FILE_IMPORT.NAME", "Import"},

    {"EDIT_UNDO.NAME", "Undo"},
    {"EDIT_REDO.NAME", "Redo"},
    {"EDIT_CLEAR.NAME", "Clear"},
    {"EDIT_CUT.NAME", "Cut"},
    {"EDIT_PASTE.NAME", "Paste"},
    {"EDIT_COPY.NAME", "Copy"},
    {"EDIT_DEFAULT_NODE.NAME", "Default Node"},
    {"EDIT_DEFAULT_EDGE.NAME", "Default Edge"},
    {"EDIT_DELETE_SELECTION.NAME", "Delete"},
    {"EDIT_SELECTION_PROPERTY.NAME", "Properties"},
    {"EDIT_LABEL.NAME", "Edit Label"},

    {"NAVIGATION_ZOOMIN.NAME", "Zoom In"},
    {"NAVIGATION_AREAZOOM.NAME", "Area Zoom"},
    {"NAVIGATION_ZOOMOUT.NAME", "Zoom Out"},
    {"NAVIGATION_FITCONTENT.NAME", "Fit Content"},
    {"NAVIGATION_OVERVIEW.NAME", "Overview"},

    {"OPTIONS_EDIT.NAME", "Edit Options"},
    {"EDIT_LISTENER.NAME", "Edit Mode"},
    {"NAVIGATION_LISTENER.NAME", "Navigation Mode"},
    {"GRID_SETMODE.NAME", "Grid Mode"},
    {"GRID_SETOPTIONS.NAME", "Grid Options"},

    {"NAVIGATION_ZOOMIN.SMALL_ICON",        "images/zoomin.gif"},
    {"NAVIGATION_ZOOMOUT.SMALL_ICON",       "images/zoomout.gif"},
    {"NAVIGATION_FITCONTENT.SMALL_ICON",    "images/fit.gif"},
    {"NAVIGATION_AREAZOOM.SMALL_ICON",      "images/areazoom.gif"},
    {"NAVIGATION_OVERVIEW.SMALL_ICON",      "images/overview.gif"},
    {"FILE_SAVE.SMALL_ICON",                "images/save.gif"},
    {"FILE_OPEN.SMALL_ICON",                "images/open.gif"},
    {"EDIT_UNDO.SMALL_ICON",                "images/undo.gif"},
    {"EDIT_REDO.SMALL_ICON",                "images/redo.gif"},
    {"EDIT_CUT.SMALL_ICON",                 "images/cut.gif"},
    {"EDIT_PASTE.SMALL_ICON",               "images/paste.gif"},
    {"EDIT_COPY.SMALL_ICON",                "images/copy.gif"},
    {"EDIT_LISTENER.SMALL_ICON",            "images/editMode.gif"},
    {"NAVIGATION_LISTENER.SMALL_ICON",      "images/navMode.gif"},
    {"GRID_SETMODE.SMALL_ICON",             "images/gridmode.gif"},
    {"GRID_SETOPTIONS.SMALL_ICON",          "images/gridoptions.gif"},

    {"EDIT_CLEAR.SOUND", "audio/bong.wav"},
    {"FILE_EXPORTIMAGE.SOUND", "audio/kamera.wav"},

    {"FILE_OPEN.TOOLTIP",                "Open a Document"},
    {"FILE_SAVE.TOOLTIP",                "Save a Document"},
    {"NAVIGATION_ZOOMIN.TOOLTIP",        "Zoom into the graph"},
    {"NAVIGATION_ZOOMOUT.TOOLTIP",       "Zoom out of the graph"},
    {"NAVIGATION_AREAZOOM.TOOLTIP",      "Zoom into a selected area"},
    {"NAVIGATION_FITCONTENT.TOOLTIP",    "Show entire graph"},
    {"NAVIGATION_OVERVIEW.TOOLTIP",      "Open overview Window"},
    {"EDIT_UNDO.TOOLTIP",                "Undo changes up to last mark"},
    {"EDIT_REDO.TOOLTIP",                "Redo changes up to next mark"},
    {"EDIT_CUT.TOOLTIP",                 "Cut selected subgraph"},
    {"EDIT_PASTE.TOOLTIP",               "Paste subgraph"},
    {"EDIT_COPY.TOOLTIP",                "Copy selected subgraph"},
    {"EDIT_LISTENER.TOOLTIP",            "Edit Mode"},
    {"NAVIGATION_LISTENER.TOOLTIP",      "Navigation Mode"},
    {"GRID_SETMODE.TOOLTIP",             "Grid Mode"},
    {"GRID_SETOPTIONS.TOOLTIP",          "Set Grid Options"},
		{"SOCNET_ANALYSE", "Analyse"},
		{"SOCNET_NODESELECTOR", "Nodeselector"},
		{"SOCNET_MATRIXMODULE", "Relationmodule"},
		{"SOCNET_ATTRIBUTEMODULE", "Attributesmodule"},
  };
  
  /**
   * Returns the shared static array itself on every call, with no copy. ListResourceBundle reads
   * it to build the lookup map the first time a key is requested.
   */
  public Object[][] getContents() {
    return contents;
  }
}
