/*
 * A second copy of the language index, also set by reloadTexts.
 */
package dormerix.system;

public final class Settings
{
  public static int language = 0;
}
