// Stand-in for the ads SDK's AdSize (shrunk name q2.f_2): width and height in dp.
package q2;

public final class f_2 {
    /** The standard 320x50 banner. */
    public static final f_2 i = new f_2(320, 50);
    /** The invalid size, used when the screen height is unknown. */
    public static final f_2 q = new f_2(0, 0);
    public final int width;
    public final int height;
    /** Set for an adaptive banner size. */
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
