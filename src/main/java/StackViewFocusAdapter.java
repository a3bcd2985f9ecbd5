/*
 * Forwards focus gained by a component to the given text field, so typing goes to the entry.
 */
import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class StackViewFocusAdapter extends FocusAdapter {
  TextField textField;

  public StackViewFocusAdapter(TextField textField) {
    this.textField = textField;
  }

  public void focusGained(FocusEvent e) {
    textField.requestFocus();
  }
}
