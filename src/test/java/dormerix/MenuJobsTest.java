/*
 * Walks the menus from the splash screen through the hub, help, options and quick race. It uses
 * Game.init and Game.tick for timing and the Play helpers for keys and taps. Each test checks
 * which screen is current, whether the same instance returns on back, and the mode, variant and
 * language statics set along the way.
 */
package dormerix;

import static dormerix.Play.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import dormerix.engine.Game;
import dormerix.menu.BaseScreen;
import dormerix.menu.CarSelect;
import dormerix.menu.Championships;
import dormerix.menu.CitySelect;
import dormerix.menu.ConfirmDialog;
import dormerix.menu.CreditsScreen;
import dormerix.menu.HelpMenu;
import dormerix.menu.HelpRaceMenu;
import dormerix.menu.MainMenu;
import dormerix.menu.QuickRace;
import dormerix.menu.SplashScreen;
import dormerix.system.Language;
import dormerix.system.Options;
import dormerix.system.Settings;
import dormerix.track.RaceGame;
import dormerix.ui.Screen;
import org.junit.Test;

public class MenuJobsTest
{
  @Test
  public void splashTimesOutOntoTheHubWhoseItemsTheArrowsMoveThrough()
  {
    Game.init();
    // The splash is still up after 2900 and gone after 3100, so its timeout falls between the two.
    Game.tick(2900);
    assertTrue(screen() instanceof SplashScreen);
    Game.tick(200);
    Championships hub = (Championships) screen();
    key(VK_UP);
    // These results fit five cyclic items: up from 0 wraps to 4, then two downs pass 0 to reach 1.
    assertEquals(4, hub.selectedIndex);
    key(VK_DOWN);
    key(VK_DOWN);
    assertEquals(1, hub.selectedIndex);
  }

  @Test
  public void onlyFireOrATapSkipsTheSplash()
  {
    Game.init();
    // A direction key leaves the splash up, while enter or a tap dismisses it.
    key(VK_LEFT);
    assertTrue(screen() instanceof SplashScreen);
    key(VK_ENTER);
    assertTrue(screen() instanceof Championships);
    Game.init();
    Game.pointer(1, 10, 10);
    assertTrue(screen() instanceof Championships);
  }

  @Test
  public void helpShowsTheControlsThenItsListTheRaceHelpPagesAndCredits()
  {
    start();
    // Four downs reach index 4, the help entry, whose first page is a BaseScreen.
    keys(VK_DOWN, 4);
    key(VK_ENTER);
    assertTrue(screen() instanceof BaseScreen);
    key(VK_ESCAPE);
    HelpMenu help = (HelpMenu) screen();
    key(VK_DOWN);
    key(VK_ENTER);
    HelpRaceMenu raceHelp = (HelpRaceMenu) screen();
    key(VK_DOWN);
    key(VK_ENTER);
    assertNotSame(raceHelp, screen());
    key(VK_ESCAPE);
    // Back from a race help page returns to the same HelpRaceMenu instance, and back again leaves
    // help for the main menu.
    assertSame(raceHelp, screen());
    key(VK_ESCAPE);
    assertTrue(screen() instanceof MainMenu);
    Screen.show(help);
    key(VK_DOWN);
    key(VK_ENTER);
    assertTrue(screen() instanceof CreditsScreen);
    key(VK_ESCAPE);
    assertSame(help, screen());
  }

  @Test
  public void choosingALanguageByKeyOrTapChangesTheTextsAndBackReturnsToOptions()
  {
    start();
    // Index 3 opens Options; enter, down, enter then picks language 1.
    keys(VK_DOWN, 3);
    key(VK_ENTER);
    Options options = (Options) screen();
    key(VK_ENTER);
    key(VK_DOWN);
    key(VK_ENTER);
    assertEquals(1, Language.current);
    assertEquals("Hilfe", Game.texts.get(Options.language, "ID_HELP"));
    // Tapping item 1000, the first language, goes back to language 0.
    tap(1000);
    assertEquals(0, Settings.language);
    assertEquals("Help", Game.localizer.lookup("ID_HELP"));
    key(VK_ESCAPE);
    assertSame(options, screen());
  }

  @Test
  public void singleRaceGoesThroughItsHintDialogToCityAndCarChoice()
  {
    start();
    // Index 2 opens QuickRace; its first entry sets mode 1 with variant 0 and shows a hint dialog.
    keys(VK_DOWN, 2);
    key(VK_ENTER);
    key(VK_ENTER);
    assertTrue(screen() instanceof ConfirmDialog);
    assertEquals(1, RaceGame.mode);
    assertEquals(0, RaceGame.variant);
    // The ok soft key moves past the dialog to city choice.
    tap(Screen.okButtonId);
    assertTrue(screen() instanceof CitySelect);
    key(VK_ENTER);
    assertTrue(screen() instanceof CarSelect);
    key(VK_ESCAPE);
    assertTrue(screen() instanceof QuickRace);
  }

  @Test
  public void timeAttackDialogBacksToQuickRaceAndComesBackFromCityChoice()
  {
    start();
    keys(VK_DOWN, 2);
    key(VK_ENTER);
    QuickRace quickRace = (QuickRace) screen();
    // Up then enter picks the entry with mode 3 and variant 2.
    key(VK_UP);
    key(VK_ENTER);
    assertEquals(3, RaceGame.mode);
    assertEquals(2, RaceGame.variant);
    // The back soft key returns to the same QuickRace instance.
    tap(Screen.backButtonId);
    assertSame(quickRace, screen());
    key(VK_ENTER);
    key(VK_F1);
    assertTrue(screen() instanceof CitySelect);
    key(VK_ESCAPE);
    // Back from city choice returns to the dialog, not to QuickRace.
    assertTrue(screen() instanceof ConfirmDialog);
    key(VK_F1);
    assertTrue(screen() instanceof CarSelect);
    key(VK_ESCAPE);
    assertTrue(screen() instanceof QuickRace);
  }
}
