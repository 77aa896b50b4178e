/*
 * A Button that shows its active image while active and its idle image otherwise, ignoring
 * selection; tapping one in a Menu makes it the only active one.
 */
package dormerix.ui;

import dormerix.graphics.Image;

public class ModeButton extends Button
{
  private boolean active;

  public ModeButton(int x, int y, Image image, Image activeImage, Image idleImage, int id)
  {
    super(x, y, image, activeImage, idleImage, id);
  }

  public void setActive(boolean active)
  {
    this.active = active;
  }

  public boolean isActive()
  {
    return active;
  }

  protected Image currentImage()
  {
    return active ? pressedImage : idleImage;
  }
}
