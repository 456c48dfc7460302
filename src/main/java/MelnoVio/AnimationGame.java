/*
 * Timer task that repaints the game each tick and, using one shared tick count, ends the ready
 * phase (starting play with selectedMenu 1) or the game-over phase (calling changeScreen) after a
 * fixed number of ticks.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationGame extends TimerTask {

    int count = 0;
    GameCanvas game = null;

    int readyTime;
    int gameOverTime;

    public AnimationGame(GameCanvas gc) {
        game = gc;
        // Integer division: a speed of 50 gives 300 / 50 = 6 ticks.
        readyTime = 300 / GameCanvas.gameTimerSpeed;
        gameOverTime = 300 / GameCanvas.gameTimerSpeed;
    }

    public void run() {
        game.mypaint();
        if (GameCanvas.boolready) {
            count++;
            if (count == readyTime) {
                count = 0;
                GameCanvas.boolready = false;
                GameCanvas.selectedMenu=1;
                GameCanvas.beginGame = true;
            }
        }
        if (GameCanvas.boolGameOver) {
            count++;
            if (count == gameOverTime) {
                game.changeScreen();
                count = 0;
            }
        }
    }
}
