/**
 * Holds the stack size at the last mark and the lowest size reached since then.
 */
class NumericStackHint {
  int lowWaterMark;
  int startCount;

  public int getStartCount() {
    return startCount;
  }

  public int getLowWaterMark() {
    return lowWaterMark;
  }

  public void setStartCount(int v) {
    startCount = v;
  }

  public void setLowWaterMark(int v) {
    lowWaterMark = v;
  }
}
