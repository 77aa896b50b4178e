/*
 * Plays races headlessly through the Play helpers and checks their flow and rules. Each test
 * starts on the hub with the championship reset, sets a race up through RaceGame's static fields,
 * advances the game loop with ticks and key or pointer events, then reads the race through the
 * shared Physics engine and the current screen.
 */
package dormerix;

import static dormerix.Play.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import dormerix.engine.Game;
import dormerix.graphics.Image;
import dormerix.menu.Championships;
import dormerix.menu.PauseMenu;
import dormerix.menu.QuickRace;
import dormerix.results.DragResultScreen;
import dormerix.results.RaceResultScreen;
import dormerix.results.TimeTrialResultScreen;
import dormerix.track.Car;
import dormerix.track.Championship;
import dormerix.track.Physics;
import dormerix.track.RaceGame;
import dormerix.track.Scenery;
import dormerix.track.TouchControls;
import dormerix.track.TrackObject;
import org.junit.Before;
import org.junit.Test;

public class RaceJobsTest
{
  /**
   * Read once per test instance; the races set up below are all checked through it.
   */
  private final Physics engine = RaceGame.engine;

  @Before
  public void startOnTheHub()
  {
    start();
    // Reset after start so the points and event index asserted at the end come only from this
    // test's races.
    Championship.reset();
  }

  @Test
  public void eachVariantCountsDownRacesFinishesAndShowsItsResult()
  {
    Class<?>[] results = { RaceResultScreen.class, DragResultScreen.class, TimeTrialResultScreen.class };
    for (int variant = 0; variant < 3; variant++)
    {
      // Variant 0 runs in mode 2, which returns to Championships and scores; the other variants
      // use mode 1 and return to QuickRace.
      setUpRace(variant == 0 ? 2 : 1, 0, variant);
      assertNull(screen());
      // Setup already ticked 33 ms, so 2933 ms in the countdown is still state 0, and 3133 ms
      // after another 200 is racing.
      Game.tick(2900);
      Game.render();
      assertEquals(0, engine.getState());
      Game.tick(200);
      assertEquals(1, engine.getState());
      drive(true);
      assertEquals(results[variant], screen().getClass());
      assertEquals(1, engine.getPlace());
      key(VK_ENTER);
      assertEquals(variant == 0 ? Championships.class : QuickRace.class, screen().getClass());
    }
    // First place in the one championship race gives 10 points and moves the event index from 0 to
    // 1.
    assertEquals(10, Championship.points);
    assertEquals(1, Championship.eventIndex);
  }

  @Test
  public void aRaceDrivenOffTheRoadPlacesLower()
  {
    setUpRace(1, 0, 0);
    // 3001 ms clears the countdown, as in the first test.
    Game.tick(3001);
    drive(false);
    assertTrue(engine.getPlace() > 1);
  }

  @Test
  public void pauseHelpFromPauseAndContinueResumeTheSameRace()
  {
    setUpRace(1, 0, 0);
    Game.tick(3001);
    Game.keyPressed(VK_UP);
    for (int i = 0; i < 50; i++)
      Game.tick(100);
    long distance = engine.getController().distance;
    key(VK_ESCAPE);
    assertTrue(screen() instanceof PauseMenu);
    // A second spent paused must leave the distance unchanged.
    Game.tick(1000);
    assertEquals(distance, engine.getController().distance);
    // Down then Enter opens the pause menu's second entry, and two Escapes must bring back
    // PauseMenu.
    key(VK_DOWN);
    key(VK_ENTER);
    key(VK_ESCAPE);
    key(VK_ESCAPE);
    assertTrue(screen() instanceof PauseMenu);
    key(VK_ENTER);
    assertNull(screen());
    Game.tick(100);
    assertTrue(engine.getController().distance > distance);
  }

  @Test
  public void tapsOnTheRoadSteerInTheOuterThirdsAndGiveGasInTheMiddle()
  {
    setUpRace(1, 0, 0);
    Game.tick(3001);
    // A press at x 10 falls in the left third, so the car steers left with no gas; moving it to x
    // 120 gives gas.
    Game.pointer(1, 10, 200);
    for (int i = 0; i < 10; i++)
      Game.tick(100);
    assertTrue(engine.getController().lateral < 0);
    assertEquals(0, engine.getController().speed);
    Game.pointer(2, 120, 200);
    Game.tick(100);
    assertTrue(engine.getController().speed > 0);
    Game.pointer(0, 120, 200);
    assertFalse(TouchControls.gasPressed);
  }

  @Test
  public void trackObjectsOfTheFileAndTheSceneryStandAlongTheRoadPreScaled()
  {
    Scenery.loadedSet = -1;
    setUpRace(1, 1, 0);
    assertFalse(engine.objects.isEmpty());
    for (TrackObject o : engine.objects)
      assertEquals(Image.scaleLevels, o.sprite.levels.length);
    TrackObject first = engine.scene.objects.firstElement(), last = engine.scene.objects.lastElement();
    assertEquals(0, first.posZ);
    assertEquals(engine.length, last.posZ);
    assertTrue(first.sprite.level(0).width() < first.sprite.level(3).width());
    assertEquals(2, TrackObject.create(1, 0, 0, 0).collisionType);
    // 173 shifted left by 12 is 708608.
    assertEquals(173L << 12, TrackObject.create(6, 0, 0, 0).sizeX);
    Game.tick(3001);
    Game.render();
  }

  @Test
  public void awardsGoToTimesUnderTheTrackTimes()
  {
    // For track 2 the award steps up at 200000, 210000 and 225000; one less than 200000 earns
    // nothing.
    assertEquals(0, TimeTrialResultScreen.award(199999, 2));
    assertEquals(1, TimeTrialResultScreen.award(200000, 2));
    assertEquals(2, TimeTrialResultScreen.award(210000, 2));
    assertEquals(3, TimeTrialResultScreen.award(225000, 2));
  }

  @Test
  public void dragFireShiftsUpOnlyWhenTheRevsAreHigh()
  {
    setUpRace(1, 0, 1);
    Game.tick(3001);
    Car car = engine.getController();
    key(VK_SPACE);
    assertEquals(0, car.gear);
    Game.keyPressed(VK_UP);
    // Waits at most 100 ticks of 100 ms for the revs to allow a shift.
    for (int i = 0; i < 100 && !car.canShiftUp(); i++)
      Game.tick(100);
    key(VK_SPACE);
    assertEquals(1, car.gear);
  }
}
