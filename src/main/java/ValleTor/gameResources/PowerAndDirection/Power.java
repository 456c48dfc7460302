/*
 * Timer task that, once GameCanvas.beginGame is set, sweeps powerBar.power up and down while power
 * selection is on, and powerBar.frameNos while direction selection is on. Its counters are static,
 * so every instance shares them.
 */
package ValleTor.gameResources.PowerAndDirection;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

class Power extends TimerTask {

    PowerBarAndDirection powerBar = null;
    static int counter;
    static int MaxCounter;

    static int counterDirection;
    static int MaxCounterDirection;

    public Power(PowerBarAndDirection bar) {
        powerBar = bar;
        counter = 0;
        MaxCounter = 20;

        counterDirection = 0;
        MaxCounterDirection = 10;
    }

    public void reset() {
        counter = 0;
        MaxCounter = 20;

        counterDirection = 0;
        MaxCounterDirection = 10;
    }

    public void run() {
        if (GameCanvas.beginGame) {

            if (PowerBarAndDirection.boolPowerSelection == true) {
                // Power cycle: counter steps from 0 to 20 while power rises by 2 each tick (0 to
                // 20), then from 20 to 40 while it falls back to 0, then one idle tick resets
                // counter, for 21 ticks per sweep.
                if (counter >= (MaxCounter * 2)) {
                    counter = 0;
                } else if (counter >= MaxCounter) {
                    counter += 2;
                    powerBar.power -= 2;
                } else if (counter < MaxCounter) {
                    counter += 2;
                    powerBar.power += 2;
                }
            }

            if (PowerBarAndDirection.boolDirectionSelection == true) {
                // Same scheme one step at a time, taking frameNos from 0 to 10 and back; the clamp
                // keeps it inside the sprite's 11 frames.
                if (counterDirection >= (MaxCounterDirection * 2)) {
                    counterDirection = 0;
                } else if (counterDirection >= MaxCounterDirection) {
                    counterDirection += 1;
                    powerBar.frameNos -= 1;
                } else if (counterDirection < MaxCounterDirection) {
                    counterDirection += 1;
                    powerBar.frameNos += 1;
                }

                if (powerBar.frameNos < 0) {
                    powerBar.frameNos = 0;
                }
                if (powerBar.frameNos > 10) {
                    powerBar.frameNos = 10;
                }
            }

        }
    }

}
