/*
 * A Widget with a focused flag; Menu.clearFocus resets it on every item.
 */
package dormerix.ui;

public class MenuItem extends Widget
{
  public boolean focused;

  public MenuItem(int id, int x, int y, int w, int h)
  {
    super(id, x, y, w, h);
  }

  public void setFocused(boolean focused)
  {
    this.focused = focused;
  }
}
