/*
 * Draws and drives the play screen of a ball-shooting game: it scales its images to the screen
 * when built, hands ball and net sprites to a Concept object that draws the field, and paints a
 * goal and miss count, ready, pause and game-over banners, two ad strips and a back button on top.
 * Key and pointer input move a selection between the top ad (0), the game (1) and the bottom ad,
 * and inside the game cycle between power, shot and direction choices held in static flags on
 * PowerBarAndDirection and Ball. SetInitialValue resets a round, reads the best score from
 * rms_counter and starts a repeating timer running AnimationGame, and gameOver stores a new best.
 * Once CurrentScreen is RScreen, painting and input go to DrawResultPage instead.
 */
package MelnoVio;

import ValleTor.gameResources.Ball;
import ValleTor.gameResources.Concept;
import ValleTor.gameResources.PowerAndDirection.PowerBarAndDirection;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;

public class GameCanvas extends Canvas implements AddsResponce
{
  /**
   * Shared font for the score text; the constructor replaces it with a small plain face when the
   * screen is 320 pixels tall or less.
   */
  public static Font ScreenFont=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
  String str_score="";
  int screenH=Constants.CANVAS_HEIGHT;
  int screenW=Constants.CANVAS_WIDTH;

  /**
   * Values for CurrentScreen: GScreen paints the play field, RScreen hands painting and keys to
   * DrawResultPage; changeScreen is the only code here that moves to RScreen.
   */
  int GScreen=1;
  int RScreen=2;

  int CurrentScreen=GScreen;

  /**
   * Index of the game entry in the selection range; the bottom ad sits at MaxMenuItem+1, so with
   * the value 1 the range runs 0 to 2.
   */
  int MaxMenuItem=1;
  public static int selectedMenu=1;
  int selectedMenuMinValue,selectedMenuMaxValue;
  /**
   * Index 0 switches the top ad strip on, index 1 the bottom one; drawAdd and
   * selectedMenuMinMaxValue both read it.
   */
  public static boolean isAdsOn[]={true,true};
  /**
   * False while the canvas size differs from the Constants size; paint then shows only an
   * orientation notice and key and pointer input is ignored.
   */
  boolean screen_size=true;

  /**
   * True while the ready banner is shown; drawGamesection checks it before the pause and game-over
   * banners.
   */
  public static boolean boolready=true;
  public static boolean boolGameOver=false;
  /**
   * True while the game entry is selected; releases of keys and taps reach the ball only while it
   * holds.
   */
  public static boolean beginGame=false;



  Image iFScreen;
  Image tempImg;
  public Image background;
  public static Image imgReady;
  public static Image imgWhatThe;
  public static Image imgGameOver;
  public static Image imgPause;
  public static Image imgPlayer;
  public static Image imgBall;
  public static Image imgLeft;
  public static Image imgRight;
  public static Image imgBackground_1;
  public static Image imgGoal;
  public static Image imgMiss;
  public static Image imgDirection;
  public static Image imgAirDirectionLeft;
  public static Image imgAirDirectionRight;
  
  Sprite spriteBall;
  Sprite spriteNet;
  
  public static Image imgNet;


  /**
   * On screens 320 pixels tall or less this is 15, moving both ad bands 15 pixels toward the
   * edges, so the 50-pixel bands become 35; the score rows and tap zones use the same shift.
   */
  public static  int AdsHeightDisplacement=0;

  /**
   * Kept as doubles but drawn cast to int, so a score of 3.0 shows as "Goal :3".
   */
  public static double score = 0;
  public static double MAXscore = 0;
  public static double missed = 0;

  Timer AnimationTimer; //Timer Class
  MenuCanvas MC;
  ApplicationMidlet AppMidlet;
  DrawResultPage drawResult;
  Concept con;

  
  
  /**
   * Shorter and longer screen side, filled in by the constructor; sprite sheets are sized from
   * these so their size does not depend on orientation.
   */
  int tempScreenW=0;
  int tempScreenH=0;
  public static int gameLevel=2;
  
