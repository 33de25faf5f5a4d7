/*
 * Defines what each integrable function provides: an integrand value and an antiderivative, whose
 * difference between two limits gives the exact integral. It also holds a static table with one
 * instance of each function, filled once when the class loads. It keeps the integration method
 * names and the index constants that select a method or a function.
 */
package Integ;

public abstract class Function {
  abstract public double integrand(double x);

  abstract public double integral(double x);

  /* The above are the only two abstract methods in this class.
       The rest manages the set of available functions and their
       plotting ranges.
     */
  public final static int COUNT=12;

  /**
   * Indexed by the function constants below; the static block fills all COUNT slots, so callers
   * can loop over the whole array.
   */
  static Function Functions[] = new Function[COUNT];

  /**
   * Order matches RECTANGULAR through NONE, so a position in this list is also the method index.
   */
  final static String methodNames[] = {
	"Rectangular",
	"Midpoint",
	"Trapezoidal",
	"None"
  };

  final static int RECTANGULAR = 0,
      MIDPOINT = 1,
      TRAPEZOIDAL = 2,
      NONE = 3;

  public static final int LINEAR = 0,
      SQUARED = 1,
      CUBED = 2,
      SQRT = 3,
      LN = 4,
      ETOX = 5,
      SIN = 6,
      COS = 7,
      TAN = 8,
      ONEOVERP = 9,
      ONEOVERN = 10,
      ONEOVERETOX = 11;

  public String name;
  public double lowX;
  public double highX;
  public double lowerX;
  public double higherX;
  public double lowerY;
  public double higherY;
  public double labels[] = { 0.0 };

  static {
    Functions[LINEAR] = new Linear();
    Functions[SQUARED] = new Squared();
    Functions[CUBED] = new Cubed();
    Functions[SQRT] = new Sqrt();
    Functions[LN] = new Ln();
    Functions[ETOX] = new Etox();
    Functions[SIN] = new Sin();
    Functions[COS] = new Cos();
    Functions[TAN] = new Tan();
    Functions[ONEOVERP] = new OneOverP();
    Functions[ONEOVERN] = new OneOverN();
    Functions[ONEOVERETOX] = new OneEtox();

  }
}
