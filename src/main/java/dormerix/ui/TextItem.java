/*
 * A TextItem's height grows with its line count: two lines in a 16-pixel font give 36. While
 * selected or focused, its rectangle is filled before each line is drawn centred, two pixels below
 * the top of its slot.
 */
package dormerix.ui;

import dormerix.engine.Game;
import dormerix.engine.TextRenderer;
import dormerix.graphics.Painter;

/** A menu line; '\u00ff' breaks it into several lines. */
public class TextItem extends MenuItem
{
  public final String[] lines;

  public TextItem(String text)
  {
    this(text, 0);
  }

  public TextItem(String text, int id)
  {
    super(id, 0, 0, 0, 0);
    lines = text.split("\u00ff");
    h = lines.length * Game.font.getHeight() + 4;
  }

  public void draw()
  {
    if (selected || focused)
    {
      Painter.setColor(0x5a5a78);
      Painter.fillRect(x, y, w, h);
    }
    for (int i = 0; i < lines.length; i++)
      TextRenderer.drawText(lines[i], x + w / 2, y + 2 + i * Game.font.getHeight(), 17, 0);
  }
}
