/*
 * Draws the wrapped MIDP image with its top-left corner at x and y; width and height play no part
 * in drawing.
 */
import javax.microedition.lcdui.Graphics;
import processing.core.PImage;
import processing.core.PMIDlet;

/** An image drawn at its bounds. */
public class PImageLabel extends PComponent {
    private final PImage image;

    public PImageLabel(PImage image) {
        this.image = image;
    }

    public void draw() {
        PMIDlet.current.g.drawImage(image.image, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
