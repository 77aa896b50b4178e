/*
 * Holds the current language index, set by Game.reloadTexts.
 */
package dormerix.system;

public final class Language
{
  public static int current = 0;
}
