/** A part of the screen: a box set by setBounds and drawn with the sketch's Graphics. */
public abstract class PComponent {
    public int x, y, width, height;

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public abstract void draw();
}
