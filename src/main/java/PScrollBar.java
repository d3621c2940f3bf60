import javax.microedition.lcdui.Graphics;
import processing.core.PMIDlet;

/** A track with a thumb whose size and place show which part of a container's content is in view. */
public class PScrollBar extends PComponent {
    /** Set by the container: how far it is scrolled, how much of it is in view, how tall its content is. */
    int offset, view, content;

    public void draw() {
        Graphics g = PMIDlet.current.g;
        int shown = Math.max(content, view);
        int top = height * offset / shown;
        g.setColor(0xcccccc);
        g.fillRect(x, y, width, height);
        g.setColor(0x666666);
        g.fillRect(x, y + top, width, height * (offset + view) / shown - top);
    }
}
