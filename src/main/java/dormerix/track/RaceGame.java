/*
 * Runs one race from track setup to the results screen, keeping all race state in static fields
 * shared by every method. initView sizes the Physics projection to the screen and loads the track
 * for index tier*3+variant. startRace then sets the top speed, scenery, car count, player car
 * handling and HUD images. update is called once per frame with elapsed milliseconds and moves the
 * engine through countdown (state 0), racing (state 1) and finished (state 2). drawHud reads
 * phaseTime, the engine cars and the images startRace loaded, so it needs startRace to have run
 * before the engine reaches state 1.
 */
package dormerix.track;

import dormerix.engine.Game;
import dormerix.engine.TextRenderer;
import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.results.DragResultScreen;
import dormerix.results.RaceResultScreen;
import dormerix.results.TimeTrialResultScreen;
import dormerix.system.Settings;
import dormerix.ui.Screen;
import java.io.DataInputStream;

public final class RaceGame
{
  public static final int[] gearRatios=new int[]{8,7,6,5,4,3,2,1};
  /**
   * Award limits in milliseconds, compared with phaseTime or the race time. Entries are indexed by
   * tier*3+variant, but only the variant 2 slots (2, 5, 8, 11, 14) are read, for example 200000,
   * 210000 and 225000 for tier 0.
   */
  public static final int[] goldTimes=new int[]{200000,20000,200000,200000,20000,200000,200000,20000,200000,200000,20000,200000,200000,20000,200000};
  public static final int[] silverTimes=new int[]{25000,25000,210000,25000,25000,210000,25000,25000,210000,25000,25000,210000,25000,25000,210000};
  public static final int[] bronzeTimes=new int[]{30000,30000,225000,30000,30000,225000,30000,30000,225000,30000,30000,225000,30000,30000,225000};
  public static int[] positions=new int[]{0,0,0,0,0,0,0,0,0};
  /**
   * Top speed per track, indexed by tier*3+variant like the award tables; startRace uses it unless
   * Tuning.fixedTopSpeed is set.
   */
  private static int[] speedTable=new int[]{
    245760000,20480000,245760000,
    262144000,20480000,262144000,
    266240000,20480000,266240000,
    292044800,20480000,292044800,
    282624000,20480000,282624000
    };
  
  /**
   * Countdown frames for 3, 2, 1 and GO, loaded once on the first startRace and kept for later
   * races.
   */
  private static Image[] startImages=null;
  /**
   * Reloaded on every startRace; drawHud reads its width and height in state 1 without a null
   * check.
   */
  public static Image tachometer=null;
  private static Image tachoNeedle=null;
  /**
   * Set to 1 by markStarted; update then adds elapsed milliseconds and drops it back to 0 once it
   * passes 2000.
   */
  private static int idleTimer=0;    
  public static boolean finished=false;
  /**
   * Milliseconds spent in the current engine phase; update zeroes it when the countdown ends and
   * again when the race finishes.
   */
  private static int phaseTime=0;
  
  /**
   * Player speed sampled each update; drawHud shows it as (lastSpeed/4096)/8.
   */
  private static long lastSpeed=0;
  
  public static int mode=0;
  /**
   * 0 is a normal race, 1 a drag race and 2 a time trial, which picks car count, HUD and result
   * screen.
   */
  public static int variant=0;
  public static int tier=0;
  
  public static Physics engine=new Physics();
  
  public static void initView(DataInputStream dis)
  {
    int trackIdx=(tier*3)+variant;
    // Perspective band heights are scaled from a 320-pixel reference: 320 gives 80 and 82, 240
    // gives 60 and 61.
    int perspH0=(80*Game.screenHeight)/320;
    int perspH1=(82*Game.screenHeight)/320;
    // Rounding can make the two heights equal on small screens (100 gives 25 and 25), so they are
    // forced at least one pixel apart.
    if(perspH1<=perspH0)
      perspH1=perspH0+1;
    int far=38400/Game.screenHeight;
    // Width becomes a 12-bit fixed-point ratio to 240 pixels, so a 240-wide screen passes 4096
    // (1.0).
    engine.setup(Game.screenWidth,Game.screenHeight,perspH0,perspH1,far,(Game.screenWidth<<12)/240,21);
    engine.loadTrack(dis,trackIdx);
  }
  
