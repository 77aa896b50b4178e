/*
 * Non-cyclic menu holding a reset-data entry and a championships entry. Back goes to
 * Championships, and confirm branches on mode, which starts at 1.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.ui.Screen;
import dormerix.ui.TextItem;
import dormerix.system.Layout;
import dormerix.system.Options;
import dormerix.system.Resources;
import dormerix.track.Championship;

public final class MainMenu extends BaseScreen
{
  private int mode = 1;

  public MainMenu(int difficulty)
  {
    super(Layout.marginX,Layout.marginY, Game.width-Layout.marginX*2,Layout.menuHeight, false);
    onInit();

    addItem(Game.texts.get(Options.language, "RESET_GAME_DATA"));
    setKeyImages(Resources.leftSoftKey, Resources.rightSoftKey, Resources.arrowLeft, Resources.arrowRight);
    addItem(new TextItem(Game.texts.get(Options.language, "GAME_TYPE_CHAMPIONSHIPS")) );
  }

  public final boolean onBack()
  {
    Screen.show(new Championships());
    return true;
  }

  /**
   * Mode 1 clears the championship data, sets EditPlayers' default player name from the texts and
   * opens EditPlayers; any other mode opens Options.
   */
  public final boolean confirm()
  {
    if (mode == 1)
    {
      Championship.reset();
      EditPlayers.defaultPlayer = Game.texts.get(Options.language, "EDIT_PLAYERS_DEFAULT_PLAYER");
      Championship.reset();
      Screen.show(new EditPlayers());
    } else {

      Screen.show(new Options());
    }

    return true;
  }

}
