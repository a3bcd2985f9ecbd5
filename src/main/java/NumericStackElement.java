import java.math.BigInteger;

/**
 * Every operation wraps its BigInteger result, so stack values keep this type.
 */
public class NumericStackElement extends BigInteger {
  public NumericStackElement(String s) {
    super(s);
  }

  public NumericStackElement(String s, int r) {
    super(s, r);
  }

  public NumericStackElement(BigInteger v) {
    // Copying through two's-complement bytes keeps both sign and value.
    super(v.toByteArray());
  }

  /**
   * Only radix 10 with more than 4 characters is grouped in threes: 1234567 gives "1,234,567",
   * while 1234 stays "1234". The result is then left-padded with spaces to indent width.
   */
  public String toString(int r, int indent) {
    final String str1 = super.toString(r);
    final StringBuffer buf = new StringBuffer(indent);
    buf.append(str1);

    if (r == 10 && str1.length() > 4) {
      String separator = ",";
      int nybbleSize  = 3;
      int len = str1.length();
      buf.setLength(0);
      while (len > 0) {
        if (len <= nybbleSize || len == nybbleSize + 1 && str1.startsWith("-")) {
          nybbleSize = len;
          separator = "";
        }
        // Groups are inserted at the front from the right. The leftmost group takes the remaining
        // digits, with the sign if any, and gets no leading comma.
        buf.insert(0, separator + str1.substring(len - nybbleSize, len));
        len -= nybbleSize;
      }
    }
    while (buf.length() < indent) {
      buf.insert(0, " ");
    }
    return buf.toString();
  }

  public NumericStackElement add(NumericStackElement div) {
    return new NumericStackElement(super.add(div));
  }

  public NumericStackElement subtract(NumericStackElement div) {
    return new NumericStackElement(super.subtract(div));
  }

  public NumericStackElement multiply(NumericStackElement div) {
    return new NumericStackElement(super.multiply(div));
  }

  public NumericStackElement divide(NumericStackElement div) {
    return new NumericStackElement(super.divide(div));
  }

  public NumericStackElement mod(NumericStackElement div) {
    return new NumericStackElement(super.mod(div));
  }

  public NumericStackElement and(NumericStackElement div) {
    return new NumericStackElement(super.and(div));
  }

  public NumericStackElement or(NumericStackElement div) {
    return new NumericStackElement(super.or(div));
  }

  public NumericStackElement xor(NumericStackElement div) {
    return new NumericStackElement(super.xor(div));
  }
}
