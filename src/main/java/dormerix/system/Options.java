/*
 * Options menu with a single language entry. Confirm opens LanguageMenu set to return here; back
 * goes to the hub.
 */
package dormerix.system;

import dormerix.engine.Game;
import dormerix.menu.Championships;
import dormerix.menu.LanguageMenu;
import dormerix.menu.ListMenu;
import dormerix.ui.Label;
import dormerix.ui.Screen;

public final class Options extends ListMenu
{
  /**
   * This is the index the menus pass to texts.get; run Game.reloadTexts after changing it.
   */
  public static int language = 0;

  public Options()
  {
    setTitle(new Label(Game.texts.get(language, "ID_OPTIONS")));
    addItem(Game.texts.get(language, "ID_LANGUAGE"));
    setKeyImages(Resources.leftSoftKey, Resources.rightSoftKey, null, null);
  }

  public final boolean confirm()
  {
    LanguageMenu menu = new LanguageMenu();
    menu.setReturnScreen(this);
    Screen.show(menu);
    return true;
  }

  public final boolean onBack()
  {
    Screen.show(new Championships());
    return true;
  }
}
