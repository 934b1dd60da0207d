package diagram.model;

/**
 * index is the slot this key reads and writes in an edge's values array; name is only used by
 * toString.
 */
final class IndexedKey implements DataAccessor
{
	int index;
	String name;

	public void setValue(Edge Edge, Object value)
	{
		Edge.values[index] = value;
	}

	public Object getValue(Edge Edge)
	{
		return (Object)Edge.values[index];
	}

	public void setBoolean(Edge Edge, boolean value)
	{
		Edge.values[index] = value ? Boolean.TRUE : Boolean.FALSE;
	}

	/**
	 * An unset slot reads as false.
	 */
	public boolean getBoolean(Edge Edge)
	{
		Object value = Edge.values[index];
		if(value == null)
			return false;
		else
			return ((Boolean)value).booleanValue();
	}

	public void setInt(Edge Edge, int value)
	{
		Edge.values[index] = new Integer(value);
	}

	/**
	 * The slot must hold an Integer set earlier. An unset slot fails when the null is unboxed;
	 * getDouble needs a Double in the same way.
	 */
	public int getInt(Edge Edge)
	{
		return ((Integer)Edge.values[index]).intValue();
	}

	public void setDouble(Edge Edge, double value)
	{
		Edge.values[index] = new Double(value);
	}

	public double getDouble(Edge Edge)
	{
		return ((Double)Edge.values[index]).doubleValue();
	}

	public String toString()
	{
		return (new StringBuffer()).append(getClass()).append(" : ").append(name).append(" : ").append(index).toString();
	}

	IndexedKey(int index, String name)
	{
		this.index = index;
		this.name = name;
	}
}
