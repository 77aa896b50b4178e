/*
 * Menu over a paused race offering continue, help or quit.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.engine.Game;
import dormerix.system.Options;
import dormerix.system.Resources;
import dormerix.track.RaceGame;
import dormerix.ui.Label;
import dormerix.ui.Screen;

public final class PauseMenu extends ListMenu
{
  public PauseMenu()
  {
    setTitle(new Label(Game.texts.get(Options.language, "ID_PAUSE")));
    addItem(Game.texts.get(Options.language, "ID_CONTINUE"));
    addItem(Game.texts.get(Options.language, "ID_HELP"));
    addItem(Game.texts.get(Options.language, "ID_QUIT"));
    setKeyImages(Resources.leftSoftKey, Resources.rightSoftKey, null, null);
  }

  /** Back resumes the race. */
  public final boolean onBack()
  {
    App.state = 0;
    Screen.show(null);
    return true;
  }

  public final boolean confirm()
  {
    // Continue takes back's path: state 0 and no screen, so Game.tick updates the race again.
    if (selectedIndex == 0)
      return onBack();
    if (selectedIndex == 1)
      new HelpMenu();
    else
    {
      // App.state is Game's static field. Quitting clears both race flags, then returns to the hub
      // for mode 2 and to QuickRace otherwise.
      App.state = 0;
      App.gameState = 0;
      Screen.show(RaceGame.mode == 2 ? new Championships() : new QuickRace());
    }
    return true;
  }
}
