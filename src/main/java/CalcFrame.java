/*
 * Window that builds, initialises, starts and holds one Calc applet.
 */
import java.awt.Frame;

class CalcFrame extends Frame {
  public CalcFrame(String title) {
    super(title);
    Calc calc = new Calc();
    addWindowListener(new ExitOnDestroy(calc));
    calc.init();
    calc.start();
    add(calc);
  }
}
