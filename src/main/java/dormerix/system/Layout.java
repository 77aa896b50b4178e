package dormerix.system;

/** Margins and the dialog box for the 240x320 screen. */
public final class Layout
{
  /**
   * Read when each menu is built, so a change affects only menus made later.
   */
  public static int marginX = 20;
  public static int marginY = 80;
  public static int menuHeight = 200;
  public static int dialogX = 12;
  public static int dialogY = 64;
  public static int dialogHeight = 220;
}
