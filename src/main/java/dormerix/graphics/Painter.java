/*
 * Holds the one Graphics2D that receives all drawing, and turns anchor flags into top-left
 * positions.
 */
package dormerix.graphics;

import java.awt.Color;
import java.awt.Graphics2D;

/** Draws on the frame. Anchors: 1 hcenter, 2 vcenter, 4 left, 8 right, 16 top, 32 bottom. */
public final class Painter
{
  public static Graphics2D g;

  public static void setColor(int rgb)
  {
    g.setColor(new Color(rgb));
  }

  public static void fillRect(int x, int y, int w, int h)
  {
    g.fillRect(x, y, w, h);
  }

  /**
   * Horizontal centre wins over right; left (4) or no flag leaves x as given. For example, x 120,
   * w 40 and anchor 17 give 100.
   */
  public static int anchorX(int x, int w, int anchor)
  {
    if ((anchor & 1) != 0) return x - w / 2;
    if ((anchor & 8) != 0) return x - w;
    return x;
  }

  /**
   * Vertical centre wins over bottom. For example, y 300, h 20 and anchor 33 give 280.
   */
  public static int anchorY(int y, int h, int anchor)
  {
    if ((anchor & 2) != 0) return y - h / 2;
    if ((anchor & 32) != 0) return y - h;
    return y;
  }

  public static void drawImage(Image img, int x, int y, int anchor)
  {
    // A null image draws nothing.
    if (img == null)
      return;
    g.drawImage(img.img, anchorX(x, img.width(), anchor), anchorY(y, img.height(), anchor), null);
  }

  public static void drawLine(int color, int x1, int y1, int x2, int y2)
  {
    setColor(color);
    g.drawLine(x1, y1, x2, y2);
  }
}
