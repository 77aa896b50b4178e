/*
 * A menu box inside Layout's margins; at width 240 it is 200 wide.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.system.Layout;

public class ListMenu extends BaseScreen
{
  public ListMenu()
  {
    super(Layout.marginX, Layout.marginY, Game.width - Layout.marginX * 2, Layout.menuHeight, true);
  }
}
