/*
 * Draws the vertical power bar and the direction sprite and owns the values they show: the static
 * power and frameNos, which a Power task on powerTimer changes while the selection flags are set.
 * reset clears the values and counters, starts the timer and then clears both flags. createSprite
 * must run before draw, since drawDirection paints the sprite.
 */
package ValleTor.gameResources.PowerAndDirection;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class PowerBarAndDirection {

    Timer powerTimer;
    int BottomRectStart = 50;

    public static int power = 0;
    int BottumRectBotMargin = 80;
    int IncreasLodingRect = 1;
    int TimerCount;

    Sprite spriteDirection;

    public static int frameNos;

    private int screenW = Constants.CANVAS_WIDTH;
    private int screenH = Constants.CANVAS_HEIGHT;

    public static  boolean boolPowerSelection = false;
    public static  boolean boolDirectionSelection = false;

    int rectX = 3;
    int rectY = 75;
    int powerBarWidth = 5;

    public void reset() {
        TimerCount = 0;
        frameNos = 0;
        power = 0;

        Power.counter = 0;
        Power.MaxCounter = 20;

        Power.counterDirection = 0;
        Power.MaxCounterDirection = 10;


        startTimer();
        boolPowerSelection = false;
        boolDirectionSelection = false;
    }

    public void createSprite() {
        // The image holds 11 equal frames side by side, matching frameNos 0 to 10.
        spriteDirection = new Sprite(GameCanvas.imgDirection, GameCanvas.imgDirection.getWidth() / 11, GameCanvas.imgDirection.getHeight());
    }

    public void draw(Graphics g) {
        drawPowerBar(g);
        drawDirection(g);
    }

    void drawPowerBar(Graphics g) {
        // A double black outline marks the bar when gameObjectsMenu is 1, as the direction box is
        // marked for 3.
        if(GameCanvas.gameObjectsMenu==1){
        g.setColor(0, 0, 0);
        g.drawRect(rectX - 1, screenH - BottomRectStart - rectY - 20 - 1,   powerBarWidth + 2, 102);
        g.drawRect(rectX - 2, screenH - BottomRectStart - rectY - 20 - 2,  powerBarWidth + 4, 104);
    }
        g.setColor(255, 0, 0);
        g.fillRect(rectX, screenH - BottomRectStart - rectY - 20,  powerBarWidth, 100);
        g.setColor(255, 255, 0);
        // The 100-pixel bar fills downward from its top edge at 5 pixels per power unit, so power
        // 20 fills it; on a 400-pixel screen the top is at 400 - 50 - 75 - 20 = 255.
        g.fillRect(rectX, screenH - BottomRectStart - rectY - 20,  powerBarWidth, power*5);
        g.setColor(0, 0, 0);
        g.drawRect(rectX, screenH - BottomRectStart - rectY - 20,  powerBarWidth, 100);
        // While either selection is running, imgWhatThe is drawn centred horizontally and raised
        // by half the player image's height.
        if (boolDirectionSelection || boolPowerSelection) {
            g.drawImage(GameCanvas.imgWhatThe,  screenW / 2 , (screenH / 2) - (GameCanvas.imgPlayer.getHeight() / 2),
                     Graphics.HCENTER | Graphics.VCENTER);
        }

    }

    void drawDirection(Graphics g) {
        if(GameCanvas.gameObjectsMenu==3){
            g.setColor(0, 0, 0);
        g.drawRect(screenW - (GameCanvas.imgDirection.getWidth() / 11) - 1, screenH - 60
                - GameCanvas.imgDirection.getHeight() - 1,  GameCanvas.imgDirection.getHeight(),   GameCanvas.imgDirection.getHeight());
        g.drawRect(screenW - (GameCanvas.imgDirection.getWidth() / 11) - 2, screenH - 60
                - GameCanvas.imgDirection.getHeight() - 2,  GameCanvas.imgDirection.getHeight(),   GameCanvas.imgDirection.getHeight());
    }
        spriteDirection.setFrame(frameNos);
        spriteDirection.setPosition(screenW - (GameCanvas.imgDirection.getWidth() / 11), screenH - 60
                - GameCanvas.imgDirection.getHeight());
        spriteDirection.paint(g);
    }

    void startTimer() {
        Power p = new Power(this);
        p.reset();
        // Only the first call creates and schedules a timer, ticking every 300 ms after a 10 ms
        // delay; on later calls the new Power's reset only clears the shared static counters.
        if (powerTimer == null) {
            powerTimer = new Timer();
            powerTimer.schedule(p, 10, 150 * 2);
        }
    }
}