  public static void startRace()
  {
    int trackIdx=(tier*3)+variant;
    // The fixed top speed replaces the per-track value from speedTable.
    if(!Tuning.fixedTopSpeed)
      engine.getSettings().setTopSpeed(speedTable[trackIdx]);
    else
      engine.getSettings().setTopSpeed(12288000L);
    
    // For variants 0 and 2 this equals tier; drag races use scenery set 10.
    int trackGfx=trackIdx/3;
    if(variant==1)
      trackGfx=10;
    
    // Scenery is rebuilt only when the needed set differs from the one loaded, so repeated races
    // on the same set skip the loading work.
    if(trackGfx!=Scenery.loadedSet)
    {
      SceneryLoader view=new StageOneScenery();
      // Tiers above 2 fall back to the first stage scenery.
      if(tier==0)
        view=new StageOneScenery();
      else
      if(tier==1)
        view=new StageTwoScenery();
      else
      if(tier==2)
        view=new StageThreeScenery();
      else
        view=new StageOneScenery();
      // A failing reset is only printed, and loading goes on anyway.
      try
      {
        engine.scene.reset(0);
      }
      catch(Exception e)
      {
        System.out.println("Fatal error = "+e.getMessage());
        e.printStackTrace();
      }
      // begin, load and finish must run in this order to fill the scene.
      view.begin();
      view.load();
      view.finish();
    }
    
    Scenery.loadedSet=trackGfx;
    if(variant==1)
      Scenery.loadedSet=10;
    
    engine.elapsedTime=0;
    // Eight cars for a race, two for a drag race, one for a time trial.
    if(variant==0)
      engine.setCarCount(8);
    else
    if(variant==1)
      engine.setCarCount(2);
    else
      engine.setCarCount(1);
    
    engine.setLapCount(1);
    
    if(variant==1)
      engine.getCar(0).setDragMode(true);
    
    // Fixed player car tuning: 6*1024 is 6144, 6814+148 is 6962, 9002+9 is 9011.
    engine.getCar(0).setAcceleration(6*1024);
    engine.getCar(0).setHandling(6814+148);
    engine.getCar(0).setGrip(9002+9);
    phaseTime=0;
    lastSpeed=0;
    finished=false;
    idleTimer=0;
    if(startImages==null)
    {
      startImages=new Image[4];
      startImages[0]=ImageLoader.load("/gameplay/start_01.png");
      startImages[1]=ImageLoader.load("/gameplay/start_02.png");
      startImages[2]=ImageLoader.load("/gameplay/start_03.png");
      startImages[3]=ImageLoader.load("/gameplay/start_04.png");
    }
    tachometer=ImageLoader.load("/gameplay/tacho.png");
    tachoNeedle=ImageLoader.load("/gameplay/tachorpm.png");
    // Eight is last place in an eight-car field, so the first position check starts from there.
    lastPlace=8;
    penaltyScore=0;
  }
  
  public static int applyScale()
  {
    // The tables must be ready before drawHud reads cosTable and sinTable for the needle.
    MathTables.init();
    Image.defaultScaleLevels=10;
    Image.extraScaleLevels=7;
    // The second pair of writes is the one that stays, so both level counts end at 4;
    // TrackObject.create copies defaultScaleLevels into Image.scaleLevels.
    Image.defaultScaleLevels=4;
    Image.extraScaleLevels=4;
    
    return 1;
  }
  
  public static void markStarted()
  {
    idleTimer=1;
  }
  