  /**
   * Only records whether the new size matches the Constants size; nothing is rescaled, so paint
   * and input stay disabled until that size returns.
   */
  protected void sizeChanged(int w, int h)
  {
	  if(w==Constants.CANVAS_WIDTH && h==Constants.CANVAS_HEIGHT)
		  screen_size=true;
	  else
		  screen_size=false;
  }
  
  /**
   * The order matters: the size fields are set first because LoadImage scales from them, Concept
   * must exist before createSprite hands it the sprites, and the ad range is fixed last from
   * isAdsOn.
   */
  public GameCanvas(ApplicationMidlet appMidlet)   {
	  
	  this.setFullScreenMode(true);  // hide signal and battery seter

      if(screenH<=320)
      {
    	    ScreenFont=Font.getFont( Font.FACE_MONOSPACE, Font.STYLE_PLAIN , Font.SIZE_SMALL);
    	  	// 30/2 gives a 15-pixel shift for the ad bands.
    	  	AdsHeightDisplacement=30/2;
      }
      else
      {
    	 	 ScreenFont=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    	 	 AdsHeightDisplacement=0;
      }

      // Puts the shorter side in tempScreenW, so a 320×240 screen gives 240 and 320 just as a
      // 240×320 one does.
      if(screenW< screenH)
	  {
    	  tempScreenW=screenW;
    	  tempScreenH=screenH;
	  }
      else
	  {
    	  tempScreenW=screenH;
    	  tempScreenH=screenW;
	  }
      
      AppMidlet=appMidlet;
      drawResult=new DrawResultPage(this, appMidlet);
      con=new Concept(this);
      
	  LoadImage();
	  createSprite();
	  
	  screen_size=true;
      selectedMenuMinMaxValue();
  }
  
  /**
   * Starts a fresh round on the game entry with the shoot choice (gameObjectsMenu 2) selected,
   * then restarts the timer if none exists.
   */
  void SetInitialValue()
 {
	    beginGame = false;
	
	    resetItems();
	
	    level = 1;
	    gameLevel=1;
	    CurrentScreen = GScreen;
	    boolGameOver = false;
	    boolready = true;
	    selectedMenu = 1;
	
	    handleOk = true;
	
	    gameObjects = 3;
	    gameObjectsMenu = 2;
	
	    // An empty string means no best score was saved yet and gives 0; text that fails to parse
	    // leaves MAXscore as it was, since the exception is swallowed.
	    str_score = rms_counter.Get("MAXscore");
	
	    if (str_score.length() == 0) {
	
	      MAXscore = 0;
	
	   }
	    else
	    
	       try
	    
	      {
	
	        MAXscore = Double.parseDouble(str_score);
	
	      } catch (Exception e)
	    
	      {
	    	  
	      }
	       
	       // These two run whichever branch above was taken, so every new round starts at zero
	       // goals and misses.
	       score = 0;

	       missed = 0;
	
	       con.resetItems();
	       startTimer();

  }
  
 	void resetItems()
 	{
   }
   
  /**
   * Clearing beginGame when the canvas is hidden stops later key and pointer releases from
   * reaching the ball until the game entry is selected again.
   */
  protected void hideNotify()
  {
      super.hideNotify();
      beginGame=false;
  }
  
