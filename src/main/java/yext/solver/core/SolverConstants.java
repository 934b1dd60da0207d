/*
 * Shared numeric and string constants; classes implementing the interface can use them
 * unqualified.
 */
package yext.solver.core;

public interface SolverConstants {

  /**
   * Interface fields are implicitly public, static and final, so each is a compile-time constant,
   * and int literals such as -1 narrow to short because they are constants in range.
   */
  short NO_VALUE = -1;

  short MODE_ZERO = 0;
  short INDEX_ZERO = 0;
  short MODE_ONE = 1;
  short LIMIT_FIFTY = 50;

  short FLAG_ZERO = 0;
  
  short FLAG_ONE = 1;
  short FLAG_TWO = 2;
  short FLAG_THREE = 3;
  short FLAG_FOUR = 4;
  short FLAG_FIVE = 5;
  short FLAG_SIX = 6;
  short FLAG_SEVEN = 7;
  short FLAG_EIGHT = 8;
 
  short STATUS_ZERO = 0;
  short STATUS_ONE = 1;

  short KIND_ZERO = 0;
  short KIND_ONE = 1;
  short KIND_TWO = 2;
  short KIND_THREE = 3;

  short ITERATIONS_MAX = 20;

  double LARGE_TOLERANCE = 1e24;
  double SMALL_TOLERANCE = 5.01e-7;
  double TINY_TOLERANCE  = 1e-8;
  double EPSILON_MEDIUM = 1e-6;
  double EPSILON_LARGE = 1e-3;
  double EPSILON_STEP = 1e-3;


  int PRIME_LARGE = 10007;
  int LIMIT_SMALL = 10000;


  String PREFIX_R = "r_";

}
