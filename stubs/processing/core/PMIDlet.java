/*
 * Stand-in for the Mobile Processing core's PMIDlet, which no package registry serves: only the
 * members that NavyProblem and its UI classes call, on MIDP as MicroEmulator gives it.
 */
package processing.core;

import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public abstract class PMIDlet extends MIDlet {
    /** The running sketch, through which the UI classes reach the paint in progress and the key. */
    public static PMIDlet current;

    public int width, height;
    /** The MIDP key code of the last key event, and that code's game action (such as Canvas.UP). */
    public int rawKeyCode, keyCode;
    /** The Graphics of the paint in progress. */
    public Graphics g;

    private Canvas canvas;

    protected void startApp() {
        if (canvas == null) {
            current = this;
            canvas = new Canvas() {
                protected void paint(Graphics graphics) {
                    g = graphics;
                    draw();
                }

                protected void keyPressed(int code) {
                    setKey(code);
                    PMIDlet.this.keyPressed();
                }

                protected void keyReleased(int code) {
                    setKey(code);
                    PMIDlet.this.keyReleased();
                }
            };
            width = canvas.getWidth();
            height = canvas.getHeight();
            setup();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    private void setKey(int code) {
        rawKeyCode = code;
        keyCode = canvas.getGameAction(code);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void setup() {
    }

    public void draw() {
    }

    public void keyPressed() {
    }

    public void keyReleased() {
    }

    /** The RGB value that Graphics.setColor takes. */
    public int color(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }

    /** The image of the jar resource /name. */
    public PImage loadImage(String name) {
        try {
            return new PImage(Image.createImage("/" + name));
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
    }

    public void redraw() {
        canvas.repaint();
    }
}