  public static void update(int tickCount)
  {
    if(finished)
      return;
    
    // Converts milliseconds to 12-bit fixed-point seconds: 16 ms gives (16*4096)/1000 = 65.
    engine.deltaTime=(tickCount<<12)/1000;
    phaseTime+=tickCount;
    lastSpeed=engine.getController().speed;
    if(idleTimer>0){
      idleTimer+=tickCount;
      if(idleTimer>2000)
        idleTimer=0;
    }
    
    if(engine.state==0)
    {
      // Three seconds of countdown, matching the 3, 2, 1 frames in drawHud; zeroing phaseTime
      // makes the race clock start at 0.
      if(phaseTime>=3*1000)
      {
        engine.start();
        phaseTime=0;
      }
    }
    else
    if(engine.getState()==1)
    {
      // While brake is held, the throttle is neither pressed nor released this frame.
      if(!Game.isBrakePressed())
      {
          if(Game.isGasPressed() || TouchControls.gasPressed)
          {
              engine.getController().pressGas();
              engine.getController().setThrottle(1);
          }
          else
          {
              engine.getController().releaseGas(); // coasting
          }
      }
    
        // Drag races ignore steering.
        if(variant != 1)
        {
            if(Game.isLeftPressed() || TouchControls.leftPressed)
            {
                engine.getController().steerLeft();
            }
            else
            {
                if(Game.isRightPressed() || TouchControls.rightPressed)
                {
                    engine.getController().steerRight();
                }
                else
                {
                    engine.getController().setSteering(0); // neutral
                }

            }
        }
    }
    else
    if(engine.state==2)
    {
      // Waits two seconds after the finish, then sets gameState 3 and opens the result screen for
      // the variant.
      if(phaseTime>=2*1000)
      {
        Game.gameState=3;
        if(variant == 0) {
            Screen.show(new RaceResultScreen());
        } else if(variant == 1) {
            Screen.show(new DragResultScreen());
        } else if(variant == 2) {
            Screen.show(new TimeTrialResultScreen());
        }
      }
    }
    
    // The state is read before and after engine.update so the racing-to-finished change is caught
    // and the two-second wait starts from the finish.
    int previousState=engine.getState();
    engine.update();
    if(previousState==1 && engine.getState()==2)
    {
      phaseTime=0;
      System.out.println("FINISH!!!");
    }
  }
  
