/*
 * Applet that shows one shared NumericStack in two StackViews, decimal on the left and hex on the
 * right, each framed by a labelled Box; main runs it inside a CalcFrame window.
 */
import gjt.Box;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Font;

public class Calc extends Applet {
  StackView stackView;

  public static void main(String args[]) {
    CalcFrame calcFrame = new CalcFrame("Calc Frame");
    calcFrame.show();
    calcFrame.setSize(calcFrame.getPreferredSize());
  }

  public void init() {
    NumericStack numericStack = new NumericStack();
    // Both views wrap the same stack, so one stack's contents appear in base 10 and in base 16.
    StackView decimalStackView = new StackView(numericStack, 10);
    StackView hexStackView = new StackView(numericStack, 16);
    Font fixedFont = new Font("Monospaced", Font.PLAIN, 14);
    decimalStackView.setFont(fixedFont);
    hexStackView.setFont(fixedFont);
    setLayout(new BorderLayout());
    add(new Box(decimalStackView, "Decimal"), "West");
    add(new Box(hexStackView, "Hex"), "East");
    decimalStackView.requestFocus();
  }
}
