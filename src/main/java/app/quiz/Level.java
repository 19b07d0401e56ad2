package app.quiz;

/**
 * One level of the game: its number, the rows of cards, the card count and the moves it allows
 * (the move bar's maximum).
 */
public class Level {
    public final int level;
    public final int rows;
    public final int cardCount;
    public final int progressMax;

    public Level(int level, int rows, int cardCount, int progressMax) {
        this.level = level;
        this.rows = rows;
        this.cardCount = cardCount;
        this.progressMax = progressMax;
    }
}
