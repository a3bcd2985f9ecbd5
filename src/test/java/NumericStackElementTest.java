/*
 * The minus sign stays with the leftmost digits: -123 gets no comma, and -1234 becomes -1,234.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumericStackElementTest {
  @Test
  public void theSignCountsInTheLengthAndJoinsTheLeftmostGroup() {
    assertEquals("-123", new NumericStackElement("-123").toString(10, 0));
    assertEquals("-1,234", new NumericStackElement("-1234").toString(10, 0));
  }
}
