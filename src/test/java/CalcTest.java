/*
 * Drives the window that Calc.main opens with synthetic typed keys and Enter events on each view's
 * entry field, then reads both lists to check pushes, arithmetic, key filtering, layout, focus and
 * closing. start finds the showing frame and its two stack views, and close disposes the frame
 * after each test. Every input goes through type, which dispatches on the event thread and then
 * drains the queue with settle, so the assertions read the lists only after the views have
 * updated.
 */
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs, driven through the window that Calc.main opens, as a user types into it.
 */
public class CalcTest {
  Frame frame;
  StackView decimal;
  StackView hex;

  @Before
  public void start() throws Exception {
    Calc.main(new String[0]);
    // If more than one frame is showing, the last one in getFrames order is kept.
    for (Frame f : Frame.getFrames()) {
      if (f.isShowing()) {
        frame = f;
      }
    }
    List<StackView> views = new ArrayList<>();
    // Views are collected depth first in component order; the first one found is taken as decimal
    // and the second as hex.
    findViews(frame, views);
    decimal = views.get(0);
    hex = views.get(1);
    // Calc.main sizes the window after showing it, and the layout follows.
    await(() -> frame.isValid() && hex.list.getHeight() > 0);
    settle();
  }

  @After
  public void close() {
    frame.dispose();
  }

  static void findViews(Container container, List<StackView> views) {
    for (Component c : container.getComponents()) {
      if (c instanceof StackView) {
        views.add((StackView) c);
      } else if (c instanceof Container) {
        findViews((Container) c, views);
      }
    }
  }

  static void settle() throws Exception {
    // Each invokeAndWait returns once the events queued before it are dispatched; the second pass
    // also drains events posted by handlers during the first.
    EventQueue.invokeAndWait(() -> {});
    EventQueue.invokeAndWait(() -> {});
  }

