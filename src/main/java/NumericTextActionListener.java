/*
 * On Enter in the entry field, logs the event to standard output and pushes the pending entry.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NumericTextActionListener implements ActionListener {
  StackView view;

  public NumericTextActionListener(StackView view) {
    this.view = view;
  }

  public void actionPerformed(ActionEvent e) {
    System.out.println(e);
    view.pushCurrentEntry();
  }
}
