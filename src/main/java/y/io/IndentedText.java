package y.io;

/**
 * A helper class to write tree like structures in a human readable fashion to
 * a string buffer.
 */
public class IndentedText
{
	protected StringBuffer buffer = new StringBuffer();
	protected int depth = 0;

	public IndentedText writeLine(String text)
	{
		for (int i = 0; i < depth; i++)
			buffer.append("\t");
		buffer.append(text + "\n");
		return this;
	}

	public String toString() 
	{ 
		return buffer.toString(); 
	}

	public void beginBlock(String blockName)
	{
		writeLine(blockName);
		writeLine("[");
		depth++;
	}

	public void endBlock()
	{
		// Decrement before writing so the closing bracket lines up with the block name and its
		// opening bracket.
		depth--;
		writeLine("]");
	}
}
