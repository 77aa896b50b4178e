/*
 * Lists three quick-race kinds; each sets RaceGame.mode and variant, then moves on to city choice.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.system.Options;
import dormerix.system.Resources;
import dormerix.track.RaceGame;
import dormerix.ui.Label;
import dormerix.ui.Screen;

public final class QuickRace extends ListMenu
{
  public QuickRace()
  {
    setTitle(new Label(Game.texts.get(Options.language, "ID_QUICK_RACE")));
    addItem(Game.texts.get(Options.language, "GAME_TYPE_SINGLE_RACE"));
    addItem(Game.texts.get(Options.language, "GAME_TYPE_DRAG_RACE"));
    addItem(Game.texts.get(Options.language, "GAME_TYPE_TIMEATTACK"));
    setKeyImages(Resources.leftSoftKey, Resources.rightSoftKey, null, null);
  }

  public final boolean onBack()
  {
    Screen.show(new Championships());
    return true;
  }

  public final boolean confirm()
  {
    if (selectedIndex == 0)
    {
      // Game sends FIRE to shiftUp only while variant is 1, and the time-trial award uses variant
      // in its track index.
      RaceGame.mode = 1;
      RaceGame.variant = 0;
      HintScreen.showDialog(new CitySelect(), this, HintScreen.HINT_SINGLE_RACE, "GAME_TYPE_SINGLE_RACE");
    }
    else if (selectedIndex == 1)
    {
      RaceGame.mode = 1;
      RaceGame.variant = 1;
      // Drag race goes straight to city choice, without a hint dialog.
      Screen.show(new CitySelect());
    }
    else
    {
      // Mode 3 is not 2, so the pause and result screens return here rather than to the hub.
      RaceGame.mode = 3;
      RaceGame.variant = 2;
      HintScreen.showDialog(new CitySelect(), this, HintScreen.HINT_TIME_ATTACK, "GAME_TYPE_TIMEATTACK");
    }
    return true;
  }
}
