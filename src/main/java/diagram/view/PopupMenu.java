package diagram.view;

/**
 * The popup menu a view mode shows.
 */
public class PopupMenu extends javax.swing.JPopupMenu {
}
