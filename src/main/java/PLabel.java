/*
 * Wraps a fixed text greedily at spaces in calculateBounds, keeping the lines, then draw paints as
 * many whole lines as the height allows. calculateBounds must run before draw, because draw reads
 * the stored lines.
 */
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import processing.core.PMIDlet;

/** Text wrapped at spaces into lines, drawn in fontColor. */
public class PLabel extends PComponent {
    public int fontColor;
    private final String text;
    private final Vector<String> lines = new Vector<String>();
    private final Font font = Font.getDefaultFont();

    public PLabel(String text) {
        this.text = text;
    }

    /** Wraps the text into lines no wider than maxWidth, and sets the bounds around them. */
    public void calculateBounds(int x, int y, int maxWidth, int maxHeight) {
        lines.removeAllElements();
        String line = null;
        int widest = 0;
        // Splitting on single spaces keeps empty words from runs of spaces, and a word wider than
        // maxWidth still takes a line of its own.
        for (String word : text.split(" ")) {
            String longer = line == null ? word : line + " " + word;
            if (line != null && font.stringWidth(longer) > maxWidth) {
                lines.addElement(line);
                widest = Math.max(widest, font.stringWidth(line));
                longer = word;
            }
            line = longer;
        }
        lines.addElement(line);
        widest = Math.max(widest, font.stringWidth(line));
        // Capping the height at maxHeight decides how many lines draw shows.
        setBounds(x, y, widest, Math.min(lines.size() * font.getHeight(), maxHeight));
    }

    public void draw() {
        Graphics g = PMIDlet.current.g;
        g.setColor(fontColor);
        g.setFont(font);
        for (int i = 0; (i + 1) * font.getHeight() <= height; i++) {
            g.drawString(lines.elementAt(i), x, y + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }
}
