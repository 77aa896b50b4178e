/*
 * Shared base for the framed menu screens. It passes its three constructor forms through to Menu,
 * paints a common background, and builds a fresh main menu when asked.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.ui.Menu;
import dormerix.ui.Screen;
import dormerix.graphics.Painter;
import dormerix.system.Resources;

public class BaseScreen extends Menu
{
  private boolean showLogo = true;

  public BaseScreen(int x, int y, int width, int height, boolean cyclic, int l, boolean bColorSelection, Screen owner)
  {
    super(x,y,width,height,cyclic,l,bColorSelection,owner);
  }

  public BaseScreen(int x, int y, int width, int height, boolean cyclic)
  {
    super(x,y,width,height,cyclic);
  }

  // the menu is always created cyclic here, whatever the flag says
  public BaseScreen(int x, int y, int width, int height, boolean cyclic, Screen owner)
  {
    super(x,y,width,height,true,owner);
  }

  /**
   * The solid fill clears the whole screen first, then the background image and the logo are
   * painted over it. Either image is skipped when it is not loaded, and the logo also needs
   * showLogo.
   */
  public final void drawBackground()
  {
    Painter.setColor(0x31313b);
    Painter.fillRect(0,0, Game.width,Game.height );

    if (Resources.backgroundImage != null)
      Painter.drawImage(Resources.backgroundImage, Game.width,Game.height, 40);

    if (showLogo && Resources.logoImage != null)
      Painter.drawImage(Resources.logoImage, Game.width/2, 0, 17);
  }

  /**
   * Subclasses call this to go back to a new main menu, always built with argument 0.
   */
  public final Screen createMainMenu()
  {
    return new MainMenu(0);
  }

}
