// Stand-in for the Graphic Java Toolkit's gjt.Box, which no registry here serves: only what Calc
// calls. A panel that holds one component inside a margin and paints a border around it, with the
// title at its top left.
package gjt;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

public class Box extends Panel {
  String title;

  public Box(Component surrounded, String title) {
    this.title = title;
    setLayout(new BorderLayout());
    add(surrounded, "Center");
  }

  public Insets getInsets() {
    return new Insets(20, 8, 8, 8);
  }

  public void paint(Graphics g) {
    FontMetrics fm = g.getFontMetrics();
    Dimension size = getSize();
    g.drawRect(3, 10, size.width - 7, size.height - 14);
    g.clearRect(8, 0, fm.stringWidth(title) + 6, 20);
    g.drawString(title, 11, 10 + fm.getAscent() / 2);
  }
}
