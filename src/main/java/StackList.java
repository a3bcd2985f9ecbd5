/*
 * AWT list that shows a stack bottom-up. Row count is derived from the list's pixel height. Items
 * fill from the last visible row upward, and once the count passes the visible rows new entries
 * are inserted at index 0.
 */
import java.awt.Dimension;
import java.awt.List;

public class StackList extends List {
  public StackList(int rows) {
    super(rows, false);
    for (int i = getItemCount(); i < rows; i++) {
      add("");
    }
    addComponentListener(new StackListAdapter(this));
  }

  int count = 0;

  public void pop() {
    if (count > getRows()) {
      delItem(0);
    } else {
      // Blanks the row for the old top: with 6 rows and count 2, that is index 4.
      replaceItem("", getRows() - count);
    }
    count--;
  }

  public void push(String str) {
    count++;
    if (count > getRows()) {
      add(str, 0);
    } else {
      replaceItem(str, getRows() - count);
    }
  }

  public int getRows() {
    Dimension oneRowSize = getPreferredSize(1);
    // Example: preferred heights 20 for one row and 36 for two give item 16 and margin 4, so a
    // 100-pixel list shows (100 - 4) / 16 = 6 rows.
    int oneItemHeight = getPreferredSize(2).height - oneRowSize.height;
    int margin = oneRowSize.height - oneItemHeight;
    int dispRows = (getBounds().height - margin) / oneItemHeight;
    if (dispRows < 0) {
      return 0;
    }
    return dispRows;
  }

  public int getColumns() {
    int dispCols = getBounds().width / getFontMetrics(getFont()).charWidth('9');
    if (dispCols < 0) {
      return 0;
    }
    return dispCols;
  }
}
