/*
 * Handles a tap on one card in a memory-matching round and drives the game state kept in
 * QuestionsActivity. The first tap records the card's view id and match key. Each of the first two
 * taps flips its card: a close animation runs, the face image is swapped in, and an open animation
 * follows. The second tap disables all cards and spends one move, then waits for a 700 ms timer
 * before comparing the two keys. A match fades both cards out, adds to the score, and may start
 * the next level or end the game; a mismatch flips both cards back face-down.
 */
package app.quiz;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import uz.triples.xotiramashqi.QuestionsActivity;
import uz.triples.xotiramashqi.R;

public class CardClickListener implements View.OnClickListener {
    /**
     * Shared game state that this listener reads and changes across taps: openedCount,
     * firstCardId, firstCardKey, movesLeft, score, matchedCards and currentLevel.
     */
    public final QuestionsActivity activity;
    public final ImageView imageView;
    /**
     * Offset by 100 from the deck position, so a card with index 103 reads cardDeck.get(3).
     */
    public final int index;
    /**
     * Passed to disableCards and enableCards, and also used as the matchedCards total that
     * completes a level.
     */
    public final int roundSize;

    public CardClickListener(QuestionsActivity activity, ImageView imageView, int index, int roundSize) {
        this.activity = activity;
        this.imageView = imageView;
        this.index = index;
        this.roundSize = roundSize;
    }

