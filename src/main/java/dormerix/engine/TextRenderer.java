package dormerix.engine;

import dormerix.core.Font;
import java.util.Vector;
import java.util.regex.Pattern;

public final class TextRenderer
{
  public static void drawText(String s, int x, int y, int anchor, int font)
  {
    if (s != null)
      Game.getFont(font).drawString(s, x, y, anchor);
  }

  /** Draws the lines centred on x, the block centred vertically on y. */
  public static void drawTextCentered(Vector lines, int x, int y)
  {
    int h = Game.font.getHeight();
    // Starts half the block above y: 3 lines of height 14 start at y - 21. Anchor 17 is hcenter
    // and top.
    y -= h * lines.size() / 2;
    for (int i = 0; i < lines.size(); i++)
      Game.font.drawString((String) lines.elementAt(i), x, y + i * h, 17);
  }

  /** Splits s at every separator, then wraps each part at spaces so no line is wider than width. */
  public static Vector wrapText(String s, String separator, int width, int font)
  {
    Font f = Game.getFont(font);
    Vector<String> lines = new Vector<>();
    // Limit -1 keeps empty parts, so adjacent separators give an empty line.
    for (String part : s.split(Pattern.quote(separator), -1))
    {
      String line = "";
      for (String word : part.split(" "))
      {
        String next = line.isEmpty() ? word : line + " " + word;
        // A word wider than width stays whole on its own line. No line is pushed while still
        // empty.
        if (!line.isEmpty() && f.stringWidth(next) > width)
        {
          lines.add(line);
          next = word;
        }
        line = next;
      }
      lines.add(line);
    }
    return lines;
  }

  /** "MM:SS:CC": minutes, seconds and hundredths. */
  public static String formatTime(int ms)
  {
    // 83456 ms gives "01:23:45".
    return String.format("%02d:%02d:%02d", ms / 60000, ms / 1000 % 60, ms / 10 % 100);
  }
}