  static void await(BooleanSupplier condition) throws Exception {
    // Polls up to 50 times, 100 ms apart (about five seconds), and then fails through the
    // assertion.
    for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
      Thread.sleep(100);
    }
    assertTrue(condition.getAsBoolean());
  }

  /** Types each character into the view's entry field; a newline is Enter. */
  static void type(StackView view, String keys) throws Exception {
    TextField field = view.textField;
    EventQueue.invokeAndWait(() -> {
      for (char ch : keys.toCharArray()) {
        if (ch == '\n') {
          // Enter is simulated as the ActionEvent a text field fires, with the field's current
          // text as its command.
          field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, field.getText()));
        } else {
          field.dispatchEvent(
              new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
        }
      }
    });
    settle();
  }

  /** The rows of the view's list, top row first, trimmed. */
  static List<String> rows(StackView view) {
    List<String> rows = new ArrayList<>();
    for (String item : view.list.getItems()) {
      // Entries are padded to the list width, so trimming drops the alignment spaces.
      rows.add(item.trim());
    }
    return rows;
  }

  /** The entries that the view's list shows, top row first. */
  static List<String> shown(StackView view) {
    List<String> shown = rows(view);
    // Blank rows fill the list above its entries, because the list fills from the bottom.
    shown.removeIf(String::isEmpty);
    return shown;
  }

  static Object focusOwner() {
    return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
  }

  @Test
  public void startOpensDecimalBesideHexAtPreferredSizeWithDecimalFocused() throws Exception {
    assertEquals("Calc Frame", frame.getTitle());
    assertEquals(frame.getPreferredSize(), frame.getSize());
    assertTrue(decimal.getLocationOnScreen().x < hex.getLocationOnScreen().x);
    assertTrue(decimal.getParent() instanceof gjt.Box && hex.getParent() instanceof gjt.Box);
    assertTrue(decimal.list.getY() < decimal.textField.getY());
    await(() -> focusOwner() == decimal.textField);
  }

  @Test
  public void enterPushesTheEntryInTheFieldsRadixOntoBothViews() throws Exception {
    PrintStream stdout = System.out;
    ByteArrayOutputStream echo = new ByteArrayOutputStream();
    // The Enter action is expected to be echoed on standard output; System.out is restored in
    // finally so that a failing type can't leave it redirected.
    System.setOut(new PrintStream(echo, true));
    try {
      type(decimal, "1234567\n");
    } finally {
      System.setOut(stdout);
    }
    assertTrue(echo.toString().contains("ACTION_PERFORMED,cmd=1234567"));
    assertEquals("", decimal.textField.getText());
    assertEquals(asList("1,234,567"), shown(decimal));
    // 1234567 is 0x12d687, so one entry appears in both views, each in its own radix.
    assertEquals(asList("12d687"), shown(hex));
    type(hex, "4d2\n");
    assertEquals(asList("1234", "1,234,567"), shown(decimal));
    String[] items = decimal.list.getItems();
    // Rows are right-aligned to one width: the bottom row starts with padding and is as long as
    // the row above it.
    assertTrue(items[9].startsWith(" ") && items[8].length() == items[9].length());
    // An empty Enter pushes nothing, and A is no decimal digit, so the stack is unchanged.
    type(decimal, "\nA\n");
    assertEquals(asList("4d2", "12d687"), shown(hex));
  }

  @Test
  public void arithmeticPushesThePendingEntryAndTakesTheDeeperValueAsLeftOperand()
      throws Exception {
    // The operator first pushes the pending 3, so 7 - 3 = 4; then 4 * 5 = 20, 20 / 3 = 6, 6 % 4 =
    // 2 and 2 + 9 = 11, which hex shows as b.
    type(decimal, "7\n3-");
    assertEquals(asList("4"), shown(decimal));
    type(decimal, "5*3/4%");
    assertEquals(asList("2"), shown(decimal));
    type(decimal, "9+");
    assertEquals(asList("11"), shown(decimal));
    assertEquals(asList("b"), shown(hex));
  }

  @Test
  public void bitwiseOperatorsWorkOnTwosComplementValues() throws Exception {
    // 0 - 6 = -6, whose low byte is 0xfa, so -6 & 255 = 250; then 250 | 12 = 254 and 254 ^ 15 =
    // 241, which is 0xf1.
    type(decimal, "0\n6-255&");
    assertEquals(asList("250"), shown(decimal));
    type(decimal, "12|15^");
    assertEquals(asList("241"), shown(decimal));
    assertEquals(asList("f1"), shown(hex));
  }

  @Test
  public void shortOrBadOperandsLeaveTheStack() throws Exception {
    // On an empty stack + changes nothing; 5 - 123456 = -123451 (0x1e23b); with one operand -
    // negates and * leaves it; division and remainder by zero leave both operands, with 0 on top.
    type(decimal, "+");
    assertEquals(asList(), shown(decimal));
    type(decimal, "5\n123456-");
    assertEquals(asList("-123,451"), shown(decimal));
    assertEquals(asList("-1e23b"), shown(hex));
    type(decimal, "-*");
    assertEquals(asList("123,451"), shown(decimal));
    type(decimal, "0/%");
    assertEquals(asList("0", "123,451"), shown(decimal));
  }

  @Test
  public void keyFilterKeepsOutDigitsBeyondTheRadixPunctuationAndOperators() throws Exception {
    // Letters beyond the radix and each character of NumericKeyAdapter.ignore never reach the
    // field, while a and f are hex digits.
    type(decimal, "1az" + NumericKeyAdapter.ignore);
    assertEquals("1", decimal.textField.getText());
    type(hex, "afgz" + NumericKeyAdapter.ignore);
    assertEquals("af", hex.textField.getText());
    // The operator pushes the pending af, and + with a single operand leaves it.
    type(hex, "+");
    assertEquals("", hex.textField.getText());
    assertEquals(asList("af"), shown(hex));
  }

  @Test
  public void stackListFillsFromTheBottomAndKeepsEntriesThereOnResize() throws Exception {
    type(decimal, "1\n2\n");
    assertEquals(asList("", "2", "1"), rows(decimal).subList(7, 10));
    Dimension size = frame.getSize();
    // The height grows, shrinks below the original and then returns to it; the row count follows
    // the visible rows but never drops below the two entries, which stay at the bottom.
    for (int grow : new int[] {100, -100, -200, 0}) {
      frame.setSize(size.width, size.height + grow);
      frame.validate();
      settle();
      List<String> rows = rows(decimal);
      assertEquals(Math.max(decimal.list.getRows(), 2), rows.size());
      assertEquals(asList("2", "1"), rows.subList(rows.size() - 2, rows.size()));
    }
    // Twelve entries are more than the 10 rows, so the list grows to 12 rows with the newest entry
    // on top.
    for (int i = 3; i <= 12; i++) {
      type(decimal, i + "\n");
    }
    assertEquals(12, rows(decimal).size());
    assertEquals(asList("12", "11"), rows(decimal).subList(0, 2));
  }

  @Test
  public void focusGivenToAViewPassesToItsEntryField() throws Exception {
    await(() -> focusOwner() == decimal.textField);
    hex.requestFocus();
    await(() -> focusOwner() == hex.textField);
  }

  @Test
  public void closingTheWindowEndsTheProgram() throws Exception {
    // Ending the program would also end this JVM, so a child JVM with the same class path runs
    // CalcTest.main and must exit with status 0 within 30 seconds.
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "CalcTest")
        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    try {
      assertTrue(child.waitFor(30, TimeUnit.SECONDS));
      assertEquals(0, child.exitValue());
    } finally {
      // Kills the child if it is still running, so a window that hangs can't outlive the test.
      child.destroyForcibly();
    }
  }

  /** The child of closingTheWindowEndsTheProgram: opens the window and closes it. */
  public static void main(String[] args) {
    CalcFrame frame = new CalcFrame("Calc Frame");
    frame.pack();
    frame.setVisible(true);
    // Posts the event a click on the close button produces; the child ends only if handling that
    // event ends the program.
    Toolkit.getDefaultToolkit().getSystemEventQueue()
        .postEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
  }
}
