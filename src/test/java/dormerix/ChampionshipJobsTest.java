/*
 * Drives the championship screens through the Play helpers (start, key, keys, tap, screen) and
 * checks the current screen and the Championship and RaceGame statics. Each test begins with
 * start() and Championship.reset(), so the event index, car index, points and car unlocks start
 * fresh. CitySelect, CarSelect and EventSelect are also shown directly to test one screen at a
 * time.
 */
package dormerix;

import static dormerix.Play.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import dormerix.menu.CarSelect;
import dormerix.menu.Championships;
import dormerix.menu.CitySelect;
import dormerix.menu.EditPlayers;
import dormerix.menu.EventSelect;
import dormerix.menu.MainMenu;
import dormerix.menu.RaceSetup;
import dormerix.menu.TrackOptions;
import dormerix.track.Championship;
import dormerix.track.RaceGame;
import dormerix.ui.Screen;
import org.junit.Before;
import org.junit.Test;

public class ChampionshipJobsTest
{
  @Before
  public void startOnTheHub()
  {
    start();
    Championship.reset();
  }

  @Test
  public void newChampionshipResetsAndOpensNameEntryWithTheDefaultName()
  {
    // Set to a nonzero value so that the reset on opening name entry shows at the next check of
    // eventIndex.
    Championship.eventIndex = 4;
    key(VK_ENTER);
    assertTrue(screen() instanceof MainMenu);
    assertEquals(2, RaceGame.mode);
    key(VK_ENTER);
    assertTrue(screen() instanceof EditPlayers);
    assertEquals(0, Championship.eventIndex);
    // F1 with nothing typed keeps the default name and moves on to city choice.
    key(VK_F1);
    assertEquals("PLAYER", Championship.playerName);
    assertTrue(screen() instanceof CitySelect);
  }

  @Test
  public void nameEntryTypesDeletesKeepsTheLimitAndGuardsQuickTaps()
  {
    Screen.show(new EditPlayers());
    key(VK_LEFT);
    key(VK_UP);
    key(VK_SPACE);
    key(VK_SPACE);
    key(VK_RIGHT);
    keys(VK_SPACE, 8);
    key(VK_LEFT);
    key(VK_SPACE);
    tap(1000);
    tap(1001);
    key(VK_F1);
    assertEquals("VVVVVVA", Championship.playerName);
  }

  @Test
  public void cityChoiceWrapsOverThreeCitiesAndSetsTheTier()
  {
    Screen.show(new CitySelect());
    // One step left from the first city wraps to tier 2, the last of three.
    key(VK_LEFT);
    key(VK_ENTER);
    assertEquals(2, RaceGame.tier);
    assertTrue(screen() instanceof CarSelect);
    Screen.show(new CitySelect());
    tap(101);
    // Tap 101 and three rights make four steps forward; 4 mod 3 leaves tier 1.
    keys(VK_RIGHT, 3);
    key(VK_F1);
    assertEquals(1, RaceGame.tier);
  }

  @Test
  public void aLockedCarIsRefusedAndAnOpenOneLeadsOn()
  {
    RaceGame.mode = 2;
    Screen.show(new CarSelect());
    // Left from car 0 wraps to car 2, which reset leaves locked, so enter stays on CarSelect.
    key(VK_LEFT);
    assertEquals(2, Championship.carIndex);
    key(VK_ENTER);
    assertTrue(screen() instanceof CarSelect);
    // Tap 101 steps on, wrapping to car 0, the one car reset leaves open.
    tap(101);
    key(VK_ENTER);
    assertTrue(screen() instanceof EventSelect);
    // Outside championship mode, the car choice leads to race setup instead.
    RaceGame.mode = 1;
    Screen.show(new CarSelect());
    key(VK_F1);
    assertTrue(screen() instanceof RaceSetup);
  }

  @Test
  public void eventChoiceOpensTheStatsOrTheEventsRace()
  {
    Championship.eventIndex = 4;
    Screen.show(new EventSelect());
    key(VK_ENTER);
    assertTrue(screen() instanceof TrackOptions);
    key(VK_ESCAPE);
    key(VK_RIGHT);
    key(VK_ENTER);
    assertTrue(screen() instanceof RaceSetup);
    // Tier 1 matches event 4's city index, 4/3.
    assertEquals(1, RaceGame.tier);
    assertEquals(0, RaceGame.variant);
    Screen.show(new EventSelect());
    tap(101);
    key(VK_F1);
    assertTrue(screen() instanceof RaceSetup);
    Screen.show(new EventSelect());
    key(VK_ESCAPE);
    assertTrue(screen() instanceof Championships);
  }

  @Test
  public void aTopThreePlaceOpensTheNextEventAndANewCityOpensItsCar()
  {
    Championship.eventIndex = 2;
    // Place 4 scores 5 points but, being outside the top three, leaves event 2 current.
    Championship.addResult(4);
    assertEquals(2, Championship.eventIndex);
    assertFalse(Championship.isUnlocked(1));
    // Place 3 scores 6 and moves to event 3, whose index 3/3 unlocks car 1; 5 plus 6 gives 11
    // points.
    Championship.addResult(3);
    assertEquals(3, Championship.eventIndex);
    assertTrue(Championship.isUnlocked(1));
    assertEquals(11, Championship.points);
  }
}