  /**
   * Each image loads in its own try block, so a missing or failing file leaves only that field
   * unset and the rest still load. Sizes are fractions of the screen: on 240×320 the banners come
   * out 200×80.
   */
  void LoadImage()
  {
	  try {  imgBackground_1=LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg.png"), screenW, screenH); } catch (Exception e) {}
	  try {  imgReady=LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int)(0.8333333333333334*screenW), (int)(0.2500*screenH));} catch (Exception e) {}
	  try {  imgGameOver=LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int)(0.8333333333333334*screenW), (int)(0.2500*screenH));} catch (Exception e) {}
	  try {  imgWhatThe=LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/what_the.png"),(int)(0.625*screenW), (int)(0.3125*screenH));} catch (Exception e) {}
	  try {  imgGoal=LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/goal.png"), (int)(0.8333333333333334*screenW), (int)(0.25*screenH)); } catch (Exception e) {}
	  try {  imgMiss=LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/miss.png"), (int)(0.8333333333333334*screenW), (int)(0.25*screenH)); } catch (Exception e) {}
	  try {  imgPause=LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int)(0.8333333333333334*screenW), (int)(0.2500*screenH));} catch (Exception e) {}
	  // Screen-wide, 50-pixel fallback image used when no ad image arrives, matching the height of
	  // the ad bands.
	  try {  tempImg=LoadingCanvas.scaleImage(Image.createImage("/res/add.png"),screenW,50);}catch (Exception e1){}
	  try { iFScreen=LoadingCanvas.scaleImage(Image.createImage("/res/background.png"),screenW,screenH);}catch (Exception e1){}
	  try {  imgLeft=LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/arrow_left.png"),(int) (0.16666666666666663*tempScreenW), (int)(0.04687500000*tempScreenH)); } catch (Exception e) {}
	  try {  imgRight=LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/arrow_right.png"), (int)(0.16666666666666663*tempScreenW), (int)(0.04687500000*tempScreenH)); } catch (Exception e) {}
	  loadPlayer();
	  loadBallAndNet();
	  loadDirectionArrows();

   }
    	    
  /**
   * The ball sheet holds 8 frames in one row. Each frame is one sixteenth of the short side, and
   * height also comes from the short side, so frames are square: 240 gives 15-pixel frames and a
   * 120×15 sheet.
   */
  void loadBallAndNet()
  {
	  int MaxCol = 8;
	  int MaxRow = 1;
	  try 
	  {
			int Tempx = (int) (tempScreenW * 0.0625);
			int Tempy = (int) (tempScreenW * 0.0625);
			// Multiplying the frame size by the column count makes the width a whole multiple of
			// MaxCol, so the Sprite frame width in createSprite divides evenly.
			Tempx = Tempx * MaxCol;
			Tempy = Tempy * MaxRow;
			if (Tempx % MaxCol != 0) 
				Tempx = (Tempx - (Tempx % MaxCol));

			if (Tempy % MaxRow != 0) 
				Tempy = (Tempy - (Tempy % MaxRow));

			imgBall = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/ball.png"), Tempx, Tempy);
		  } 
	  catch (Exception e) {
	   }
	  
	  try {  imgNet=LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/net.png"),(int) (0.3333333333333333*tempScreenW), (int)(0.10416666666666667*tempScreenH)); } catch (Exception e) {}
   }

  /**
   * Player sheet of 7 frames in one row: width per frame is 5% of the short side, height 7.8% of
   * the long side, so 240×320 gives 12×25 frames and an 84×25 sheet.
   */
  void loadPlayer()
  {
	  int MaxCol = 7;
	  int MaxRow = 1;
	  try 
	   {
			int Tempx = (int) (tempScreenW * 0.05);
			int Tempy = (int) (tempScreenH * 0.0781250);

			Tempx = Tempx * MaxCol;
			Tempy = Tempy * MaxRow;

			if (Tempx % MaxCol != 0) 
				Tempx = (Tempx - (Tempx % MaxCol));

			if (Tempy % MaxRow != 0) 
				Tempy = (Tempy - (Tempy % MaxRow));

			imgPlayer = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/player.png"), Tempx, Tempy);
		 } 
	  catch (Exception e) 
	   {
	   }
  }

  /**
   * Direction sheet of 11 square frames, each an eighth of the short side: 240 gives 30-pixel
   * frames and a 330×30 sheet.
   */
  void loadDirectionArrows()
  {
	  int MaxCol = 11;
	  int MaxRow = 1;
	  try 
	    {
			int Tempx = (int) (tempScreenW *0.125);
			int Tempy = (int) (tempScreenW * 0.125);

			Tempx = Tempx * MaxCol;
			Tempy = Tempy * MaxRow;

			if (Tempx % MaxCol != 0) 
				Tempx = (Tempx - (Tempx % MaxCol));

			if (Tempy % MaxRow != 0) 
				Tempy = (Tempy - (Tempy % MaxRow));

			imgDirection = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/direction.png"), Tempx, Tempy);
		} 
	    catch (Exception e) 
	    {
		}
  }
  
  void createSprite()
  {
			// Frame width is the ball sheet width divided by the 8 columns set in loadBallAndNet.
			// imgBall and imgNet must be loaded before this runs, and con must already exist.
			spriteBall = new Sprite(imgBall,imgBall.getWidth()/8, imgBall.getHeight());
			spriteNet = new Sprite(imgNet,imgNet.getWidth(),imgNet.getHeight());
			// The net is a single-frame sprite; Concept keeps both sprites and draws them in
			// drawGamesection.
			con.createSprite(spriteBall, spriteNet);
   }
   
  /**
   * selectedMenu runs from 0 (top ad) through 1 (the game) to MaxMenuItem+1 (bottom ad). An ad
   * that is off is dropped from the range. The range is fixed when this runs, so later changes to
   * isAdsOn need another call.
   */
  void selectedMenuMinMaxValue()
  {
	  if(isAdsOn[0])  
		  selectedMenuMinValue=0;
	  else
		  selectedMenuMinValue=1;
	  
	  if(isAdsOn[1])  
		  selectedMenuMaxValue=MaxMenuItem+1;
	  else
		  selectedMenuMaxValue=MaxMenuItem;
  }
  
  /**
   * Paint order sets what overlaps: dark fill, full-screen background, the current screen, then
   * the ads and back button last so they sit on top.
   */
  public void paint(Graphics g)
  
  {
	  if(!screen_size)
	  {
		  beginGame=false;
		  showisOrientationChange(g);
		  return;
	  }

	  
	  g.setColor(25,25,25);
	  g.fillRect(0, 0, screenW, screenH);

	  drawBackground(g);

      g.setClip(0, 0, screenW, screenH);
      
      g.setColor(255,255,255);
	  
      if (CurrentScreen == GScreen) 
          
            drawGamesection(g);
      
	   else if (CurrentScreen == RScreen) 
	  
		   drawResult.drawResultPage(g);

	  
      drawAdd(g);
      drawBack(g);
   }
   
  /**
   * Uses getWidth and getHeight for the current size, since screenW and screenH still hold the
   * size this screen was built for.
   */
  private void showisOrientationChange(Graphics g)
  {
	        int W=getWidth();
		    int H=getHeight();
			// set Fill Color
		    g.setColor(25,25,25);
			g.fillRect(0,0,W,H);
			
			g.setColor(255,255,255);
			g.drawString("screen orientation change",W/2,55,Graphics.HCENTER|Graphics.TOP);
			g.drawString("is not supported",W/2,75,Graphics.HCENTER|Graphics.TOP);
			g.drawString("Please switch back to",W/2,95,Graphics.HCENTER|Graphics.TOP);
			g.drawString("previous screen orientation",W/2,115,Graphics.HCENTER|Graphics.TOP);
  }
  
  /**
   * Banner choice: ready first; pause only when not ready, not playing, not over and the level not
   * cleared; game over last. After gameOver, with boolready false, boolGameOver blocks the pause
   * branch and the game-over banner shows.
   */
  void drawGamesection(Graphics g)
  {

	  g.drawImage(imgBackground_1,screenW/2,screenH/2, Graphics.VCENTER | Graphics.HCENTER);
	  con.draw(g);
	  drawScore(g);
      if (boolready) 
        {
        	drawReady(g);
        
        } else if (!boolready && !beginGame && !boolGameOver && !Ball.boolLevelCleared) 
          
             {
            	 drawPause(g);
             
             } else if (boolGameOver) 
         
                 {
                     drawGameOver(g);
                  }

	  g.setColor(255,255,255);

  }
  
  /**
   * Rows begin just under the top ad band: on a small screen the goal row is at y 35 and the miss
   * row at 35 plus the font height plus 2.
   */
  public void drawScore(Graphics g) 
  {
	    int gap=2;
        String goal = "Goal :";
        String miss = "Miss :";
        g.setFont(ScreenFont);

        g.setColor(255,255,255);

        g.drawString(goal + (int)score, gap, 50 - AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);

        g.drawString(miss + (int)missed, gap, 50 - AdsHeightDisplacement + ScreenFont.getHeight() + 2, Graphics.TOP | Graphics.LEFT);
  }
  
  public void drawReady(Graphics g) 
  {
        g.drawImage(imgReady,screenW/2,(screenH/2 - imgGameOver.getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
   }
  
  public void drawPause(Graphics g) 
  {
         g.drawImage(imgPause,screenW/2,(screenH/2 - imgPause.getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
  }
  
  public void drawGameOver(Graphics g) 
  { 
	  
          // Centred horizontally, with its centre half its height above the screen centre.
          g.drawImage(imgGameOver, screenW/2, (screenH/2 - imgGameOver.getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
  
  }

  private void drawBackground(Graphics g) {
      
	  g.drawImage(iFScreen,screenW/2,screenH/2,Graphics.VCENTER | Graphics.HCENTER);
 }

  /**
   * Vibrates for one second. A new best is stored as the double's text, such as "12.0", which
   * SetInitialValue reads back with Double.parseDouble.
   */
  public void gameOver()
  {
	  Display.getDisplay(AppMidlet).vibrate(1000);
      boolGameOver=true;
      beginGame=false;
	  if(score>MAXscore)
      {
    	  MAXscore=score;
    	  rms_counter.Set("MAXscore",""+MAXscore);
      }
   }
  
   void changeScreen()
   {
	   CurrentScreen=RScreen ;
   }
	
   void drawBack(Graphics g) {
	 
	   // Placing the image at width and height back from the corner puts it in the same rectangle
	   // that the tap tests use.
	   g.drawImage(LoadingCanvas.back, (screenW - LoadingCanvas.back.getWidth()),(screenH - LoadingCanvas.back.getHeight()), Graphics.TOP | Graphics.LEFT);
	}
	 
	/**
	 * serviceRepaints makes the pending paint finish before this returns, so the screen shows a
	 * handler's changes right away.
	 */
	public void mypaint()
	{
	    repaint();
	    serviceRepaints();
	}

	/**
	 * Maps the Constants key codes to handlers; any other code does nothing.
	 */
	public void keyPressedMenu(int keyCode)
	{
		switch (keyCode) 
		{
		
			case Constants.OK_KEY:
				HandelOKKey();
				break;
				
			case Constants.UP_KEY:
				HandleUp();
				break;
				
			case Constants.DOWN_KEY:
				HandleDown();
				break;
				
			case Constants.LEFT_KEY:
				HandleLeft();
				break;
				
			case Constants.RIGHT_KEY:
				HandleRight();
				break;
				
			case Constants.LEFT_SOFT_KEY:
				HandleLeftSoft();
				break;
				
			case Constants.RIGHT_SOFT_KEY:
				HandleRightSoft();
				break;

		 }
	}

	/**
	 * Keys go to the selection handlers on the play screen and to DrawResultPage on the result
	 * screen; a repaint follows either way.
	 */
	protected void keyPressed(int keyCode) {
		
		if(screen_size)
		{
	        if(CurrentScreen==GScreen)
	        {
	        	keyPressedMenu(keyCode);
	        }
	        else
	        {
	        	drawResult.keyPressed(keyCode);
	        }
			mypaint();
		}
       
    }

	/**
	 * Key releases reach the ball only while the game entry is selected.
	 */
	protected void keyReleased(int keyCode) {
      if (screen_size) {

          if (beginGame) {

              con.ball.keyReleased();

          }

      }
  }

    /**
     * With both ads on (range 0 to 2), moving up from 1 gives 0, the top ad, and clears beginGame;
     * moving up from 0 wraps to 2, the bottom ad.
     */
    private void HandleUp()
    {
	
    		// beginGame is decided from the stepped value after the wrap.
    		selectedMenu--;
			if(selectedMenu<selectedMenuMinValue)
				selectedMenu=selectedMenuMaxValue;
			
    		if(selectedMenu != MaxMenuItem)
    		{
    			beginGame=false;
    		}
    		
    		if(selectedMenu == MaxMenuItem)
    		{
    			beginGame=true;
    		}
	}
    
    /**
     * Mirror of HandleUp: from 2 down wraps to 0, and landing on 1 sets beginGame.
     */
    private void HandleDown() {
    	
    			selectedMenu++;
    			if(selectedMenu>selectedMenuMaxValue)
    				selectedMenu=selectedMenuMinValue;
    			
    			if(selectedMenu != MaxMenuItem)
    			{
    				beginGame=false;
    			}
    			
    			if(selectedMenu == MaxMenuItem)
    			{
    				beginGame=true;
    			}
    	}

    /**
     * Cycles the choice 3, 2, 1, then back to 3, only while the game entry is selected and the
     * ball is not moving. Choice 1 turns power selection on, 3 turns direction selection on, and 2
     * clears both while leaving Ball.boolBallSelection as it was.
     */
    private void HandleLeft() 
    {
    	    if(selectedMenu== 1 && !Ball.ballMove)
	        {
        	gameObjectsMenu--;
                   if(gameObjectsMenu<1)
                	   gameObjectsMenu=3;
        	
        	   if(gameObjectsMenu==1)
        	   {
        		   PowerBarAndDirection.boolPowerSelection=true;
         		   PowerBarAndDirection.boolDirectionSelection=false;
         		  Ball.boolBallSelection=false;
        	   }
        	   else
        		   if(gameObjectsMenu==2)
        		   {
              		   PowerBarAndDirection.boolPowerSelection=false;
               		   PowerBarAndDirection.boolDirectionSelection=false;
				   }
        		   else
        			   if(gameObjectsMenu==3)
        			   {
                  		   PowerBarAndDirection.boolPowerSelection=false;
                   		   PowerBarAndDirection.boolDirectionSelection=true;
                   		   Ball.boolBallSelection=false;

        			   }
        	   
	       }
    	

    }

    private void HandleRight()
    {
    	  if(selectedMenu== 1 && !Ball.ballMove)
	        {
        	gameObjectsMenu++;
                   // Past gameObjects (3) the choice wraps to 1.
                   if(gameObjectsMenu>gameObjects)
                	   gameObjectsMenu=1;
        	
        	   if(gameObjectsMenu==1)
        	   {
        		   PowerBarAndDirection.boolPowerSelection=true;
         		   PowerBarAndDirection.boolDirectionSelection=false;
         		  Ball.boolBallSelection=false;
        	   }
        	   else
        		   if(gameObjectsMenu==2)
        		   {
              		   PowerBarAndDirection.boolPowerSelection=false;
               		   PowerBarAndDirection.boolDirectionSelection=false;
				   }
        		   else
        			   if(gameObjectsMenu==3)
        			   {
                  		   PowerBarAndDirection.boolPowerSelection=false;
                   		   PowerBarAndDirection.boolDirectionSelection=true;
                   		Ball.boolBallSelection=false;

        			   }
        	   
	       }
    }

    void HandleLeftSoft() 
    { // left soft key
    	
    }
    
    /**
     * Clears beginGame before leaving for the menu, so no release reaches the ball afterwards.
     */
    void HandleRightSoft() {
    	
    	beginGame=false;
    	AppMidlet.StartMenuScreen();
	}


    public static int gameTimerSpeed =10;// GameCanvas.gameTimerSpeed ms timer repetation
    
    /**
     * The first run comes after 10 ms, then one every gameTimerSpeed ms; the null check keeps
     * repeated calls from stacking timers.
     */
    void startTimer() 
    {
          if (AnimationTimer == null) 
          {
              AnimationTimer = new Timer();
              AnimationTimer.schedule(new AnimationGame(this), 10, gameTimerSpeed);
          }
      }
  
  /**
   * AnimationTimer keeps its reference after cancel, so a later startTimer sees it non-null and
   * schedules nothing.
   */
  void endTimer() {
  	 AnimationTimer.cancel();
  }
    
  public static boolean handleOk =false;
    
  public static int level;
  int gameObjects=3;
  /**
   * Current game choice: 1 power, 2 shoot, 3 direction, as HandelOKKey and the tap zones use it.
   */
  public static int gameObjectsMenu;
  
    /**
     * Tap zones are tested in order: the back-button corner, the top ad band, the bottom ad band,
     * then thirds of the middle band. On a 240-wide screen the left third is x<80, the middle
     * 80<x<160 and the right 160<x<240; a tap at exactly 80 or 160 matches no third.
     */
    void calculateSelectionitem(int x,int y)
    {
    	if(x>(screenW-LoadingCanvas.back.getWidth()) && y>(screenH- LoadingCanvas.back.getHeight()))
		{
			 	beginGame=false;
			 	AppMidlet.StartMenuScreen();
		}
		 else
    	        if(y<(50-AdsHeightDisplacement))
    	       {
    		             System.out.println("Top ADS");
    		             	selectedMenu=0;
    		              	HandelOKKey();
   		       }
	           else
	                 if(y>=(screenH-50+AdsHeightDisplacement))
	                 { 
	                       System.out.println("Bottum ADS");
		                   selectedMenu=MaxMenuItem+1;
		                   HandelOKKey();
	                    }
	                 else
	                    {
		                        if(x<(screenW/3)
			                          && y>(50-AdsHeightDisplacement)
			                          && y<(screenH-50+AdsHeightDisplacement)
			                          && !Ball.ballMove)// power selection
			                    {
				                        PowerBarAndDirection.boolPowerSelection=!PowerBarAndDirection.boolPowerSelection;
				                        PowerBarAndDirection.boolDirectionSelection=false;
				                        Ball.boolBallSelection=false;
				                        selectedMenu=1;
				                        gameObjectsMenu=1;
			                     }
			                   else
				                         if(x<(screenW)
					                        && x >(screenW-(screenW/3))
					                        && y>(50-AdsHeightDisplacement)
					                        && y<(screenH-50+AdsHeightDisplacement)
					                        && !Ball.ballMove)  // direction selection
				                    {
					                               PowerBarAndDirection.boolDirectionSelection=!PowerBarAndDirection.boolDirectionSelection;
					                               PowerBarAndDirection.boolPowerSelection=false;
					                               Ball.boolBallSelection=false;
						            	           selectedMenu=1;
					                               gameObjectsMenu=3;

					                 }
				                        else
					                        if(x>screenW/3
					                             && x<(screenW-(screenW/3))
						                         && y>(50-AdsHeightDisplacement)
						                         && y<(screenH-50+AdsHeightDisplacement)
						                         && !Ball.ballMove)
						             {
							                     PowerBarAndDirection.boolPowerSelection=false;
							                     PowerBarAndDirection.boolDirectionSelection=false;
							                     selectedMenu=1;
							                     gameObjectsMenu=2;
							                     HandelOKKey();

						              } 
			                     // Any tap in the middle band selects the game, even one on a zone
			                     // border or while the ball is moving.
			                     beginGame=true;
		                  }
    	                      mypaint();
 		
    }
    
    /**
     * Selection 0 opens the top ad link and MaxMenuItem+1 the bottom one; anything else selects
     * the game and, while the ball is still, toggles power for choice 1, shoots for choice 2 and
     * toggles direction for choice 3.
     */
    private void HandelOKKey()
    {
        if (  selectedMenu==0 ) 
        {// if Top ADS
        	beginGame=false;
        	openTopURl();
        	
        	
        } 
          else 
	           if (  selectedMenu== MaxMenuItem+1 ) 
	           {// if Bottom ADS
		
        	       beginGame=false;
        	       openBottumURl();
		
	            }
	           else
	           {
				   beginGame=true;   
                   
				   if(selectedMenu== 1 && !Ball.ballMove)
		           {
					      if(gameObjectsMenu==1)
					           PowerBarAndDirection.boolPowerSelection=!PowerBarAndDirection.boolPowerSelection;
					      else
						         if(gameObjectsMenu==2)
						         {
							              con.ball.HandleOk();   // shoot
						         }
							      if(gameObjectsMenu==3)
									       PowerBarAndDirection.boolDirectionSelection=!PowerBarAndDirection.boolDirectionSelection;

			         }
 		}
  }


    /**
     * On the result screen a press is passed to DrawResultPage.pointerReleased.
     */
    protected void pointerPressed(int x, int y) 
    {
    	 if(screen_size)
         {
    		  if(CurrentScreen==GScreen)
    		    {
    			  calculateSelectionitem(x, y);
			    }
    	      else
    	         {
    		          drawResult.pointerReleased(x, y);
    	          }
         }
       
   
    }

    /**
     * The back-button corner is tested on release as well as on press; otherwise a release reaches
     * the ball while beginGame holds, as with keyReleased.
     */
    protected void pointerReleased(int x, int y)
    {
    	if(screen_size)
         {  
    		 if(x>(screenW-LoadingCanvas.back.getWidth())
    				 && y>(screenH- LoadingCanvas.back.getHeight()))
    		  {
    			  	beginGame=false;
    			   	AppMidlet.StartMenuScreen();
    		  }
    		  else
    			  
    	    	   if(beginGame)   
    		        {
    	    		   con.ball.keyReleased();
    		        }
         
         }
      }

    protected void pointerDragged(int x, int y)
     {	
    	
     }


    /**
     * Expects an Image at index 0 and a String at index 1, and gives the same pair to both ad
     * slots; a null image is replaced by tempImg together with the fallback link.
     */
    public void adsReceived(Vector data)
    { 
    	MenuCanvas.addImg=(Image)data.elementAt(0);
	MenuCanvas.addURL=(String)data.elementAt(1);
	MenuCanvas.addImg1=(Image)data.elementAt(0);
	MenuCanvas.addURL1=(String)data.elementAt(1);
	    
	if(MenuCanvas.addImg==null)  
	{
		MenuCanvas.addImg=tempImg;
		MenuCanvas.addURL="http://www.ads-fallback.example/";
	} 
	if(MenuCanvas.addImg1==null) 
	{
		MenuCanvas.addImg1=tempImg;
		MenuCanvas.addURL1="http://www.ads-fallback.example/";
	}
	    
	mypaint();
   }
    
   /**
    * The error code is not read; both slots get the fallback image and link.
    */
   public void adsReceivedError(int error)
   {
    	try 
    	{	
    		MenuCanvas.addImg=tempImg;
    		MenuCanvas.addURL="http://www.ads-fallback.example/";
    		MenuCanvas.addImg1=tempImg;
    		MenuCanvas.addURL1="http://www.ads-fallback.example/";
    	} 
    	catch (Exception e) 
    	{
    		e.printStackTrace();
		}
  }
    
  /**
   * Any exception here, such as an ad image not yet set, is swallowed so the rest of paint still
   * runs.
   */
  private void drawAdd(Graphics g) 
  {
    	try 
    	{
    		if (  selectedMenu== 0 ) 
    		{
    			g.setColor(246,234,46);
    			g.fillRect( 0,  50-AdsHeightDisplacement,
    					            MenuCanvas.addImg.getWidth(), 2);
    		}
    		
    		if (  selectedMenu== MaxMenuItem+1 ) 
    		{
    			g.setColor(246,234,46);
    			// This rectangle starts 2 pixels above the bottom ad, which is drawn over it
    			// afterwards, so only a 2-pixel yellow strip shows above the selected ad.
    			g.fillRect( 0,  screenH-50-2 + AdsHeightDisplacement,
				            MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
    		}
    	   
    		
    		if(isAdsOn[0]==true)
    		{
    			// top ad is anchored at its bottom-left corner
    			g.drawImage(MenuCanvas.addImg1,0,50-AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
    		
    		}
    		
    		
    		
    		if(isAdsOn[1]==true)
    		{
    			// Top-left at 50 pixels above the bottom edge, less the shift, so the image fills
    			// the bottom band.
    			g.drawImage(MenuCanvas.addImg,0,(screenH-50)+AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
    		}
    		
    	} 
    	catch (Exception e) 
    	{
			
		}
  }
    
    
    
    /**
     * platformRequest asks the device to open the bottom ad's link (addURL1); any failure is
     * ignored.
     */
    void openBottumURl() 
    {
    	try 
    	{
    		 AppMidlet.platformRequest(MenuCanvas.addURL1);
    	} 
    	catch (Exception ee) 
    	{
    		
    	}
    }
  
    /**
     * Same as openBottumURl for the top ad's link (addURL).
     */
    void openTopURl() 
    {
    	try 
    	{
    		 AppMidlet.platformRequest(MenuCanvas.addURL);
    	} 
    	catch (Exception ee) 
    	{
    		
    	}
    }
    
}
