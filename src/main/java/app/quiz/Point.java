/*
 * Mutable int pair; the card deck uses x as the face image and y as the match key.
 */
package app.quiz;

public class Point {
    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
