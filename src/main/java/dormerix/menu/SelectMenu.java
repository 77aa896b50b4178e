package dormerix.menu;

import dormerix.engine.Game;
import dormerix.graphics.Painter;
import dormerix.system.Resources;

/** A browsing screen between a header and a footer; its text items stand near the bottom. */
public class SelectMenu extends BaseScreen
{
  public boolean showHeader, showHint, showScroll;
  public int titleY, statsY, rowY, scrollOffset;

  public SelectMenu()
  {
    // At height 320 the items span rows 220 to 280.
    super(0, Game.height - 100, Game.width, 60, true);
  }

  protected void drawFrame()
  {
    if (showHeader)
    {
      // Header at top centre and footer at bottom centre are drawn before super, so the items lie
      // over them.
      Painter.drawImage(Resources.headerImage, Game.width / 2, 0, 17);
      Painter.drawImage(Resources.footerImage, Game.width / 2, Game.height, 33);
    }
    super.drawFrame();
  }
}
