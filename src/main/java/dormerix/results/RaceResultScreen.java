/*
 * Result list after a race; subclasses add their own items through the titled constructor. Confirm
 * and back both clear gameState, then return to the hub for mode 2 or to QuickRace otherwise.
 */
package dormerix.results;

import dormerix.engine.Game;
import dormerix.engine.TextRenderer;
import dormerix.menu.Championships;
import dormerix.menu.ListMenu;
import dormerix.menu.QuickRace;
import dormerix.system.Options;
import dormerix.system.Resources;
import dormerix.track.Championship;
import dormerix.track.RaceGame;
import dormerix.ui.Label;
import dormerix.ui.Screen;

/** Place and time of a race; in a championship the place counts for it. */
public class RaceResultScreen extends ListMenu
{
  public RaceResultScreen()
  {
    this("GAME_TYPE_SINGLE_RACE");
    int place = RaceGame.engine.getPlace();
    // The place is shown as out of a field of 8.
    addItem(text("ID_PLACE") + " " + place + " / 8");
    addItem(text("ID_TIME") + " " + TextRenderer.formatTime(RaceGame.engine.getCar(0).getRaceTime()));
    if (RaceGame.mode == 2)
    {
      // addResult runs in the constructor, so each construction counts the place once.
      Championship.addResult(place);
      addItem(text("ID_POINTS") + " " + Championship.points);
    }
  }

  /**
   * Skips the place and time items, so subclasses supply their own.
   */
  protected RaceResultScreen(String titleKey)
  {
    setTitle(new Label(text(titleKey)));
    setKeyImages(Resources.leftSoftKey, null, null, null);
  }

  protected static String text(String key)
  {
    return Game.texts.get(Options.language, key);
  }

  public final boolean confirm()
  {
    return onBack();
  }

  public final boolean onBack()
  {
    Game.gameState = 0;
    Screen.show(RaceGame.mode == 2 ? new Championships() : new QuickRace());
    return true;
  }
}
