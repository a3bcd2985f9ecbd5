import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Observable;
import java.util.Observer;

/**
 * A stack list over an entry field, showing the shared stack in one radix.
 */
class StackView extends Panel implements Observer {
  NumericStack stack;
  int radix;
  StackList list = new StackList(10);
  TextField textField = new TextField(20);

  public StackView(NumericStack stack, int radix) {
    this.stack = stack;
    this.radix = radix;
    setLayout(new BorderLayout());
    // The text field comes first in the container order, so it takes the focus when the window
    // opens.
    add(textField, "South");
    add(list, "Center");
    textField.addKeyListener(new NumericKeyAdapter(this, stack, radix));
    textField.addActionListener(new NumericTextActionListener(this));
    addFocusListener(new StackViewFocusAdapter(textField));
    stack.addObserver(this);
  }

  /**
   * Pushes the entry and tells every view. An empty or unparsable entry pushes nothing and stays.
   */
  public void pushCurrentEntry() {
    NumericStackElement element;
    try {
      element = new NumericStackElement(textField.getText(), radix);
    } catch (NumberFormatException e) {
      return;
    }
    textField.setText("");
    stack.mark();
    stack.push(element);
    stack.notifyObservers(stack.getHint());
  }

  /**
   * Pops the rows down to the low-water mark, then pushes the stack from there to the top.
   */
  public void update(Observable o, Object arg) {
    NumericStackHint hint = (NumericStackHint) arg;
    // The list's columns include its border and scrollbar.
    int indent = list.getColumns() - 3;
    for (int i = hint.getLowWaterMark(); i < hint.getStartCount(); i++) {
      list.pop();
    }
    for (int i = stack.getCount() - 1 - hint.getLowWaterMark(); i >= 0; i--) {
      list.push(stack.peek(i).toString(radix, indent));
    }
  }
}
