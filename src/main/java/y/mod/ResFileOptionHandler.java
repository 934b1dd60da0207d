package y.mod;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.StringTokenizer;

import y.util.Values;

/**
 * This <code>OptionHandler</code> reads its description from a text
 * containing a <code>[PANEL INFO]</code> section.
 */
public class ResFileOptionHandler extends OptionHandler
{

	/**
	* Reads a file into a string.
	*/
	public static String readFile(File file) throws IOException
	{
		int offset 			= 0;
		FileInputStream in	= null;
		// The length is taken once; the loop repeats because read may return fewer bytes than
		// asked.
		int len 			= (int)file.length();

		in					= new FileInputStream(file);
		byte buffer[]		= new byte[len];

		try
		{
			while (offset < len)
			{
			  offset += in.read(buffer, offset, len-offset);
			}
		}
		finally
		{
			in.close();
		}

		// Bytes are decoded with the platform default charset.
		return new String(buffer);
	}

	/**
	* Parses the option strings from the string.
	*/
	protected void parseOptions(String text)
	{
		// Text before the marker is dropped. Without the marker, indexOf gives -1 and substring
		// throws.
		String temp = text.substring(text.indexOf("[PANEL INFO]"));
		StringTokenizer tokens = new StringTokenizer(temp, "\r\n#");

		while(!tokens.nextToken().equals("[PANEL INFO]")){};

		// From here on the tokenizer splits only on '#', so the title and every later entry may
		// span line breaks; trim strips the surrounding whitespace.
		String name = tokens.nextToken("#");

		setTitle(name.trim());

		while(tokens.hasMoreTokens())
		{
			String token = tokens.nextToken().trim();

			if(token.endsWith(":card"))
			{
				// Drops the five-character suffix, e.g. "Layout:card" gives the card label
				// "Layout"; the next token is that card's first entry.
				String label = token.substring(0,token.length()-5);

				beginCard(label);

				// Throws NoSuchElementException if the card label is the last token.
				parseEntry(tokens.nextToken().trim());
			}
			else
			{
				parseEntry(token);
			}
		}
	}

	/**
	* Parses one option entry string from the list.
	*/
	private void parseEntry(String option)
	{
		if (option == null)
		{
			return;
		}
		if (option.equals(""))
		{
			return;
		}

		StringTokenizer tokens = new StringTokenizer(option,":");

		// StringTokenizer skips empty fields, so "key::v" has two fields and becomes a comment
		// too.
		if (tokens.countTokens() != 3)
		{
			String comment = "";
			StringTokenizer ctokens = new StringTokenizer(option,"\\");
			boolean afterBackslash = option.startsWith("\\");

			while(ctokens.hasMoreTokens())
			{
				String next = ctokens.nextToken();
				// A segment behind a backslash that starts with 'n' came from "\n": that letter
				// becomes a line break, so "a\nb" shows as two lines.
				if (afterBackslash && next.startsWith("n"))
				{
					next = "\n" + next.substring(1);
				}
				afterBackslash = true;
				comment = comment + next;
			}

			addComment( comment );

			return;
		}

		String key 			= tokens.nextToken();
		String type 		= tokens.nextToken();
		String value 		= tokens.nextToken();

		if (type.equals("int"))
		{
			addInt(key,Values.parseInt(value));
		}
		else if (type.equals("real"))
		{
			addReal(key,Values.parseReal(value));
		}
		else if (type.equals("bool"))
		{
			// Only the exact text "true" sets the option.
			addBool(key,value.equals("true"));
		}
		else if (type.equals("string"))
		{
			addString(key,value);
		}
		else if (type.charAt(0) == '[')
		{
		 	StringTokenizer ctokens = new StringTokenizer(type,"[,]");
			String names[] = new String[ctokens.countTokens()];
			int selected = 0;
			int i = 0;

			while(ctokens.hasMoreElements())
			{
				names[i] = ctokens.nextToken();
				if (names[i].equals(value))
				{
					// With no match the first name stays selected; with duplicate names the last
					// match wins.
					selected = i;
				}
				i++;
			}

			addChoice(key,names,selected);

		}

	}

	/**
	 * Reads the file at the given path into a string. Exits the program if
	 * the file cannot be read.
	 */
	public static String readFileByPath (String path)
	{
		File file = null;
		FileInputStream in = null;
		String result = null;

		try
		{
			file = new File(path);
			int len = (int)file.length();
			int offset = 0;

			in = new FileInputStream(file);
			byte buffer[] = new byte[len];

			while (offset < len)
			{
				offset += in.read(buffer, offset, len-offset);
			}

			result = new String(buffer);

			in.close();
		}
		catch( IOException e )
		{
			System.err.println("ERROR reading " + path );
			System.err.println(e.toString());
			// Any read error ends the process, so null is never returned.
			System.exit( -1 );
		}

		return result;
	}

	public static void main(String[] args)
	{
		String s = ResFileOptionHandler.readFileByPath(args[0]);

		ResFileOptionHandler handler = new ResFileOptionHandler( s );

		handler.build();
	}

	public ResFileOptionHandler(File file) throws IOException
	{
		this(readFile(file));
	}

	public ResFileOptionHandler(String text)
	{
		this();
		parseOptions(text);
	}

	public ResFileOptionHandler()
	{
		super("");
	}
}
