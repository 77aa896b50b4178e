/*
 * Language picker. Its six items are added in the order that matches the language ids, so item
 * index equals id. A command of 1000 + id or confirm on the selected row both go through
 * setLanguage.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.engine.TextLoader;
import dormerix.system.Options;
import dormerix.system.Resources;

public final class LanguageMenu extends ListMenu
{
  public LanguageMenu()
  {
    showTitle = false;
    addItem(Game.texts.get(Options.language,"TID_LANGUAGE_ENGLISH"));
    addItem(Game.texts.get(Options.language,"TID_LANGUAGE_GERMAN"));
    addItem(Game.texts.get(Options.language,"TID_LANGUAGE_SPANISH"));
    addItem(Game.texts.get(Options.language,"TID_LANGUAGE_ITALIAN"));
    addItem(Game.texts.get(Options.language,"TID_LANGUAGE_FRENCH"));
    addItem(Game.texts.get(Options.language,"TID_LANGUAGE_PORTUGUESE"));
    layoutItems();
    setKeyImages(Resources.leftSoftKey, Resources.rightSoftKey, null,null);
  }

  /**
   * Id 0 keeps the current Game.texts; any other id loads that language from the text file. The id
   * is stored in Options.language before Game.reloadTexts runs.
   */
  public final void setLanguage(int id)
  {
    if (id != 0)
      Game.texts = TextLoader.load("/gameTexts.EEE", id);
    Options.language = id;
    Game.reloadTexts();
  }

  /**
   * Back is not handled here; returning false leaves it to the caller.
   */
  public final boolean onBack()
  { return false; }

  // item commands start at 1000, one per language
  public final boolean handleCommand(int cmd, boolean bPointerEvent)
  {
    if (cmd >= 1000)
    {
      setLanguage(cmd - 1000);
      return true;
    }    
    return super.handleCommand(cmd, bPointerEvent);
  }

  public final boolean confirm()
  {
    setLanguage(selectedIndex);
    return true;
  }


}
