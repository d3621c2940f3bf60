/*
 * Drives the NavyProblem sketch in a headless MicroEmulator. The emulator starts once for the
 * class, and each test first rewinds the sketch to page 0. Every key press is followed by a paint
 * into an off-screen image, whose pixels the checks read. The tests check the layout of the
 * instruction labels, paging with keys 1 and 3 and where it stops, and scrolling with the UP and
 * DOWN game actions, including the scroll bar's thumb.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs NavyProblem in MicroEmulator with no window, types keys and reads the painted pixels. */
public class NavyProblemTest {
    /**
     * THUMB is the colour PScrollBar fills its thumb with.
     */
    static final int RED = 0xff0000, BLUE = 0x0000ff, GREY = 0xd3d3d3, THUMB = 0x666666;
    static NavyProblem sketch;
    static DisplayAccess display;
    int[] pixels;

    @BeforeClass
    public static void start() {
        // Loading the MIDlet with the system class loader lets the cast below see the same
        // NavyProblem class the test compiles against.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "NavyProblem"});
        sketch = (NavyProblem) MIDletBridge.getCurrentMIDlet();
        display = MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    @Before
    public void firstPage() throws Exception {
        // The sketch is shared by all tests, so seven presses of key 1 bring it back from page 7,
        // the highest page, to page 0, where key 1 stops.
        for (int i = 0; i < 7; i++) {
            press(Canvas.KEY_NUM1);
        }
    }

    /** Types a key, then paints the screen on the emulator's thread once that has handled the key. */
    void press(int code) throws Exception {
        display.keyPressed(code);
        display.keyReleased(code);
        Image image = Image.createImage(sketch.width, sketch.height);
        CountDownLatch painted = new CountDownLatch(1);
        // The paint is queued on the emulator's event thread behind the key events, and the latch
        // holds the test until it is done.
        Display.getDisplay(sketch).callSerially(() -> {
            display.paint(image.getGraphics());
            painted.countDown();
        });
        painted.await();
        pixels = new int[sketch.width * sketch.height];
        // Rows are packed width pixels apart, so pixel(x, y) reads index y * width + x.
        image.getRGB(pixels, 0, sketch.width, 0, 0, sketch.width, sketch.height);
    }

    void scroll(int action, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            // Arrow keys are sent as the device key code for the game action, which PMIDlet turns
            // back into keyCode with getGameAction.
            press(((Canvas) display.getCurrent()).getKeyCode(action));
        }
    }

    int pixel(int x, int y) {
        // Masking off the alpha byte lets results compare with plain RGB constants.
        return pixels[y * sketch.width + x] & 0xffffff;
    }

    /**
     * The child's bounds are used as screen coordinates, which holds only while the screen sits at
     * the origin, unscrolled.
     */
    boolean shows(int color, int child) {
        PComponent box = sketch.screen.children.elementAt(child);
        for (int y = box.y; y < box.y + box.height; y++) {
            for (int x = box.x; x < box.x + box.width; x++) {
                if (pixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    int thumbTop() {
        int y = 0;
        // The column two pixels in from the right edge lies inside the scroll bar.
        while (pixel(sketch.width - 2, y) != THUMB) {
            y++;
        }
        return y;
    }

    @Test
    public void startShowsTheInstructionsStackedWithTheLicenceLineWrapped() {
        assertEquals(0, sketch.page);
        // 0 is black, for the middle label.
        int[] colors = {RED, RED, 0, BLUE, BLUE};
        int y = 0;
        for (int i = 0; i < 5; i++) {
            PComponent label = sketch.screen.children.elementAt(i);
            assertTrue("label " + i, shows(colors[i], i));
            assertEquals(y, label.y);
            assertTrue(label.width <= sketch.width - 8);
            // Each label must start four pixels below the previous label's bottom edge.
            y = label.y + label.height + 4;
        }
        // At least two font lines tall means the fifth label was wrapped.
        assertTrue(sketch.screen.children.elementAt(4).height >= 2 * Font.getDefaultFont().getHeight());
        assertEquals(0, thumbTop());
    }

    @Test
    public void key3ShowsEachImageCentredThenTheEndAndStaysThere() throws Exception {
        for (int page = 1; page <= 6; page++) {
            press(Canvas.KEY_NUM3);
            assertEquals(page, sketch.page);
            // A white column 25 beside a grey column 26 marks the left edge of the centred image.
            assertEquals(0xffffff, pixel(25, 100));
            assertEquals(GREY, pixel(26, 100));
        }
        // Two presses past page 6 still leave page 7, so key 3 stops there.
        press(Canvas.KEY_NUM3);
        press(Canvas.KEY_NUM3);
        assertEquals(7, sketch.page);
        assertTrue(shows(RED, 0) && shows(BLUE, 1) && shows(BLUE, 2));
    }

    @Test
    public void key1StepsBackToTheInstructionsAndStaysThere() throws Exception {
        press(Canvas.KEY_NUM3);
        press(Canvas.KEY_NUM3);
        press(Canvas.KEY_NUM1);
        assertEquals(1, sketch.page);
        press(Canvas.KEY_NUM1);
        press(Canvas.KEY_NUM1);
        assertEquals(0, sketch.page);
        assertTrue(shows(RED, 0));
    }

    @Test
    public void downAndUpScrollAnImagePageWithinItsEnds() throws Exception {
        press(Canvas.KEY_NUM3);
        // PContainer.draw translates by y minus offset before drawing its children, so this child
        // records that translation.
        int[] childTop = new int[1];
        sketch.screen.add(new PComponent() {
            public void draw() {
                childTop[0] = sketch.g.getTranslateY();
            }
        });
        // UP at offset 0 is clamped by Math.max.
        scroll(Canvas.UP, 1);
        assertEquals(0, sketch.screen.offset);
        scroll(Canvas.DOWN, 1);
        assertEquals(1, sketch.page);
        assertEquals(PContainer.STEP, sketch.screen.offset);
        assertTrue(thumbTop() > 0);
        scroll(Canvas.DOWN, 10);
        // Eleven steps of 16 would give 176, but the offset stops at content height minus view
        // height, which the test expects to be 300 minus the screen height.
        assertEquals(300 - sketch.height, sketch.screen.offset);
        assertEquals(sketch.height - 300, childTop[0]);
        // With offset plus view equal to content, the thumb's end, height * (offset + view) /
        // content, equals the track height, so the thumb reaches the bottom row.
        assertEquals(THUMB, pixel(sketch.width - 2, sketch.height - 1));
        // Eleven UP presses undo the eleven DOWNs, the last ones clamped at 0.
        scroll(Canvas.UP, 11);
        assertEquals(0, thumbTop());
    }
}
