/*
 * An image widget sized by its normal image. It is drawn with its pressed image while selected or
 * focused, and an optional label is centred on top.
 */
package dormerix.ui;

import dormerix.engine.TextRenderer;
import dormerix.graphics.Image;
import dormerix.graphics.Painter;

public class Button extends MenuItem
{
  protected Image image, pressedImage, idleImage;
  private String label;

  public Button(int x, int y, Image image, Image pressedImage, Image idleImage, int id)
  {
    // The normal image must be non-null, as its size sets the widget's size.
    super(id, x, y, image.width(), image.height());
    this.image = image;
    this.pressedImage = pressedImage;
    this.idleImage = idleImage;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  protected Image currentImage()
  {
    return selected || focused ? pressedImage : image;
  }

  public void draw()
  {
    Painter.drawImage(currentImage(), x, y, 20);
    if (label != null)
      TextRenderer.drawText(label, x + w / 2, y + h / 2, 3, 0);
  }
}
