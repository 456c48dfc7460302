package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import ValleTor.gameResources.PowerAndDirection.PowerBarAndDirection;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * The ball on the penalty spot and the kicker beside it. HandleOk picks the ball and keyReleased
 * kicks it with the power and direction chosen on the PowerBarAndDirection.
 */
public class Ball {

    public static boolean ballMove = false;
    public static boolean boolBallSelection = false;
    public static boolean boolLevelCleared = false;

    GameCanvas gc;
    Sprite spriteBall;
    Sprite spriteNet;
    Sprite spritePlayer;

    int screenW = Constants.CANVAS_WIDTH;
    int screenH = Constants.CANVAS_HEIGHT;

    int spotX, spotY;
    int targetX, targetY;
    int travel;
    int speed = 5;
    // Half the power bar takes the ball to the goal; less falls short.
    int minPower = 10;
    int maxMissed = 3;
    boolean goal;
    int resultCount;
    int resultTime = 60;

    public Ball(GameCanvas gc) {
        this.gc = gc;
    }

    void createSprite(Sprite ball, Sprite net) {
        spriteBall = ball;
        spriteNet = net;
        spritePlayer = new Sprite(GameCanvas.imgPlayer, GameCanvas.imgPlayer.getWidth() / 7, GameCanvas.imgPlayer.getHeight());
        spotX = (screenW - spriteBall.getWidth()) / 2;
        spotY = screenH - 130;
        spritePlayer.setPosition(spotX - spritePlayer.getWidth() - 4, spotY + spriteBall.getHeight() - spritePlayer.getHeight());
        // A ball with enough power ends in the middle of the net's height.
        targetY = spriteNet.getY() + (spriteNet.getHeight() - spriteBall.getHeight()) / 2;
    }

    void reset() {
        ballMove = false;
        boolBallSelection = false;
        boolLevelCleared = false;
        spriteBall.setPosition(spotX, spotY);
        spriteBall.setFrame(0);
        spritePlayer.setFrame(0);
    }

    public void HandleOk() {
        if (!ballMove && !boolLevelCleared) {
            boolBallSelection = true;
        }
    }

    public void keyReleased() {
        if (boolBallSelection) {
            boolBallSelection = false;
            kick();
        }
    }

    void kick() {
        int full = spotY - targetY;
        travel = full * PowerBarAndDirection.power / minPower;
        if (travel > full) {
            travel = full;
        }
        // Direction frame 5 is straight ahead; each frame aside moves the end point an eighth of
        // the net's width.
        targetX = spotX + (PowerBarAndDirection.frameNos - 5) * spriteNet.getWidth() / 8;
        ballMove = true;
    }

    /**
     * One frame of the game: the ball's flight, or the time the goal or miss image shows.
     */
    void move() {
        if (ballMove) {
            int y = spriteBall.getY() - speed;
            if (spotY - y >= travel) {
                y = spotY - travel;
                ballMove = false;
            }
            spriteBall.setPosition(spotX + (targetX - spotX) * (spotY - y) / (spotY - targetY), y);
            spriteBall.nextFrame();
            if (spritePlayer.getFrame() < 6) {
                spritePlayer.nextFrame();
            }
            if (!ballMove) {
                result();
            }
        } else if (boolLevelCleared) {
            resultCount++;
            if (resultCount == resultTime) {
                reset();
                if (GameCanvas.missed >= maxMissed) {
                    gc.gameOver();
                }
            }
        }
    }

    void result() {
        goal = travel == spotY - targetY
                && spriteBall.getX() >= spriteNet.getX()
                && spriteBall.getX() + spriteBall.getWidth() <= spriteNet.getX() + spriteNet.getWidth();
        if (goal) {
            GameCanvas.score++;
        } else {
            GameCanvas.missed++;
        }
        resultCount = 0;
        boolLevelCleared = true;
    }

    void draw(Graphics g) {
        spritePlayer.paint(g);
        spriteBall.paint(g);
    }
}
