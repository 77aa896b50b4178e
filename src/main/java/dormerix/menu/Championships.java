/*
 * Lists championship, quick race, options and help entries, and on confirm opens the screen for
 * the selected entry.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.system.Options;
import dormerix.system.Resources;
import dormerix.track.RaceGame;
import dormerix.ui.Label;
import dormerix.ui.Screen;

/** The hub that the game starts on. */
public final class Championships extends ListMenu
{
  public Championships()
  {
    setTitle(new Label(Game.texts.get(Options.language, "GAME_TYPE_CHAMPIONSHIPS")));
    addItem(Game.texts.get(Options.language, "ID_NEW_CHAMPIONSHIP"));
    addItem(Game.texts.get(Options.language, "ID_CONTINUE_CHAMPIONSHIP"));
    addItem(Game.texts.get(Options.language, "ID_QUICK_RACE"));
    addItem(Game.texts.get(Options.language, "ID_OPTIONS"));
    addItem(Game.texts.get(Options.language, "ID_HELP"));
    setKeyImages(Resources.leftSoftKey, null, null, null);
  }

  /**
   * Reports back as handled without showing another screen.
   */
  public final boolean onBack()
  {
    return true;
  }

  public final boolean confirm()
  {
    switch (selectedIndex)
    {
      // Both championship entries set mode 2, which result and pause screens test to return here.
      case 0:
        RaceGame.mode = 2;
        Screen.show(new MainMenu(0));
        break;
      case 1:
        RaceGame.mode = 2;
        Screen.show(new CarSelect());
        break;
      case 2:
        Screen.show(new QuickRace());
        break;
      case 3:
        Screen.show(new Options());
        break;
      // Index 4, and any higher index, builds a HelpMenu without calling Screen.show.
      default:
        new HelpMenu();
    }
    return true;
  }
}
