/*
 * Wraps an AWT image and, optionally, pre-scaled copies of it; level picks one copy by index.
 */
package dormerix.graphics;

import java.awt.image.BufferedImage;

public final class Image
{
  public static int scaleLevels = 4;
  public static int defaultScaleLevels = 4;
  public static int extraScaleLevels = 4;

  public final BufferedImage img;
  /** The pre-scaled copies made by ImageLoader.loadScaled, one per scale level. */
  public Image[] levels;

  public Image(BufferedImage img)
  {
    this.img = img;
  }

  public final int width() { return img.getWidth(); }
  public final int height() { return img.getHeight(); }
  public final int getWidth() { return img.getWidth(); }
  public final int getHeight() { return img.getHeight(); }

  public final Image level(int i)
  {
    // An out-of-range index is clamped: with 4 levels, -2 gives 0 and 9 gives 3. levels must be
    // set first, or this throws.
    return levels[Math.max(0, Math.min(i, levels.length - 1))];
  }
}