    @Override
    public void onClick(View v) {
        // Incremented before the check, so a third tap while a pair is still being resolved only
        // raises the count past 2 and does nothing else; the count goes back to 0 once the pair is
        // resolved.
        activity.openedCount++;
        if (activity.openedCount <= 2) {
            // Makes the tapped card unclickable so tapping the same card twice cannot count as a
            // pair.
            imageView.setClickable(false);
            // The first card's view id goes into firstCardId and its match key into firstCardKey,
            // at the tap, so a second tap during the flip reads them back.
            if (activity.openedCount == 1) {
                activity.firstCardId = imageView.getId();
                activity.firstCardKey = activity.cardDeck.get(index - 100).y;
            }
            // The face image is set only when the close animation ends, between closing and
            // opening, so the card changes while it is hidden by the animation.
            final Animation animClose = AnimationUtils.loadAnimation(activity, R.anim.scale_close);
            imageView.startAnimation(animClose);
            animClose.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation animOpen = AnimationUtils.loadAnimation(activity, R.anim.scale_open);
                    // card indices start at 100
                    imageView.setImageResource(activity.cardDeck.get(index - 100).x);
                    imageView.startAnimation(animOpen);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            if (activity.openedCount == 2) {
                // All cards stay disabled while the pair is resolved; they are enabled again only
                // at the end of the fade-out or of the flip-back.
                activity.disableCards(roundSize);
                // The first card is looked up by its stored id because this listener holds only
                // the second card; view2 is this same card.
                final ImageView view1 = activity.findViewById(activity.firstCardId);
                final ImageView view2 = activity.findViewById(imageView.getId());
                // The bar and the text show movesLeft - 1 before the field itself is decremented,
                // so with movesLeft 5 the bar shows 4, the text shows "4" and the field becomes 4.
                activity.movesBar.setProgress(activity.movesLeft - 1);
                activity.movesView.setText("" + (activity.movesLeft - 1));
                activity.movesLeft--;

                // The ticks do nothing; onFinish runs once after 700 ms, which leaves the second
                // card's face on screen before the comparison.
                new CountDownTimer(700, 500) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // The deck point's y is the match key, compared against the key saved on
                        // the first tap.
                        if (activity.firstCardKey == activity.cardDeck.get(index - 100).y) {
                            // The reward is the remaining moves, read back from movesView, plus
                            // one. For example, text "4" adds 5. The text must therefore stay a
                            // plain number.
                            activity.score = activity.score + Integer.parseInt(activity.movesView.getText().toString()) + 1;
                            activity.currentScoreView.setText(String.valueOf(activity.score));
                            // One Animation instance drives both views, and its listener hides
                            // both cards and re-enables the deck when it ends.
                            final Animation animClose = AnimationUtils.loadAnimation(activity, R.anim.alpha_gone);
                            view1.startAnimation(animClose);
                            view2.startAnimation(animClose);
                            animClose.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    view1.setVisibility(View.INVISIBLE);
                                    view2.setVisibility(View.INVISIBLE);
                                    activity.enableCards(roundSize);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            // Reset right away, but the cards stay disabled until the fade-out
                            // ends.
                            activity.openedCount = 0;
                            // Each match removes two cards, so a level ends when matchedCards
                            // reaches roundSize, the card count.
                            activity.matchedCards += 2;

                            // With roundSize 12, the sixth match reaches this branch.
                            if (activity.matchedCards == roundSize) {
                                activity.currentLevel++;
                                activity.matchedCards = 0;

                                // currentLevel has already been incremented, so it equals
                                // levels.size() only after the last level is cleared; the finish
                                // dialog then gets 1.
                                if (activity.currentLevel == activity.levels.size())
                                    QuestionsActivity.showFinishDialog(activity, 1);
                                else {
                                    // Builds the next level from scratch: the old card views are
                                    // cleared, the deck is rebuilt, and rows and card views are
                                    // created from that level's settings. Moves are then reset
                                    // from progressMax, and both colors go back to grey so a pink
                                    // low-moves warning does not carry over.
                                    activity.cardsLayout.removeAllViews();
                                    activity.buildDeck();
                                    activity.addCardRows(activity.levels.get(activity.currentLevel).rows);
                                    activity.createCardViews(activity.levels.get(activity.currentLevel).rows, activity.levels.get(activity.currentLevel).cardCount);
                                    activity.movesLeft = activity.levels.get(activity.currentLevel).progressMax;
                                    activity.startProgressAnimation();
                                    activity.movesBar.setMax(activity.movesLeft);
                                    activity.movesBar.setProgress(activity.movesLeft);
                                    activity.movesView.setText(String.valueOf(activity.movesLeft));
                                    activity.movesView.setTextColor(Color.parseColor("#BBBBBB"));
                                    activity.movesBar.setProgressColor(Color.parseColor("#BBBBBB"));
                                }
                            } else if (activity.movesBar.getProgress() == 0) {
                                // No moves left with pairs still down ends the game with 0.
                                QuestionsActivity.showFinishDialog(activity, 0);
                            }

                        } else {
                            final Animation animClose = AnimationUtils.loadAnimation(activity, R.anim.scale_close);
                            view1.startAnimation(animClose);
                            view2.startAnimation(animClose);
                            // With no moves left, the losing dialog is shown at once while both
                            // cards start closing.
                            if (activity.movesBar.getProgress() == 0) {
                                QuestionsActivity.showFinishDialog(activity, 0);
                            }

                            animClose.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    final Animation animOpen = AnimationUtils.loadAnimation(activity, R.anim.scale_open);
                                    // The question drawable is the face-down image.
                                    view1.setImageResource(R.drawable.question);
                                    view2.setImageResource(R.drawable.question);
                                    view1.startAnimation(animOpen);
                                    view2.startAnimation(animOpen);
                                    // The count is reset as the flip-back starts, but the cards
                                    // stay disabled until the open animation ends.
                                    activity.openedCount = 0;
                                    animOpen.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            activity.enableCards(roundSize);
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                    }
                }.start();
                // Runs at tap time, right after the decrement and before the timer fires, to turn
                // the counter pink when two moves remain.
                if (activity.movesLeft == 2) {
                    activity.movesView.setTextColor(Color.parseColor("#EC407A"));
                    activity.movesBar.setProgressColor(Color.parseColor("#EC407A"));
                }
            }
        }
    }
}
