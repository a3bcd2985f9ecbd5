/*
 * Observable stack of big-integer elements that applies binary operators. Each operator pops the
 * top, then the element beneath, and pushes one result. With a single element, the second pop
 * throws, that throw is caught, and the top goes back. pop lowers the hint's low-water mark, which
 * mark resets together with the start count, so observers learn the shallowest depth reached.
 */
import java.util.EmptyStackException;
import java.util.Observable;
import java.util.Stack;

class NumericStack extends Observable {
  Stack data = new Stack();
  NumericStackHint hint = new NumericStackHint();

  public NumericStack() {
  }

  public void push(NumericStackElement o) {
    data.push(o);
    setChanged();
  }

  public NumericStackElement pop() {
    NumericStackElement result = (NumericStackElement) data.pop();
    setChanged();
    int count = data.size();
    // Example: mark at size 3, an add pops to 2 then 1, so the mark becomes 1.
    if (count < hint.getLowWaterMark()) {
      hint.setLowWaterMark(count);
    }
    return result;
  }

  public NumericStackElement peek(int i) {
    // Index 0 is the top; 1 is the element beneath it.
    return (NumericStackElement) data.elementAt(data.size() - 1 - i);
  }

  public int getCount() {
    return data.size();
  }

  public void mark() {
    hint.setStartCount(data.size());
    hint.setLowWaterMark(data.size());
  }

  public NumericStackHint getHint() {
    return hint;
  }

  public NumericStackElement add() {
    // On an empty stack this pop throws EmptyStackException to the caller.
    NumericStackElement end = pop();
    setChanged();
    try {
      end = end.add(pop());
    } catch (EmptyStackException ex) {
    }
    push(end);
    return end;
  }

  public NumericStackElement sub() {
    NumericStackElement end = pop();
    setChanged();
    try {
      // Negates the top before popping, so [7, 2] gives 7 - 2 = 5, while a lone element is pushed
      // back negated.
      end = new NumericStackElement(end.negate());
      end = end.add(pop());
    } catch (EmptyStackException ex) {
    }
    push(end);
    return end;
  }

  public NumericStackElement mul() {
    NumericStackElement end = pop();
    setChanged();
    try {
      end = end.multiply(pop());
    } catch (EmptyStackException ex) {
    }
    push(end);
    return end;
  }

  public NumericStackElement div() {
    NumericStackElement end = pop();
    setChanged();
    try {
      NumericStackElement deeper = pop();
      try {
        // The deeper element is the dividend: [7, 2] gives 3.
        end = deeper.divide(end);
      } catch (ArithmeticException ex) {
        // A zero divisor restores the deeper element, and the divisor is pushed back on top.
        push(deeper);
      }
    } catch (EmptyStackException ex) {
    }
    push(end);
    return end;
  }

  public NumericStackElement mod() {
    NumericStackElement end = pop();
    setChanged();
    try {
      NumericStackElement deeper = pop();
      try {
        end = deeper.mod(end);
      } catch (ArithmeticException ex) {
        push(deeper);
      }
    } catch (EmptyStackException ex) {
    }
    push(end);
    return end;
  }

  public NumericStackElement and() {
    NumericStackElement end = pop();
    setChanged();
    try {
      end = end.and(pop());
    } catch (EmptyStackException ex) {
    }
    push(end);
    return end;
  }

  public NumericStackElement or() {
    NumericStackElement end = pop();
    setChanged();
    try {
      end = end.or(pop());
    } catch (EmptyStackException ex) {
    }
    push(end);
    return end;
  }

  public NumericStackElement xor() {
    NumericStackElement end = pop();
    setChanged();
    try {
      end = end.xor(pop());
    } catch (EmptyStackException ex) {
    }
    push(end);
    return end;
  }
}
