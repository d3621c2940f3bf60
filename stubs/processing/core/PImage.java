/* Stand-in for the Mobile Processing core's PImage: a loaded MIDP image and its size. */
package processing.core;

import javax.microedition.lcdui.Image;

public class PImage {
    public final Image image;
    public final int width, height;

    public PImage(Image image) {
        this.image = image;
        width = image.getWidth();
        height = image.getHeight();
    }
}
