/*
 * Filters typed keys for a StackView and runs stack operators. Digits beyond the radix and listed
 * punctuation are swallowed. An operator key pushes the pending entry, marks the stack, applies
 * the operation, then notifies the stack's observers with the hint.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.EmptyStackException;

class NumericKeyAdapter extends KeyAdapter {
  StackView view;
  NumericStack stack;
  int radix;
  static String alphabet = "0123456789abcdefghijklmnopqrstuvwxyz";
  static String ignore = "@#$()[]{};:'\",.<>?~`_\\";
  static String operation = "+-*/%&|^!";

  public NumericKeyAdapter(StackView view, NumericStack stack) {
    this(view, stack, 10);
  }

  public NumericKeyAdapter(StackView view, NumericStack stack, int radix) {
    setRadix(radix);
    this.view = view;
    this.stack = stack;
  }

  void setRadix(int radix) {
    this.radix = radix;
  }

  int getRadix(int radix) {
    return this.radix;
  }

  public void keyTyped(KeyEvent e) {
    char ch = e.getKeyChar();
    // Lower-case digits at or past the radix are dropped, so with radix 16 'g' (index 16) is
    // consumed but 'f' (index 15) passes. Characters not in the alphabet give -1 and are not
    // dropped here.
    if ((ignore.indexOf(ch) >= 0) || (alphabet.indexOf(ch) >= radix)) {
      e.consume();
    }
    if (operation.indexOf(ch) >= 0) {
      e.consume();
      // The entry being typed is pushed first, so it becomes the top operand.
      view.pushCurrentEntry();
      // Records the size before the operation so observers can tell how far the stack shrank.
      stack.mark();
      try {
        switch (ch) {
          case '+':
            stack.add();
            break;
          case '-':
            stack.sub();
            break;
          case '/':
            stack.div();
            break;
          case '*':
            stack.mul();
            break;
          case '%':
            stack.mod();
            break;
          case '&':
            stack.and();
            break;
          case '|':
            stack.or();
            break;
          case '^':
            stack.xor();
            break;
        }
      } catch (EmptyStackException ex) {
      }
      stack.notifyObservers(stack.getHint());
    }
  }
}
