/*
 * Runs NumericStack operations on small stacks to check operand order, the one-operand cases, the
 * empty stack and its observers, and the hint that an operation leaves between mark and getHint.
 */
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Test;

public class NumericStackTest {
  NumericStack stack = new NumericStack();

  /** Applies op to a new stack holding values, bottom first, and returns it bottom first. */
  static List<String> after(Consumer<NumericStack> op, String... values) {
    NumericStack stack = new NumericStack();
    for (String value : values) {
      stack.push(new NumericStackElement(value));
    }
    op.accept(stack);
    List<String> result = new ArrayList<>();
    // peek(0) is the top, so counting down from getCount() - 1 lists the stack bottom first.
    for (int i = stack.getCount() - 1; i >= 0; i--) {
      result.add(stack.peek(i).toString());
    }
    return result;
  }

  @Test
  public void modulusByANegativeLeavesBothOperandsInOrder() {
    // Both operands stay, with 7 below -2.
    assertEquals(asList("7", "-2"), after(NumericStack::mod, "7", "-2"));
  }

  @Test
  public void withOneOperandMinusNegatesAndTheOthersLeaveIt() {
    assertEquals(asList("-5"), after(NumericStack::sub, "5"));
    for (Consumer<NumericStack> op : asList((Consumer<NumericStack>) NumericStack::add,
        NumericStack::mul, NumericStack::div, NumericStack::mod, NumericStack::and,
        NumericStack::or, NumericStack::xor)) {
      assertEquals(asList("5"), after(op, "5"));
    }
  }

  @Test
  public void anOperationOnAnEmptyStackChangesNothingAndNotifiesNoOne() {
    List<Object> notices = new ArrayList<>();
    stack.addObserver((o, hint) -> notices.add(hint));
    stack.mark();
    assertThrows(EmptyStackException.class, stack::add);
    // java.util.Observable notifies only after setChanged, so the empty notice list shows that the
    // throwing add recorded no change.
    stack.notifyObservers(stack.getHint());
    assertEquals(0, stack.getCount());
    assertTrue(notices.isEmpty());
  }

  @Test
  public void theHintKeepsTheStartCountAndTheLowWaterMarkOfAnOperation() {
    for (String value : asList("1", "2", "3")) {
      stack.push(new NumericStackElement(value));
    }
    stack.mark();
    // Marked at 3 entries, add pops 3 and 2 down to 1 entry and then pushes 5, which gives start
    // count 3 and low-water mark 1.
    stack.add();
    assertEquals(3, stack.getHint().getStartCount());
    assertEquals(1, stack.getHint().getLowWaterMark());
  }
}
