/*
 * Loads classpath images through ImageIO and caches them by path. Scaled sets are cached by path,
 * last size and level count. An absent file or failed read returns null before anything is put in
 * the cache, so the next call tries again.
 */
package dormerix.graphics;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.HashMap;
import javax.imageio.ImageIO;

public final class ImageLoader
{
  private static final HashMap<String, Image> cache = new HashMap<>();

  /** Loads an image from the classpath; null when the file is absent. */
  public static Image load(String path)
  {
    Image image = cache.get(path);
    if (image != null)
      return image;
    try (InputStream in = ImageLoader.class.getResourceAsStream(path))
    {
      if (in == null)
        return null;
      image = new Image(ImageIO.read(in));
    }
    catch (Exception e)
    {
      return null;
    }
    cache.put(path, image);
    return image;
  }

  public static void release(Image image)
  {
    // Removes one cache entry holding this exact object; callers that hold a reference to it keep
    // it.
    cache.values().remove(image);
  }

  /** Loads the image with one copy scaled to widths[i] x heights[i] for every scale level. */
  public static Image loadScaled(String path, int a, int b, int[] widths, int[] heights)
  {
    // Requests with the same path, last size and level count share one cached set even when their
    // other sizes differ. For example, /car.png with widths {10,20} and heights {5,10} gives the
    // key /car.png@20x10/2.
    String key = path + "@" + widths[widths.length - 1] + "x" + heights[heights.length - 1] + "/" + widths.length;
    Image image = cache.get(key);
    if (image != null)
      return image;
    Image source = load(path);
    if (source == null)
      return null;
    // The base image shares the source's BufferedImage, and load's cache entry for the path stays.
    image = new Image(source.img);
    image.levels = new Image[widths.length];
    for (int i = 0; i < widths.length; i++)
    {
      // Sizes below 1 are raised to 1, since a BufferedImage needs positive dimensions.
      BufferedImage scaled = new BufferedImage(Math.max(1, widths[i]), Math.max(1, heights[i]), BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = scaled.createGraphics();
      g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      g.drawImage(source.img, 0, 0, scaled.getWidth(), scaled.getHeight(), null);
      g.dispose();
      image.levels[i] = new Image(scaled);
    }
    cache.put(key, image);
    return image;
  }
}