  private static int lastPlace=8;
  public static int penaltyScore=0;
  public static void drawHud()
  {
    if(finished)
      return;
    
    if(engine.state==0)
    {
      // Countdown frames: under 1000 ms shows 3, under 2000 shows 2, and otherwise 1 until update
      // starts the race at 3000. Each branch returns, so no other HUD is drawn.
      if(phaseTime<1000)
      {
        if(startImages!=null && startImages[0]!=null)
          Painter.drawImage(startImages[0],Game.screenWidth/2,Game.screenHeight/2,3);
        else
          TextRenderer.drawText(Game.font.encode("03"),
            Game.screenWidth/2,Game.screenHeight/2,3,0);
        return;
      }
      if(phaseTime<2000)
      {
        if(startImages!=null && startImages[1]!=null)
          Painter.drawImage(startImages[1],Game.screenWidth/2,Game.screenHeight/2,3);
        else
          TextRenderer.drawText(Game.font.encode("02"),
            Game.screenWidth/2,Game.screenHeight/2,3,0);
        return;
      }
      if(startImages!=null && startImages[2]!=null)
        Painter.drawImage(startImages[2],Game.screenWidth/2,Game.screenHeight/2,3);
      else
        TextRenderer.drawText(Game.font.encode("01"),
          Game.screenWidth/2,Game.screenHeight/2,3,0);
      return;
    }
    
    if(engine.state==1)
    {
      // GO stays on top of the race HUD for the first second after the start.
      if(phaseTime<1000)
      {
        if(startImages!=null && startImages[3]!=null)
          Painter.drawImage(startImages[3],Game.screenWidth/2,Game.screenHeight/2,3);
        else
          TextRenderer.drawText(Game.font.encode("GO"),
            Game.screenWidth/2,Game.screenHeight/2,3,0);
      }
      
      if(variant==0)//normal race
      {
        TextRenderer.drawText(Game.font.encode(TextRenderer.formatTime(phaseTime)),
          Game.screenWidth/2,Game.font.getHeight()/2,17,0);
        
        TextRenderer.drawText(Game.font.encode(""+(lastSpeed/4096)/8),
          Game.screenWidth,tachometer.getHeight()+Game.font.getHeight(),40,0);
        
        // Place starts at the car count and drops by one for each opponent the player has passed
        // by distance: with 8 cars and 5 behind, the player is 3rd.
        long carPos=engine.getCar(0).distance;
        int carCount=engine.carCount;
        for(int i=1;i<engine.carCount;i++)
        {
          if(carPos>engine.getCar(i).distance)
            carCount--;
        }
        // Adds 15 each time the computed place is lower than the place from the previous draw, so
        // it counts per drawHud call.
        if(carCount<lastPlace)
          penaltyScore+=15;
        lastPlace=carCount;
        TextRenderer.drawText(Game.font.encode(" "+carCount+" / 8"),
          0,Game.font.getHeight()/2,20,0);
      }
      else
      if(variant==1)//drag race
      {
        TextRenderer.drawText(Game.font.encode(TextRenderer.formatTime(phaseTime)),
          Game.screenWidth/2,Game.font.getHeight()/2,17,0);
        
        if(engine.getCar(0).isDragMode() && engine.getCar(0).canShiftUp())
        TextRenderer.drawText(Game.texts.get(Settings.language, "TID_GEAR_UP"),
            Game.screenWidth/2,4*Game.font.getHeight()/2,17,0);
      }
      else
      if(variant==2)//gold time
      {
        int trackIdx=(tier*3)+variant;
        // Shows the time left to the best award still reachable. For tier 0 (index 2) at 205000
        // ms, gold at 200000 has passed, so silver shows 210000-205000 = 5000.
        if(phaseTime<goldTimes[trackIdx])
        {
          TextRenderer.drawText(Game.font.encode(TextRenderer.formatTime(
            goldTimes[trackIdx]-phaseTime)),Game.screenWidth/2,Game.font.getHeight()/2,17,0);
          TextRenderer.drawText(Game.texts.get(Settings.language, "TID_TIME_TO_GOLD_AWARD"),
            Game.screenWidth/2,3*Game.font.getHeight()/2,17,0);
        }
        else
        if(phaseTime<silverTimes[trackIdx])
        {
          TextRenderer.drawText(Game.font.encode(TextRenderer.formatTime(
            silverTimes[trackIdx]-phaseTime)),Game.screenWidth/2,Game.font.getHeight()/2,17,0);
          TextRenderer.drawText(Game.texts.get(Settings.language, "TID_TIME_TO_SILVER_AWARD"),
            Game.screenWidth/2,3*Game.font.getHeight()/2,17,0);
        }
        else
        if(phaseTime<bronzeTimes[trackIdx])
        {
          TextRenderer.drawText(Game.font.encode(TextRenderer.formatTime(
            bronzeTimes[trackIdx]-phaseTime)),Game.screenWidth/2,Game.font.getHeight()/2,17,0);
          TextRenderer.drawText(Game.texts.get(Settings.language, "TID_TIME_TO_BRONZE_AWARD"),
            Game.screenWidth/2,3*Game.font.getHeight()/2,17,0);
        }
        else
        {
          TextRenderer.drawText(Game.font.encode("00:00:00"),
            Game.screenWidth/2,Game.font.getHeight()/2,17,0);
        }
      }
      
      // The dial sits at the top right, 2 pixels from the edge and 4 from the top.
      int dialX=Game.screenWidth-tachometer.getWidth()-2;
      int dialY=4;
      // Drag races draw tachoNeedle in the dial spot but still size and centre it with
      // tachometer's dimensions.
      if(variant==1)
        Painter.drawImage(tachoNeedle,dialX,dialY,20);
      else
        Painter.drawImage(tachometer,dialX,dialY,20);
      // needle angle covers 0..270 degrees of the dial
      long needleAngle;
      // Fractions are 12-bit fixed point (4096 = full), mapped to 0..270 degrees: 2048 gives 135,
      // which then indexes the trig tables.
      if(variant==1)
        needleAngle=engine.getCar(0).getRpmFraction()*270L/4096L;
      else
        needleAngle=engine.getCar(0).getSpeedFraction()*270L/4096L;
      // Needle length is a fifth of the dial width; the product is divided by 4096 when drawn.
      long needleX=MathTables.cosTable[(int)needleAngle]*(tachometer.getWidth())/5L;
      long needleY=MathTables.sinTable[(int)needleAngle]*(tachometer.getWidth())/5L;
      // Draws from the dial centre, subtracting the x offset and adding the y offset.
      Painter.drawLine(0xFFFFFF,
        dialX+tachometer.getWidth()/2,
        dialY+tachometer.getHeight()/2,
        dialX+tachometer.getWidth()/2-(int)(needleX/4096),
        dialY+tachometer.getHeight()/2+(int)(needleY/4096));
    }
    else
    if(engine.state==2)
    {
      // After the finish, place uses race times: one is taken off for each opponent with a longer
      // time.
      if(variant==0)//normal race
      {
        TextRenderer.drawText(Game.font.encode(TextRenderer.formatTime(engine.getCar(0).getRaceTime())),
          Game.screenWidth/2,Game.font.getHeight()/2,17,0);
        int personalTime=engine.getCar(0).getRaceTime();
        int carCount=engine.carCount;
        for(int i=1;i<engine.carCount;i++)
        {
          if(personalTime<engine.getCar(i).getRaceTime())
            carCount--;
        }
        TextRenderer.drawText(Game.font.encode(" "+carCount+" / 8"),
          0,Game.font.getHeight()/2,20,0);
      }
      else
      if(variant==1)//drag race
      {
          TextRenderer.drawText(Game.font.encode(TextRenderer.formatTime(engine.getCar(0).getRaceTime())),
            Game.screenWidth/2,Game.font.getHeight()/2,17,0);
      }
      else
      if(variant==2)//gold time
      {
        int trackIdx=(tier*3)+variant;
        // Same award countdown as during the race, but from the player's final race time, so the
        // value stays fixed.
        if(engine.getCar(0).getRaceTime()<goldTimes[trackIdx])
        {
          TextRenderer.drawText(Game.font.encode(TextRenderer.formatTime(
            goldTimes[trackIdx]-engine.getCar(0).getRaceTime())),
            Game.screenWidth/2,Game.font.getHeight()/2,17,0);
          TextRenderer.drawText(Game.texts.get(Settings.language, "TID_TIME_TO_GOLD_AWARD"),
            Game.screenWidth/2,3*Game.font.getHeight()/2,17,0);
        }
        else
        if(engine.getCar(0).getRaceTime()<silverTimes[trackIdx])
        {
          TextRenderer.drawText(Game.font.encode(TextRenderer.formatTime(
            silverTimes[trackIdx]-engine.getCar(0).getRaceTime())),
            Game.screenWidth/2,Game.font.getHeight()/2,17,0);
          TextRenderer.drawText(Game.texts.get(Settings.language, "TID_TIME_TO_SILVER_AWARD"),
            Game.screenWidth/2,3*Game.font.getHeight()/2,17,0);
        }
        else
        if(engine.getCar(0).getRaceTime()<bronzeTimes[trackIdx])
        {
          TextRenderer.drawText(Game.font.encode(TextRenderer.formatTime(
            bronzeTimes[trackIdx]-engine.getCar(0).getRaceTime())),
            Game.screenWidth/2,Game.font.getHeight()/2,17,0);
          TextRenderer.drawText(Game.texts.get(Settings.language, "TID_TIME_TO_BRONZE_AWARD"),
            Game.screenWidth/2,3*Game.font.getHeight()/2,17,0);
        }
        else
        {
          TextRenderer.drawText(Game.font.encode("00:00:00"),
            Game.screenWidth/2,Game.font.getHeight()/2,17,0);
        }
      }
    }
  }
}
