/*
 * Reads and writes one fixed slot, index, in an edge's values array and converts between that
 * Object slot and boolean, int and double values.
 */
package diagram.model;

final class IndexedKey implements DataAccessor
{
	int index;
	String name;

	public void setValue(Edge edge, Object value)
	{
		edge.values[index] = value;
	}

	public Object getValue(Edge edge)
	{
		return edge.values[index];
	}

	public void setBoolean(Edge edge, boolean value)
	{
		// Stores the shared Boolean constants, not new objects.
		edge.values[index] = value ? Boolean.TRUE : Boolean.FALSE;
	}

	public boolean getBoolean(Edge edge)
	{
		Object value = edge.values[index];
		// An empty slot reads as false. getInt and getDouble have no such default and cast the
		// stored object directly.
		if(value == null)
			return false;
		else
			return ((Boolean)value).booleanValue();
	}

	public void setInt(Edge edge, int value)
	{
		edge.values[index] = new Integer(value);
	}

	public int getInt(Edge edge)
	{
		return ((Integer)edge.values[index]).intValue();
	}

	public void setDouble(Edge edge, double value)
	{
		edge.values[index] = new Double(value);
	}

	public double getDouble(Edge edge)
	{
		return ((Double)edge.values[index]).doubleValue();
	}

	public String toString()
	{
		return getClass() + " : " + name + " : " + index;
	}

	IndexedKey(int index, String name)
	{
		this.index = index;
		this.name = name;
	}
}
