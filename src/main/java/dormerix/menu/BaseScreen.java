package dormerix.menu;

import dormerix.engine.Game;
import dormerix.ui.Menu;
import dormerix.ui.Screen;
import dormerix.graphics.Painter;
import dormerix.system.Resources;

public class BaseScreen extends Menu
{
  private boolean showLogo = true;

  public BaseScreen(int lb, int y1, int w1, int h1, boolean cyclic, int l, boolean bColorSelection, Screen owner)
  {
    super(lb,y1,w1,h1,cyclic,l,bColorSelection,owner);
  }

  public BaseScreen(int lb, int y1, int w1, int h1, boolean cyclic)
  {
    super(lb,y1,w1,h1,cyclic);
  }

  // the menu is always created cyclic here, whatever the flag says
  public BaseScreen(int lb, int y1, int w1, int h1, boolean cyclic, Screen owner)
  {
    super(lb,y1,w1,h1,true,owner);
  }

  public final void drawBackground()
  {
    // The solid fill is painted first so the screen is never left with stale pixels where the
    // background image is missing or smaller than the screen.
    Painter.setColor(0x31313b);
    Painter.fillRect(0,0, Game.width,Game.height );

    if (Resources.backgroundImage != null)
      Painter.drawImage(Resources.backgroundImage, Game.width,Game.height, 40);

    // The logo is skipped when its image failed to load as well as when showLogo is off.
    if (showLogo && Resources.logoImage != null)
      Painter.drawImage(Resources.logoImage, Game.width/2, 0, 17);
  }

  public final Screen createMainMenu()
  {
    return new MainMenu(0);
  }

}
