/*
 * BigInteger whose arithmetic and bitwise methods return the same subtype, so the results can be
 * pushed back on a NumericStack. It also formats itself for a column, with comma grouping in base
 * 10 and left padding.
 */
import java.math.BigInteger;

public class NumericStackElement extends BigInteger {
  public NumericStackElement(String s) {
    super(s);
  }

  public NumericStackElement(String s, int r) {
    super(s, r);
  }

  public NumericStackElement(BigInteger v) {
    // Copies the value through its two's-complement byte array.
    super(v.toByteArray());
  }

  public String toString(int r, int indent) {
    final String str = super.toString(r);
    final StringBuffer buf = new StringBuffer(indent);
    buf.append(str);

    // Only decimal strings longer than four characters are grouped: "1234" stays as it is, while
    // "12345" becomes "12,345" and "-1234" becomes "-1,234".
    if (r == 10 && str.length() > 4) {
      String separator = ",";
      int groupSize = 3;
      int len = str.length();
      buf.setLength(0);
      while (len > 0) {
        // A four-character remainder beginning with "-" is one digit plus its sign, so it stays
        // whole.
        if (len <= groupSize || len == groupSize + 1 && str.startsWith("-")) {
          groupSize = len;
          separator = "";
        }
        // Groups are inserted at the front from the right. The leftmost group takes the remaining
        // digits, with the sign if any, and gets no leading comma.
        buf.insert(0, separator + str.substring(len - groupSize, len));
        len -= groupSize;
      }
    }
    // Pads on the left with spaces up to indent characters, right-aligning the text; longer
    // strings are left as they are.
    while (buf.length() < indent) {
      buf.insert(0, " ");
    }
    return buf.toString();
  }

  public NumericStackElement add(NumericStackElement val) {
    return new NumericStackElement(super.add(val));
  }

  public NumericStackElement subtract(NumericStackElement val) {
    return new NumericStackElement(super.subtract(val));
  }

  public NumericStackElement multiply(NumericStackElement val) {
    return new NumericStackElement(super.multiply(val));
  }

  public NumericStackElement divide(NumericStackElement val) {
    return new NumericStackElement(super.divide(val));
  }

  public NumericStackElement mod(NumericStackElement val) {
    return new NumericStackElement(super.mod(val));
  }

  public NumericStackElement and(NumericStackElement val) {
    return new NumericStackElement(super.and(val));
  }

  public NumericStackElement or(NumericStackElement val) {
    return new NumericStackElement(super.or(val));
  }

  public NumericStackElement xor(NumericStackElement val) {
    return new NumericStackElement(super.xor(val));
  }
}
