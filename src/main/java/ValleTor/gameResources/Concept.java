package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import ValleTor.gameResources.PowerAndDirection.PowerBarAndDirection;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The playfield: the net at the top, the ball and kicker, and the power bar and direction.
 */
public class Concept {

    public Ball ball;
    PowerBarAndDirection powerAndDirection;
    Sprite spriteNet;

    int screenW = Constants.CANVAS_WIDTH;
    int screenH = Constants.CANVAS_HEIGHT;

    public Concept(GameCanvas gc) {
        ball = new Ball(gc);
        powerAndDirection = new PowerBarAndDirection();
    }

    public void createSprite(Sprite spriteBall, Sprite net) {
        spriteNet = net;
        spriteNet.setPosition((screenW - spriteNet.getWidth()) / 2, 60 - GameCanvas.AdsHeightDisplacement);
        ball.createSprite(spriteBall, net);
        powerAndDirection.createSprite();
    }

    public void resetItems() {
        ball.reset();
        powerAndDirection.reset();
    }

    public void draw(Graphics g) {
        // The game moves on only while it is played; a pause freezes it.
        if (GameCanvas.beginGame) {
            ball.move();
        }
        spriteNet.paint(g);
        ball.draw(g);
        powerAndDirection.draw(g);
        if (Ball.boolLevelCleared) {
            Image img = ball.goal ? GameCanvas.imgGoal : GameCanvas.imgMiss;
            g.drawImage(img, screenW / 2, (screenH / 2 - img.getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
        }
    }
}
