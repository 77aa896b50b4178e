/*
 * Name entry that starts from defaultPlayer. OK stores the typed name as the championship player
 * and goes to city choice; back returns to the main menu.
 */
package dormerix.menu;

import dormerix.system.Images;
import dormerix.track.Championship;
import dormerix.ui.Screen;

public final class EditPlayers extends NameEntry
{
  public static String defaultPlayer = "";

  public EditPlayers()
  {
    super(defaultPlayer);
    setIcons(null, null, Images.okIcon, Images.backIcon);
  }

  public final boolean onSelect()
  {
    Championship.playerName = name;
    Screen.show(new CitySelect());
    return true;
  }

  public final boolean onBack()
  {
    Screen.show(new MainMenu(0));
    return true;
  }
}
