import java.applet.Applet;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the window stops and destroys the applet, as a browser would, and ends the program.
 */
class ExitOnDestroy extends WindowAdapter {
  Applet applet;

  public ExitOnDestroy(Applet applet) {
    this.applet = applet;
  }

  public void windowClosing(WindowEvent e) {
    applet.stop();
    applet.destroy();
    System.exit(0);
  }
}
