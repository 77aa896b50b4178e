package dormerix.ui;

import dormerix.graphics.Image;
import dormerix.graphics.Painter;

/** A browse arrow: a tap steps the menu by step (+1 next, -1 previous). */
public class ImageButton extends MenuItem
{
  private final Image image, selectedImage;
  public int step;

  public ImageButton(int x, int y, Image image, Image selectedImage, int id)
  {
    // The bounds come from image's size, so image must not be null.
    super(id, x, y, image.width(), image.height());
    this.image = image;
    this.selectedImage = selectedImage;
  }

  public void setStep(int step)
  {
    // Only the sign matters: a step above 0 goes next, and any other step goes previous.
    this.step = step;
  }

  public void draw()
  {
    Painter.drawImage(selected || focused ? selectedImage : image, x, y, 20);
  }
}
