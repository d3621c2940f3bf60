import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import processing.core.PMIDlet;

/** Holds components placed relative to its own corner, and scrolls them on the UP and DOWN keys. */
public class PContainer extends PComponent {
    /** How far one key press scrolls. */
    static final int STEP = 16;
    /** The container that takes keys. */
    static PContainer focused;

    public boolean scrolling;
    public PScrollBar scrollbar;
    final Vector<PComponent> children = new Vector<PComponent>();
    /** The lowest child's bottom edge, and how far the content is scrolled up. */
    int content, offset;

    public void add(PComponent child) {
        children.addElement(child);
    }

    public void clear() {
        children.removeAllElements();
    }

    /** Measures the content once every child has been added. */
    public void initialize() {
        content = 0;
        for (PComponent child : children) {
            content = Math.max(content, child.y + child.height);
        }
    }

    public void acceptFocus() {
        focused = this;
    }

    public void draw() {
        Graphics g = PMIDlet.current.g;
        int clipX = g.getClipX(), clipY = g.getClipY(), clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
        g.setColor(0xffffff);
        g.fillRect(x, y, width, height);
        g.clipRect(x, y, width, height);
        g.translate(x, y - offset);
        for (PComponent child : children) {
            child.draw();
        }
        g.translate(-x, offset - y);
        g.setClip(clipX, clipY, clipWidth, clipHeight);
        if (scrolling) {
            scrollbar.offset = offset;
            scrollbar.view = height;
            scrollbar.content = content;
            scrollbar.draw();
        }
    }

    public void keyPressed() {
        if (focused != this || !scrolling) {
            return;
        }
        int action = PMIDlet.current.keyCode;
        if (action == Canvas.UP) {
            offset = Math.max(0, offset - STEP);
        } else if (action == Canvas.DOWN) {
            offset = Math.min(Math.max(0, content - height), offset + STEP);
        }
    }

    public void keyReleased() {
    }
}
