/*
 * Draws a box screen: the title is centred at the box top, then wrapped text lines start two line
 * heights down. The lines move up by offsetY and are drawn only when they fit fully within the top
 * viewHeight pixels of the box. setIcons replaces the ok and back soft keys with buttons in the
 * bottom corners and keeps the two arrow images drawn beside the bottom centre. reset restores the
 * scroll offset and view height.
 */
package dormerix.ui;

import dormerix.engine.Game;
import dormerix.engine.TextRenderer;
import dormerix.graphics.Image;
import dormerix.graphics.Painter;
import java.util.Vector;

/** A box with a title, a text body and the ok/back soft keys. */
public class Dialog extends Screen
{
  protected int boxX, boxY, boxW, boxH;
  public int offsetY, viewHeight, defaultViewHeight;
  public boolean showTitle = true;
  protected boolean scrollable = true;
  protected Vector lines;
  protected Image leftIcon, rightIcon;

  public Dialog(int x, int y, int w, int h)
  {
    boxX = x;
    boxY = y;
    boxW = w;
    boxH = h;
    defaultViewHeight = viewHeight = h;
  }

  public void setText(String s, String separator)
  {
    // Wraps the text to the box width.
    lines = TextRenderer.wrapText(s, separator, boxW, 0);
  }

  public void setMessage(String s)
  {
    setText(s, "+");
  }

  public void setScrollable(boolean scrollable)
  {
    this.scrollable = scrollable;
  }

  public void reset()
  {
    offsetY = 0;
    viewHeight = defaultViewHeight;
  }

  /** The ok and back images become the soft-key buttons; the arrows are drawn between them. */
  public void setIcons(Image left, Image right, Image ok, Image back)
  {
    // The old soft keys are removed first, so repeated calls leave at most one of each; a missing
    // one gives null and removes nothing.
    widgets.remove(findWidget(okButtonId));
    widgets.remove(findWidget(backButtonId));
    leftIcon = left;
    rightIcon = right;
    if (ok != null)
      add(new Button(0, Game.height - ok.height(), ok, ok, ok, okButtonId));
    if (back != null)
      add(new Button(Game.width - back.width(), Game.height - back.height(), back, back, back, backButtonId));
  }

  protected void drawFrame()
  {
    int lineHeight = Game.font.getHeight();
    if (showTitle && title != null)
      TextRenderer.drawText(title.text, boxX + boxW / 2, boxY, 17, 0);
    for (int i = 0; lines != null && i < lines.size(); i++)
    {
      int y = boxY + (i + 2) * lineHeight - offsetY;
      if (y >= boxY && y + lineHeight <= boxY + viewHeight)
        TextRenderer.drawText((String) lines.elementAt(i), boxX + boxW / 2, y, 17, 0);
    }
    Painter.drawImage(leftIcon, Game.width / 2 - 4, Game.height, 40);
    Painter.drawImage(rightIcon, Game.width / 2 + 4, Game.height, 36);
  }
}
