package diagram.model;

/**
 * Reads and writes the data that a key keeps per edge.
 */
public interface DataAccessor
{
	void setValue(Edge edge, Object value);

	Object getValue(Edge edge);

	void setBoolean(Edge edge, boolean value);

	boolean getBoolean(Edge edge);

	void setInt(Edge edge, int value);

	int getInt(Edge edge);

	void setDouble(Edge edge, double value);

	double getDouble(Edge edge);
}
