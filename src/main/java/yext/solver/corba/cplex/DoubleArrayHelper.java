/*
 * Marshals a double[] as an unbounded CORBA sequence of double under the doubleArray alias. insert
 * sets the Any's type, writes the count and values to a scratch stream, then loads them back into
 * the Any; extract reads the same layout out of it.
 */
package yext.solver.corba.cplex;

public class DoubleArrayHelper {
  private static org.omg.CORBA.TypeCode TYPE_CODE;

  private DoubleArrayHelper() {}

  public static void write(org.omg.CORBA.portable.OutputStream out,double[] that) {
    out.write_long(that.length);
    out.write_double_array(that,0,that.length);
  }

  public static double[] read(org.omg.CORBA.portable.InputStream in) {
    double[] that;
    that=new double[in.read_long()];
    in.read_double_array(that,0,that.length);
    return that;
  }

  public static double[] extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static void insert(org.omg.CORBA.Any any, double[] that) {
    org.omg.CORBA.portable.OutputStream out=any.create_output_stream();
    any.type(type());
    write(out,that);
    any.read_value(out.create_input_stream(),type());
  }

  /**
   * Lazily created alias type code, cached in TYPE_CODE under a lock.
   */
  public static synchronized org.omg.CORBA.TypeCode type() {
    if (TYPE_CODE==null) {
      TYPE_CODE=org.omg.CORBA.ORB.init().create_alias_tc(id(),"doubleArray",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_double)));
    }
    return TYPE_CODE;
  }

  public static String id() {
    return "IDL:cplex_package/cplex/doubleArray:1.0";
  }

}
