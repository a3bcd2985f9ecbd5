/*
 * On resize, pads the list with blank items at the top, or removes leading blank items until the
 * list fits the visible rows.
 */
import java.awt.List;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class StackListAdapter extends ComponentAdapter {
  List list;

  public StackListAdapter(List list) {
    this.list = list;
  }

  public void componentResized(ComponentEvent e) {
    int count = list.getItemCount();
    int dispRows = list.getRows();
    for (int i = count; i < dispRows; i++) {
      list.add("", 0);
    }
    for (int i = count; i > dispRows; i--) {
      // Stops at the first non-blank item, so stack entries are never removed.
      if (list.getItem(0).equals("")) {
        list.delItem(0);
      } else {
        break;
      }
    }
  }
}
