package dormerix.menu;

import dormerix.engine.Game;
import dormerix.ui.Screen;
import dormerix.ui.TextItem;
import dormerix.system.Layout;
import dormerix.system.Options;
import dormerix.system.Resources;

public final class CreditsScreen extends BaseScreen
{
  public CreditsScreen()
  {
    super(Layout.marginX,Layout.marginY, Game.width-Layout.marginX*2,Layout.menuHeight, true);
    onInit();
    addItem(new TextItem(Game.texts.get(Options.language,"ID_CREDITS")));
    String str = Game.texts.get(Options.language, "TID_GAME_TITLE") + '\u00ff';
    str += Game.texts.get(Options.language, "GAME_VERSION");
    str += Game.localizer.lookup(Game.versionId) + '\u00ff';
    str += Game.texts.get(Options.language, "TID_CREDITS_TEXT");

    addItem(str );
    setKeyImages(null, null, Resources.arrowLeft, Resources.arrowRight);
  }

  /**
   * Goes to returnScreen when one is set, otherwise to a new main menu.
   */
  public final boolean onBack()
  {
    Screen.show(returnScreen != null ? returnScreen : createMainMenu());
    return true;
  }

  /**
   * Firing does nothing here.
   */
  public final boolean confirm()
  { return false; }

}
