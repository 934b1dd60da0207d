/*
 * Marshals an int[] as an unbounded sequence of CORBA long, the 32-bit IDL integer, with the count
 * written before the elements. type() builds its alias type code on first use and reuses it
 * afterwards.
 */
package yext.solver.corba.cplex;

public class IntArrayHelper {
  private static org.omg.CORBA.TypeCode TYPE_CODE;

  private IntArrayHelper() {}

  public static void write(org.omg.CORBA.portable.OutputStream out,int[] that) {
    out.write_long(that.length);
    out.write_long_array(that,0,that.length);
  }

  public static int[] read(org.omg.CORBA.portable.InputStream in) {
    int[] that;
    // The array is sized from the count written by write, so read and write must keep the same
    // layout.
    that=new int[in.read_long()];
    in.read_long_array(that,0,that.length);
    return that;
  }

  public static int[] extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static void insert(org.omg.CORBA.Any any, int[] that) {
    org.omg.CORBA.portable.OutputStream out=any.create_output_stream();
    any.type(type());
    write(out,that);
    any.read_value(out.create_input_stream(),type());
  }

  public static synchronized org.omg.CORBA.TypeCode type() {
    if (TYPE_CODE==null) {
      TYPE_CODE=org.omg.CORBA.ORB.init().create_alias_tc(id(),"intArray",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long)));
    }
    return TYPE_CODE;
  }

  public static String id() {
    return "IDL:cplex_package/cplex/intArray:1.0";
  }

}
