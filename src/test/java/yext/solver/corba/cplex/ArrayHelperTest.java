/*
 * Checks that the int, double and char array helpers round-trip arrays through CORBA Any values
 * and through a portable output and input stream. It also checks that each type code is an alias
 * of a sequence of the matching element kind.
 */
package yext.solver.corba.cplex;

import static org.junit.Assert.*;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

public class ArrayHelperTest
{
	static Any any()
	{
		// The argument-free ORB.init() returns the singleton ORB, which is enough to create Any
		// values.
		return ORB.init().create_any();
	}

	@Test
	public void insertExtract()
	{
		// The negative value and Integer.MAX_VALUE test the ends of the 32-bit range.
		int[] ints = {3, -1, Integer.MAX_VALUE};
		double[] doubles = {0.5, -2e9};
		char[] chars = {'a', 'Z'};
		Any a = any();
		IntArrayHelper.insert(a, ints);
		assertArrayEquals(ints, IntArrayHelper.extract(a));
		a = any();
		DoubleArrayHelper.insert(a, doubles);
		// A delta of 0 requires the doubles to come back bit for bit.
		assertArrayEquals(doubles, DoubleArrayHelper.extract(a), 0);
		a = any();
		CharArrayHelper.insert(a, chars);
		assertArrayEquals(chars, CharArrayHelper.extract(a));
	}

	@Test
	public void writeRead()
	{
		// All three arrays go into one stream, so they must be read back in the same order; the
		// empty char array checks zero length.
		OutputStream out = any().create_output_stream();
		IntArrayHelper.write(out, new int[] {7, 8});
		DoubleArrayHelper.write(out, new double[] {1.25});
		CharArrayHelper.write(out, new char[0]);
		org.omg.CORBA.portable.InputStream in = out.create_input_stream();
		assertArrayEquals(new int[] {7, 8}, IntArrayHelper.read(in));
		assertArrayEquals(new double[] {1.25}, DoubleArrayHelper.read(in), 0);
		assertEquals(0, CharArrayHelper.read(in).length);
	}

	@Test
	public void type() throws Exception
	{
		check(IntArrayHelper.type(), IntArrayHelper.id(), "intArray", TCKind.tk_long);
		check(DoubleArrayHelper.type(), DoubleArrayHelper.id(), "doubleArray", TCKind.tk_double);
		check(CharArrayHelper.type(), CharArrayHelper.id(), "charArray", TCKind.tk_char);
		Any a = any();
		IntArrayHelper.insert(a, new int[0]);
		// Inserting sets the Any's type code to the helper's type.
		assertTrue(a.type().equal(IntArrayHelper.type()));
	}

	static void check(TypeCode t, String id, String name, TCKind element) throws Exception
	{
		assertEquals(TCKind.tk_alias, t.kind());
		assertEquals(id, t.id());
		assertEquals(name, t.name());
		// The first content_type unwraps the alias to the sequence, the second gives the element;
		// a Java int maps to CORBA tk_long.
		assertEquals(element, t.content_type().content_type().kind());
	}
}
