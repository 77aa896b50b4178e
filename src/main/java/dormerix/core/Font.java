/*
 * Wraps a sans-serif AWT font together with metrics taken from Painter's graphics, and draws white
 * text at an anchor point. Painter.g must be set before a Font is built, because the constructor
 * asks it for metrics.
 */
package dormerix.core;

import dormerix.graphics.Painter;
import java.awt.Color;
import java.awt.FontMetrics;

public final class Font
{
  private final java.awt.Font font;
  private final FontMetrics metrics;

  public Font(int style, int size)
  {
    font = new java.awt.Font(java.awt.Font.SANS_SERIF, style, size);
    // Painter.g must already exist here, or this line throws a NullPointerException.
    metrics = Painter.g.getFontMetrics(font);
  }

  public int getHeight()
  {
    return metrics.getHeight();
  }

  public int stringWidth(String s)
  {
    return metrics.stringWidth(s);
  }

  public void drawString(String s, int x, int y, int anchor)
  {
    drawPartial(s, x, y, anchor, s.length());
  }

  /** Draws the first count characters where the whole string would stand. */
  public void drawPartial(String s, int x, int y, int anchor, int count)
  {
    Painter.g.setFont(font);
    Painter.g.setColor(Color.WHITE);
    // x is anchored against the whole string's width, so a growing prefix keeps one left edge. For
    // example, x 120, anchor 1 and a width of 100 draw at 70 for any count. The ascent turns
    // anchorY's top edge into AWT's baseline.
    Painter.g.drawString(s.substring(0, count), Painter.anchorX(x, stringWidth(s), anchor),
        Painter.anchorY(y, getHeight(), anchor) + metrics.getAscent());
  }

  /** AWT draws any character, so text needs no conversion. */
  public String encode(String s)
  {
    return s;
  }
}
