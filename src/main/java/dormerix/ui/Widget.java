/*
 * A rectangle with an id, an owner and a selected flag. contains counts the left and top edges as
 * inside and the right and bottom edges as outside, so x 10 with w 5 covers 10 to 14.
 */
package dormerix.ui;

public class Widget
{
  public int id;
  public int x, y, w, h;
  public Screen owner;
  public boolean selected;

  public Widget(int id, int x, int y, int w, int h)
  {
    this.id = id;
    this.x = x;
    this.y = y;
    this.w = w;
    this.h = h;
  }

  public void setOwner(Screen owner)
  {
    this.owner = owner;
  }

  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }

  public boolean contains(int px, int py)
  {
    return px >= x && px < x + w && py >= y && py < y + h;
  }

  public void draw()
  { }
}
